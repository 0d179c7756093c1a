/* Stand-in for the Google Mobile Ads SDK under its shipped, minified names (an ad service is not rebuilt): an ad size in dp. */
package d.b.b.b.a;

public class f_2 {
    /** The standard banner. */
    public static final f_2 i = new f_2(320, 50);
    /** No valid size. */
    public static final f_2 q = new f_2(0, 0);

    public final int width;
    public final int height;
    /** Set for an anchored adaptive size. */
    public boolean d_5;

    public f_2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
