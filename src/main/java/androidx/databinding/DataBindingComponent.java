package androidx.databinding;

/**
 * The binding-adapter component DataBindingUtil and ViewDataBinding name (in a Gradle build the
 * data-binding compiler writes it). The app's layouts use no binding adapters that need one.
 */
public interface DataBindingComponent {
}
