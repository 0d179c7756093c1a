/* Stand-in for the Google Mobile Ads SDK under its shipped, minified names (an ad service is not rebuilt): told when initialisation has finished. */
package d.b.b.b.a.w;

public interface c_2 {
    void a(b_2 status);
}
