/*
 * Robolectric tests of the card and gradient tabs, which share a grid id and a search field. Each
 * test builds MainActivity, switches tab, and then inflates grid items straight from the adapter.
 * The checks cover labels, the gradient drawable, clipboard copies on tap, and how typed search
 * text filters the six built-in entries.
 */
package com.syvolin.xycolortool.Fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.syvolin.xycolortool.Activity.MainActivity;
import com.syvolin.xycolortool.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ColorCardLineTest {

    private MainActivity main;

    private void open(int tab) {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(tab);
        // Idling applies the tab switch so the grid and search views exist.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ListAdapter grid() {
        return ((GridView) main.findViewById(R.id.id_listview)).getAdapter();
    }

    private View item(int position) {
        // Requests a fresh view with no recycled one, so the item reflects the adapter's current,
        // possibly filtered, data.
        return grid().getView(position, null, (ViewGroup) main.findViewById(R.id.id_listview));
    }

    private static String text(View item, int id) {
        return ((TextView) item.findViewById(id)).getText().toString();
    }

    private String clipboard() {
        return ((ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
    }

    private int search(String text) {
        ((TextView) main.findViewById(R.id.id_search_view)).setText(text);
        // The count is read right after setting the text with no looper idle, so filtering must
        // happen synchronously.
        return grid().getCount();
    }

    @Test
    public void cardsShowFourLabelledSwatchesAndCopyOnTap() {
        open(R.id.id_menu_card);
        // Each tab ships with six entries.
        assertEquals(6, grid().getCount());
        View card = item(0);
        // Each label joins the tag and the colour with a full-width comma; swatch 1 and swatch 4
        // are the card's first and last colours.
        assertEquals("冰蓝，#E3F2FD", text(card, R.id.tv_color_01));
        assertEquals("深蓝，#1565C0", text(card, R.id.tv_color_04));
        // Tapping the third swatch copies only that colour's value and shows a toast.
        card.findViewById(R.id.colog_bg_03).performClick();
        assertEquals("#42A5F5", clipboard());
        assertEquals("已复制到剪切板", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void gradientsRunTopToBottomAndCopyBothColours() {
        open(R.id.id_menu_line);
        assertEquals(6, grid().getCount());
        View item = item(0);
        // A gradient label is its start colour and end colour joined by an arrow.
        assertEquals("#FF9A9E→#FAD0C4", text(item, R.id.tv_color));
        GradientDrawable gradient = (GradientDrawable) ((ImageView) item.findViewById(R.id.iv_color)).getDrawable();
        // The drawable runs top to bottom, with the two colours in list order.
        assertEquals(GradientDrawable.Orientation.TOP_BOTTOM, gradient.getOrientation());
        assertEquals(Arrays.toString(new int[]{Color.parseColor("#FF9A9E"), Color.parseColor("#FAD0C4")}), Arrays.toString(gradient.getColors()));
        // Tapping the whole item copies both colours on separate lines.
        item.performClick();
        assertEquals("#FF9A9E\n#FAD0C4", clipboard());
    }

    @Test
    public void searchKeepsCardsHoldingAColourPartOrTag() {
        open(R.id.id_menu_card);
        // A fragment of a colour value without the # still matches; 42A5 belongs to the card whose
        // first colour is #E3F2FD.
        assertEquals(1, search("42A5"));
        assertEquals("冰蓝，#E3F2FD", text(item(0), R.id.tv_color_01));
        // A tag name matches, a colour found in no card leaves nothing, and empty text brings all
        // six back.
        assertEquals(1, search("草绿"));
        assertEquals(0, search("#123456"));
        assertEquals(6, search(""));
    }

    @Test
    public void gradientSearchKeepsMatchesAndClearingBringsAllBack() {
        open(R.id.id_menu_line);
        // A # prefix of one gradient's start colour keeps just that gradient.
        assertEquals(1, search("#F6D"));
        assertEquals("#F6D365→#FDA085", text(item(0), R.id.tv_color));
        assertEquals(1, search("海洋"));
        // A word that appears in no gradient's tag or colour leaves the grid empty.
        assertEquals(0, search("灰色"));
        assertEquals(6, search(""));
    }
}
