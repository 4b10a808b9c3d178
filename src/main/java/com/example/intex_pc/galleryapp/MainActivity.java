/*
 * Home screen of the app: a full-screen menu whose six buttons set the mode flags in Constant and
 * open a photo selector. onCreate also asks for storage write permission and stores in the "bool"
 * preference whether today has reached the date in ad_date. It then creates Google, Facebook and
 * Unity ad objects and at once tries to show an interstitial. Interstitials run through a cascade
 * of Google, then Facebook, then a Unity video, spaced by the last display time that savetime
 * keeps in the "timeshowinterstitial" preferences. The static appContext lets the static helpers,
 * which post to the UI thread, and the Runnables MainActivity$16 and $17 reach the live instance;
 * the banner is built lazily and swaps between a Google and a Facebook view.
 */
package com.example.intex_pc.galleryapp;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class MainActivity extends AppCompatActivity implements IUnityAdsListener {
    /**
     * Set to this activity in onCreate, and null before that and after its onDestroy. The static
     * helpers below cast it to MainActivity and post work to its UI thread.
     */
    public static Context appContext;
    /**
     * Facebook interstitial; it is replaced by a new instance that starts loading each time one is
     * dismissed.
     */
    private com.facebook.ads.InterstitialAd interstitialAdFB;

  @Override
     protected void onResume() {
        super.onResume();
        // activateApp here is paired with deactivateApp in onPause, and both are skipped below API
        // 11 (HONEYCOMB).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            AppEventsLogger.activateApp(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            AppEventsLogger.deactivateApp(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static only while it still points at this instance, so a newer MainActivity
        // that already set appContext in its own onCreate keeps it.
        if (appContext == this) appContext = null;
    }

    /**
     * Returns true when writing external storage is already allowed, checked at runtime on API 23
     * and up. When it is not allowed, it starts the system request and returns false at once; the
     * user's answer arrives later in onRequestPermissionsResult with request code 92.
     */
    public boolean isStoragePermissionGranted() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {

                Log.v("permisson", "Permission is revoked");
                ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 92);
                return false;
            }
        } else { //permission is automatically granted on sdk<23 upon installation
            Log.v("permisson", "Permission is granted");
            return true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 92 must match the request code used in isStoragePermissionGranted. Each denial shows a
        // toast and asks again, unless the user chose not to be asked again.
        if (requestCode == 92) {
            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                Log.v("Permission", "Permission is granted");

            } else {
                Toast.makeText(getApplicationContext(), "Enable Permission for Save photo in Gallary", Toast.LENGTH_LONG).show();
                Log.v("Permission", "Permission is revoked");
                if (shouldShowRequestPermissionRationale(android.Manifest.permission.WRITE_EXTERNAL_STORAGE))
                    ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 92);

            }
        }

    }

    com.google.android.gms.ads.InterstitialAd interstitialAds;

    /**
     * Builds a new Google interstitial on each call, tagged for child-directed treatment, and
     * shows it as soon as it loads. Unlike showInterstitial, it neither checks gettime nor calls
     * savetime, so it is not held to the 20-second spacing.
     */
    public void loadads() {
        interstitialAds = new com.google.android.gms.ads.InterstitialAd(getApplicationContext());
        interstitialAds.setAdUnitId(getResources().getString(R.string.intersial_id));

        AdRequest adRequest = new AdRequest.Builder().tagForChildDirectedTreatment(true).build();
        interstitialAds.loadAd(adRequest);
        interstitialAds.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                if (interstitialAds.isLoaded())
                    interstitialAds.show();

            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
            }
        });
        System.out.println("I am fuction loadads() - MainActivity");
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set first so that the static show helpers and the Runnables in MainActivity$16 and $17
        // can reach this instance.
        appContext = this;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);
        // The return value is ignored here; the outcome of the request is handled in
        // onRequestPermissionsResult.
        isStoragePermissionGranted();



        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);

        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        try {
            // Today is formatted and parsed again with the same pattern so that its time of day is
            // dropped, which makes the comparison below by calendar day.
            SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");

            String maxdate = getResources().getString(R.string.ad_date);
            Date adDate = formatter.parse(maxdate);


            //get system date

            Calendar cal = Calendar.getInstance();
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
            String mydate = sdf.format(cal.getTime());

            Date today = formatter.parse(mydate);


            // compareTo is 0 on the day named by ad_date, so "bool" becomes true from that day on
            // and stays false before it. If ad_date fails to parse, the catch below leaves
            // whatever value "bool" held before.
            if (adDate.compareTo(today) <= 0) {
                SharedPreferences.Editor editor = preferences.edit();
                editor.putBoolean("bool", true);
                editor.apply();

            } else {
                SharedPreferences.Editor editor = preferences.edit();
                editor.putBoolean("bool", false);
                editor.apply();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        LinearLayout scrapbook = findViewById(R.id.scapbook);
        LinearLayout collage = findViewById(R.id.collage);
        LinearLayout single = findViewById(R.id.single);
        LinearLayout frame = findViewById(R.id.frame);

        LinearLayout collage_promo_button = findViewById(R.id.collage_promo_button);
        LinearLayout collage_rate = findViewById(R.id.collage_rate);

        final TextView textView = findViewById(R.id.textView);

        Typeface type = Typeface.createFromAsset(getAssets(), "nfonts/Canter_Light.otf");
        textView.setTypeface(type);

        // Each menu button sets both Constant.isFrame and Constant.isSingle before starting its
        // selector, so a mode chosen earlier does not carry over; only the single and frame
        // buttons set a flag to true.
        collage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Constant.isFrame = false;
                Constant.isSingle = false;
                Intent i = new Intent(MainActivity.this, CollagePhotoSelector.class);
                startActivity(i);
            }
        });

        scrapbook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Constant.isSingle = false;
                Constant.isFrame = false;
                Intent i = new Intent(MainActivity.this, FreeMultiPhotoSelectorActivity.class);
                startActivity(i);
            }
        });

        single.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Constant.isSingle = true;
                Constant.isFrame = false;
                Intent i = new Intent(MainActivity.this, FreeSinglePhotoSelectorActivity.class);
                startActivity(i);
            }
        });

        frame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Constant.isFrame = true;
                Constant.isSingle = false;
                Intent i = new Intent(MainActivity.this, CollagePhotoSelectorFrame.class);
                startActivity(i);
            }

        });

        collage_promo_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Constant.isFrame = false;
                Constant.isSingle = false;
                Intent i = new Intent(MainActivity.this, N_FreeMultiPhotoSelectorActivity.class);
                startActivity(i);

            }
        });

        collage_rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Constant.isFrame = false;
                Constant.isSingle = false;
                Intent i = new Intent(MainActivity.this, N_UniqMultiPhotoSelectorActivity.class);
                startActivity(i);
            }
        });

        // Ads are created first because showInterstitial dereferences mInterstitialAd and
        // interstitialAdFB. An ad that has not loaded yet falls through to a reload, then to the
        // Facebook ad, then to the video.
        initAds();
        // onCreate already runs on the UI thread, so runOnUiThread executes this right away,
        // before onCreate returns and just after initAds has started the loads.
        showInterstitialStatic();
        GoogleAnalytic();
    }


    /**
     * Each static helper does nothing while appContext is null; otherwise it casts appContext to
     * MainActivity, so appContext must hold a MainActivity whenever it is set.
     */
    public static void showFBInterstitialStatic() {
        if (appContext != null) {
            ((Activity) appContext).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ((MainActivity) appContext).showFBInterstitial();
                }
            });
        }
    }

    public static void showInterstitialStatic() {
        if (appContext != null) {
            ((Activity) appContext).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ((MainActivity) appContext).showInterstitial();
                }
            });
        }
    }


    public static void showBannerStatic() {
        if (appContext != null) {
            ((Activity) appContext).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ((MainActivity) appContext).showFBInterstitial();
                }
            });
        }
    }

    public static void HideBannerStatic() {
        if (appContext != null) {
            ((Activity) appContext).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ((MainActivity) appContext).showInterstitial();
                }
            });
        }
    }

    /**
     * showVideo makes no gettime check of its own, so this path shows a ready video whatever the
     * time since the last ad.
     */
    public static void ShowVideoStatic() {
        if (appContext != null) {
            ((Activity) appContext).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ((MainActivity) appContext).showVideo();
                }
            });
        }
    }






    /**
     * Reports the home screen view and a fixed sample event through the MyApplication singleton.
     */
    public void GoogleAnalytic() {
        MyApplication.getInstance().trackScreenView("Home Screen");

        // Send a custom event.

        MyApplication.getInstance().trackEvent("Category", "Action", "Label");

    }


    /**
     * Returns true when at least 20000 ms have passed since the time stored by savetime. With
     * nothing stored, the default 0 makes elapsed the whole current epoch time, so the first check
     * passes. A stored time later than now, for example after the clock is moved back, gives
     * elapsed <= 0 and also passes. Example: saved at t, a check at t+5000 gives false and a check
     * at t+25000 gives true.
     */
    public boolean gettime(){
        SharedPreferences prefs = getSharedPreferences("timeshowinterstitial", 0);
        long preLoadTime = prefs.getLong("time", 0);
        long curLoadTime = System.currentTimeMillis();
        long elapsed = curLoadTime - preLoadTime;
        if (elapsed >= 20000 || elapsed <= 0) {
            return true;
        }
        return false;
    }

    /**
     * Called right after an interstitial or video is shown; the stored time is what gettime
     * measures against.
     */
    public void savetime(){
        SharedPreferences pre = getSharedPreferences("timeshowinterstitial", 0);
        SharedPreferences.Editor editor = pre.edit();
        editor.putLong("time", System.currentTimeMillis());
        editor.commit();
    }


    /**
     * unityInit registers this activity as the UnityAds listener, and the two interstitial inits
     * leave objects that showInterstitial and showFBInterstitial use directly.
     */
    void initAds() {
        initInterstitialFB();
        initInterstitial();
        unityInit();
    }

    private String getGooglePlayStoreUrl(String packageName) {
        PackageManager pm = getApplicationContext().getPackageManager();
        String url = "market://details?id=" + packageName;
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW).setData(uri);
        ComponentName componentName = intent.resolveActivity(pm);
        if (componentName != null) {
            return url;
        }
        return "https://play.google.com/store/apps/details?id=" + packageName;
    }


    /**
     * The listener reacts only to dismissal, replacing the ad with a new one that starts loading,
     * so the next showFBInterstitial has a fresh ad. Errors and loads are ignored, so after a
     * failed load isAdLoaded stays false and showFBInterstitial moves on to the video.
     */
    void initInterstitialFB() {
        interstitialAdFB = new com.facebook.ads.InterstitialAd(this, "YOUR_FB_INTERSTITIAL_PLACEMENT_ID");

        interstitialAdFB.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

                initInterstitialFB();
            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }
        });
        interstitialAdFB.loadAd();
    }


    /**
     * Acts only when gettime passes. A loaded Google ad is shown and the time is saved. Otherwise
     * a new Google load starts for next time and control passes to showFBInterstitial, which
     * checks gettime again and may go on to showVideo.
     */
    public void showInterstitial() {
        if (gettime()) {
            if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
                savetime();
            } else {
                requestInterstitialGG();
                showFBInterstitial();
            }
        }
    }

    void showFBInterstitial() {
        if (gettime()) {
            // Relies on initInterstitialFB having run. interstitialAdFB is assigned in initAds.
            if (interstitialAdFB.isAdLoaded() && interstitialAdFB != null) {
                // Show the ad
                interstitialAdFB.show();
                savetime();
            } else {
                // Falls back to a Unity video when the Facebook ad has not loaded.
                showVideo();
            }
        }
    }


    /**
     * bannerLayout also serves as the once-only flag for AddBanner, because it stays non-null
     * after the first successful call.
     */
    private RelativeLayout bannerLayout;
    AdView adView;
    private com.facebook.ads.AdView adViewFB;
    /**
     * True while the Facebook banner has taken the Google banner's place in bannerLayout. It keeps
     * initBannerAdsFB from creating a second Facebook view and tells the Google listener to swap
     * back.
     */
    private boolean facebookBannerShow;
    private boolean googleBannerShow;

    /**
     * Builds the banner once, and only while online. A call made offline returns with bannerLayout
     * still null, so a later showads tries again. The container is a full-screen RelativeLayout
     * laid over the content view.
     */
    public void AddBanner() {

        if(!isOnline())
            return;

        if (bannerLayout != null) return;
        bannerLayout = new RelativeLayout(this);
        addBannerGG();
        // These params are shared with both banner listeners, so whichever banner is showing sits
        // at the same bottom-centre position.
        bannerLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        bannerLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        bannerLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        bannerLayout.addView(adView, bannerLayoutParams);
        addContentView(bannerLayout, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
    }

    RelativeLayout.LayoutParams bannerLayoutParams;

    /** True while the active network is connected. */
    public boolean isOnline() {
        NetworkInfo netInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnected();
    }

    /** Puts the banner on screen, added by AddBanner the first time. MainActivity$16 runs it. */
    public void showads() {
        AddBanner();
        if (bannerLayout != null) bannerLayout.setVisibility(View.VISIBLE);
    }

    /** Hides the banner until the next showads. MainActivity$17 runs it. */
    public void unshowads() {
        if (bannerLayout != null) bannerLayout.setVisibility(View.GONE);
    }

    /**
     * Creates a smart-size Google banner and starts its load. If the load fails, the Facebook
     * banner takes its slot. If a later load succeeds while the Facebook one is showing, the
     * listener removes the Facebook view and puts the Google view back.
     */
    public void addBannerGG() {
        adView = new AdView(this);
        adView.setAdUnitId("YOUR_ADMOB_BANNER_UNIT_ID");
        adView.setAdSize(AdSize.SMART_BANNER);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        if (adRequest != null) {
            adView.loadAd(adRequest);
        }
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {

                if (facebookBannerShow && Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    if (adViewFB != null && adViewFB.getParent() != null)

                        ((ViewGroup) adViewFB.getParent()).removeView(adViewFB);
                    if (bannerLayoutParams != null)

                        bannerLayout.addView(adView, bannerLayoutParams);
                    facebookBannerShow = false;
                }
                googleBannerShow = true;
            }

            @Override
            public void onAdFailedToLoad(int i) {
                initBannerAdsFB();
            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdClosed() {

            }
        });
    }

    /**
     * Runs on every Google banner failure, but acts only once until a Google load succeeds and
     * resets facebookBannerShow. It detaches adView from its parent first, since a view can have
     * only one parent and onAdLoaded adds it back later. It requires AddBanner to have created
     * bannerLayout and bannerLayoutParams already.
     */
    void initBannerAdsFB() {
        if (!facebookBannerShow) {
            facebookBannerShow = true;
            adViewFB = new com.facebook.ads.AdView(this, "YOUR_FB_BANNER_PLACEMENT_ID", com.facebook.ads.AdSize.BANNER_HEIGHT_50);

            adViewFB.loadAd();
            if (adView.getParent() != null)
                ((ViewGroup) adView.getParent()).removeView(adView);

            bannerLayout.addView(adViewFB, bannerLayoutParams);
        }
    }
    com.google.android.gms.ads.InterstitialAd mInterstitialAd;
    /**
     * Creates the Google interstitial that showInterstitial uses. The listener reacts only to a
     * close, starting a new load so the next showInterstitial can find a loaded ad.
     */
    public void initInterstitial() {
        mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        mInterstitialAd.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_UNIT_ID");

        AdRequest adRequest = new AdRequest.Builder().build();


        // Load ads into Interstitial Ads
        mInterstitialAd.loadAd(adRequest);
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {

            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdClosed() {
                requestInterstitialGG();
            }
        });
    }
SharedPreferences preferences;
    /**
     * Reuses mInterstitialAd, so initInterstitial must have run first.
     */
    void requestInterstitialGG() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }


    /**
     * Passes this activity as the listener; its four callbacks below do nothing.
     */
    void unityInit() {
        UnityAds.initialize(this, "YOUR_UNITY_GAME_ID", this);
    }

    /**
     * Shows only when the "video" placement is ready, and saves the time only in that case, so a
     * video that is not ready leaves the spacing unchanged.
     */
    public void showVideo() {
        if (UnityAds.isReady("video")) {
            UnityAds.show(this, "video");
            savetime();
        }
    }

    @Override
    public void onUnityAdsReady(String s) {

    }

    @Override
    public void onUnityAdsStart(String s) {

    }

    @Override
    public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {

    }

    @Override
    public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {

    }
}
