/*
 * Base for this module's bottom-sheet dialogs that applies a theme chosen from the operator type
 * to every layout they inflate; the constructor arguments pass unchanged to
 * BaseBindingBottomSheetDialog, and only the inflater is replaced.
 */
package kz.zalvafen.mfs.finance.impl.presentation.binding.base

import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import kz.zalvafen.core.domain.type.OperatorType
import kz.zalvafen.core.ui.fragment.BaseBindingBottomSheetDialog
import kz.zalvafen.mfs.finance.impl.presentation.extensions.getTheme
import org.koin.android.ext.android.inject

abstract class BaseMfsBottomSheetDialog<T : ViewBinding>(
    inflateMethod: (LayoutInflater, ViewGroup?, Boolean) -> T,
    private val contentLayoutId: Int,
    isExpanded: Boolean = false
) : BaseBindingBottomSheetDialog<T>(inflateMethod, contentLayoutId, isExpanded) {

    /**
     * Koin resolves this lazily on first read, so it is fetched no later than the first inflater
     * request.
     */
    protected val operatorType: OperatorType by inject()

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        return super.onGetLayoutInflater(savedInstanceState).cloneInContext(
            ContextThemeWrapper(requireContext(), operatorType.getTheme())
        )
    }
}
