package app.binding.callback;

/**
 * Click listener of the schools menu screen's binding: hands each click to its binding with the id
 * of the view it was set on.
 */
public final class BindingClickListener implements android.view.View.OnClickListener {
    final BindingClickHandler mListener;
    final int mSourceId;

    public BindingClickListener(BindingClickHandler listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(android.view.View callbackArg_0) {
        // Passes the id given at construction, so one handler can tell apart every view it listens
        // on.
        mListener.onClick(mSourceId, callbackArg_0);
    }

    public interface BindingClickHandler {
        void onClick(int sourceId, android.view.View callbackArg_0);
    }
}
