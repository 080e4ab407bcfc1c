/*
 * Keeps the app's locally saved data in one SharedPreferences file through static methods, so
 * every screen reads and writes the same store. init must run before any other call, because it
 * creates the preference and editor fields that the getters and setters use. Plain strings go in
 * under the caller's key. The user, state, city and course models are turned into JSON with Gson
 * and stored under the fixed keys "UserModel", "State", "City" and "course". Each setter calls
 * commit, which writes to disk before it returns.
 */
package com.zennenia.preference;

import android.content.Context;
import android.content.SharedPreferences;

import com.zennenia.R;
import com.zennenia.model.UserModel;
import com.zennenia.rest.restModel.resModel.ResCityModel;
import com.zennenia.rest.restModel.resModel.ResCourseModel;
import com.zennenia.rest.restModel.resModel.ResStateModel;
import com.google.gson.Gson;

public class CustSharePreference {

    private static Context mContext;
    /**
     * init creates this one editor and every setter reuses it, so an edit put but not yet
     * committed is written by the next commit from any method.
     */
    private static SharedPreferences.Editor editor;
    private static String CustomSharedPref_FILE = "prefs";
    private static SharedPreferences preference = null;
    private static boolean isAppOn = false;
    public static final String KEY_SESSION_TOKEN = "session_token";

    public static void init(Context context) {
        mContext = context;
        // The file is named after the app_name string resource, so changing that string points to
        // a new, empty file and earlier saved data is no longer read.
        CustomSharedPref_FILE = mContext.getResources().getString(R.string.app_name);
        preference = mContext.getSharedPreferences(CustomSharedPref_FILE, Context.MODE_PRIVATE);
        editor = preference.edit();
    }


    public static void setStringKeyvaluePrefs(String key, String value) {
        editor.putString(key, value);
        editor.commit();

    }

    public static String getStringKeyvaluePrefs(String key) {
        // A key that was never saved, or was cleared, returns an empty string, not null.
        return preference.getString(key, "");
    }


    public static void clearPrefsdata() {

        // Removes every key in the file at once, including the cached user, state, city and course
        // JSON.
        editor.clear().commit();
    }

    /**
     * Commits whatever is still pending on the shared editor.
     */
    public static void savePreferencese() {
        editor.commit();
    }


    public static void setUserData(UserModel userModel) {
        Gson gson = new Gson();
        String json = gson.toJson(userModel);
        editor.putString("UserModel", json);
        editor.commit();
    }

    public static UserModel getUserData() {
        Gson gson = new Gson();
        String json = preference.getString("UserModel", "");
        // Before setUserData has ever run, the stored value is an empty string, and Gson returns
        // null for that, so callers must check for null.
        UserModel obj = gson.fromJson(json, UserModel.class);
        return obj;
    }


    public static void setStateData(ResStateModel resStateModel) {
        Gson gson = new Gson();
        String json = gson.toJson(resStateModel);
        editor.putString("State", json);
        editor.commit();
    }

    public static ResStateModel getStateData() {
        Gson gson = new Gson();
        String json = preference.getString("State", "");
        // As with getUserData, this returns null until setStateData has saved a value.
        ResStateModel obj = gson.fromJson(json, ResStateModel.class);
        return obj;
    }

    public static void setCityData(ResCityModel resCityModel) {
        Gson gson = new Gson();
        String json = gson.toJson(resCityModel);
        editor.putString("City", json);
        editor.commit();
    }

    public static ResCityModel getCityData() {
        Gson gson = new Gson();
        String json = preference.getString("City", "");
        ResCityModel obj = gson.fromJson(json, ResCityModel.class);
        return obj;
    }


    public static void setCourseData(ResCourseModel resCourseModel) {
        Gson gson = new Gson();
        String json = gson.toJson(resCourseModel);
        editor.putString("course", json);
        editor.commit();

    }

    /**
     * Returns null until setCourseData has stored a course model.
     */
    public static ResCourseModel getCourseData() {
        Gson gson = new Gson();
        String json = preference.getString("course", "");
        ResCourseModel obj = gson.fromJson(json, ResCourseModel.class);
        return obj;
    }


}
