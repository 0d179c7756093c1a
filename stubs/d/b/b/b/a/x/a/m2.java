/* Stand-in for the Google Mobile Ads SDK under its shipped, minified names (an ad service is not rebuilt): the manager's own listener. */
package d.b.b.b.a.x.a;

public class m2 {
    public final n2 settings;

    public m2(n2 settings) {
        this.settings = settings;
    }
}
