package com.zennenia.permission;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for the runtime permissions the app uses: storage, to read picked files and save
 * downloads. The answer arrives in the activity's onRequestPermissionsResult.
 */
public class PermissionHandler {
    public static final int PERMISSION_REQUEST_CODE = 100;
    private static final String[] PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * True from the request until its answer, so a second show asks nothing.
     */
    public static boolean requestrunning = false;

    public static boolean areExplicitPermissionsRequired() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static List<String> isAllPremissiongranted(Activity activity) {
        List<String> notGranted = new ArrayList<>();
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                notGranted.add(permission);
            }
        }
        return notGranted;
    }

    /**
     * Says why under the given title, then asks for the permissions.
     */
    public static void show(final Activity activity, String title, final List<String> permissions) {
        if (requestrunning) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage("Please allow storage access to pick photos and documents and to save downloads.")
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        requestrunning = true;
                        ActivityCompat.requestPermissions(activity, permissions.toArray(new String[0]), PERMISSION_REQUEST_CODE);
                    }
                })
                .show();
    }
}
