// Stand-in for androidx.databinding.DataBindingComponent (data binding runtime, not served): the app declares no
// binding adapters of its own, so callers only ever pass null.
package androidx.databinding;

public interface DataBindingComponent {
}
