/*
 * Builds, once at class load, a static R0.a_2 with key -14290664 around
 * AdHolderContent.placeholder.
 */
package app.imageinfo.ui;

public abstract class NativeAdPlaceholderHolder {
    public static final R0.a_2 content;

    static {
        AdHolderContent placeholder = AdHolderContent.placeholder;
        content = new R0.a_2(-14290664, placeholder, false);
    }
}
