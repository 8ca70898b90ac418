/*
 * Abstract data-binding base for a document view: it holds the copy-link, download and send
 * buttons, the thumbnail, the name and size texts and the bound file, and leaves setFile to a
 * subclass that turns the file into view content. The inflate helper builds the
 * documents_interaction_dialog layout through DataBindingUtil.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.branelor.app.documents.provider.domain.models.DocumentsFile;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class DocumentBaseBinding extends ViewDataBinding {
    public static final int NONE;
    public final MaterialButton copyLinkButton;
    public final MaterialButton downloadButton;
    public DocumentsFile file;
    public final MaterialTextView nameText;
    public final MaterialButton sendButton;
    public final MaterialTextView sizeText;
    public final ImageView thumbnail;

    static {
        NONE = 0;
    }

    public DocumentBaseBinding(Object obj, View view, int i, MaterialButton materialButton, MaterialButton materialButton2, MaterialButton materialButton3, ImageView imageView, MaterialTextView materialTextView, MaterialTextView materialTextView2, View view2, View view3) {
        super(obj, view, i);
        this.copyLinkButton = materialButton;
        this.downloadButton = materialButton2;
        this.sendButton = materialButton3;
        this.thumbnail = imageView;
        this.sizeText = materialTextView;
        this.nameText = materialTextView2;
    }

    public abstract void setFile(DocumentsFile documentsFile);

    /**
     * Inflates with no parent and without attaching, so the caller must add the root view itself;
     * the generic return of DataBindingUtil.inflate is taken as this type.
     */
    public static DocumentBaseBinding inflate(android.view.LayoutInflater inflater) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.branelor.granbyma.R.layout.documents_interaction_dialog, null, false);
    }
}
