/*
 * Holds one static R0.a_2, built once at class load, around the shared AdIconPainter instance.
 */
package app.imageinfo.ui;

public abstract class AdIconHolder {
    public static final R0.a_2 content;

    static {
        AdIconPainter painter = AdIconPainter.instance;
        content = new R0.a_2(-753595252, painter, false);
    }
}
