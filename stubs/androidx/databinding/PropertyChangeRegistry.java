// Stands in for the data binding library (androidx.databinding runtime), which no registry serves.
package androidx.databinding;

/** A CallbackRegistry that calls each OnPropertyChangedCallback with the sender and property id. */
public class PropertyChangeRegistry
        extends CallbackRegistry<Observable.OnPropertyChangedCallback, Observable, Void> {

    private static final CallbackRegistry.NotifierCallback<Observable.OnPropertyChangedCallback, Observable, Void> NOTIFIER_CALLBACK =
            new CallbackRegistry.NotifierCallback<Observable.OnPropertyChangedCallback, Observable, Void>() {
                @Override
                public void onNotifyCallback(Observable.OnPropertyChangedCallback callback, Observable sender, int arg, Void notUsed) {
                    callback.onPropertyChanged(sender, arg);
                }
            };

    public PropertyChangeRegistry() {
        super(NOTIFIER_CALLBACK);
    }
}
