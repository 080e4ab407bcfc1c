/*
 * Launches the app through AppTestBase.launch and returns once the start screen's banners have
 * arrived. It then walks the screen's view tree depth first and prints it with the portal's base
 * URL. The walk skips invisible subtrees, prints the non-empty text of each visible TextView, and
 * prints the slider as a banner count instead of its pages.
 */
package com.zennenia;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zennenia.ui.activities.StartActivity;

import org.junit.Test;

/**
 * The start command (see README): launches the app in Robolectric against the portal stand-in,
 * lets the splash run, and prints what the start screen shows.
 */
public class StartApp extends AppTestBase {

    @Test
    public void start() throws Exception {
        StartActivity start = launch();
        StringBuilder screen = new StringBuilder("\n== " + start.getClass().getSimpleName() + " (portal: " + portal.baseUrl() + ")\n");
        print(start.getWindow().getDecorView(), screen);
        System.out.println(screen);
    }

    private static void print(View view, StringBuilder screen) {
        // Views that are GONE or INVISIBLE, and everything under them, are left out.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // The slider counts only once its adapter is set. Before that it is treated like any other
        // view.
        if (view instanceof ViewPager && ((ViewPager) view).getAdapter() != null) {
            screen.append("[slider: ").append(((ViewPager) view).getAdapter().getCount()).append(" banners]\n");
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            screen.append(((TextView) view).getText()).append('\n');
        }
        // The walk does not descend into a ViewPager, since its count already stands for its
        // pages.
        if (view instanceof ViewGroup && !(view instanceof ViewPager)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), screen);
            }
        }
    }
}
