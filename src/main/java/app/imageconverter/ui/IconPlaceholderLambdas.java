/*
 * Holds one shared R0.a_2, built once at class load from IconPlaceholderBlock.instance with the
 * flag false.
 */
package app.imageconverter.ui;

public abstract class IconPlaceholderLambdas {
    public static final R0.a_2 contentLambda = new R0.a_2(774973669, IconPlaceholderBlock.instance, false);
}
