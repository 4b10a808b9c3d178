/*
 * Robolectric tests of MainActivity's interstitial and banner ads with no network. Each ad class
 * has a static fill switch that decides whether a load succeeds, and loads are answered only when
 * the main looper is idled. The tests check which ad source is used in turn, that gettime() drops
 * from true to false once an interstitial is shown, and how the banner swaps between providers and
 * hides.
 */
package com.example.intex_pc.galleryapp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.unity3d.ads.UnityAds;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    @After
    public void offline() {
        // Turns every fill switch off after each test, so a fill set by one test does not leak
        // into the next.
        InterstitialAd.fill = AdView.fill = UnityAds.fill = com.facebook.ads.InterstitialAd.fill = false;
    }

    static void idle() {
        // Runs every task posted to the main looper, which is when ad loads get their answers.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void loadedGoogleInterstitialIsShownAtMostOnceIn20Seconds() throws Exception {
        MainActivity activity = HomeScreenTest.launch();
        InterstitialAd.fill = true;
        activity.requestInterstitialGG();
        idle();
        MainActivity.showInterstitialStatic();
        // The show used up the loaded ad, and gettime() turned false with it.
        assertFalse(activity.mInterstitialAd.isLoaded());
        assertFalse(activity.gettime());
        idle();
        // The shown ad was loaded again once the looper ran.
        assertTrue(activity.mInterstitialAd.isLoaded());
        ((Runnable) ReflectionHelpers.callConstructor(
                Class.forName("com.elmerel.haiduong.testadfacebook.ShowInterstitialRunnable"))).run();
        // Still loaded after a second show request inside the gate, so that request showed
        // nothing.
        assertTrue(activity.mInterstitialAd.isLoaded());
    }

    @Test
    public void loadedFacebookInterstitialIsShownWhenGoogleHasNone() {
        MainActivity activity = HomeScreenTest.launch();
        com.facebook.ads.InterstitialAd.fill = true;
        activity.initInterstitialFB();
        idle();
        // gettime() is true while no interstitial has been shown.
        assertTrue(activity.gettime());
        // Google has no ad loaded, so the Facebook one is shown, which the false gettime()
        // confirms.
        activity.showInterstitial();
        assertFalse(activity.gettime());
    }

    @Test
    public void nothingLoadedReloadsGoogleAndFallsThroughToTheVideo() {
        MainActivity activity = HomeScreenTest.launch();
        UnityAds.fill = true;
        assertTrue(activity.gettime());
        activity.showInterstitial();
        assertFalse(activity.gettime());
        // Fill is set after the reload was requested, yet it still counts, because the load is
        // answered only on idle().
        InterstitialAd.fill = true;
        idle();
        assertTrue(activity.mInterstitialAd.isLoaded());
    }

    @Test
    public void loadadsShowsItsAdOnceLoaded() {
        MainActivity activity = HomeScreenTest.launch();
        InterstitialAd.fill = true;
        activity.loadads();
        idle();
        // Not loaded after idle(): the ad was shown, and so used up, as soon as it loaded.
        assertFalse(activity.interstitialAds.isLoaded());
    }

    @Test
    public void bannerFallsBackToFacebookAndHides() {
        MainActivity activity = HomeScreenTest.launch();
        // MainActivity$16 puts the Google banner in its container and loads it.
        new MainActivity$16().run();
        ViewGroup banner = (ViewGroup) activity.adView.getParent();
        // With no Google fill, the Google banner is taken out and a Facebook banner takes its
        // place.
        idle();
        assertNull(activity.adView.getParent());
        assertTrue(banner.getChildAt(0) instanceof com.facebook.ads.AdView);
        AdView.fill = true;
        activity.adView.loadAd(new AdRequest.Builder().build());
        idle();
        // A Google fill puts the Google banner back as the only child.
        assertEquals(1, banner.getChildCount());
        assertSame(banner, activity.adView.getParent());
        new MainActivity$17().run();
        // MainActivity$17 hides the container, and running MainActivity$16 again shows it.
        assertEquals(View.GONE, banner.getVisibility());
        new MainActivity$16().run();
        assertTrue(banner.isShown());
    }

    @Test
    public void noBannerWhileOffline() {
        MainActivity activity = HomeScreenTest.launch();
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        new MainActivity$16().run();
        // Without an active network, MainActivity$16 does not create the Google banner.
        assertNull(activity.adView);
    }
}
