/*
 * Handles a click on a class section row by reading the item and view model from the
 * ClassItemBinding passed in as handler, at click time rather than at construction. When both are
 * set, it selects the item's section type in the repository and then fires sectionSelectedEvent;
 * if either is null, the click does nothing.
 */
package app.classes.click;

import android.view.View;

import app.classes.di.ClassSectionMenuViewModel;
import app.classes.databinding.ClassItemBinding;
import app.classes.repository.ClassSectionMenuUI;
import app.classes.model.data.SectionType;

public final class ClassItemClickListener implements View.OnClickListener {

    public final ClassItemClickHandler handler;

    public ClassItemClickListener(
            ClassItemClickHandler handler,
            int callbackId) {
        this.handler = handler;
    }

    @Override
    public void onClick(View view) {
        // The handler must be a ClassItemBinding; any other ClassItemClickHandler makes this cast
        // throw ClassCastException.
        ClassItemBinding binding = (ClassItemBinding) handler;
        ClassSectionMenuUI item = binding.mItem;
        ClassSectionMenuViewModel viewModel = binding.mViewmodel;

        // item != null
        boolean itemJavaLangObjectNull = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        itemJavaLangObjectNull = (item) != (null);
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            if (itemJavaLangObjectNull) {
                SectionType itemType = item.type;
                viewModel.classesRepository.selectSection(itemType);
                viewModel.sectionSelectedEvent.setValue(new Object());
            }
        }
    }

    public interface ClassItemClickHandler {
    }
}
