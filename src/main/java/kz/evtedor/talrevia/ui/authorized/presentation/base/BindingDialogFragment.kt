/*
 * DialogFragment base that inflates a view binding supplied by the subclass for the dialog's
 * content and keeps it only while the view exists.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding

@Deprecated("Use Jetpack compose")
abstract class BindingDialogFragment<VB : ViewBinding>(
    private val inflateMethod: (
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ) -> VB
) : DialogFragment() {

    private var _viewBinding: VB? = null
    /**
     * Non-null only between onCreateView and onDestroyView; other reads throw from the !!
     * operator.
     */
    protected val viewBinding get() = _viewBinding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflateMethod(inflater, container, false)
        .also { _viewBinding = it }
        .root

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing the binding here drops references to the destroyed views while the dialog
        // fragment object may remain.
        _viewBinding = null
    }
}
