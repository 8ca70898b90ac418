/*
 * Handles a tap on a class menu row: it reads the bound item and view model from the host binding,
 * records that class as selected in the repository, and then signals the view model's click event.
 */
package app.ui.menu;

import android.view.View;

import app.classes.data.ClassesRepository;
import app.classes.model.data.ClassModel;
import app.tallera.ClassesMenuViewModel;
import app.di.provider2.ClassMenuUI;
import app.menu.binding.ItemBinding;
import app.menu.binding.ItemBindingImpl;

public final class MenuClickListener implements View.OnClickListener {

    public final MenuHost host;

    public MenuClickListener(MenuHost host, int sourceId) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        // The host must be an ItemBindingImpl, or this cast throws ClassCastException.
        ItemBinding binding = (ItemBindingImpl) host;
        ClassMenuUI classMenuUI = binding.mItem;
        ClassesMenuViewModel vm = binding.mViewModel;
        // Without a bound view model the click is ignored; a missing item would throw
        // NullPointerException below.
        if (vm != null) {
            ClassesRepository classesRepository = vm.classesRepository;
            String title = classMenuUI.getClassName();
            String id = classMenuUI.getClassId();
            // 26 is the default-argument mask for the omitted constructor parameters
            classesRepository.selectClass(new ClassModel(id, null, title, 0L, null, 26));
            vm.itemClickedEvent.setValue(new Object());
        }
    }

    public interface MenuHost {
    }
}
