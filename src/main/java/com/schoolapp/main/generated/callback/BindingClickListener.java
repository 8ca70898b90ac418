package com.schoolapp.main.generated.callback;

/**
 * Click listener of the schools menu rows' bindings: hands each click to its binding with the id of
 * the view it was set on.
 */
public final class BindingClickListener implements android.view.View.OnClickListener {
    final Listener mListener;
    /**
     * Passed back with each click, so one Listener can tell its views apart.
     */
    final int mSourceId;

    public BindingClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(android.view.View callbackArg_0) {
        // Every click goes to the same listener, tagged with this instance's id.
        mListener.onClick(mSourceId, callbackArg_0);
    }

    public interface Listener {
        void onClick(int sourceId, android.view.View callbackArg_0);
    }
}
