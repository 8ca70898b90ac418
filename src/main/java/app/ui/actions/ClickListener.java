/*
 * On a click, writes the item held by the owning item binding into the dining view model's
 * mutableMenu, so observers of that LiveData receive the selected item. The owner must be an
 * ItemBindingImpl.
 */
package app.ui.actions;

import android.view.View;

import screen.binding.CardBindingBase;
import screen.binding.ItemBindingImpl;

import app.dining.DiningViewModel;

import app.dining.model.DiningMenuItem;

public final class ClickListener implements View.OnClickListener {
    public final ClickListener.Owner hostBase;

    public ClickListener(ClickListener.Owner owner, int sourceId) {
        super();
        this.hostBase = owner;
    }

    @Override
    public void onClick(View view) {
        CardBindingBase binding = (ItemBindingImpl) this.hostBase;
        DiningMenuItem item = binding.mItem;
        DiningViewModel viewModel = binding.mState;
        if (viewModel != null) {
            // The item is set even when it is null; only a missing view model skips the update.
            viewModel.mutableMenu.setValue(item);
        }
    }

    public interface Owner {
    }
}
