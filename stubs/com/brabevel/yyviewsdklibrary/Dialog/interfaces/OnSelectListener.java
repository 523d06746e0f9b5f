// Stand-in for the maker's yyviewsdklibrary: the popup's selection callback.
package com.brabevel.yyviewsdklibrary.Dialog.interfaces;

public interface OnSelectListener {
    void onSelect(int position, String text);
}
