// Stand-in for the data binding runtime (androidx.databinding), not served by any registry: only what this app calls.
package androidx.databinding;

/**
 * A value that tells its property-changed callbacks when set() replaces it.
 */
public class ObservableField<T> implements Observable {
    private static final CallbackRegistry.NotifierCallback<OnPropertyChangedCallback, Observable, Void> NOTIFIER =
            new CallbackRegistry.NotifierCallback<OnPropertyChangedCallback, Observable, Void>() {
                @Override
                public void onNotifyCallback(OnPropertyChangedCallback callback, Observable sender,
                        int propertyId, Void unused) {
                    callback.onPropertyChanged(sender, propertyId);
                }
            };

    private final CallbackRegistry<OnPropertyChangedCallback, Observable, Void> mCallbacks =
            new CallbackRegistry<OnPropertyChangedCallback, Observable, Void>(NOTIFIER);
    private T mValue;

    public ObservableField() {
    }

    public T get() {
        return mValue;
    }

    /** Stores value; the callbacks hear of it (property 0, the whole object) only if it changed. */
    public void set(T value) {
        if (value != mValue) {
            mValue = value;
            mCallbacks.notifyCallbacks(this, 0, null);
        }
    }

    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        mCallbacks.add(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        mCallbacks.remove(callback);
    }
}
