/*
 * Stand-in for the Android data binding runtime (androidx.databinding), which no registry here serves: the binding adapters a binding
 * is built with.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
