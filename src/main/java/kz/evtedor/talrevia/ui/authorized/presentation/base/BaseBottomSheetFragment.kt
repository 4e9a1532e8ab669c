/*
 * Bottom sheet base that builds its view binding through the passed factory and offers a blocking
 * loading dialog. The binding exists only between onCreateView and onDestroyView, where both it
 * and the dialog are released.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.base

import android.app.ProgressDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import com.belrevo.core_application.presentation.ui.fragments.CoreBottomSheetFragment

import kz.evtedor.talrevia.R

@Deprecated(message = "Use BaseBottomSheetComposeFragment")
open class BaseBottomSheetFragment<T : ViewBinding>(
    private val inflatedMethod: (LayoutInflater, ViewGroup?, Boolean) -> T
) : CoreBottomSheetFragment() {

    private var _viewBinding: T? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    protected val viewBinding: T get() = _viewBinding!!

    private var progressDialog: ProgressDialog? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the returned root is attached by the fragment system.
        _viewBinding = inflatedMethod.invoke(inflater, container, false)
        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _viewBinding = null
        progressDialog?.dismiss()
        progressDialog = null
    }

    protected fun showLoadingProgressDialog() {
        // Avoids stacking a second dialog while one is visible.
        if (progressDialog?.isShowing == true) return

        // Indeterminate and not cancelable, so it stays until dismissLoadingProgressDialog or
        // onDestroyView.
        progressDialog =
            ProgressDialog.show(
                context,
                "",
                getString(R.string.loading),
                true,
                false
            )
    }

    protected fun dismissLoadingProgressDialog() {
        // The reference is kept; once dismissed, isShowing is false and the next show builds a new
        // dialog.
        progressDialog?.dismiss()
    }
}
