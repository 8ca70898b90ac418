// Stands in for the data binding library (androidx.databinding runtime), which no registry serves.
package androidx.databinding;

/**
 * The component passed through inflation to every binding. The real one is generated with a getter
 * per instance binding adapter; the project has none, so it is empty.
 */
public interface DataBindingComponent {
}
