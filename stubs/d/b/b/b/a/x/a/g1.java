/* Stand-in for the Google Mobile Ads SDK under its shipped, minified names (an ad service is not rebuilt): the SDK's client, which takes listeners and adapters. */
package d.b.b.b.a.x.a;

import android.os.RemoteException;

import d.b.b.b.h.a.j50;

public class g1 {
    public void N1(m2 listener) throws RemoteException {
    }

    public void I2(j50 adapterStatus) throws RemoteException {
    }
}
