package android.databinding;

/**
 * The component the data binding library passes to every binding. The app's bindings call no
 * instance binding adapter (only static ones), so it declares no getter.
 */
public interface DataBindingComponent {
}
