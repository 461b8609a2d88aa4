package android.databinding;

/** What data-binding 1.3.1 expects the app's build to generate; empty: no binding adapters. */
public interface DataBindingComponent {
}
