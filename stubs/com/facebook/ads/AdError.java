package com.facebook.ads;

/** Stand-in for Facebook Audience Network's AdError: offline, the only answer is no fill. */
public class AdError {
    public static final AdError NO_FILL = new AdError();
}
