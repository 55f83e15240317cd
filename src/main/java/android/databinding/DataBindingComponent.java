package android.databinding;

/**
 * Stands in for the interface the data-binding processor generates per app; no binding adapters
 * here are instance methods, so it has no members.
 */
public interface DataBindingComponent {
}
