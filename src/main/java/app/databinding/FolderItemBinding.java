/*
 * Binds one folder row. The folder name goes to the subtitle, an item-count text goes to the title
 * view, and the divider shows only for folders that are not child files. Clicks on the row go
 * through mCallback2 to onClick, which asks the view model to open the folder by posting its id.
 * setItem, setViewModel and the constructor each set a dirty bit and request a rebind.
 * executeBindings then uses mask 5, so only item or click-listener changes refresh the views,
 * while the view model is read only at click time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.branelor.granbyma.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import app.binding.ViewBindingAdaptersKt;
import app.documents.download.DocumentsListViewModel;
import app.documents.domain.DocumentsFolder;
import app.documents.domain.DocumentsNode;
import com.schoolapp.main.generated.callback.BindingClickListener;

import java.util.Objects;

public class FolderItemBinding extends FileInfoBindingBase implements BindingClickListener.Listener {
    public static final SparseIntArray idToIndex = new SparseIntArray();
    // Dirty flag bits: 1 = item, 2 = view model, 4 = click listener
    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;
    public final View.OnClickListener mCallback2;

    static {
        idToIndex.put(R.id.img_folder_icon, 4);
        idToIndex.put(R.id.btn_action, 5);
    }

    public FolderItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, idToIndex));
    }

    private FolderItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (MaterialButton) bindings[5], (AppCompatImageView) bindings[4], (MaterialTextView) bindings[3], (MaterialTextView) bindings[2], (View) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvFileTitle.setTag(null);
        this.tvFileSubtitle.setTag(null);
        this.divider.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Wraps this binding as the Listener with source id 1; executeBindings attaches it to the
        // root when bit 4 is set, and onClick ignores the id.
        this.mCallback2 = new BindingClickListener(this, 1);
        synchronized (this) {
            // Only the click-listener bit is set here. Because mask 5 in executeBindings() includes
            // this bit, the first pass also fills the item views.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public void setItem(DocumentsFolder documentsFolder) {
        this.item = documentsFolder;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override
    public void setViewModel(DocumentsListViewModel documentsListViewModel) {
        this.viewModel = documentsListViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(32);
        requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        boolean hasViewModel;
        // Item and view model are read at click time, so the latest values set on the binding are
        // used.
        DocumentsNode documentsNode = this.item;
        DocumentsListViewModel documentsListViewModel = this.viewModel;
        int openable = 1;
        if (documentsListViewModel != null) {
            hasViewModel = true;
        } else {
            hasViewModel = false;
        }
        if (hasViewModel) {
            Objects.requireNonNull(documentsListViewModel);
            // Throws if the item is null while a view model is set, so a row must have its item
            // before it can be clicked.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(documentsNode, "folder");
            // A folder opens only when it is a child file or the root directory; any other node
            // leaves openable at 0 and nothing is posted.
            if (!documentsNode.getChildFile() && !documentsNode.getRootDirectory()) {
                openable = 0;
            }
            if (openable == 0) {
                documentsNode = null;
            }
            if (documentsNode != null) {
                // postValue hands the id to the LiveData for delivery on the main thread, so
                // observers see it after this click returns.
                documentsListViewModel.folderIdRequests.postValue(documentsNode.getId());
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        DocumentsFolder documentsFolder = this.item;
        long itemDirty = dirtyFlags & 5L;
        boolean countVisible = true;
        int shownVisibility = 0;
        String folderName;
        int itemsCount;
        boolean childFile;
        boolean plural;
        boolean dividerVisible;
        if (itemDirty != 0L) {
            if (documentsFolder != null) {
                folderName = documentsFolder.folderName;
                itemsCount = documentsFolder.itemsCount;
                childFile = documentsFolder.getChildFile();
            } else {
                itemsCount = 0;
                childFile = false;
                folderName = null;
            }
            // Bits 16 and 8 record whether the item is a child file; bit 8 later decides whether
            // the root-directory flag is read.
            if (itemDirty != 0L) {
                if (childFile) {
                    dirtyFlags |= 16L;
                } else {
                    dirtyFlags |= 8L;
                }
            }
            // Any count other than one takes the plural string, chosen through bits 256 and 128: 0
            // and 3 are plural, 1 is singular.
            if (itemsCount != 1) {
                plural = true;
            } else {
                plural = false;
            }
            dividerVisible = !childFile;
            if ((dirtyFlags & 5L) != 0L) {
                if (plural) {
                    dirtyFlags |= 256L;
                } else {
                    dirtyFlags |= 128L;
                }
            }
        } else {
            plural = false;
            itemsCount = 0;
            childFile = false;
            dividerVisible = false;
            folderName = null;
        }
        // Read only for folders that are not child files; child files keep countVisible true
        // below, so their count always shows.
        boolean rootDirectory = (dirtyFlags & 8L) != 0L && documentsFolder != null ? documentsFolder.getRootDirectory() : false;
        // Only one of the two strings is loaded; for example, 3 items uses folder_number_items
        // with the argument 3, and the title view's resources supply the text.
        String pluralText = (dirtyFlags & 256L) != 0L
                ? this.tvFileTitle.getResources().getString(R.string.folder_number_items, Integer.valueOf(itemsCount))
                : null;
        String countText = (dirtyFlags & 128L) != 0L
                ? this.tvFileTitle.getResources().getString(R.string.folder_number_item, Integer.valueOf(itemsCount))
                : null;
        long visibilityDirty = dirtyFlags & 5L;
        int countVisibility;
        // The count shows for child files and for root directories. Other folders get visibility 8
        // (View.GONE); visible ones get 0 (View.VISIBLE).
        if (visibilityDirty != 0L) {
            if (!childFile) {
                countVisible = rootDirectory;
            }
            if (plural) {
                countText = pluralText;
            }
            if (visibilityDirty != 0L) {
                dirtyFlags |= countVisible ? 64L : 32L;
            }
            countVisibility = !countVisible ? 8 : shownVisibility;
        } else {
            countVisibility = 0;
            countText = null;
        }
        if ((dirtyFlags & 4L) != 0L) {
            this.rootLayout.setOnClickListener(this.mCallback2);
        }
        // With a null item the count is 0 and childFile is false. The divider then shows, the
        // title holds the plural text for 0 but is hidden, and the subtitle is cleared.
        if ((dirtyFlags & 5L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFileTitle, countText);
            this.tvFileTitle.setVisibility(countVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFileSubtitle, folderName);
            ViewBindingAdaptersKt.bindVisibility(this.divider, dividerVisible);
        }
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered here, so this always reports no change.
        return false;
    }
}
