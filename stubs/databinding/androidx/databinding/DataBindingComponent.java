/*
 * Stand-in for the AndroidX data-binding runtime's binding component (the holder of binding adapters).
 */
package androidx.databinding;

public interface DataBindingComponent {
}
