// Stand-in for the maker's yyviewsdklibrary: init, the popup menu and the two info pages.
package com.brabevel.yyviewsdklibrary;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnSelectListener;

public class YYSDK {
    private static final YYSDK INSTANCE = new YYSDK();
    private static Context sContext;

    private YYSDK() { }

    public static YYSDK getInstance() {
        return INSTANCE;
    }

    public static Context getContext() {
        return sContext;
    }

    public void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public void showPopup(Context context, final String[] items, int[] icons, View anchor, final OnSelectListener listener) {
        PopupMenu popup = new PopupMenu(context, anchor);
        for (int i = 0; i < items.length; i++) {
            popup.getMenu().add(Menu.NONE, i, i, items[i]);
        }
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                int position = item.getItemId();
                if (listener != null) {
                    listener.onSelect(position, items[position]);
                }
                return true;
            }
        });
        popup.show();
    }

    public void jumpShareList(Context context) {
        showPage(context, "信息共享清单");
    }

    public void jumpShareSDK(Context context) {
        showPage(context, "第三方SDK列表");
    }

    private void showPage(Context context, String title) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage("此页面由开发者的库提供。")
                .setPositiveButton("关闭", null)
                .show();
    }
}
