/* Stand-in for an inside of the Google Mobile Ads SDK (an ad service is not rebuilt), named by its use: the SDK's client, which takes listeners and adapters. */
package com.google.android.gms.ads.internal.client;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.MediationAdapters;

public class SettingManagerClient {
    public void setListener(SettingManagerListener listener) throws RemoteException {
    }

    public void setMediationAdapters(MediationAdapters adapters) throws RemoteException {
    }
}
