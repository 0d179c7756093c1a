/* Stand-in for an inside of the Google Mobile Ads SDK (an ad service is not rebuilt), named by its use: the two flags that move initialisation to an executor, both off. */
package com.google.android.gms.internal.ads;

public class InitializationFlag {
    public static final InitializationFlag ON_BACKGROUND = new InitializationFlag();
    public static final InitializationFlag ON_SECOND_BACKGROUND = new InitializationFlag();

    public Object get() {
        return Boolean.FALSE;
    }
}
