/* Stand-in for an inside of the Google Mobile Ads SDK (an ad service is not rebuilt), named by its use: the settings manager that initialises the SDK, at once, on the calling thread. */
package com.google.android.gms.ads.internal.client;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;

public class MobileAdsSettingManager {
    private static final MobileAdsSettingManager instance = new MobileAdsSettingManager();

    public final Object stateLock = new Object();
    public final Object clientLock = new Object();
    /** Listeners waiting for initialisation. */
    public final ArrayList<OnInitializationCompleteListener> initListeners = new ArrayList<>();
    public boolean isInitializing;
    public boolean isInitialized;
    public SettingManagerClient client;
    public final Object configuration = new Object();

    public static MobileAdsSettingManager getInstance() {
        return instance;
    }

    public InitializationStatus getInitializationStatus() {
        return new InitializationStatus();
    }

    /** Finishes initialisation and tells each waiting listener. */
    public void completeInitialization(Context context) {
        synchronized (stateLock) {
            isInitializing = false;
            isInitialized = true;
            for (OnInitializationCompleteListener listener : initListeners) {
                listener.onInitializationComplete(getInitializationStatus());
            }
            initListeners.clear();
        }
    }

    public void loadClient(Context context) {
        if (client == null) {
            client = new SettingManagerClient();
        }
    }
}
