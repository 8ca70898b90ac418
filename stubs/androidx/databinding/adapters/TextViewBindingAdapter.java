// Stands in for the data binding library (androidx.databinding adapters), which no registry serves.
package androidx.databinding.adapters;

import android.text.Editable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.widget.TextView;

import androidx.databinding.InverseBindingListener;

import java.util.Map;
import java.util.WeakHashMap;

/** The binding adapters for TextView's text. */
public class TextViewBindingAdapter {
    /**
     * Keeps each view's current watcher in this shared weak map, while the library stores it in a
     * tag on the view; either way, a later call finds and removes the watcher set before.
     */
    private static final Map<TextView, TextWatcher> sTextWatchers = new WeakHashMap<>();

    /** Sets the text unless it is unchanged, so two-way binding does not loop or move the cursor. */
    public static void setText(TextView view, CharSequence text) {
        CharSequence oldText = view.getText();
        if (text == oldText || (text == null && oldText.length() == 0)) {
            return;
        }
        if (text instanceof Spanned) {
            if (text.equals(oldText)) {
                return;
            }
        } else if (!haveContentsChanged(text, oldText)) {
            return;
        }
        view.setText(text);
    }

    public static String getTextString(TextView view) {
        return view.getText().toString();
    }

    /** Replaces the watcher this adapter set earlier; textAttrChanged is told of each text change. */
    public static void setTextWatcher(TextView view, final BeforeTextChanged before, final OnTextChanged on,
            final AfterTextChanged after, final InverseBindingListener textAttrChanged) {
        TextWatcher newValue = null;
        if (before != null || on != null || after != null || textAttrChanged != null) {
            newValue = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after2) {
                    if (before != null) {
                        before.beforeTextChanged(s, start, count, after2);
                    }
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before2, int count) {
                    if (on != null) {
                        on.onTextChanged(s, start, before2, count);
                    }
                    if (textAttrChanged != null) {
                        textAttrChanged.onChange();
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (after != null) {
                        after.afterTextChanged(s);
                    }
                }
            };
        }
        TextWatcher oldValue = newValue == null ? sTextWatchers.remove(view) : sTextWatchers.put(view, newValue);
        if (oldValue != null) {
            view.removeTextChangedListener(oldValue);
        }
        if (newValue != null) {
            view.addTextChangedListener(newValue);
        }
    }

    private static boolean haveContentsChanged(CharSequence str1, CharSequence str2) {
        if ((str1 == null) != (str2 == null)) {
            return true;
        } else if (str1 == null) {
            return false;
        }
        return !str1.toString().contentEquals(str2);
    }

    public interface BeforeTextChanged {
        void beforeTextChanged(CharSequence s, int start, int count, int after);
    }

    public interface OnTextChanged {
        void onTextChanged(CharSequence s, int start, int before, int count);
    }

    public interface AfterTextChanged {
        void afterTextChanged(Editable s);
    }
}
