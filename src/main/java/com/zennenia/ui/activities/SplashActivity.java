/*
 * Shows the splash layout, asks through PermissionHandler for any runtime permissions not yet
 * granted, then waits two seconds before opening StartActivity and finishing. The delay starts
 * directly from findView when nothing is missing. Otherwise it starts from
 * onRequestPermissionsResult once the permission dialog is answered, whether the permissions were
 * granted or denied. The pending start lives on a Handler that onDestroy clears.
 */
package com.zennenia.ui.activities;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;

import com.zennenia.R;
import com.zennenia.base.BaseSupportActivity;
import com.zennenia.permission.PermissionHandler;
import com.zennenia.utility.Utils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashActivity extends BaseSupportActivity implements Callback {

    private Animation animation;
    private static final int SPLASH_DISPLAY_LENGTH = 2000;    //This is 2 seconds
    private Handler handler = new Handler();

    @Override
    public int setView() {
        return R.layout.activity_main;
    }

    @Override
    public void findView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = this.getWindow();
            // FLAG_LAYOUT_NO_LIMITS lets the window extend beyond the screen's decor on KitKat and
            // later, so the splash draws full screen.
            window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
        permissions();
    }

    @Override
    public void init() {

    }

    /**
     * On devices that need explicit permissions, the returned list holds the permissions not yet
     * granted. A non-empty list opens the request, and the splash timer then waits for
     * onRequestPermissionsResult.
     */
    private void permissions() {
        if (PermissionHandler.areExplicitPermissionsRequired()) {
            List<String> permission = PermissionHandler.isAllPremissiongranted(SplashActivity.this);
            if (permission != null && permission.size() > 0) {
                PermissionHandler.show(SplashActivity.this, getResources().getString(R.string.app_name), permission);
            } else {
                splashAnnimation();
            }
        } else {
            splashAnnimation();
        }
    }


    private void splashAnnimation() {
        // Posting to the Handler field rather than a View lets onDestroy cancel the delayed start
        // with removeCallbacksAndMessages.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(SplashActivity.this, StartActivity.class);
                if (intent != null) {
                    startActivity(intent);
                    finish();
                }
            }
        }, SPLASH_DISPLAY_LENGTH);
    }


    private void gotoDashBoard() {
        Intent intent = new Intent(SplashActivity.this, DashBoardActivity.class);
        startActivity(intent);
    }


    @Override
    public void onResponse(Call call, Response response) {
        Utils.dismissProgressdialog();
        if (Utils.isValidResponse(response, true)) {
        }
    }


    @Override
    public void onFailure(Call call, Throwable t) {
    }

    @Override
    protected void onDestroy() {
        // A splash left within its two seconds starts nothing
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Resets PermissionHandler.requestrunning before continuing. Only grantResults[0] is
        // inspected, and both branches start the splash timer, so a denial still leads on to
        // StartActivity.
        PermissionHandler.requestrunning = false;
        if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
            Log.d("TAG", "@@@ PERMISSIONS grant");
            splashAnnimation();

        } else {
            splashAnnimation();
            Log.d("TAG", "@@@ PERMISSIONS Denied");
        }
    }


}
