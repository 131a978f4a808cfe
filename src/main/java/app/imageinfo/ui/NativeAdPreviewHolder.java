/*
 * Like the placeholder holder, but wraps AdHolderContent.preview under key -1243209924.
 */
package app.imageinfo.ui;

public abstract class NativeAdPreviewHolder {
    public static final R0.a_2 content;

    static {
        AdHolderContent preview = AdHolderContent.preview;
        content = new R0.a_2(-1243209924, preview, false);
    }
}
