/*
 * Checks whether Google Play services can run on the device, and when they cannot, either shows
 * the user a fix dialog or closes the calling screen.
 */
package com.zennenia.permission;

import android.content.Context;

import com.zennenia.base.BaseSupportActivity;
import com.zennenia.utility.Utils;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

public class LocationUtils {

    /**
     * Results from the resolution dialog arrive under this request code.
     */
    public static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;

    /**
     * Returns the raw status code from Google Play services; ConnectionResult.SUCCESS means
     * usable.
     */
    public static int getGooglePlayServicesAvailableStatus(Context context) {

        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        int result = googleAPI.isGooglePlayServicesAvailable(context);
        return result;
    }


    public static boolean isValidPlayServices(Context context) {

        boolean isSupported = false;
        int result = getGooglePlayServicesAvailableStatus(context);

        if (result != ConnectionResult.SUCCESS) {
            GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
            // The cast needs the context to be a BaseSupportActivity, otherwise it throws
            // ClassCastException; a successful check never reaches it.
            BaseSupportActivity activity = (BaseSupportActivity) context;
            if (googleAPI.isUserResolvableError(result)) {
                googleAPI.getErrorDialog(activity, result, PLAY_SERVICES_RESOLUTION_REQUEST).show();
            } else {
                Utils.showToast("This device is not supported.");
                // For errors the user cannot resolve, the screen is closed and false is returned.
                activity.finish();
            }
        } else {
            isSupported = true;
        }

        return isSupported;

    }
}
