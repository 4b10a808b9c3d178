/*
 * Creates one analytics tracker when the process starts and keeps the application object in a
 * static field. Code without a Context can then reach trackScreenView and trackEvent through
 * getInstance(), and both methods send their hits through that one tracker.
 */
package com.example.intex_pc.galleryapp;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

/** The application: hands screen views and events on to the analytics tracker. */
public class MyApplication extends Application {
    /**
     * Set in onCreate; getInstance() returns null before that has run.
     */
    private static MyApplication mInstance;
    private Tracker mTracker;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        mTracker = GoogleAnalytics.getInstance(this).newTracker("YOUR_ANALYTICS_TRACKING_ID");
    }

    public static synchronized MyApplication getInstance() {
        return mInstance;
    }

    public void trackScreenView(String screenName) {
        mTracker.setScreenName(screenName);
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    public void trackEvent(String category, String action, String label) {
        mTracker.send(new HitBuilders.EventBuilder(category, action).setLabel(label).build());
    }
}
