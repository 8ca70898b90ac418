/*
 * Declares the views and variables of the binding for the documents_file_item layout: a remove
 * button, an icon, size and name texts, a divider, and the file and list view model. A subclass
 * implements setFile and setViewModel, recording dirty bits and requesting a rebind. inflate goes
 * through DataBindingUtil, which returns the binding the data binding library maps to that layout.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.branelor.app.documents.provider.domain.models.DocumentsFile;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.documents.download.DocumentsListViewModel;

public abstract class DocumentItemBindingBase extends ViewDataBinding {
    public static final int DEFAULT_ID = 0;

    /**
     * Set through setViewModel and read when a click arrives, not during view binding.
     */
    public DocumentsListViewModel viewModel;

    /**
     * Set through setFile; its name, extension and size drive the row's texts and icon.
     */
    public DocumentsFile file;

    public final MaterialButton bRemove;

    public final AppCompatImageView iconImageView;

    public final MaterialTextView sizeTextView;

    public final MaterialTextView fileNameTextView;

    public final View divider;

    public DocumentItemBindingBase(Object bindingComponent, View root, int localFieldCount,
                                   MaterialButton bRemove, AppCompatImageView iconImageView, MaterialTextView sizeTextView, MaterialTextView fileNameTextView, View divider) {
        super(bindingComponent, root, localFieldCount);

        this.bRemove = bRemove;

        this.iconImageView = iconImageView;

        this.sizeTextView = sizeTextView;

        this.fileNameTextView = fileNameTextView;

        this.divider = divider;
    }

    public abstract void setFile(@Nullable DocumentsFile file);

    public abstract void setViewModel(@Nullable DocumentsListViewModel view);

    /**
     * root supplies layout parameters for the inflated row, and attachToRoot decides whether the
     * row is added to it straight away.
     */
    public static DocumentItemBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.branelor.granbyma.R.layout.documents_file_item, root, attachToRoot);
    }
}
