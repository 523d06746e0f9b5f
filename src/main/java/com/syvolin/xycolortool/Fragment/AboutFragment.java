/*
 * Builds the about screen and routes its taps through a single onClick switch keyed on view ids.
 * onCreateView inflates the layout, binds each row, registers this fragment as their listener and
 * pads the scroll area for the status bar. onResume then fills in the version text, so it relies
 * on the views already being bound. Taps open confirm dialogs, show a toast, start WebViewActivity
 * on bundled HTML pages, or open the SDK singleton's share screens, all through mContext, which
 * onCreateView resets to the host activity. The static bitmap decoder shares no state with the
 * rest.
 */
package com.syvolin.xycolortool.Fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.syvolin.xycolortool.AD.MyApp;
import com.syvolin.xycolortool.Activity.WebViewActivity;
import com.syvolin.xycolortool.R;
import com.syvolin.xycolortool.Util.LayoutDialogUtil;
import com.syvolin.xycolortool.Util.StateBarUtil;
import com.brabevel.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.brabevel.yyviewsdklibrary.View.roundedimageview.RoundedImageView;
import com.brabevel.yyviewsdklibrary.YYSDK;

import java.io.FileInputStream;

public class AboutFragment extends Fragment implements View.OnClickListener {

    private static final String TAG = "AboutFragment";
    private Dialog mDialog;
    private Context mContext;
    private FileInputStream mInputStream;
    private Intent mIntent;
    private String mFilePath;
    private LinearLayout mBtShareList;
    private LinearLayout mBtShareSdk;
    /**
     * The view fields from here down are bound in onCreateView and stay null until it runs;
     * onClick and onResume both depend on that.
     */
    RoundedImageView mImgUserLogo;
    LinearLayout mIdBtQuetion;
    TextView mIdVersion;
    LinearLayout mIdBtUpdate;
    LinearLayout mIdServer;
    View mIdServerLine;
    TextView mIdServerText;
    LinearLayout mIdPrivate;
    TextView mIdBtExit;
    ScrollView mIdRemain;

    public AboutFragment() {
    }

    /**
     * mContext must be an Activity, because onCreateView casts it for the status-bar padding. With
     * the no-arg constructor, which the system uses to make the fragment again, onCreateView takes
     * it from the activity.
     */
    public AboutFragment(Context context) {
        this.mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getActivity();
        // Inflating with a null parent means the root's layout_ attributes are not applied; the
        // fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_user, null);
        mImgUserLogo = view.findViewById(R.id.img_user_logo);

        mIdBtQuetion = view.findViewById(R.id.id_bt_quetion);
        mIdVersion = view.findViewById(R.id.id_version);
        mIdBtUpdate = view.findViewById(R.id.id_bt_update);
        mIdServer = view.findViewById(R.id.id_server);
        mIdServerLine = view.findViewById(R.id.id_server_line);
        mIdPrivate = view.findViewById(R.id.id_private);
        mIdBtExit = view.findViewById(R.id.id_bt_exit);
        mIdRemain = view.findViewById(R.id.id_remain);
        mIdBtQuetion.setOnClickListener(this);
        mIdBtUpdate.setOnClickListener(this);
        mIdServer.setOnClickListener(this);
        mIdPrivate.setOnClickListener(this);
        mIdBtExit.setOnClickListener(this);
        mBtShareList = view.findViewById(R.id.bt_share_list);
        mBtShareSdk = view.findViewById(R.id.bt_share_sdk);
        mBtShareList.setOnClickListener(this);
        mBtShareSdk.setOnClickListener(this);

        // The cast holds because mContext was just set from getActivity(); the padding keeps the
        // scrolling content clear of the status bar.
        StateBarUtil.setPadding((Activity) mContext,mIdRemain);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the text follows the installed version; if the lookup fails,
        // getVersion returns an empty string and only the prefix shows.
        mIdVersion.setText(getString(R.string.now_version)+getVersion());
    }

    public static Bitmap decodeSampledBitmapFromFile(String pathName, int reqWidth, int reqHeight) {
        //创建一个bitmap的creator，就是加载图片到内存，要怕oom哟
        BitmapFactory.Options options = new BitmapFactory.Options();
        //只解码图片的尺寸，而不是整张图片的内容，这样减少内存的过度使用，避免不必要的oom
        options.inJustDecodeBounds = true;
        //解码后options中包含了图片的尺寸大小
        BitmapFactory.decodeFile(pathName, options);

        //计算出实际显示的Options中的数值与所需求的reqWidth,reqHeight之间的比值
        int width = options.outWidth;
        int height = options.outHeight;
        // inSampleSize is the smaller of the two rounded ratios, so the decoded image stays at
        // least about as large as the request in its tighter dimension. Example: a 4000x3000 file
        // with a 1000x1000 request gives widthRatio 4 and heightRatio 3, so it is decoded at one
        // third, about 1333x1000. A file already within both limits keeps 1.
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            final int heightRatio = Math.round((float) height / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }
        options.inSampleSize = inSampleSize;//缩小的倍数
        options.inJustDecodeBounds = false;//通过这个options获取到实际的bitmap
        return BitmapFactory.decodeFile(pathName, options);
    }

    /**
     * Shows a dialog with the feedback address; the listener copies that same address only when
     * the callback reports true and otherwise does nothing.
     */
    private void sendMail() {
        LayoutDialogUtil.showSureDialog(mContext, "温馨提示", "如在使用过程中遇到任何问题，请联系我们：feedback@colortool.example", true, true, "取消", "复制邮箱", new LayoutDialogUtil.OnResultClickListener() {
            @Override
            public void result(boolean b) {
                if (b){
                    setCopyText(mContext,"feedback@colortool.example");
                }
            }
        }, false);
    }

    /**
     * Puts the text on the system clipboard as a plain-text clip with a fixed label. Any failure,
     * such as a null service, is printed and swallowed, so the caller never sees it.
     */
    public void setCopyText(Context context, String text) {
        try {
            ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText("Label", text);
            clipboardManager.setPrimaryClip(clipData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads versionName from the package info for this app's own package name; flag 0 asks for no
     * extra sections. Any exception yields the empty string.
     */
    private String getVersion() {
        try {
            String pkName = mContext.getPackageName();
            return mContext.getPackageManager().getPackageInfo(pkName, 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public void onDestroyView() {
        // Only the superclass runs here, so the bound view fields keep their old views until the
        // next onCreateView replaces them.
        super.onDestroyView();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // Exit asks for confirmation first; the app-wide exit on MyApp runs only on a true
            // result.
            case R.id.id_bt_exit:
                LayoutDialogUtil.showSureDialog(mContext, "温馨提示", "您是否要退出APP?", true, true, "取消", "确定", new LayoutDialogUtil.OnResultClickListener() {
                    @Override
                    public void result(boolean b) {
                        if (b){
                            MyApp.getInstance().exit();
                        }
                    }
                }, false);
                break;

            case R.id.id_bt_quetion:
                sendMail();
                break;

            case R.id.id_bt_update:
                // No update check happens; the tap always shows the same success toast.
                ToastUtil.success("已经是最新版本");
                break;

            case R.id.id_server:
                // Both document rows start WebViewActivity with a "title" extra and a "url" extra
                // that points into the APK's assets; the shared mIntent field is overwritten on
                // each tap.
                mIntent = new Intent(mContext, WebViewActivity.class);
                mIntent.putExtra("title", "《服务协议》");
                mIntent.putExtra("url", "file:///android_asset/server.html");
                startActivity(mIntent);
                break;

            case R.id.id_private:
                mIntent = new Intent(mContext, WebViewActivity.class);
                mIntent.putExtra("title", "《隐私政策》");
                mIntent.putExtra("url", "file:///android_asset/private.html");
                startActivity(mIntent);
                break;

            case R.id.bt_share_list:
                // The share rows pass mContext, the host activity, to the SDK singleton, which
                // opens its own screens.
                YYSDK.getInstance().jumpShareList(mContext);
                break;

            case R.id.bt_share_sdk:
                YYSDK.getInstance().jumpShareSDK(mContext);
                break;
        }
    }

}
