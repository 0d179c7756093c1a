/* Stand-in for the Google Mobile Ads SDK under its shipped, minified names (an ad service is not rebuilt): the initialisation status. */
package d.b.b.b.a.w;

public class b_2 {
}
