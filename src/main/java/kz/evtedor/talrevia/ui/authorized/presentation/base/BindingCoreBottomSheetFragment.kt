/*
 * Bottom sheet base that inflates a view binding supplied by the subclass in onCreateView, stores
 * it and returns its root, then drops it in onDestroyView.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.belrevo.core_application.presentation.ui.fragments.CoreBottomSheetFragment

@Deprecated("Use BaseBottomSheetComposeFragment")
abstract class BindingCoreBottomSheetFragment<VB: ViewBinding>(
    private val inflateMethod: (
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ) -> VB
) : CoreBottomSheetFragment() {

    private var _viewBinding: VB? = null
    /**
     * Public, unlike the fragment variants; reading it outside the view's lifetime throws from the
     * !! operator.
     */
    val viewBinding get() = _viewBinding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = inflateMethod(inflater, container, false)
        .also {
            _viewBinding = it
        }
        .run {
            root
        }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing it keeps the sheet from holding on to the destroyed views.
        _viewBinding = null
    }

}
