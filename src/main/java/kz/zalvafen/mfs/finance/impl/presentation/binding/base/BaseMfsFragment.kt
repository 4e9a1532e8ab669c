/*
 * Base for this module's binding fragments that applies a theme picked from the operator type to
 * every layout they inflate; the binding factory, layout id and optional menu resource pass
 * unchanged to BaseBindingFragment.
 */
package kz.zalvafen.mfs.finance.impl.presentation.binding.base

import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import kz.zalvafen.core.domain.type.OperatorType
import kz.zalvafen.core.ui.fragment.BaseBindingFragment
import kz.zalvafen.mfs.finance.impl.presentation.extensions.getTheme
import org.koin.android.ext.android.inject

abstract class BaseMfsFragment<T : ViewBinding>(
    inflatedMethod: (LayoutInflater, ViewGroup?, Boolean) -> T,
    private val contentLayoutId: Int,
    private val menuRes: Int? = null
) : BaseBindingFragment<T>(inflatedMethod, contentLayoutId, menuRes) {

    protected val operatorType: OperatorType by inject()

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        // Cloning keeps the parent inflater's setup but swaps its context for a theme wrapper
        // built on requireContext(), so the fragment must already be attached.
        return super.onGetLayoutInflater(savedInstanceState).cloneInContext(
            ContextThemeWrapper(requireContext(), operatorType.getTheme())
        )
    }
}
