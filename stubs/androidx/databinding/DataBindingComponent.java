// Stand-in for the data binding runtime (androidx.databinding), not served by any registry: only what this app calls.
package androidx.databinding;

/**
 * The component handed to every binding. It would give the bindings the instances of the app's
 * binding adapter classes; this app has none, so it has no members.
 */
public interface DataBindingComponent {
}
