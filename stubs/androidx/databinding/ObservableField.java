// Stand-in for the data binding runtime (androidx.databinding), not served by any registry: only what this app calls.
package androidx.databinding;

/**
 * A value a layout can show. No layout of this app binds one, so it only holds the value.
 */
public class ObservableField<T> {
    private T mValue;

    public T get() {
        return mValue;
    }

    public void set(T value) {
        mValue = value;
    }
}
