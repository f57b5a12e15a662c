// Stand-in for androidx.databinding.DataBindingComponent (data-binding runtime, not served): the binding adapters a
// layout's bindings may use; this app's bindings use none, so it carries nothing.
package androidx.databinding;

public interface DataBindingComponent {
}
