/*
 * Holds one shared R0.a_2 wrapping ButtonLabelLambda.spacer, built once at class load with the
 * flag false.
 */
package app.imageconverter.ui;

public abstract class ImageListLambdas {
    public static final R0.a_2 contentLambda = new R0.a_2(67335418, ButtonLabelLambda.spacer, false);
}
