/*
 * Binds one row of a documents list to a DocumentsFile and a DocumentsListViewModel. Each setter
 * stores its value, sets a dirty bit (1 for the file, 2 for the view model) and requests a rebind.
 * executeBindings later takes and clears the bits under the lock, then refreshes the file-derived
 * views when bit 1 or the initial bit 4 is set. Clicks reach onClick through two
 * BindingClickListener instances whose ids (1 for the row, 2 for the remove button) decide which
 * navigation action goes to the view model.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.branelor.app.documents.provider.domain.models.DocumentsFile;
import com.branelor.granbyma.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.binding.ViewBindingAdaptersKt;
import app.binding.callback.BindingClickListener;
import app.documents.download.DocumentIcons;
import app.documents.download.DocumentsDetailAction;
import app.documents.download.DocumentsListViewModel;
import app.documents.download.DocumentsShareAction;

public class DocumentItemBinding extends DocumentItemBindingBase implements BindingClickListener.BindingClickHandler {

    public final View.OnClickListener rootClickListener;

    public final View.OnClickListener buttonClickListener;

    public long dirtyFlags;

    public final ConstraintLayout rootLayout;

    public DocumentItemBinding(androidx.databinding.DataBindingComponent dataBindingComponent, @NonNull View view) {
        // mapBindings collects 6 views into an array, and the private constructor relies on its
        // order: 0 root, 1 divider, 2 icon, 3 file name, 4 size, 5 remove button.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, null, null));
    }

    private DocumentItemBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, (MaterialButton) bindings[5], (AppCompatImageView) bindings[2], (MaterialTextView) bindings[4], (MaterialTextView) bindings[3], (View) bindings[1]);
        this.dirtyFlags = -1;
        // Clears the view tags, which mapBindings has already used to locate these views.
        this.bRemove.setTag(null);
        this.iconImageView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.sizeTextView.setTag(null);
        this.fileNameTextView.setTag(null);
        this.divider.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding so it can be found again
        // from that view.
        view.setTag(R.id.dataBinding, this);
        // The numbers passed here come back to onClick as i, so they must stay in step with its
        // branches.
        this.buttonClickListener = new BindingClickListener(this, 2);
        this.rootClickListener = new BindingClickListener(this, 1);
        // Replaces the -1 set above with only bit 4, the initial-bind bit. The first
        // executeBindings then both attaches the click listeners and fills the views, since 4 & 5
        // is non-zero.
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public void setFile(@Nullable DocumentsFile file) {
        this.file = file;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // The same property id 9 is used for the file setters in DownloadDialogBinding and
        // WebViewBinding.
        notifyPropertyChanged(9);
        requestRebind();
    }

    @Override
    public void setViewModel(@Nullable DocumentsListViewModel vm) {
        this.viewModel = vm;
        synchronized (this) {
            // executeBindings never tests bit 2 on its own, so a new view model changes no view
            // and is only read when a click arrives.
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(32);
        requestRebind();
    }

    @Override
    public final void onClick(int i, View view) {
        boolean z = false;
        boolean z2 = false;
        // File and view model are read at click time, so the latest setter values are used. A null
        // view model makes the click do nothing, and an id other than 1 or 2 is ignored.
        if (i != 1) {
            if (i == 2) {
                DocumentsFile file = this.file;
                DocumentsListViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    z2 = true;
                }
                if (z2) {
                    viewModel.navigate(new DocumentsShareAction(file));
                }
            }
        } else {
            DocumentsFile file2 = this.file;
            DocumentsListViewModel viewModel2 = this.viewModel;
            if (viewModel2 != null) {
                z = true;
            }
            if (z) {
                // Resets the view model's pendingCount to 0 before navigating to the detail screen
                // for this file; file2 is passed as is, even when null.
                viewModel2.pendingCount.setValue(0);
                viewModel2.navigate(new DocumentsDetailAction(file2));
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any dirty bit is waiting for executeBindings; it uses the same lock as the
        // setters and executeBindings.
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        long j;
        String str;
        String str2;
        String str3;
        boolean z = false;
        synchronized (this) {
            // Copying and clearing under the lock means that a setter called during this pass sets
            // fresh bits and schedules another pass instead of being lost.
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DocumentsFile file = this.file;
        String fileNameWithExtension = null;
        // Mask 5 matches bit 1 (file) or bit 4 (first bind). For example, after only setViewModel,
        // j is 2 and 2 & 5 is 0, so the icon and texts are left as they are.
        if ((j & 5) != 0) {
            String fileName = null;
            // With a null file the strings stay null and z stays false, so the divider visibility
            // below gets true.
            if (file != null) {
                z = file.getChildFile();
                str2 = file.getFileExtension();
                str = file.getFileSize();
                fileName = file.getFileName();
            } else {
                str = null;
                str2 = null;
            }
            // The divider is only shown for files that are not child files
            boolean z2 = !z;
            // For a file named report with extension pdf, this gives report.pdf.
            fileNameWithExtension = fileName + "." + str2;
            str3 = str;
            // z is reused to carry the divider visibility flag into the view-update block.
            z = z2;
        } else {
            str3 = null;
            str2 = null;
        }
        // Bit 4 is only set by the constructor, so the click listeners are attached once, on the
        // first pass.
        if ((4 & j) != 0) {
            this.bRemove.setOnClickListener(this.buttonClickListener);
            this.rootLayout.setOnClickListener(this.rootClickListener);
        }
        if ((j & 5) != 0) {
            // The icon is chosen from the extension exactly as the file returns it, without
            // lowercasing.
            DocumentIcons.setFileIcon(this.iconImageView, str2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sizeTextView, str3);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fileNameTextView, fileNameWithExtension);
            ViewBindingAdaptersKt.bindVisibility(this.divider, z);
        }
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // No observable fields are tracked (localFieldCount is 0), so there is nothing to react
        // to.
        return false;
    }
}
