/*
 * Joins the binding fragment base with the Injectable marker.
 */
package app.onboarding

import androidx.databinding.ViewDataBinding

abstract class BaseInjectableFragment<LayoutBinding : ViewDataBinding> : BaseFragment<LayoutBinding>(), Injectable{
}
