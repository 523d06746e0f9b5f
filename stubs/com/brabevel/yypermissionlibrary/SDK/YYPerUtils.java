// Stand-in for the maker's yypermissionlibrary: checks, and if needed requests, one runtime permission.
package com.brabevel.yypermissionlibrary.SDK;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.widget.Toast;

public class YYPerUtils {
    private static final int REQUEST_CODE = 1001;

    public static void cameraThree(Context context, String reason, OnPerListener listener) {
        check(context, Manifest.permission.CAMERA, reason, listener);
    }

    public static void sdMIThree(Context context, String reason, OnPerListener listener) {
        String permission = Build.VERSION.SDK_INT >= 33
                ? Manifest.permission.READ_MEDIA_IMAGES
                : Manifest.permission.READ_EXTERNAL_STORAGE;
        check(context, permission, reason, listener);
    }

    private static void check(Context context, String permission, String reason, OnPerListener listener) {
        if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
            listener.result(true, permission);
            return;
        }
        Toast.makeText(context, reason, Toast.LENGTH_LONG).show();
        if (context instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) context, new String[]{permission}, REQUEST_CODE);
        }
        listener.result(false, permission);
    }
}
