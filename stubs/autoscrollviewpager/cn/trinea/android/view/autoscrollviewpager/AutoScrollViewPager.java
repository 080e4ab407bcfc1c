package cn.trinea.android.view.autoscrollviewpager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * Stand-in for the AutoScrollViewPager library, which no registry serves: a ViewPager that, once
 * started, moves to the next page (after the last, the first) every interval.
 */
public class AutoScrollViewPager extends ViewPager {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long interval = 1500;
    private final Runnable scroll = new Runnable() {
        @Override
        public void run() {
            if (getAdapter() != null && getAdapter().getCount() > 0) {
                setCurrentItem((getCurrentItem() + 1) % getAdapter().getCount());
            }
            handler.postDelayed(this, interval);
        }
    };

    public AutoScrollViewPager(Context context) {
        super(context);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Starts moving, the first time after delayTimeInMills.
     */
    public void startAutoScroll(int delayTimeInMills) {
        handler.removeCallbacks(scroll);
        handler.postDelayed(scroll, delayTimeInMills);
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }
}
