/*
 * Stand-in for Facebook Audience Network's banner: an empty layout. Offline, a load never fills,
 * and with no listener set nobody is told.
 */
package com.facebook.ads;

import android.content.Context;
import android.widget.RelativeLayout;

public class AdView extends RelativeLayout implements Ad {
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void loadAd() {
    }
}
