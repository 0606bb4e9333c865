package android.databinding;

/**
 * What the data binding compiler generates for the app: the component handed to every binding.
 * The app's binding adapters are all static, so it has no members.
 */
public interface DataBindingComponent {
}
