// Stand-in for the maker's yypermissionlibrary: the permission result callback.
package com.brabevel.yypermissionlibrary.SDK;

public interface OnPerListener {
    void result(boolean isSuccess, String tag);
}
