package androidx.databinding;

/**
 * The component that binding classes receive. All the binding adapters of this app are static, so
 * it needs no members.
 */
public interface DataBindingComponent {
}
