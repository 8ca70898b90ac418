package app.adapter

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.recyclerview.widget.RecyclerView

/**
 * Holder for the list adapters in this package: built on a binding's root or on a plain view.
 * A holder built on a binding is that binding's lifecycle owner: its LiveData is observed while
 * the row is attached (start) and not while it is detached (stop).
 */
open class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view), LifecycleOwner {
    /**
     * The registry starts at INITIALIZED. A holder built on a plain view stays there until start
     * or stop is called.
     */
    private val lifecycleRegistry = LifecycleRegistry(this)

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    constructor(binding: ViewDataBinding) : this(binding.root) {
        // At CREATED nothing observed through this owner is active, so the binding shows no
        // LiveData updates before the row attaches.
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
        binding.lifecycleOwner = this
        itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            // Lifecycle follows window attach and detach, so a row scrolled off screen stops
            // getting updates until it is shown again.
            override fun onViewAttachedToWindow(v: View) = start()

            override fun onViewDetachedFromWindow(v: View) = stop()
        })
    }

    fun start() {
        lifecycleRegistry.currentState = Lifecycle.State.STARTED
    }

    fun stop() {
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
    }
}
