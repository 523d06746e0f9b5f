/*
 * Robolectric tests of the colour-picking tab: picking from an album or camera image, the saved
 * list, copy and delete on rows, and the title menu's clear and exit actions. The image tests
 * write a real PNG into a public external folder, grant the needed permission and click the
 * button. They then build YYImageColorPickerActivity from the started intent. List and database
 * checks drain the main looper first, so changes made by clicks have reached the adapter and
 * storage.
 */
package com.syvolin.xycolortool.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.brabevel.imagecolorpickersdk.YYImageColorPickerActivity;
import com.syvolin.xycolortool.Activity.MainActivity;
import com.syvolin.xycolortool.Bean.SQL.ColorBean;
import com.syvolin.xycolortool.Bean.SQL.ColorBeanSqlUtil;
import com.syvolin.xycolortool.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class ColorGetFragmentTest {

    private MainActivity main;

    @Before
    public void setUp() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    // A 90x60 image: the left third 0x3366CC, the rest 0xFF8800.
    private static File image(String folder) throws Exception {
        // Solid bands make picks predictable: the centre column, x 45, lies in the orange band,
        // while any x below 30 is blue.
        BufferedImage img = new BufferedImage(90, 60, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 90; x++) {
            for (int y = 0; y < 60; y++) {
                img.setRGB(x, y, x < 30 ? 0x3366CC : 0xFF8800);
            }
        }
        // The tests later expect this file's path in the picker intent, so the tab must look in
        // this same public folder.
        File dir = Environment.getExternalStoragePublicDirectory(folder);
        dir.mkdirs();
        File file = new File(dir, "shot.png");
        ImageIO.write(img, "png", file);
        return file;
    }

    private YYImageColorPickerActivity openPicker(int button, String permission) {
        // Granting the permission first makes the click start the picker rather than a permission
        // request.
        shadowOf(main.getApplication()).grantPermissions(permission);
        main.findViewById(button).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // visible() attaches the window so the image view gets a real size for the scale
        // arithmetic.
        YYImageColorPickerActivity picker = Robolectric.buildActivity(YYImageColorPickerActivity.class, intent).setup().visible().get();
        // Idling lets layout and the first centre pick run before the label is read.
        shadowOf(Looper.getMainLooper()).idle();
        return picker;
    }

    private static String label(YYImageColorPickerActivity picker) {
        return ((TextView) picker.findViewById(R.id.mymark_color)).getText().toString();
    }

    private String clipboard() {
        return ((ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
    }

    private static void touch(View view, float x, float y) {
        // Sends a release event; the picker reacts to it, as the album test relies on.
        view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
    }

    private ListAdapter list() {
        // Idling first lets posted list refreshes reach the adapter.
        shadowOf(Looper.getMainLooper()).idle();
        return ((ListView) main.findViewById(R.id.id_listview)).getAdapter();
    }

    private View row(int position) {
        return list().getView(position, null, (ViewGroup) main.findViewById(R.id.id_listview));
    }

    private static List<ColorBean> kept() {
        shadowOf(Looper.getMainLooper()).idle();
        return ColorBeanSqlUtil.getInstance().searchAll();
    }

    @Test
    public void albumPickShowsCentreThenTouchAndDoneKeepsIt() throws Exception {
        String path = image(Environment.DIRECTORY_PICTURES).getPath();
        YYImageColorPickerActivity picker = openPicker(R.id.bt_photo, Manifest.permission.READ_MEDIA_IMAGES);
        // The picker receives the path of the image just written.
        assertEquals(path, picker.getIntent().getStringExtra("imagePath"));
        // The centre of the 90-wide image is x 45, in the orange band.
        assertEquals("#FF8800", label(picker));
        View img = picker.findViewById(R.id.id_img);
        // The image is fitted by the smaller ratio and centred horizontally. For a 1080x600 view
        // the scale is min(12, 10) = 10, the fitted width is 900 and the margin is 90, so image x
        // 10 becomes view x 190, inside the blue band.
        float scale = Math.min(img.getWidth() / 90f, img.getHeight() / 60f);
        touch(img, (img.getWidth() - (int) (90 * scale)) / 2f + 10 * scale, img.getHeight() / 2f);
        // The label shows the picked colour with a # prefix.
        assertEquals("#3366CC", label(picker));
        picker.findViewById(R.id.mymark_color).performClick();
        // The clipboard gets the hex without the #, while the saved value keeps it.
        assertEquals("3366CC", clipboard());
        picker.findViewById(R.id.mymark_done).performClick();
        // Done copies the colour again and saves it as a row.
        assertEquals("3366CC", clipboard());
        assertEquals("#3366CC", kept().get(0).getColorValue());
        // Cancel must finish the picker.
        picker.findViewById(R.id.mymark_cancel).performClick();
        assertTrue(picker.isFinishing());
        // Back on the main tab, the saved row is listed and the empty layout is hidden.
        assertEquals(View.GONE, main.findViewById(R.id.id_empty_layout).getVisibility());
        assertEquals("#3366CC", ((TextView) row(0).findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void cameraPickUsesNewestShotAndKeepsCentreColour() throws Exception {
        String path = image(Environment.DIRECTORY_DCIM).getPath();
        // The camera button hands the picker the image in DCIM, and done without any touch saves
        // the centre colour.
        YYImageColorPickerActivity picker = openPicker(R.id.bt_camera, Manifest.permission.CAMERA);
        assertEquals(path, picker.getIntent().getStringExtra("imagePath"));
        picker.findViewById(R.id.mymark_done).performClick();
        assertEquals("#FF8800", kept().get(0).getColorValue());
    }

    @Test
    public void withoutPermissionNothingOpensAndPermissionIsAsked() throws Exception {
        image(Environment.DIRECTORY_PICTURES);
        main.findViewById(R.id.bt_photo).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // Without the permission, the only intent started is the system permission request.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", intent.getAction());
        // Nothing else is started after that request.
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void copyPutsColourOnClipboard() {
        // Copying a row shows its own toast text, different from the card tabs' toast.
        ColorBeanSqlUtil.getInstance().add(new ColorBean(null, "#12AB34", "#12AB34", "1"));
        row(0).findViewById(R.id.bt_copy).performClick();
        assertEquals("#12AB34", clipboard());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deleteRemovesOnlyThatColour() {
        ColorBeanSqlUtil.getInstance().add(new ColorBean(null, "#111111", "#111111", "1"));
        ColorBeanSqlUtil.getInstance().add(new ColorBean(null, "#222222", "#222222", "2"));
        // Row 0 is the first colour saved, so deleting it leaves #222222.
        row(0).findViewById(R.id.bt_del).performClick();
        assertEquals(1, kept().size());
        assertEquals("#222222", kept().get(0).getColorValue());
        assertEquals(1, list().getCount());
        row(0).findViewById(R.id.bt_del).performClick();
        assertEquals(0, kept().size());
        // Deleting the last row shows the empty layout again.
        assertEquals(View.VISIBLE, main.findViewById(R.id.id_empty_layout).getVisibility());
        assertEquals(0, list().getCount());
    }

    private AlertDialog menu(int position) {
        ViewGroup titleBar = main.findViewById(R.id.id_title_bar);
        // The title bar's last child is the menu button; the popup's listener is then fired
        // directly, with position 0 for clear and 1 for exit.
        titleBar.getChildAt(titleBar.getChildCount() - 1).performClick();
        shadowOf(ShadowPopupMenu.getLatestPopupMenu()).getOnMenuItemClickListener()
                .onMenuItemClick(ShadowPopupMenu.getLatestPopupMenu().getMenu().getItem(position));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void clearAsksFirstThenRemovesAllOrKeeps() {
        ColorBeanSqlUtil.getInstance().add(new ColorBean(null, "#111111", "#111111", "1"));
        // The negative button keeps the data; the positive one below removes every row.
        menu(0).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertEquals(1, kept().size());
        menu(0).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(0, kept().size());
        assertEquals(View.VISIBLE, main.findViewById(R.id.id_empty_layout).getVisibility());
        assertEquals(0, list().getCount());
    }

    @Test
    public void exitFromMenuClosesTheApp() {
        // Exit from the menu shows no dialog: the activity finishes at once.
        menu(1);
        assertTrue(main.isFinishing());
        // The process kill is recorded by Robolectric's process shadow.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
