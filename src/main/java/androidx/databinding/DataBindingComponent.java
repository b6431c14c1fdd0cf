package androidx.databinding;

/**
 * Supplies instances of classes that hold non-static binding adapters. Every binding adapter of
 * this app is a static (top-level) function, so no getter is declared.
 */
public interface DataBindingComponent {
}
