/*
 * Shows a grid of four-colour palettes read from the raw resource color_card and lets the user
 * filter them and copy colours. onCreateView binds the views, showListView parses the JSON into
 * mCardList and hands it to CardAdapter, and setSearchView then swaps the adapter's list on each
 * text change. mCardList is the unfiltered source and filtering never modifies it; the adapter
 * points either at it or at a freshly built filtered list. Tapping a swatch copies that colour
 * string to the clipboard through setCopyText and shows a toast.
 */
package com.syvolin.xycolortool.Fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.syvolin.xycolortool.AD.MyApp;
import com.syvolin.xycolortool.Bean.CardBean;
import com.syvolin.xycolortool.R;
import com.brabevel.yyviewsdklibrary.ArrayGson;
import com.brabevel.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.brabevel.yyviewsdklibrary.View.MySearchView;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

//常用色卡
public class ColorCardFragment extends Fragment {

    private static final String TAG = "ColorCardFragment";
    private Context mContext;
    private Intent mIntent;
    TitleBarView mIdTitleBar;
    GridView mIdListview;
    private CardAdapter mCardAdapter;
    private MySearchView mIdSearchView;
    /**
     * Holds the latest text from the search view; the filter reads it right after it is set.
     */
    private String mSearchName;
    /**
     * Full parsed palette list, kept as the unfiltered source that every search starts from.
     */
    private ArrayList<CardBean> mCardList;

    public ColorCardFragment() {
    }

    /**
     * The adapter inflates rows with mContext and the clipboard uses it. With the no-argument
     * constructor, which the system uses to make the fragment again, onCreateView takes it from the
     * activity.
     */
    public ColorCardFragment(Context context) {
        this.mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getActivity();
        View view = inflater.inflate(R.layout.fragment_color_card, null);
        mIdTitleBar = view.findViewById(R.id.id_title_bar);
        mIdListview = view.findViewById(R.id.id_listview);
        mIdSearchView = view.findViewById(R.id.id_search_view);

        // Must run before setSearchView so mCardList and mCardAdapter exist before the first text
        // change.
        showListView();
        setSearchView();
        return view;
    }

    private void setSearchView() {
        mIdSearchView.setOnTextChangeListener(new MySearchView.OnTextChangeListener() {
            @Override
            public void change(String content) {
                mSearchName =content;
                // An empty query hands the adapter mCardList itself, which undoes any earlier
                // filter.
                if (TextUtils.isEmpty(mSearchName)) {
                    mCardAdapter.setData(mCardList);
                } else {
                    List<CardBean> data = new ArrayList();
                    for (CardBean cardBean : mCardList) {
                        // Matching is a case-sensitive substring test against the Gson JSON of
                        // each whole list, not against its single items. Example: colors
                        // ["#FF0000","#00FF00"] serialize as one JSON string, so a query "FF00"
                        // matches, "ff00" does not, and a query holding JSON punctuation such as a
                        // comma matches every card with two or more entries.
                        String colors = new Gson().toJson(cardBean.getColors());
                        String tags = new Gson().toJson(cardBean.getTags());
                        if (colors.equals(mSearchName)||colors.contains(mSearchName)||tags.equals(mSearchName)||tags.contains(mSearchName)) {
                            data.add(cardBean);
                        }
                    }
                    mCardAdapter.setData(data);
                }
            }

            @Override
            public void onclick(String content) {

            }
        });
    }

    private void showListView() {
        String color_card_json = readFromRaw(R.raw.color_card);
        // readFromRaw returns null on failure, and this line passes that value on unchanged.
        mCardList = new ArrayGson().fromJsonList(color_card_json, CardBean.class);

        // The adapter holds this same list reference; no copy is made.
        mCardAdapter = new CardAdapter(mCardList);
        mIdListview.setAdapter(mCardAdapter);
    }

    /**
     * Static because it reads through the application context from MyApp rather than the
     * fragment's. Try-with-resources closes the stream, and any exception is printed and turns
     * into a null result.
     */
    public static String readFromRaw(int fileId) {
        String res = null;
        try (InputStream is = MyApp.getContext().getResources().openRawResource(fileId)) {
            res = readTextFromStream(is);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return res;
    }

    /**
     * Reads line by line and appends \n after each line, so line endings become \n and the result
     * always ends with one: "a\r\nb" becomes "a\nb\n". An empty stream gives an empty string. The
     * reader uses the platform default charset.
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
        // Only the superclass runs; the next onCreateView rebuilds mCardList and the adapter
        // anyway.
        super.onDestroyView();

    }

    /**
     * Builds a plain-text clip with a fixed label; exceptions are printed and swallowed, so a copy
     * can fail silently while the caller still shows its success toast.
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

    private class CardAdapter extends BaseAdapter {
        List<CardBean> mList;

        public CardAdapter(List<CardBean> mList) {
            this.mList = mList;
        }

        @Override
        public int getCount() {
            // The count follows whichever list setData last supplied, full or filtered.
            return mList.size();
        }

        /**
         * getItem and getItemId return fixed values, so the grid cannot look items up through the
         * adapter; getView reads mList directly.
         */
        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // A new row is inflated on every call and the recycled view passed in is ignored, so
            // each scroll binds rows from scratch.
            View item = View.inflate(mContext, R.layout.item_color_card, null);

            LinearLayout colorBg1 = item.findViewById(R.id.colog_bg_01);
            LinearLayout colorBg2 = item.findViewById(R.id.colog_bg_02);
            LinearLayout colorBg3 = item.findViewById(R.id.colog_bg_03);
            LinearLayout colorBg4 = item.findViewById(R.id.colog_bg_04);
            TextView colorTv1 = item.findViewById(R.id.tv_color_01);
            TextView colorTv2 = item.findViewById(R.id.tv_color_02);
            TextView colorTv3 = item.findViewById(R.id.tv_color_03);
            TextView colorTv4 = item.findViewById(R.id.tv_color_04);

            // Every card must carry at least four colours and four tags, or get throws
            // IndexOutOfBoundsException.
            CardBean cardBean = mList.get(i);
            List<String> colors = cardBean.getColors();
            List<String> tags = cardBean.getTags();

            // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
            // IllegalArgumentException on any string it cannot parse, which would stop the row
            // from rendering.
            colorBg1.setBackgroundColor(Color.parseColor(colors.get(0)));
            colorBg2.setBackgroundColor(Color.parseColor(colors.get(1)));
            colorBg3.setBackgroundColor(Color.parseColor(colors.get(2)));
            colorBg4.setBackgroundColor(Color.parseColor(colors.get(3)));

            // Each label joins tag and colour with a full-width comma; for example, a tag Red with
            // #FF0000 shows as Red，#FF0000.
            colorTv1.setText(tags.get(0)+"，"+colors.get(0));
            colorTv2.setText(tags.get(1)+"，"+colors.get(1));
            colorTv3.setText(tags.get(2)+"，"+colors.get(2));
            colorTv4.setText(tags.get(3)+"，"+colors.get(3));


            // Each listener captures this row's colors list and copies the raw colour string
            // exactly as stored in the JSON.
            colorBg1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setCopyText(mContext, colors.get(0));
                    ToastUtil.success("已复制到剪切板");
                }
            });
            colorBg2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setCopyText(mContext, colors.get(1));
                    ToastUtil.success("已复制到剪切板");
                }
            });
            colorBg3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setCopyText(mContext, colors.get(2));
                    ToastUtil.success("已复制到剪切板");
                }
            });
            colorBg4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setCopyText(mContext, colors.get(3));
                    ToastUtil.success("已复制到剪切板");
                }
            });

            return item;
        }

        /**
         * Stores the given list reference without copying it and redraws; passing mCardList back
         * restores the full grid.
         */
        public void setData(List<CardBean> list) {
            mList = list;
            notifyDataSetChanged();
        }
    }
}
