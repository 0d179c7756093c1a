/* Stand-in for the Google Mobile Ads SDK under its shipped, minified names (an ad service is not rebuilt): the banner view, a plain box with the word "Ad" that reports loaded. */
package d.b.b.b.a;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import d.b.b.b.h.a.pe0;

public class j extends TextView {
    public String adUnitId;
    public f_2 adSize;
    public c adListener;

    public j(Context context) {
        super(context);
        setText("Ad");
        setGravity(Gravity.CENTER);
        setTextColor(Color.BLACK);
        setBackgroundColor(Color.LTGRAY);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(f_2 adSize) {
        this.adSize = adSize;
        float density = getResources().getDisplayMetrics().density;
        setMinWidth(Math.round(adSize.width * density));
        setMinHeight(Math.round(adSize.height * density));
    }

    /** Loads an ad: the listener hears that it loaded, on the main thread. */
    public void a(e_2 request) {
        pe0.b.post(() -> {
            if (adListener != null) {
                adListener.onAdLoaded();
            }
        });
    }

    public void setAdListener(c adListener) {
        this.adListener = adListener;
    }
}
