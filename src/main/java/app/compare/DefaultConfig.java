/*
 * Holds one shared R0.a_2, built once at class load around SpacerItemContent's single instance.
 */
package app.compare;

public abstract class DefaultConfig {

    public static final R0.a_2 defaultConfig;

    static {
        SpacerItemContent content = SpacerItemContent.INSTANCE;
        defaultConfig = new R0.a_2(1427163236, content, false);
    }
}
