/*
 * Shared base for document dialog bindings. It keeps the cancel button, icon and title views that
 * a subclass passes in, along with the file that the subclass renders. The subclass implements
 * setFile; DownloadDialogBinding, for example, pushes the file's name and extension into these
 * views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.branelor.app.documents.provider.domain.models.DocumentsFile;
import com.google.android.material.button.MaterialButton;

public abstract class DocumentDialogBindingBase extends ViewDataBinding {
    public static final int DEFAULT_ID = 0;

    /**
     * Written by setFile implementations and read during binding, so it is replaced on each call
     * rather than being final.
     */
    public DocumentsFile file;

    public final MaterialButton bCancel;

    public final ImageView icon;

    public final TextView title;

    public DocumentDialogBindingBase(Object obj, View view, int localFieldCount, MaterialButton bCancel, ImageView icon, ProgressBar pb, TextView title) {
        super(obj, view, localFieldCount);
        this.bCancel = bCancel;
        this.icon = icon;
        this.title = title;
    }

    public abstract void setFile(@Nullable DocumentsFile file);
}
