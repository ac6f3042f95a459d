package androidx.databinding;

/**
 * The app's binding component. The data-binding compiler generates this interface per app with
 * one getter per binding-adapter class; this app's layouts use no binding adapters, so it has
 * none.
 */
public interface DataBindingComponent {
}
