package androidx.databinding;

/**
 * The binding component interface that the data binding compiler writes for an app module; the
 * app has no instance binding adapters, so it declares no getters.
 */
public interface DataBindingComponent {
}
