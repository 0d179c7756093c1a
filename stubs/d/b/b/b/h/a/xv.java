/* Stand-in for the Google Mobile Ads SDK under its shipped, minified names (an ad service is not rebuilt): two feature flags, both off. */
package d.b.b.b.h.a;

public class xv {
    public static final xv a = new xv();
    public static final xv b = new xv();

    public Object e() {
        return Boolean.FALSE;
    }
}
