/*
 * Fills a document row from a DocumentsFile. setFile stores the file, marks bit 1 dirty and
 * schedules a rebind; executeBindings later snapshots the flags, derives the icon extension, the
 * size text and the dotted full name, and writes them to the thumbnail and text views. Bit 2 is
 * set only by the constructor, so the first pass runs even before any file is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.branelor.app.documents.provider.domain.models.DocumentsFile;
import com.branelor.granbyma.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import app.documents.download.DocumentIcons;

public class DocumentItemBinding2 extends DocumentBaseBinding {
    /**
     * Maps view ids that have no binding expression to their slot in the array built by
     * mapBindings; slots 0 to 3 hold the root and the thumbnail, name and size views.
     */
    public static final SparseIntArray idToIndex = new SparseIntArray();
    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    static {
        idToIndex.put(R.id.view_shape, 4);
        idToIndex.put(R.id.view_separator, 5);
        idToIndex.put(R.id.button_send_file, 6);
        idToIndex.put(R.id.button_download_file, 7);
        idToIndex.put(R.id.button_copy_file_link, 8);
    }

    public DocumentItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Nine slots: the root, the three bound views and the five id-mapped views; the private
        // constructor below casts each slot to its view type.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, null, idToIndex));
    }

    private DocumentItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (MaterialButton) bindings[8], (MaterialButton) bindings[7], (MaterialButton) bindings[6], (ImageView) bindings[1], (MaterialTextView) bindings[3], (MaterialTextView) bindings[2], (View) bindings[5], (View) bindings[4]);
        this.thumbnail.setTag(null);
        this.sizeText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags under the lock means a setFile call made during this
            // pass sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        DocumentsFile documentsFile = this.file;
        // Mask 3 covers the file bit and the constructor's bit 2.
        long fileDirty = dirtyFlags & 3L;
        String fileName = null;
        String iconExtension = null;
        String fileSize;
        String fullName;
        if (fileDirty != 0L) {
            String fileExtension;
            if (documentsFile != null) {
                fileExtension = documentsFile.getFileExtension();
                fileSize = documentsFile.getFileSize();
                fileName = documentsFile.getFileName();
            } else {
                fileExtension = null;
                fileSize = null;
            }
            // For a file named report with extension pdf this gives report.pdf.
            fullName = fileName + "." + fileExtension;
            iconExtension = fileExtension;
        } else {
            fullName = null;
            fileSize = null;
        }
        if (fileDirty != 0L) {
            DocumentIcons.setFileIcon(this.thumbnail, iconExtension);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sizeText, fileSize);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, fullName);
        }
    }

    @Override
    public void setFile(DocumentsFile documentsFile) {
        this.file = documentsFile;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // Tells observers of this binding that the variable with data-binding id 9 changed, before
        // the rebind is scheduled.
        notifyPropertyChanged(9);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (count 0 in the constructor), so nothing is ever
        // reported.
        return false;
    }
}
