/*
 * Inflates a view binding for a rounded bottom sheet through a constructor-supplied inflate
 * function and drops it in onDestroyView. Subclasses may read viewBinding only between
 * onCreateView and onDestroyView.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.belrevo.core_application.presentation.ui.fragments.RoundedBottomSheetDialogFragment

@Deprecated(message = "Use BaseBottomSheetComposeFragment")
abstract class BindingRoundedBottomSheetDialogFragment<T : ViewBinding>(
    private val inflateMethod: (LayoutInflater, ViewGroup?, Boolean) -> T
) : RoundedBottomSheetDialogFragment() {

    private var _viewBinding: T? = null

    /**
     * The non-null assertion throws NullPointerException if this is read before onCreateView or
     * after onDestroyView.
     */
    protected val viewBinding: T
        get() = _viewBinding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        _viewBinding = inflateMethod.invoke(inflater, container, false)
        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _viewBinding = null
    }
}
