package app.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

/**
 * Fragment base with a fixed setup order. onCreate, onCreateView and onViewCreated are final, so
 * subclasses add work only through the open hooks.
 */
abstract class BaseFragment<LayoutBinding : ViewDataBinding> : Fragment() {

    /**
     * Assigned in onCreateView; reading it earlier throws.
     */
    lateinit var binding: LayoutBinding

    @LayoutRes
    open fun getLayoutResId(): Int = getLayoutId()

    /** The same layout hook under the other names the screens use. */
    @LayoutRes
    open fun getLayoutId(): Int = layoutRes

    /**
     * Stays 0 unless a subclass overrides one of the three layout hooks.
     */
    @get:LayoutRes
    open val layoutRes: Int
        get() = 0

    open fun onActivityReady() {
        // optional implementation
    }

    open fun onBindingReady() {
        // optional implementation
    }

    open fun setupViews() = setUpViews()

    // setupViews under the other names the screens use; each one runs the next.
    open fun setUpViews() = setupView()

    open fun setupView() = initViews()

    open fun initViews() = initView()

    open fun initView() = initUI()

    open fun initUI() {
        // optional implementation
    }

    /** Sets the screen's view model on the binding, right after the binding is made. */
    open fun bindViewModel() {
        // optional implementation
    }

    /** Reads the screen's arguments into its view model, before the views are set up. */
    open fun initData() = loadAssignment()

    open fun loadAssignment() {
        // optional implementation
    }

    /** Creates the list adapter that setupViews attaches, so it runs before setupViews. */
    open fun initAdapter() = createAdapter()

    open fun createAdapter() {
        // optional implementation
    }

    open fun bindListeners() = setupListeners()

    open fun setupListeners() {
        // optional implementation
    }

    open fun bindObservers() = setupObservers()

    open fun setupObservers() {
        // optional implementation
    }

    open fun bindVersion() {
        // optional implementation
    }

    /** Runs last, once the views are set up. */
    open fun onViewBound() {
        // optional implementation
    }

    /** Runs from onDestroyView, while the binding is still there. */
    open fun onViewDestroyed() {
        // optional implementation
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onActivityReady()
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutResId(), container, false)
        // Observers tied to viewLifecycleOwner stop when the view is destroyed, even while the
        // fragment lives on.
        binding.setLifecycleOwner(viewLifecycleOwner)
        onBindingReady()
        bindViewModel()
        return binding.root
    }

    /**
     * Data and adapter come before the views that use them. Listeners and observers attach only
     * once the views exist.
     */
    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initData()
        initAdapter()
        setupViews()
        bindListeners()
        bindObservers()
        bindVersion()
        onViewBound()
    }

    /**
     * onViewDestroyed runs before super, while the binding can still be read.
     */
    override fun onDestroyView() {
        onViewDestroyed()
        super.onDestroyView()
    }

}
