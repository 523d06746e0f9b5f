/*
 * Robolectric tests for PickColorBitmapView. They cover the static pixel-to-hex conversion, and
 * which positions the view reports: the centre after layout, and touches that land on the fitted
 * bitmap. Every bitmap is a single known colour, so each valid pick yields the same hex. The tests
 * therefore check which touches get reported, not which pixel was read.
 */
package com.brabevel.imagecolorpickersdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PickColorBitmapViewTest {

    private static Bitmap bitmap(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // rgb(10, 255, 0) must come out as 0AFF00, which proves two-digit zero padding and
        // upper-case hex.
        bitmap.eraseColor(Color.rgb(10, 255, 0));
        return bitmap;
    }

    @Test
    public void pixelBecomesPaddedUpperHexAndBadInputBlack() {
        Bitmap bitmap = bitmap(4, 4);
        // Position 3,3 is the last valid pixel of a 4x4 bitmap.
        assertEquals("0AFF00", PickColorBitmapView.getColorByXY(bitmap, 3, 3, false));
        // x 4 is one past the last column, so it counts as bad input and gives black.
        assertEquals("000000", PickColorBitmapView.getColorByXY(bitmap, 4, 0, false));
        assertEquals("000000", PickColorBitmapView.getColorByXY(null, 0, 0, false));
        // With true, the bitmap is recycled after being read, as the next assertion checks.
        assertEquals("0AFF00", PickColorBitmapView.getColorByXY(bitmap, 0, 0, true));
        assertTrue(bitmap.isRecycled());
    }

    @Test
    public void reportsCentreThenTouchesOnTheFittedBitmapOnly() {
        final List<String> colors = new ArrayList<>();
        PickColorBitmapView view = new PickColorBitmapView(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet().build());
        view.setOnResultListener(new PickColorBitmapView.OnResultListener() {
            @Override
            public void result(int x, int y, String color) {
                colors.add(x + "," + y + ":" + color);
            }
        });
        view.setBitmap(bitmap(100, 50));
        // A 100x50 bitmap fitted into 200x300 scales by 2 to 200x100 and is centred vertically,
        // with 100 pixels above it.
        view.layout(0, 0, 200, 300);
        // Firing the global layout callback is what triggers the first report, for the centre.
        view.getViewTreeObserver().dispatchOnGlobalLayout();
        // The 200x100 fitted bitmap spans y 100 to 199.
        for (int[] xy : new int[][]{{0, 100}, {199, 199}, {200, 150}, {100, 200}, {100, 99}, {-1, 150}}) {
            view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, xy[0], xy[1], 0));
        }
        // The first entry is the centre report at 100,150. Of the six touches, only 0,100 and
        // 199,199 fall inside; x 200, y 200, y 99 and x -1 each sit one pixel beyond an edge.
        assertEquals("[100,150:0AFF00, 0,100:0AFF00, 199,199:0AFF00]", colors.toString());
    }

    @Test
    public void viewMadeInCodePicksCentreAndSkipsAMissingBitmap() {
        final List<String> colors = new ArrayList<>();
        PickColorBitmapView view = new PickColorBitmapView(RuntimeEnvironment.getApplication());
        view.setOnResultListener((x, y, color) -> colors.add(color));
        // A null bitmap must be accepted without a report; the real bitmap then yields one centre
        // report after layout.
        view.setBitmap(null);
        view.setBitmap(bitmap(10, 10));
        view.layout(0, 0, 10, 10);
        view.getViewTreeObserver().dispatchOnGlobalLayout();
        assertEquals("[0AFF00]", colors.toString());
    }
}
