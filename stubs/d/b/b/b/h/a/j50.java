/* Stand-in for the Google Mobile Ads SDK under its shipped, minified names (an ad service is not rebuilt): the mediation adapters' status. */
package d.b.b.b.h.a;

public class j50 {
}
