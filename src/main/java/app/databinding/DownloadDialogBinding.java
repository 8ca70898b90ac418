/*
 * Renders a download dialog for one DocumentsFile: the title shows the name and extension, and the
 * icon is picked from the extension. setFile stores the file, sets dirty bit 1 and requests a
 * rebind. The constructor starts with bit 2, so the first pass also fills the views.
 * executeBindings takes and clears the bits under the lock and updates both views whenever bit 1
 * or bit 2 is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.branelor.app.documents.provider.domain.models.DocumentsFile;
import com.branelor.granbyma.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import app.documents.download.DocumentIcons;

public class DownloadDialogBinding extends DocumentDialogBindingBase {

    /**
     * Maps the progress bar and cancel button ids to slots 3 and 4 of the bindings array, so
     * mapBindings finds these views by id.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    public long dirtyFlags;

    public final MaterialCardView cardView;

    static {
        viewsWithIds.put(R.id.pb_documents_download_dialog, 3);
        viewsWithIds.put(R.id.b_documents_download_dialog_cancel, 4);
    }

    public DownloadDialogBinding(androidx.databinding.DataBindingComponent dataBindingComponent, @NonNull View view) {
        // The 5 slots are 0 card, 1 icon, 2 title, 3 progress bar and 4 cancel button, matching
        // the casts in the private constructor.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, null, viewsWithIds));
    }

    private DownloadDialogBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, (MaterialButton) bindings[4], (ImageView) bindings[1], (ProgressBar) bindings[3], (TextView) bindings[2]);
        this.dirtyFlags = -1;
        this.icon.setTag(null);
        this.cardView = (MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        this.title.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 2 marks the initial bind and is never set again, so later passes depend on bit 1
            // from setFile.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public void setFile(@Nullable DocumentsFile file) {
        this.file = file;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        long j;
        String titleText;
        synchronized (this) {
            // Taking and clearing the bits together means a setFile call made during this pass
            // triggers a fresh pass.
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DocumentsFile file = this.file;
        // Holds the file name first, then the extension used for the icon
        String str = null;
        // Mask 3 covers both the file bit and the initial bit; with a null file, the name and
        // extension both stay null.
        if ((j & 3) != 0) {
            String fileExtension;
            if (file != null) {
                fileExtension = file.getFileExtension();
                str = file.getFileName();
            } else {
                fileExtension = null;
            }
            // For example, name invoice and extension pdf give the title invoice.pdf.
            titleText = str + "." + fileExtension;
            str = fileExtension;
        } else {
            titleText = null;
        }
        // The same mask is checked again, so the views are written only on a pass that has just
        // computed new values.
        if ((j & 3) != 0) {
            DocumentIcons.setFileIcon(this.icon, str);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, titleText);
        }
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }
}
