/*
 * Stand-in for the Android data binding runtime (androidx.databinding), which no registry here serves: the binding of one layout.
 */
package androidx.databinding;

public abstract class ViewDataBinding {
}
