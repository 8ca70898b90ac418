package app.callback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * No-argument callback of the data binding classes (e.g. a pull-to-refresh): hands each call to its
 * binding with the callback id.
 */
public final class Function0Callback implements Function0<Unit> {
    final Listener mListener;
    final int mSourceId;

    public Function0Callback(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public Unit invoke() {
        // Returns whatever the listener returns for this id. One Listener can serve several
        // callbacks, told apart by mSourceId.
        return mListener.invokeCallback(mSourceId);
    }

    public interface Listener {
        Unit invokeCallback(int callbackId);
    }
}
