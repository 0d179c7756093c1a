/* Stand-in for the Google Mobile Ads SDK under its shipped, minified names (an ad service is not rebuilt): an ad request, built from e_2.a. */
package d.b.b.b.a;

public class e_2 {
    public static class a {
    }

    public e_2(a builder) {
    }
}
