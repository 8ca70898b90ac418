/*
 * Declares the binding for the documents_folder_item layout. It keeps the title, subtitle and
 * divider views, along with the DocumentsFolder item and DocumentsListViewModel that a subclass's
 * setItem and setViewModel store. inflate returns the binding the data binding library creates for
 * that layout through DataBindingUtil.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.documents.domain.DocumentsFolder;
import app.documents.download.DocumentsListViewModel;

public abstract class FileInfoBindingBase extends ViewDataBinding {
    public static final int DEFAULT_ID = 0;

    /**
     * Set through setItem; the subclass decides how it fills the title and subtitle.
     */
    public DocumentsFolder item;

    /**
     * Set through setViewModel so the row can pass actions back to the documents list.
     */
    public DocumentsListViewModel viewModel;

    public final MaterialTextView tvFileTitle;

    public final MaterialTextView tvFileSubtitle;

    public final View divider;

    public FileInfoBindingBase(Object obj, View view, int localFieldCount, MaterialButton button, AppCompatImageView icon, MaterialTextView tvFileTitle, MaterialTextView tvFileSubtitle, View divider) {
        super(obj, view, localFieldCount);

        this.tvFileTitle = tvFileTitle;

        this.tvFileSubtitle = tvFileSubtitle;

        this.divider = divider;
    }

    public abstract void setItem(@Nullable DocumentsFolder folder);

    public abstract void setViewModel(@Nullable DocumentsListViewModel view);

    public static FileInfoBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // root supplies layout parameters, and attachToRoot decides whether the row is added to it
        // at once.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.branelor.granbyma.R.layout.documents_folder_item, root, attachToRoot);
    }
}
