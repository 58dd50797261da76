/*
 * Static helpers that each build one Android platform object from the arguments they are given, or
 * set a single field, and return it to the caller; the two no-argument methods have empty bodies
 * and do nothing.
 */
package com.google.android.gms.internal.ads;

import android.media.AudioFocusRequest;
import android.media.MediaCodec;
import android.media.RouteDiscoveryPreference;
import android.media.metrics.TrackChangeEvent;
import android.view.WindowManager;

import dalvik.system.DelegateLastClassLoader;

import java.util.List;

public final /* synthetic */ class zzc$$ExternalSyntheticApiModelOutline0 {
    public static /* synthetic */ AudioFocusRequest.Builder m(int focusGain) {
        return new AudioFocusRequest.Builder(focusGain);
    }

    public static /* synthetic */ MediaCodec.CryptoInfo.Pattern m(int encryptBlocks, int skipBlocks) {
        return new MediaCodec.CryptoInfo.Pattern(encryptBlocks, skipBlocks);
    }

    public static /* synthetic */ RouteDiscoveryPreference.Builder m(List preferredFeatures, boolean activeScan) {
        return new RouteDiscoveryPreference.Builder(preferredFeatures, activeScan);
    }

    /**
     * Named differently from m(int) above, because Java cannot overload two methods whose
     * parameters match and only their return types differ.
     */
    public static /* synthetic */ TrackChangeEvent.Builder m_2(int type) {
        return new TrackChangeEvent.Builder(type);
    }

    /**
     * The returned loader searches dexPath before delegating to classLoader, reversing the usual
     * parent-first lookup.
     */
    public static /* synthetic */ DelegateLastClassLoader m(String dexPath, ClassLoader classLoader) {
        return new DelegateLastClassLoader(dexPath, classLoader);
    }

    public static /* synthetic */ void m() {
    }

    public static /* synthetic */ void m(WindowManager.LayoutParams layoutParams, int cutoutMode) {
        // Writes into the caller's params object in place and returns nothing.
        layoutParams.layoutInDisplayCutoutMode = cutoutMode;
    }

    public static /* synthetic */ void m$1() {
    }
}
