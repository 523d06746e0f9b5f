// Stand-in for the maker's yychosesdk: picks the newest images from the public Pictures / DCIM folders.
package com.brabevel.yychosesdk.SDK;

import android.content.Context;
import android.os.Environment;

import com.brabevel.yychosesdk.models.album.entity.Photo;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class YYChoseSDK {
    public interface OnSelectListener {
        void onResult(ArrayList<Photo> resultList, boolean flag);

        void onCancel();
    }

    private static final List<String> EXTENSIONS = Arrays.asList("jpg", "jpeg", "png", "webp", "gif", "bmp");

    private final Context mContext;

    private YYChoseSDK(Context context) {
        mContext = context;
    }

    public static YYChoseSDK getInstance(Context context) {
        return new YYChoseSDK(context);
    }

    public void chosePic(boolean flag, int count, OnSelectListener listener) {
        deliver(Environment.DIRECTORY_PICTURES, count, false, listener);
    }

    public void camera(OnSelectListener listener) {
        deliver(Environment.DIRECTORY_DCIM, 1, true, listener);
    }

    private void deliver(String type, int count, boolean flag, OnSelectListener listener) {
        ArrayList<Photo> list = newestImages(Environment.getExternalStoragePublicDirectory(type), count);
        if (list.isEmpty()) {
            listener.onCancel();
        } else {
            listener.onResult(list, flag);
        }
    }

    private static ArrayList<Photo> newestImages(File dir, int count) {
        ArrayList<File> files = new ArrayList<>();
        collect(dir, files);
        Collections.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
        ArrayList<Photo> result = new ArrayList<>();
        for (int i = 0; i < files.size() && i < count; i++) {
            result.add(new Photo(files.get(i).getAbsolutePath()));
        }
        return result;
    }

    // Walks sub-folders too, since camera apps keep shots in DCIM/Camera.
    private static void collect(File dir, List<File> out) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File f : children) {
            if (f.isDirectory()) {
                collect(f, out);
            } else {
                String name = f.getName();
                int dot = name.lastIndexOf('.');
                if (dot >= 0 && EXTENSIONS.contains(name.substring(dot + 1).toLowerCase(Locale.ROOT))) {
                    out.add(f);
                }
            }
        }
    }
}
