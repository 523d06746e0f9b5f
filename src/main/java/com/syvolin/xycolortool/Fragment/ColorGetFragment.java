/*
 * Shows a history of colors picked from images and lets the user add, copy and delete them. The
 * camera and photo buttons each ask for a permission, open the image picker, and pass the first
 * chosen image path to getColorMethod. That method asks the color picker SDK for a hex value,
 * stores it through ColorBeanSqlUtil and reloads the list. showListView rebuilds the list from the
 * database; it runs on resume, after a pick, after clearing, on a FreshData event and when the
 * last row is deleted. The title bar menu can clear all stored colors or exit the app.
 */
package com.syvolin.xycolortool.Fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.syvolin.xycolortool.AD.MyApp;
import com.syvolin.xycolortool.Bean.FreshData;
import com.syvolin.xycolortool.Bean.SQL.ColorBean;
import com.syvolin.xycolortool.Bean.SQL.ColorBeanSqlUtil;
import com.syvolin.xycolortool.R;
import com.syvolin.xycolortool.Util.LayoutDialogUtil;
import com.syvolin.xycolortool.Util.TimeUtils;
import com.brabevel.imagecolorpickersdk.YYImageColorPickerSDK;
import com.brabevel.yychosesdk.SDK.YYChoseSDK;
import com.brabevel.yychosesdk.models.album.entity.Photo;
import com.brabevel.yypermissionlibrary.SDK.OnPerListener;
import com.brabevel.yypermissionlibrary.SDK.YYPerUtils;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnSelectListener;
import com.brabevel.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;
import com.brabevel.yyviewsdklibrary.YYSDK;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ColorGetFragment extends Fragment implements View.OnClickListener
{
    private TitleBarView  mIdTitleBar;
    private LinearLayout  mBtPhoto;
    private LinearLayout  mBtCamera;
    private LinearLayout  mIdEmptyLayout;
    private ListView      mIdListview;

    private Context mContext;

    private Intent mIntent;

    public ColorGetFragment() { }

    /**
     * Dialogs, popups, pickers and list rows all use this context. With the no-argument constructor,
     * which the system uses to make the fragment again, onCreateView takes it from the activity.
     */
    public ColorGetFragment(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The activity replaces any context given to the constructor, so every later dialog,
        // picker and row uses the activity that hosts this view.
        mContext = getActivity();
        View view = inflater.inflate(R.layout.fragment_color_get, null);

        mIdTitleBar = view.findViewById(R.id.id_title_bar);
        mBtPhoto = view.findViewById(R.id.bt_photo);
        mBtCamera = view.findViewById(R.id.bt_camera);
        mIdEmptyLayout = view.findViewById(R.id.id_empty_layout);
        mIdListview = view.findViewById(R.id.id_listview);

        mBtPhoto.setOnClickListener(this);
        mBtCamera.setOnClickListener(this);

        setTitle();

        // onCreateView can run again when the view is recreated while this fragment instance
        // lives, and EventBus throws on a second registration of the same subscriber, hence the
        // check; onDestroyView unregisters.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        return view;
    }

    /**
     * Any FreshData posted on the default bus reloads the list from the database, and it does so
     * on the main thread because the handler touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FreshData data){
        showListView();
    }

    private void setTitle() {
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onMenuClick(View view) {
                String[] list = {"清空数据", "退出系统"};
                YYSDK.getInstance().showPopup(mContext, list, null, view, new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String tag) {
                        // Position follows the menu array: 0 is the clear-data entry and 1 is the
                        // exit entry; any other value does nothing.
                        switch (position)
                        {
                            case 0:
                                LayoutDialogUtil.showSureDialog(mContext, "温馨提示","您是否要清空历史记录么？", true, true, "取消", "确定删除", new LayoutDialogUtil.OnResultClickListener() {
                                    @Override
                                    public void result(boolean confirm) {
                                        // Rows are deleted only after the user confirms, and the
                                        // list is then rebuilt so that the empty layout appears.
                                        if(confirm)
                                        {
                                            ColorBeanSqlUtil.getInstance().delAll();
                                            showListView();
                                        }
                                    }
                                }, false);
                                break;
                            case 1:
                                MyApp.getInstance().exit();
                                break;
                        }
                    }
                });
            }

            @Override
            public void onBackClick(View view) { }

            @Override
            public void onTitleClick(View view)
            {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        showListView();
    }

    /**
     * Both branches install a fresh adapter over the rows just read, so after each call the list
     * matches the database; only the empty layout's visibility differs, and it is shown when the
     * query returns zero rows.
     */
    private void showListView() {

        List<ColorBean> all = ColorBeanSqlUtil.getInstance().searchAll();

        if(all.size() > 0)
        {
            mIdEmptyLayout.setVisibility(View.GONE);
            mIdListview.setAdapter(new ColorAdapter(all));
        }else {
            mIdEmptyLayout.setVisibility(View.VISIBLE);
            mIdListview.setAdapter(new ColorAdapter(all));
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.bt_camera:
                // The camera opens only if the permission is granted; a denial or a cancelled
                // capture leaves the history unchanged.
                YYPerUtils.cameraThree(mContext, "相机权限申请目的：\n用于拍照获取图片、提取图片文字、打开闪光灯等", new OnPerListener() {
                    @Override
                    public void result(boolean isSuccess, String tag) {
                        if(isSuccess)
                            YYChoseSDK.getInstance(mContext).camera(new YYChoseSDK.OnSelectListener() {

                                @Override
                                public void onResult(ArrayList<Photo> resultList, boolean isCameraImage) {
                                    // Only the first photo is used, and a null or empty result is
                                    // ignored.
                                    if(resultList != null && resultList.size() > 0)
                                    {
                                        getColorMethod(resultList.get(0).path);
                                    }
                                }

                                @Override
                                public void onCancel() { }
                            });
                    }
                });
                break;
            case R.id.bt_photo:
                // Same flow as the camera button, but gated on the storage permission and using
                // the album picker instead of the camera.
                YYPerUtils.sdMIThree(mContext, "本地存储权限申请目的：\n读取本地图片文件、编辑图片、保存图片、分享图片等", new OnPerListener() {
                    @Override
                    public void result(boolean isSuccess, String tag) {
                        if(isSuccess)
                            YYChoseSDK.getInstance(mContext).chosePic(false, 1, new YYChoseSDK.OnSelectListener() {
                                @Override
                                public void onResult(ArrayList<Photo> resultList, boolean isOriginImage) {
                                    if(resultList != null && resultList.size() > 0)
                                    {
                                        getColorMethod(resultList.get(0).path);
                                    }
                                }

                                @Override
                                public void onCancel() { }
                            });


                    }
                });
                break;
        }
    }

    /**
     * Runs the color picker SDK on the image; on success the returned hexString has no leading
     * '#', so the '#' is added here before the value is parsed and stored.
     */
    private void getColorMethod(String imagePath)
    {
        YYImageColorPickerSDK.getInstance().start(mContext, imagePath, new YYImageColorPickerSDK.OnColorListener() {
            @Override
            public void result(boolean isSuccess, String hexString) {
                if(isSuccess)
                {
                        // Color.parseColor throws IllegalArgumentException for a string that is
                        // not a valid color, so a malformed hex value stops here before anything
                        // is stored.
                        int color = Color.parseColor("#" + hexString);

                        String colorValue = "#"+hexString;

                        // The same '#'-prefixed string, e.g. '#FF5722' for hex 'FF5722', fills two
                        // fields; the first argument is null and the last comes from
                        // TimeUtils.createID.
                        ColorBeanSqlUtil.getInstance().add(new ColorBean(null, colorValue, colorValue, TimeUtils.createID()));

                        showListView(); //展示
                }
            }
        });
    }

    /**
     * Holds the list that showListView read and edits it in place on delete; the adapter itself
     * never queries the database.
     */
    private class ColorAdapter extends BaseAdapter {

        private List<ColorBean> mList;

        public ColorAdapter(List<ColorBean> all) {
            mList = all;
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call and convertView is ignored, so each row's
            // listeners capture their own bean and position.
            final View item = View.inflate(mContext, R.layout.item_color_get, null);
            ImageView iv_color = item.findViewById(R.id.iv_color);
            TextView tv_name = item.findViewById(R.id.tv_name);
            ImageView bt_copy = item.findViewById(R.id.bt_copy);
            ImageView bt_del = item.findViewById(R.id.bt_del);

            final ColorBean colorBean = mList.get(position);

            tv_name.setText(colorBean.getColorValue());
            // Stored values carry a leading '#', so parseColor reads them directly; the resulting
            // color tints the swatch image.
            int color = Color.parseColor(colorBean.getColorValue());

            iv_color.setColorFilter(color);

            bt_copy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setCopyText(mContext, colorBean.getColorValue());
                    ToastUtil.success("复制成功");

                }
            });

            bt_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The stored row is deleted by its color ID, not by its position in the list,
                    // and before the list can be reloaded from the database.
                    ColorBeanSqlUtil.getInstance().delByID(colorBean.getColorID());
                    // Position is the one this row was bound with. If rows remain,
                    // notifyDataSetChanged rebinds every row with updated positions. When the last
                    // row goes, showListView re-queries instead: deleting the only row leaves size
                    // 0, the query returns nothing and the empty layout shows.
                    mList.remove(position);
                    if (mList.size() > 0) {
                        notifyDataSetChanged();
                    } else {
                        showListView();


                    }
                }
            });

            return item;
        }
    }

    /**
     * Any exception while reaching the clipboard is printed and not rethrown, so callers get no
     * failure signal.
     */
    public void setCopyText(Context context, String text) {
        try {
            ClipboardManager clipboard =(ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Label", text);
            clipboard.setPrimaryClip(clip);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onCreateView, so a destroyed view stops receiving
        // FreshData events.
        EventBus.getDefault().unregister(this);
    }
}
