package androidx.databinding;

/**
 * The app's binding component, normally generated per app. Every binding adapter the bindings
 * call is static, so it declares no adapter getters.
 */
public interface DataBindingComponent {
}
