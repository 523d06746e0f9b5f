/*
 * Robolectric tests for the app's custom views and its two icon enums. Each test builds a view
 * straight from ctx and an attribute set made by attrs. It then reads child views by id, fires
 * clicks or measures the view. Finally it checks the resulting text, visibility, colours, size or
 * callbacks.
 */
package com.syvolin.xycolortool.View;

import static org.junit.Assert.*;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.support.v7.widget.SwitchCompat;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.TextView;

import com.syvolin.xycolortool.Enum.ActionEnum;
import com.syvolin.xycolortool.Enum.FloatActionEnum;
import com.syvolin.xycolortool.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ViewsTest {
    /**
     * Wrapping the application in AppTheme makes the views resolve theme attributes against that
     * theme rather than the bare application context.
     */
    private final Context ctx = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);

    /**
     * Reads kv as alternating attribute id (Integer) and value (String), so
     * attrs(R.attr.line_title, "Head") sets one attribute, and booleans and colours are passed as
     * strings too. No arguments give an empty set, and an odd count throws
     * ArrayIndexOutOfBoundsException on the last id.
     */
    private static AttributeSet attrs(Object... kv) {
        org.robolectric.android.AttributeSetBuilder b = Robolectric.buildAttributeSet();
        for (int i = 0; i < kv.length; i += 2) b.addAttribute((Integer) kv[i], (String) kv[i + 1]);
        return b.build();
    }

    // Attributes show; a plain row reports its click; a switch row flips and reports the new state.
    @Test
    public void nameDetailView() {
        MyNameDetailView v = new MyNameDetailView(ctx, attrs(R.attr.name_title, "Title",
                R.attr.name_detail, "Detail", R.attr.name_show_img, "true"));
        assertEquals("Title", ((TextView) v.findViewById(R.id.id_name)).getText().toString());
        assertEquals("Detail", ((TextView) v.findViewById(R.id.id_detail)).getText().toString());
        assertEquals(View.VISIBLE, v.findViewById(R.id.id_img).getVisibility());
        List<Object> got = new ArrayList<>();
        // One list records both callbacks, so the asserts can tell which one fired and in what
        // order.
        MyNameDetailView.onItemClickListener l = new MyNameDetailView.onItemClickListener() {
            public void onItemClick(View view) { got.add(view); }
            public void onChecked(boolean isCheck) { got.add(isCheck); }
        };
        v.setOnItemClickListener(l);
        v.performClick();
        // The test expects a plain row to give exactly one callback, onItemClick with the row
        // itself, and no onChecked.
        assertEquals(1, got.size());
        assertSame(v, got.get(0));
        MyNameDetailView s = new MyNameDetailView(ctx, attrs(R.attr.name_switch, "true"));
        s.setOnItemClickListener(l);
        // Cleared so that only the switch row's events are counted.
        got.clear();
        s.performClick();
        assertTrue(((SwitchCompat) s.findViewById(R.id.id_switch)).isChecked());
        // The first click turned the switch on and this one turns it back off. The test expects
        // each click to report its new state through onChecked and never through onItemClick, so
        // got ends as [true, false].
        s.performClick();
        assertFalse(((SwitchCompat) s.findViewById(R.id.id_switch)).isChecked());
        assertEquals(java.util.Arrays.asList(true, false), got);
    }

    // Attributes show; showType keeps one label; tapping it reports its type.
    @Test
    public void permissionView() {
        MyPerssionView v = new MyPerssionView(ctx, attrs(R.attr.per_title, "Cam", R.attr.per_detail, "Use",
                R.attr.per_normal, "Go", R.attr.per_show_yes, "true", R.attr.per_show_normal, "true"));
        assertEquals("Cam", ((TextView) v.findViewById(R.id.id_view_per_name)).getText().toString());
        assertEquals("Use", ((TextView) v.findViewById(R.id.id_view_per_detail)).getText().toString());
        assertEquals("Go", ((TextView) v.findViewById(R.id.id_view_per_normal)).getText().toString());
        // The attributes made the yes and normal labels visible, yet showType(NO) must still leave
        // only the no label showing.
        v.showType(MyPerssionView.ShowType.NO);
        assertEquals(View.GONE, v.findViewById(R.id.id_view_per_yes).getVisibility());
        assertEquals(View.VISIBLE, v.findViewById(R.id.id_view_per_no).getVisibility());
        assertEquals(View.GONE, v.findViewById(R.id.id_view_per_normal).getVisibility());
        List<MyPerssionView.ShowType> got = new ArrayList<>();
        // The method reference fits because the listener has a single abstract method whose
        // argument accepts a ShowType.
        v.setOnItemClickListener(got::add);
        v.findViewById(R.id.id_view_per_no).performClick();
        assertEquals(java.util.Collections.singletonList(MyPerssionView.ShowType.NO), got);
    }

    // Title, text colour and line colour come from attributes.
    @Test
    public void titleView() {
        MyTitleView v = new MyTitleView(ctx, attrs(R.attr.line_title, "Head",
                R.attr.line_text_color, "#ff112233", R.attr.line_color, "#ff445566"));
        TextView t = v.findViewById(R.id.id_ll_title);
        assertEquals("Head", t.getText().toString());
        // The attribute strings are ARGB, and 0xff112233 as an int literal is negative, the same
        // value getCurrentTextColor returns.
        assertEquals(0xff112233, t.getCurrentTextColor());
        // The line colour ends up as a ColorDrawable background, so any other drawable type would
        // fail this cast.
        assertEquals(0xff445566, ((ColorDrawable) v.findViewById(R.id.id_ll_view).getBackground()).getColor());
    }

    // Height follows the drawable's aspect ratio, rounded up.
    @Test
    public void resizableImageView() {
        ResizableImageView v = new ResizableImageView(ctx, attrs());
        ShapeDrawable d = new ShapeDrawable();
        d.setIntrinsicWidth(400);
        d.setIntrinsicHeight(300);
        v.setImageDrawable(d);
        // Width is fixed at 1081 and height is left open, so height follows the 400x300 ratio:
        // 1081*300/400 = 810.75, rounded up to 811, where truncation would give 810.
        v.measure(View.MeasureSpec.makeMeasureSpec(1081, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        assertEquals(1081, v.getMeasuredWidth());
        assertEquals(811, v.getMeasuredHeight());
    }

    // Every enum icon resolves to a drawable.
    @Test
    public void enumIcons() {
        // Resources.getDrawable throws NotFoundException for an unknown id, so a bad icon fails by
        // exception, and the message names the constant.
        for (ActionEnum a : ActionEnum.values()) assertNotNull(a.name(), ctx.getResources().getDrawable(a.getActionImg()));
        for (FloatActionEnum f : FloatActionEnum.values()) assertNotNull(f.name(), ctx.getResources().getDrawable(f.getImg()));
    }
}
