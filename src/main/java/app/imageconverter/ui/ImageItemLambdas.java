/*
 * Holds one shared R0.a_2 wrapping ButtonLabelLambda.buttonLabel, built once at class load with
 * the flag false.
 */
package app.imageconverter.ui;

public abstract class ImageItemLambdas {
    public static final R0.a_2 contentLambda = new R0.a_2(563639277, ButtonLabelLambda.buttonLabel, false);
}
