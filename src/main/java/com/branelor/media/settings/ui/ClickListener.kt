/*
 * Turns a click on the settings screen into one of six actions, picked by the index fixed at
 * construction. Four cases open a SelectionDialog. Each of these reads its title from string
 * resources and its items and current selection from the fragment's settingsViewModel. It then
 * attaches callback objects built around the fragment, stores everything in a Bundle under string
 * keys, and shows the dialog on the parent fragment manager. The other two cases navigate, either
 * to the privacy policy web view or back up. The target is cast to SettingsFragment in every case,
 * and an index outside 0 to 5 throws.
 */
package com.branelor.media.settings.ui

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.model.Language
import app.model.NamedItem
import app.model.Notification
import app.selection.dialog.NoopAction
import app.selection.dialog.NoopItemCallback
import app.selection.dialog.NoopListCallback
import app.selection.dialog.SelectionDialog
import app.settings.viewmodel.GroupSelectedHandler
import app.settings.viewmodel.GroupsUpdatedHandler
import app.settings.viewmodel.ResetGroupsHandler
import app.settings.viewmodel.SchoolSelectedHandler
import app.settings.viewmodel.SchoolsUpdatedHandler
import com.branelor.core_ui.webview.WebViewFragment
import com.branelor.granbyma.R

// Handles the clicks of the settings screen; the index selects the action.
class ClickListener(
    private val index: Int,
    private val target: Any
) : View.OnClickListener {

    /**
     * The clicked view is ignored. A target that is not a SettingsFragment fails with
     * ClassCastException only when clicked, not when the listener is built.
     */
    override fun onClick(view: View?) {
        when (index) {
            // Push notification groups: a multi-select list with section headers, whose result
            // goes to GroupsUpdatedHandler.
            0 -> {
                val fragment = target as SettingsFragment
                val id: Int = SettingsFragment.CLICK_INDEX_NONE
                val fragmentManager = fragment.parentFragmentManager
                val title = fragment.resources.getString(R.string.settings_push_notifications)
                // A null groupedItems or a null value both give an empty array, so the dialog
                // still opens, just with no entries.
                val items = fragment.settingsViewModel.groupedItems?.value?.toTypedArray() ?: emptyArray()
                // The current selection comes from enabledItems, with the same empty fallback when
                // its value is null.
                val selectedItems = fragment.settingsViewModel.enabledItems.value?.toTypedArray() ?: emptyArray()
                val onMultiSelection = GroupsUpdatedHandler(fragment)
                val selectionDialog = SelectionDialog<Notification>().also { dialog ->
                    dialog.onSingleSelection = NoopItemCallback
                    dialog.onMultiSelection = onMultiSelection
                    dialog.onNoFilterSelected = NoopAction
                    val args = Bundle()
                    args.putString("title", title)
                    args.putSerializable("items", items)
                    args.putSerializable("selected_items", selectedItems)
                    // Across the four dialog cases only these flags differ: 0 is multi-select with
                    // headers, 1 is multi-select with min_one_selected, 4 is single selection with
                    // search, and 5 is single selection with min_one_selected.
                    args.putBoolean("single_selection", false)
                    args.putBoolean("min_one_selected", false)
                    args.putBoolean("list_headers", true)
                    args.putBoolean("is_search_active", false)
                    dialog.arguments = args
                }
                // All four dialog cases show under the same literal tag "javaClass".
                selectionDialog.show(
                    fragmentManager,
                    "javaClass"
                )

            }
            // My organizations: schools, converted by schoolsToArray, is offered, activeSchools
            // converted the same way is preselected, and the multi-selection goes to
            // SchoolsUpdatedHandler.
            1 -> {
                val fragment = target as SettingsFragment
                val id: Int = SettingsFragment.CLICK_INDEX_NONE
                val fragmentManager = fragment.parentFragmentManager
                val title = fragment.resources.getString(R.string.settings_my_organizations)
                val items =
                    fragment.settingsViewModel.schoolsToArray(fragment.settingsViewModel.schools)
                val selectedItems =
                    fragment.settingsViewModel.schoolsToArray(fragment.settingsViewModel.activeSchools)
                val onMultiSelection = SchoolsUpdatedHandler(fragment)
                val selectionDialog = SelectionDialog<NamedItem>().also { dialog ->
                    dialog.onSingleSelection = NoopItemCallback
                    dialog.onMultiSelection = onMultiSelection
                    dialog.onNoFilterSelected = NoopAction
                    val args = Bundle()
                    args.putString("title", title)
                    args.putSerializable("items", items)
                    args.putSerializable("selected_items", selectedItems)
                    args.putBoolean("single_selection", false)
                    args.putBoolean("min_one_selected", true)
                    args.putBoolean("list_headers", false)
                    args.putBoolean("is_search_active", false)
                    dialog.arguments = args
                }
                selectionDialog.show(
                    fragmentManager,
                    "javaClass"
                )

            }
            // Privacy policy: the URL and title from string resources are packed by
            // WebViewFragment.createArguments and passed to the web view graph destination with no
            // navigation options or extras.
            2 -> {
                val fragment = target as SettingsFragment
                NavHostFragment.findNavController(fragment).navigate(
                    R.id.webview_fragment_nav_graph, WebViewFragment.createArguments(
                        fragment.resources.getString(R.string.privacy_policy_url),
                        fragment.resources.getString(R.string.privacy_policy_title)
                    ), null, null
                )
            }
            // Back: leaves this screen through the nav controller; SettingsFragment attaches this
            // index to the toolbar's navigation icon.
            3 -> {
                val fragment = target as SettingsFragment
                NavHostFragment.findNavController(fragment).navigateUp()
            }
            // Default language: single selection with search, where a pick goes to
            // GroupSelectedHandler and the dialog's no-filter callback goes to ResetGroupsHandler.
            4 -> {
                val fragment = target as SettingsFragment
                val id: Int = SettingsFragment.CLICK_INDEX_NONE
                val fragmentManager = fragment.parentFragmentManager
                val title = fragment.resources.getString(R.string.settings_default_language)
                val items = fragment.settingsViewModel.languages.value.toTypedArray()
                val defaultLanguage =
                    fragment.settingsViewModel.language.value ?: Language()
                val onSingleSelection = GroupSelectedHandler(fragment)
                // This is the only case that wires a no-filter callback other than NoopAction.
                val onNoFilterSelected = ResetGroupsHandler(fragment)
                // Preselects by name, not identity: every language whose name equals the default's
                // is added. With items English and French and a default named French, the array is
                // [French]; with no match it is empty; two entries sharing the name are both
                // selected.
                val selectedItems = run {
                    val list = ArrayList<Language>()
                    for (language in items) {
                        if (language.name == defaultLanguage.name) {
                            list.add(language)
                        }
                    }
                    list.toTypedArray()
                }
                val selectionDialog = SelectionDialog<Language>().also { dialog ->
                    dialog.onSingleSelection = onSingleSelection
                    dialog.onMultiSelection = NoopListCallback
                    dialog.onNoFilterSelected = onNoFilterSelected
                    val args = Bundle()
                    args.putString("title", title)
                    args.putSerializable("items", items)
                    args.putSerializable("selected_items", selectedItems)
                    args.putBoolean("single_selection", true)
                    args.putBoolean("min_one_selected", false)
                    args.putBoolean("list_headers", false)
                    args.putBoolean("is_search_active", true)
                    dialog.arguments = args
                }
                selectionDialog.show(
                    fragmentManager,
                    "javaClass"
                )

            }
            // Default organization: single selection with min_one_selected set, and the pick goes
            // to SchoolSelectedHandler.
            5 -> {
                val fragment = target as SettingsFragment
                val id: Int = SettingsFragment.CLICK_INDEX_NONE
                val fragmentManager = fragment.parentFragmentManager
                val title = fragment.resources.getString(R.string.settings_default_organization)
                val items =
                    fragment.settingsViewModel.schoolsToArray(fragment.settingsViewModel.schools)
                val defaultSchool =
                    fragment.settingsViewModel.selectedSchoolNames.value ?: NamedItem(0, "")
                val onSingleSelection = SchoolSelectedHandler(fragment)
                // The selection always holds exactly one item, unlike the language case, whose
                // array can be empty.
                val selectedItems = arrayOf(defaultSchool)
                val selectionDialog = SelectionDialog<NamedItem>().also { dialog ->
                    dialog.onSingleSelection = onSingleSelection
                    dialog.onMultiSelection = NoopListCallback
                    dialog.onNoFilterSelected = NoopAction
                    val args = Bundle()
                    args.putString("title", title)
                    args.putSerializable("items", items)
                    args.putSerializable("selected_items", selectedItems)
                    args.putBoolean("single_selection", true)
                    args.putBoolean("min_one_selected", true)
                    args.putBoolean("list_headers", false)
                    args.putBoolean("is_search_active", false)
                    dialog.arguments = args
                }
                selectionDialog.show(
                    fragmentManager,
                    "javaClass"
                )
            }
            else -> throw NullPointerException()
        }
    }
}
