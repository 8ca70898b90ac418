/*
 * Handles taps on a stream post card. On each click it reads the current post and view model from
 * the card binding. For an assignment, it asks the view model to navigate to the submit-assignment
 * screen with that post's id.
 */
package app.chat.ui.listeners;

import android.view.View;

import app.chat.di2.SubmitAssignmentAction;
import app.chat.ui.binding.AttachmentItemBindingImpl;
import app.onboarding.BaseViewModel2;
import app.streams.factory.PostType;
import app.streams.factory.StreamUI;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class ItemClickListener implements View.OnClickListener {
    public final Host host;

    /**
     * The id argument is not stored; every click runs the same handler.
     */
    public ItemClickListener(Host host, int id) {
        this.host = host;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        AttachmentItemBindingImpl bindingImpl;
        StreamUI streamuiBean;
        BaseViewModel2 viewModel2;
        // The cast requires the host to be an AttachmentItemBindingImpl; any other Host throws
        // ClassCastException.
        bindingImpl = ((AttachmentItemBindingImpl)host);
        streamuiBean = bindingImpl.item;
        viewModel2 = bindingImpl.viewModel;
        // With no view model set, a click does nothing.
        if (viewModel2 != null) {
            Objects.requireNonNull(viewModel2);
            // Throws if the card has no post bound, because the null check runs before the post
            // type is read.
            Intrinsics.checkNotNullParameter(streamuiBean, "item");
            // Only assignments navigate; taps on any other post type are ignored.
            if(streamuiBean.getPostType() == PostType.Assignment) {

                String id = streamuiBean.getId();
                Intrinsics.checkNotNullParameter(id, "assignmentId");
                viewModel2.navigate(new SubmitAssignmentAction(id));
            }
        }
    }

    public interface Host {

    }
}
