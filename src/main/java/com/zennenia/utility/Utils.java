/*
 * Static helpers used across screens. They cover a connectivity check, a single progress dialog,
 * reply and string checks, form validators that report through an error dialog, Glide image
 * loading, a DownloadManager PDF download, and copying a picked document into the cache. Two
 * pieces of static state are shared: the current screen and the progress dialog. showToast,
 * showErroeDialog and downloadPdf all use currentActivity, so setCurrentActivity must have run
 * before any of them.
 */
package com.zennenia.utility;

import android.app.Activity;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.provider.OpenableColumns;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Patterns;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.zennenia.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import retrofit2.Response;

/**
 * Shared helpers. Toasts, error dialogs and downloads use the screen shown last, which every
 * BaseSupportActivity sets on create and resume.
 */
public class Utils {
    /**
     * Null until setCurrentActivity is called. It is replaced on each call, so the last screen to
     * call wins.
     */
    private static Activity currentActivity;
    /**
     * At most one dialog is tracked. Showing a new one first closes the old.
     */
    private static ProgressDialog progressDialog;

    public static void setCurrentActivity(Activity activity) {
        currentActivity = activity;
    }

    public static boolean isInterentAvaliable(Context context, boolean showMessage) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        // No active network (null info) or a network that is not connected both count as
        // unavailable.
        boolean available = networkInfo != null && networkInfo.isConnected();
        if (!available && showMessage) {
            showToast("No internet connection");
        }
        return available;
    }

    public static void showProgressBar(Context context, String message) {
        // Closing the earlier dialog first means it is not lost when the field is overwritten.
        dismissProgressdialog();
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(message);
        // The user cannot back out of the dialog. Only dismissProgressdialog closes it.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public static void dismissProgressdialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // The field is cleared even if the dialog was not showing, so later calls start from null.
        progressDialog = null;
    }

    /**
     * True for a successful reply with a body; otherwise, with showMessage, tells the user.
     */
    public static boolean isValidResponse(Response response, boolean showMessage) {
        // A null response, a non-2xx status or a null body each make the reply invalid.
        boolean valid = response != null && response.isSuccessful() && response.body() != null;
        if (!valid && showMessage) {
            showToast("Something went wrong, please try again");
        }
        return valid;
    }

    /**
     * Returns "" for null and the same string otherwise, so callers can call methods on the
     * result.
     */
    public static String isValidString(String value) {
        return value == null ? "" : value;
    }

    public static void showToast(String message) {
        Toast.makeText(currentActivity, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Tells the user that a request got no reply, as when the network fails.
     */
    public static void showRequestFailed() {
        showToast("Could not connect, please try again");
    }

    public static void showErroeDialog(String message) {
        new AlertDialog.Builder(currentActivity)
                .setTitle(R.string.app_name)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    /**
     * Only checks that the value is non-empty. Any format passes.
     */
    public static boolean isValidRegistaionNo(String regNo) {
        return isFilled(regNo, "Please enter registration no");
    }

    public static boolean isValidPassword(String password) {
        return isFilled(password, "Please enter password");
    }

    /**
     * A new password: at least 6 characters.
     */
    public static boolean isValidPassword(Context context, String password) {
        // A null or empty password fails here with the "new password" message, so the length check
        // below never sees null.
        if (!isFilled(password, "Please enter new password")) {
            return false;
        }
        // Example: "abc12" (5 characters) is refused and "abc123" passes.
        if (password.length() < 6) {
            showErroeDialog("Password must be at least 6 characters");
            return false;
        }
        return true;
    }

    public static boolean isValidConfirmPassword(Context context, String password, String confirmPassword) {
        // password must not be null. The comparison is exact and case-sensitive.
        if (!password.equals(confirmPassword)) {
            showErroeDialog("Password and confirm password do not match");
            return false;
        }
        return true;
    }

    /**
     * Ten digits.
     */
    public static boolean isValidPhoneNo(String phoneNo) {
        if (!isFilled(phoneNo, "Please enter mobile no")) {
            return false;
        }
        // Requires exactly ten ASCII digits. "98765 4321" fails on the space, and a number with a
        // country prefix fails on length.
        if (!phoneNo.matches("[0-9]{10}")) {
            showErroeDialog("Please enter a valid 10 digit mobile no");
            return false;
        }
        return true;
    }

    public static boolean isValidEmail(String email) {
        if (!isFilled(email, "Please enter email")) {
            return false;
        }
        // Uses Android's built-in address pattern. A value ending in "@" with no domain fails.
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            showErroeDialog("Please enter a valid email");
            return false;
        }
        return true;
    }

    private static boolean isFilled(String value, String message) {
        // TextUtils.isEmpty treats both null and "" as empty. A value of only spaces passes.
        if (TextUtils.isEmpty(value)) {
            showErroeDialog(message);
            return false;
        }
        return true;
    }

    public static void loadImage(Context context, String url, ImageView imageView) {
        // If the load fails, the noimage resource is shown instead.
        Glide.with(context).load(url).error(R.mipmap.noimage).into(imageView);
    }

    /**
     * Saves the file at url as name.pdf in the Downloads folder, with the system's download
     * notification.
     */
    public static void downloadPdf(String url, String name) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(name);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // Example: name "AutoCAD - days 1 to 20" is saved as "AutoCAD - days 1 to 20.pdf" in the
        // public Downloads folder.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, name + ".pdf");
        ((DownloadManager) currentActivity.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
        showToast("Downloading " + name);
    }

    /**
     * A file path for a picked document: its own for a file uri, else a copy in the cache under
     * its display name. Null when it can't be read.
     */
    public static String getPath(Context context, Uri uri) {
        // A file uri already names a path, so no copy is made.
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        // Used when the provider gives no display name.
        String name = "document.pdf";
        Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null);
        if (cursor != null) {
            // Only DISPLAY_NAME was asked for, so it is column 0 of the first row.
            if (cursor.moveToFirst() && cursor.getString(0) != null) {
                name = cursor.getString(0);
            }
            cursor.close();
        }
        // A later pick with the same display name overwrites the earlier copy.
        File file = new File(context.getCacheDir(), name);
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            // Copies in 8 KB chunks, writing only the bytes read, since the last chunk is usually
            // short.
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            // A read or write failure returns null, and the caller gets no path.
            return null;
        }
        return file.getAbsolutePath();
    }
}
