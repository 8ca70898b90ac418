/*
 * Turns the forms module's fifteen layouts into their binding classes. They cover the forms v1
 * screen, the forms v2 list and its rows, the v2 details screen, the question items by kind (text,
 * single and multiple option, single and multiple select, scale), an empty item and four choice
 * rows. getDataBinder goes from the app-wide R.layout id to a local constant through
 * INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag against that layout's tag string and
 * builds the binding. getLayoutId goes from a tag string back to the R.layout id through
 * TAG_TO_LAYOUT_ID. Both tables are filled once, in the static block, when the class is loaded.
 */
package com.branelor.media.forms;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.branelor.granbyma.R;

import java.util.HashMap;

import app.client.feature.forms.list.databinding.FormsV2ListFragmentBindingImpl;
import app.client.feature.forms.list.databinding.FormsV2ListItemBinding2;
import app.forms.ui.databinding.FormsFragmentBindingImpl;
import app.forms.databinding.FormSummaryBindingImpl;
import app.forms.databinding.FormQuestionBindingImpl;
import app.forms.databinding.FormRadioBindingImpl;
import app.forms.databinding.FormDetailsBindingImpl;
import app.forms.databinding.FormRadioOptionsBindingImpl;
import app.forms.databinding.FormOptionsBindingImpl;
import app.forms.databinding.FormSliderBindingImpl;
import app.forms.databinding.EmptyFormBinding;
import app.forms.databinding.ChoiceRadioButtonBindingImpl;
import app.forms.databinding.ChoiceRadioItemBindingImpl;
import app.forms.databinding.ChoiceCheckBoxBindingImpl;
import app.forms.databinding.ChoiceCardCheckBoxBindingImpl;

/**
 * The forms module's mapper: the layouts of forms v1, of the forms v2 list and of the v2 form
 * details (the questions and their choices), each made into its
 * binding when its root carries the tag {@code layout/<name>_0}.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local layout numbers run from 1 to 15 and only need to be distinct and non-zero:
     * SparseIntArray.get returns 0 for an absent key, and getDataBinder reads 0 as a layout this
     * mapper does not own. A new layout takes the next number, one put in each table and one case
     * in getDataBinder.
     */
    private static final int LAYOUT_FORMSFRAGMENT = 1;
    private static final int LAYOUT_FORMSV2LISTFRAGMENT = 2;
    private static final int LAYOUT_FORMSV2LISTITEM = 3;
    private static final int LAYOUT_FORMV2DETAILSFRAGMENT = 4;
    private static final int LAYOUT_FORMQUESTIONTEXTITEM = 5;
    private static final int LAYOUT_FORMQUESTIONSINGLEOPTIONITEM = 6;
    private static final int LAYOUT_FORMQUESTIONMULTIPLEOPTIONITEM = 7;
    private static final int LAYOUT_FORMQUESTIONSINGLESELECTITEM = 8;
    private static final int LAYOUT_FORMQUESTIONMULTIPLESELECTITEM = 9;
    private static final int LAYOUT_FORMQUESTIONSCALEOPTIONITEM = 10;
    private static final int LAYOUT_FORMEMPTYITEM = 11;
    private static final int LAYOUT_SINGLESELECTIONITEM = 12;
    private static final int LAYOUT_SINGLEOPTIONLISTITEM = 13;
    private static final int LAYOUT_MULTIPLEOPTIONLISTITEM = 14;
    private static final int LAYOUT_MULTIPLESELECTIONITEM = 15;

    /**
     * Both tables are sized 15, one slot per layout; the lookup table is keyed by R.layout id and
     * the tag table by the string layout/<name>_0.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(15);
    private static final HashMap<String, Integer> TAG_TO_LAYOUT_ID = new HashMap<>(15);

    static {
        // Entries need not come in pairs or in any order, since each layout only needs one put in
        // each table. A layout missing from INTERNAL_LAYOUT_ID_LOOKUP is never bound here, even
        // when getLayoutId knows its tag.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.forms_fragment, LAYOUT_FORMSFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.forms_v2_list_fragment, LAYOUT_FORMSV2LISTFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.forms_v2_list_item, LAYOUT_FORMSV2LISTITEM);
        TAG_TO_LAYOUT_ID.put("layout/forms_fragment_0", R.layout.forms_fragment);
        TAG_TO_LAYOUT_ID.put("layout/forms_v2_list_fragment_0", R.layout.forms_v2_list_fragment);
        TAG_TO_LAYOUT_ID.put("layout/forms_v2_list_item_0", R.layout.forms_v2_list_item);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.form_v2_details_fragment, LAYOUT_FORMV2DETAILSFRAGMENT);
        TAG_TO_LAYOUT_ID.put("layout/form_v2_details_fragment_0", R.layout.form_v2_details_fragment);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.form_question_text_item, LAYOUT_FORMQUESTIONTEXTITEM);
        TAG_TO_LAYOUT_ID.put("layout/form_question_text_item_0", R.layout.form_question_text_item);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.form_question_single_option_item, LAYOUT_FORMQUESTIONSINGLEOPTIONITEM);
        TAG_TO_LAYOUT_ID.put("layout/form_question_single_option_item_0", R.layout.form_question_single_option_item);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.form_question_multiple_option_item, LAYOUT_FORMQUESTIONMULTIPLEOPTIONITEM);
        TAG_TO_LAYOUT_ID.put("layout/form_question_multiple_option_item_0", R.layout.form_question_multiple_option_item);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.form_question_single_select_item, LAYOUT_FORMQUESTIONSINGLESELECTITEM);
        TAG_TO_LAYOUT_ID.put("layout/form_question_single_select_item_0", R.layout.form_question_single_select_item);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.form_question_multiple_select_item, LAYOUT_FORMQUESTIONMULTIPLESELECTITEM);
        TAG_TO_LAYOUT_ID.put("layout/form_question_multiple_select_item_0", R.layout.form_question_multiple_select_item);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.form_question_scale_option_item, LAYOUT_FORMQUESTIONSCALEOPTIONITEM);
        TAG_TO_LAYOUT_ID.put("layout/form_question_scale_option_item_0", R.layout.form_question_scale_option_item);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.form_empty_item, LAYOUT_FORMEMPTYITEM);
        TAG_TO_LAYOUT_ID.put("layout/form_empty_item_0", R.layout.form_empty_item);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.single_selection_item, LAYOUT_SINGLESELECTIONITEM);
        TAG_TO_LAYOUT_ID.put("layout/single_selection_item_0", R.layout.single_selection_item);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.single_option_list_item, LAYOUT_SINGLEOPTIONLISTITEM);
        TAG_TO_LAYOUT_ID.put("layout/single_option_list_item_0", R.layout.single_option_list_item);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.multiple_option_list_item, LAYOUT_MULTIPLEOPTIONLISTITEM);
        TAG_TO_LAYOUT_ID.put("layout/multiple_option_list_item_0", R.layout.multiple_option_list_item);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.multiple_selection_item, LAYOUT_MULTIPLESELECTIONITEM);
        TAG_TO_LAYOUT_ID.put("layout/multiple_selection_item_0", R.layout.multiple_selection_item);
    }

    /**
     * Takes the inflated root and the R.layout id it came from, and returns a new binding, null
     * for a layout it does not own, or throws for a missing or wrong tag.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For an R.layout id of another module, get returns 0, so the method returns null before
        // reading the view's tag; form_empty_item instead gives LAYOUT_FORMEMPTYITEM, that is 11.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId == 0) {
            return null;
        }
        Object tag = view.getTag();
        // A root inflated without its tag cannot be checked against the layout, so binding stops
        // with a RuntimeException.
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Each case returns only when the tag is exactly that layout's string; on a mismatch it
        // breaks out to the throw below, so no case falls into the next one.
        switch (localizedLayoutId) {
            case LAYOUT_FORMSFRAGMENT:
                if ("layout/forms_fragment_0".equals(tag)) {
                    return new FormsFragmentBindingImpl(component, view);
                }
                break;
            case LAYOUT_FORMSV2LISTFRAGMENT:
                if ("layout/forms_v2_list_fragment_0".equals(tag)) {
                    return new FormsV2ListFragmentBindingImpl(component, view);
                }
                break;
            case LAYOUT_FORMSV2LISTITEM:
                if ("layout/forms_v2_list_item_0".equals(tag)) {
                    return new FormsV2ListItemBinding2(component, view);
                }
                break;
            // The details screen layout is bound with FormSummaryBindingImpl; the question item
            // cases below each pair one question kind's layout with its own class.
            case LAYOUT_FORMV2DETAILSFRAGMENT:
                if ("layout/form_v2_details_fragment_0".equals(tag)) {
                    return new FormSummaryBindingImpl(component, view);
                }
                break;
            case LAYOUT_FORMQUESTIONTEXTITEM:
                if ("layout/form_question_text_item_0".equals(tag)) {
                    return new FormQuestionBindingImpl(component, view);
                }
                break;
            case LAYOUT_FORMQUESTIONSINGLEOPTIONITEM:
                if ("layout/form_question_single_option_item_0".equals(tag)) {
                    return new FormRadioBindingImpl(component, view);
                }
                break;
            case LAYOUT_FORMQUESTIONMULTIPLEOPTIONITEM:
                if ("layout/form_question_multiple_option_item_0".equals(tag)) {
                    return new FormDetailsBindingImpl(component, view);
                }
                break;
            case LAYOUT_FORMQUESTIONSINGLESELECTITEM:
                if ("layout/form_question_single_select_item_0".equals(tag)) {
                    return new FormRadioOptionsBindingImpl(component, view);
                }
                break;
            case LAYOUT_FORMQUESTIONMULTIPLESELECTITEM:
                if ("layout/form_question_multiple_select_item_0".equals(tag)) {
                    return new FormOptionsBindingImpl(component, view);
                }
                break;
            case LAYOUT_FORMQUESTIONSCALEOPTIONITEM:
                if ("layout/form_question_scale_option_item_0".equals(tag)) {
                    return new FormSliderBindingImpl(component, view);
                }
                break;
            case LAYOUT_FORMEMPTYITEM:
                if ("layout/form_empty_item_0".equals(tag)) {
                    return new EmptyFormBinding(component, view);
                }
                break;
            // The four choice row layouts (single selection, single option list, multiple option
            // list, multiple selection) each get a separate binding class.
            case LAYOUT_SINGLESELECTIONITEM:
                if ("layout/single_selection_item_0".equals(tag)) {
                    return new ChoiceRadioButtonBindingImpl(component, view);
                }
                break;
            case LAYOUT_SINGLEOPTIONLISTITEM:
                if ("layout/single_option_list_item_0".equals(tag)) {
                    return new ChoiceRadioItemBindingImpl(component, view);
                }
                break;
            case LAYOUT_MULTIPLEOPTIONLISTITEM:
                if ("layout/multiple_option_list_item_0".equals(tag)) {
                    return new ChoiceCheckBoxBindingImpl(component, view);
                }
                break;
            case LAYOUT_MULTIPLESELECTIONITEM:
                if ("layout/multiple_selection_item_0".equals(tag)) {
                    return new ChoiceCardCheckBoxBindingImpl(component, view);
                }
                break;
        }
        // Reached for every tag mismatch; the message shows the received tag but not the layout
        // that expected it.
        throw new IllegalArgumentException("The tag for this forms layout is invalid. Received: " + tag);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // This mapper does not build a binding from several root views; it always answers null for
        // them.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag skips the lookup, and it gives 0 like any tag missing from TAG_TO_LAYOUT_ID.
        // For example, "layout/form_empty_item_0" gives R.layout.form_empty_item and
        // "layout/unknown_0" gives 0.
        Integer layoutId = tag == null ? null : TAG_TO_LAYOUT_ID.get(tag);
        return layoutId == null ? 0 : layoutId;
    }
}
