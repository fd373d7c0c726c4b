// Stands in for the interface the data-binding compiler generates; this app has no binding adapters.
package androidx.databinding;

public interface DataBindingComponent {
}
