/*
 * Shows a full dialog of all schools and shares SchoolsMenuViewModel with the host activity.
 * onCreate builds the adapter, onCreateView inflates the layout and attaches that adapter, and
 * onViewCreated feeds allSchools into it, wires the close button and may show an onboarding
 * dialog. factory must already be set when onCreate runs, since the adapter construction there is
 * the first read of viewModel.
 */
package app.home.viewmodel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.branelor.granbyma.R
import app.databinding.SubscribeBaseBinding as SchoolsMenuSubscribeBinding
import app.onboarding.Injectable as FragmentCallbacks
import app.onboarding.OnboardingDialogFragment

class SchoolsMenuSubscribeFragment : DialogFragment(), FragmentCallbacks {

    /**
     * If still unset when viewModel is first read, that read throws
     * UninitializedPropertyAccessException.
     */
    lateinit var factory: ViewModelProvider.Factory
    private lateinit var adapter: SchoolsMenuSubscribeAdapter
    /**
     * Scoped to the activity, so the instance outlives this dialog and is the same one any
     * fragment of that activity gets when it asks the same way.
     */
    private val viewModel: SchoolsMenuViewModel by viewModels(
        ownerProducer = {
            requireActivity()
        },
        factoryProducer = {
            factory
        }
    )
    private lateinit var binding: SchoolsMenuSubscribeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built in onCreate rather than onCreateView so the adapter and its list survive the view
        // being recreated.
        adapter = SchoolsMenuSubscribeAdapter(viewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with no parent and without attaching; the dialog fragment places the returned
        // root itself.
        return DataBindingUtil
            .inflate<SchoolsMenuSubscribeBinding>(
                inflater,
                R.layout.schools_menu_subscribe,
                null,
                false
            )
            .also {
                it.recyclerView.adapter = adapter
                binding = it
            }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.button.setOnClickListener { dismiss() }
        // Tied to viewLifecycleOwner, so the observer is removed with the view and a recreated
        // view does not register a second one.
        viewModel.allSchools.observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }
        // A missing key reads as false, so the onboarding dialog shows until the flag has been
        // written.
        val notSeen =
            !viewModel.sharedPreferencesManager.preferences.getBoolean("select_your_schools_seen", false)
        if (notSeen) {
            OnboardingDialogFragment().apply {
                setStyle(DialogFragment.STYLE_NO_FRAME, R.style.DialogTheme)
                // The flag is stored only here; with isCancelable false, back and outside taps
                // cannot close the onboarding dialog, so it keeps reappearing until this button is
                // pressed.
                onGotItPressed = {
                    this@SchoolsMenuSubscribeFragment.viewModel.sharedPreferencesManager.preferences
                        .edit()
                        .putBoolean("select_your_schools_seen", true)
                        .apply()
                }
                title = R.string.select_your_schools
                message = R.string.customize_the_menu_by_choosing_the_schools
                isCancelable = false
            }.show(parentFragmentManager, "")
        }
    }

    override fun getTheme(): Int {
        return R.style.DialogTheme
    }
}
