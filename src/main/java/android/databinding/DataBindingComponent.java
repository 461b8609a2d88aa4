package android.databinding;

/**
 * The binding component that data-binding library 1.3.1 expects the app's build to generate; the
 * app has no binding adapters, so it is empty.
 */
public interface DataBindingComponent {
}
