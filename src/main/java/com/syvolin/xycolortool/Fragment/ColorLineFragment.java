/*
 * Loads a list of two-color gradients from a raw JSON resource and shows each one as a tile in a
 * grid, with live filtering from a search box. showListView reads and parses the resource each
 * time the view is created, filling mLineList and a new adapter. The search listener then switches
 * the adapter's data between mLineList and a filtered list built from it. Tapping a tile copies
 * its two color strings to the clipboard.
 */
package com.syvolin.xycolortool.Fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.syvolin.xycolortool.AD.MyApp;
import com.syvolin.xycolortool.Bean.LineBean;
import com.syvolin.xycolortool.R;
import com.syvolin.xycolortool.Util.LogUtil;
import com.brabevel.yyviewsdklibrary.ArrayGson;
import com.brabevel.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.brabevel.yyviewsdklibrary.View.MySearchView;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;
import com.brabevel.yyviewsdklibrary.View.roundedimageview.RoundedImageView;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class ColorLineFragment extends Fragment {
    private static final String TAG = "ColorLineFragment";
    /**
     * Rows are inflated with this context. With the no-argument constructor, which the system uses
     * to make the fragment again, onCreateView takes it from the activity.
     */
    private Context mContext;
    private Intent mIntent;

    public ColorLineFragment() { }

    public ColorLineFragment(Context mContext) {
        this.mContext = mContext;
    }

    TitleBarView mIdTitleBar;
    GridView mIdListview;
    private MySearchView mIdSearchView;
    /**
     * This is the full parsed list, and every filter pass starts from it, so a new query never
     * narrows an earlier result.
     */
    private ArrayList<LineBean> mLineList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getActivity();
        View view = inflater.inflate(R.layout.fragment_color_line, null);
        mIdTitleBar = view.findViewById(R.id.id_title_bar);
        mIdListview = view.findViewById(R.id.id_listview);
        mIdSearchView = view.findViewById(R.id.id_search_view);

        // This must run before setSearchView: the search listener uses mLineAdapter and mLineList,
        // which are set here.
        showListView();
        setSearchView();
        return view;
    }
    /**
     * Holds the latest search text, set before each filter pass.
     */
    private  String mSearchName;//搜索的字段

    private void setSearchView(){
        mIdSearchView.setOnTextChangeListener(new MySearchView.OnTextChangeListener()
        {
            @Override
            public void change(String text) {

                mSearchName = text;

                // An empty query restores the full list instead of filtering.
                if(TextUtils.isEmpty(mSearchName))
                {
                    mLineAdapter.setData(mLineList);
                }else{

                    List<LineBean> mChildSearchList = new ArrayList<>();

                    for(LineBean lineBean: mLineList)
                    {

                       // Matching is a case-sensitive substring test on the Gson JSON of the
                       // colors and tags lists, so the query can also hit quotes, brackets and
                       // commas. For example, colors #FFAA00 and #0000FF serialize to a bracketed,
                       // quoted array, and the query AA00 matches it.
                       String colors = new Gson().toJson(lineBean.getColors());

                       String tags = new Gson().toJson(lineBean.getTags());

                       if(colors.equals(mSearchName) || colors.contains(mSearchName) || tags.equals(mSearchName) || tags.contains(mSearchName))
                       {
                           mChildSearchList.add(lineBean);
                       }

                    }
                    mLineAdapter.setData(mChildSearchList);
                }

            }

            @Override
            public void onclick(String tag) {
            }
        });
    }

    private LineAdapter mLineAdapter;

    /**
     * Parses the raw resource again on each call; ArrayGson.fromJsonList turns the JSON array into
     * LineBean objects.
     */
    private void showListView() {

        String rawJson = readFromRaw(R.raw.color_line);


        mLineList = new ArrayGson().fromJsonList(rawJson, LineBean.class);

        mLineAdapter = new LineAdapter(mLineList);

        mIdListview.setAdapter(mLineAdapter);

    }

    /**
     * Returns the whole resource as text, or null if opening or reading throws; try-with-resources
     * closes the stream either way. It uses the application context, so it does not depend on the
     * fragment.
     */
    public static String readFromRaw(int fileResId) {
        String result = null;
        try (InputStream ins = MyApp.getContext().getResources().openRawResource(fileResId)) {
            result = readTextFromStream(ins);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }



    /**
     * Reads line by line with the platform default charset and re-adds a newline after each line,
     * so the result always ends with one; lines a and b give a, newline, b, newline.
     */
    private static String readTextFromStream(InputStream is) throws Exception {
        InputStreamReader reader = new InputStreamReader(is);
        BufferedReader bufferedReader = new BufferedReader(reader);
        StringBuffer buffer = new StringBuffer("");
        String str;
        while ((str = bufferedReader.readLine()) != null) {
            buffer.append(str);
            buffer.append("\n");
        }
        return buffer.toString();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * 复制到粘贴板
     */
    public void setCopyText(Context context, String text){
        // Exceptions are printed and not rethrown.
        try {
            ClipboardManager clipboard =(ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Label", text);
            clipboard.setPrimaryClip(clip);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private class LineAdapter extends BaseAdapter {

        List<LineBean> mList;

        public LineAdapter(List<LineBean> mList) {
            this.mList = mList;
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
            // A fresh tile is inflated for each position and convertView is ignored, so no state
            // from an earlier tile carries over.
            View item = View.inflate(mContext, R.layout.item_color_line, null);
            RoundedImageView iv_color = item.findViewById(R.id.iv_color);
            TextView tv_color = item.findViewById(R.id.tv_color);

            LineBean bean = mList.get(position);

            List<String> colors = bean.getColors();

            List<String> tags = bean.getTags();
            // Only the first two colors are used; a bean with fewer than two gets a blank tile
            // with no label or click handler.
            if(colors.size() >= 2)
            {

                LogUtil.d(TAG, "测试000="+colors.get(0)+"→"+colors.get(1));
                // TOP_BOTTOM puts the first color at the top edge, fading to the second at the
                // bottom.
                GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{Color.parseColor(colors.get(0)), Color.parseColor(colors.get(1))});
                gradientDrawable.setShape(GradientDrawable.RECTANGLE);
                iv_color.setImageDrawable(gradientDrawable);

                tv_color.setText(colors.get(0)+"→"+colors.get(1));

                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The clipboard gets the two colors on separate lines, while the label
                        // joins them with an arrow.
                        setCopyText(mContext, colors.get(0)+"\n"+colors.get(1));

                        ToastUtil.success("已复制到剪切板");

                    }
                });
            }




            return item;
        }

        /**
         * Replaces the list reference rather than copying it, then redraws the grid.
         */
        public void setData(List<LineBean> mList) {
            this.mList = mList;
            notifyDataSetChanged();
        }
    }

}
