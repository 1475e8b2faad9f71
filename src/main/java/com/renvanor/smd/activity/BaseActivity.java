package com.renvanor.smd.activity;

import android.os.Handler;
import android.os.Looper;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.perf.FirebasePerformance;
import com.renvanor.smd.R;
import com.renvanor.smd.di.analytics.manager.AnalyticsManager;
import com.renvanor.smd.di.crashlytics.manager.CrashlyticsManagerOld;
import com.renvanor.smd.utilities.Prefs;
import com.renvanor.smd.utilities.enums.ScreenTimeOutValues;

import javax.inject.Inject;

/**
 * Base of the older screens. It holds the injected analytics, crash reporting and performance
 * objects, and dims the screen once the user has not touched it for the screen timeout chosen in
 * the settings (pref_screen_time_out); the next touch brings the brightness back.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /** Window brightness while dimmed, from 0 (darkest) to 1. */
    public static final float DIM_BRIGHTNESS = 0.05f;

    @Inject
    public AnalyticsManager analyticsManager;

    @Inject
    public CrashlyticsManagerOld crashlyticsManager;

    @Inject
    public FirebasePerformance firebasePerformance;

    /**
     * Posted on the main looper so the dim runs on the UI thread, where the window's attributes
     * may be changed.
     */
    public final Handler dimHandler = new Handler(Looper.getMainLooper());
    public boolean isDimmed = false;

    public final Runnable dimRunnable = () -> setDimmed(true);

    @Override
    protected void onResume() {
        super.onResume();
        restartDimTimer();
    }

    @Override
    protected void onPause() {
        super.onPause();
        dimHandler.removeCallbacks(dimRunnable);
        // Dropping the pending dim and undimming here means a paused window is never left dark and
        // no dim fires while another screen is in front.
        setDimmed(false);
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        restartDimTimer();
    }

    /**
     * Undims the screen and starts counting the screen timeout again; with the timeout NEVER the
     * screen is not dimmed.
     */
    public final void restartDimTimer() {
        dimHandler.removeCallbacks(dimRunnable);
        setDimmed(false);
        // Read again on every restart, so a new timeout in the settings applies from the next
        // touch; with no stored value the timeout is NEVER.
        int timeoutId = Prefs.getInt(getResources().getString(R.string.pref_screen_time_out), ScreenTimeOutValues.NEVER.getId());
        int seconds = ScreenTimeOutValues.getSecFromId(timeoutId);
        if (seconds > 0) {
            // The long literal keeps the product from overflowing int; 30 seconds gives 30000 ms.
            dimHandler.postDelayed(dimRunnable, seconds * 1000L);
        }
    }

    /**
     * Sets this window's brightness only; the system brightness is left as it is.
     */
    public final void setDimmed(boolean dimmed) {
        // onUserInteraction calls this on every touch, so the window attributes are only written
        // when the state really flips.
        if (isDimmed == dimmed) {
            return;
        }
        isDimmed = dimmed;
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.screenBrightness = dimmed ? DIM_BRIGHTNESS : WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
        getWindow().setAttributes(attributes);
    }
}
