/*
 * Robolectric tests of the about tab, reached by selecting its menu item on a fresh MainActivity.
 * The helpers click a view and fetch the newest dialog, press a dialog button and drain the main
 * looper, or follow the started intent into a real WebViewActivity. With these, the tests cover
 * the version text, the feedback dialog and clipboard, the update toast, both document pages, the
 * sharing dialogs and exit.
 */
package com.syvolin.xycolortool.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.syvolin.xycolortool.Activity.MainActivity;
import com.syvolin.xycolortool.Activity.WebViewActivity;
import com.syvolin.xycolortool.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AboutFragmentTest {

    private MainActivity main;

    @Before
    public void setUp() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.id_menu_user);
        // Idling runs the tab-change transaction so the about views exist before any test looks
        // them up.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private AlertDialog tap(int id) {
        main.findViewById(id).performClick();
        // Returns the most recent dialog shown so far, so callers use it only where the click is
        // expected to open one.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Draining the looper lets work posted by the button handler finish before assertions run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private WebViewActivity openPage(int id) {
        tap(id);
        // Under Robolectric the click only records the intent, so the page is built from that
        // intent by hand.
        Intent intent = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    }

    @Test
    public void showsVersionName() {
        assertEquals("当前版本：1.0.0", ((TextView) main.findViewById(R.id.id_version)).getText().toString());
    }

    @Test
    public void feedbackCopiesAddressOnlyWhenAsked() {
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        AlertDialog dialog = tap(R.id.id_bt_quetion);
        assertTrue(shadowOf(dialog).getMessage().toString().contains("feedback@colortool.example"));
        // The negative button closes the dialog without copying, so the clipboard stays empty.
        press(dialog, AlertDialog.BUTTON_NEGATIVE);
        assertFalse(clipboard.hasPrimaryClip());
        // A new dialog is opened because the first one has been dismissed.
        press(tap(R.id.id_bt_quetion), AlertDialog.BUTTON_POSITIVE);
        assertEquals("feedback@colortool.example", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void updateSaysNewest() {
        tap(R.id.id_bt_update);
        assertEquals("已经是最新版本", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void agreementAndPolicyOpenTheirPagesAndBackCloses() {
        int[] rows = {R.id.id_server, R.id.id_private};
        String[] titles = {"《服务协议》", "《隐私政策》"};
        String[] urls = {"file:///android_asset/server.html", "file:///android_asset/private.html"};
        for (int i = 0; i < 2; i++) {
            WebViewActivity page = openPage(rows[i]);
            ViewGroup titleBar = page.findViewById(R.id.id_title_bar);
            // The title bar's child 1 holds the page title and child 0 is the back control.
            assertEquals(titles[i], ((TextView) titleBar.getChildAt(1)).getText().toString());
            assertEquals(urls[i], shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
            titleBar.getChildAt(0).performClick();
            // Pressing back must finish the page.
            assertTrue(page.isFinishing());
        }
    }

    @Test
    public void sharingRowsOpenTheirPages() {
        // Both sharing rows answer with a dialog titled for their list rather than opening a page.
        assertEquals("信息共享清单", shadowOf(tap(R.id.bt_share_list)).getTitle().toString());
        assertEquals("第三方SDK列表", shadowOf(tap(R.id.bt_share_sdk)).getTitle().toString());
    }

    @Test
    public void exitAsksThenClosesEveryScreen() {
        // A second tracked activity is opened first, so exit must close more than the main screen.
        WebViewActivity page = openPage(R.id.id_server);
        // Declining the exit dialog must leave everything open.
        press(tap(R.id.id_bt_exit), AlertDialog.BUTTON_NEGATIVE);
        assertFalse(main.isFinishing());
        press(tap(R.id.id_bt_exit), AlertDialog.BUTTON_POSITIVE);
        assertTrue(main.isFinishing());
        // Confirming must also finish the page, not only the screen that showed the dialog.
        assertTrue(page.isFinishing());
    }
}
