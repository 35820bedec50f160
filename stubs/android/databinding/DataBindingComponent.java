// Stand-in for the data-binding runtime library (not served): the component type that bindings pass on.
package android.databinding;

public interface DataBindingComponent {
}
