// Stand-in for the maker's yyviewsdklibrary: a short Toast on the context from YYSDK.init.
package com.brabevel.yyviewsdklibrary.Dialog.util;

import android.widget.Toast;

import com.brabevel.yyviewsdklibrary.YYSDK;

public class ToastUtil {
    public static void success(String text) {
        Toast.makeText(YYSDK.getContext(), text, Toast.LENGTH_SHORT).show();
    }
}
