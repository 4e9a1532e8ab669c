/*
 * Base fragment for view-binding screens that adds a blocking loading dialog and a custom
 * snackbar. Both helpers share one dialog field. Showing the dialog does nothing while one is
 * already visible. The dialog is dismissed when the view is destroyed and after each snackbar is
 * shown, so a message replaces the spinner. The soft keyboard is hidden both before a snackbar
 * appears and when the view is destroyed.
 */
package kz.talrevia.legacy.core.ui.base

import android.app.ProgressDialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.sun.easysnackbar.EasySnackBar
import kz.talrevia.core.ui.legacy.R
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.core.ui.extension.hideKeyboard
import kz.zalvafen.core.ui.fragment.BaseBindingFragment

abstract class LegacyBaseFragment<T : ViewBinding>(
    inflatedMethod: (LayoutInflater, ViewGroup?, Boolean) -> T,
    private val contentLayoutId: Int
) : BaseBindingFragment<T>(inflatedMethod, contentLayoutId) {
    /**
     * Keeps the last dialog shown; it is not cleared after dismiss, so only isShowing prevents a
     * second dialog.
     */
    private var progressDialog: ProgressDialog? = null

    /**
     * The dialog is dismissed and the keyboard hidden before super, while the view still exists.
     */
    override fun onDestroyView() {
        dismissLoadingProgressDialog()
        view?.let { activity?.hideKeyboard(it) }
        super.onDestroyView()
    }

    protected fun showLoadingProgressDialog() {
        if (progressDialog?.isShowing == true) return

        // The arguments are an empty title, the loading message, indeterminate = true and
        // cancelable = false, so the user cannot dismiss it.
        progressDialog = ProgressDialog.show(
            context,
            String.empty,
            getString(R.string.loading),
            true,
            false
        )
    }

    protected fun dismissLoadingProgressDialog() {
        if (progressDialog?.isShowing == true) {
            progressDialog?.dismiss()
        }
    }

    protected fun showSnackbar(msg: String, snackbarType: SnackbarType) {
        view?.let { activity?.hideKeyboard(it) }

        // Attaches to the activity's content root, not the fragment view; without an activity or
        // window, nothing is shown and the loading dialog stays visible.
        val view: View? = activity?.window?.decorView?.findViewById(android.R.id.content)

        view?.let { parentView ->
            val viewSnackBar = EasySnackBar.convertToContentView(
                parentView,
                if (snackbarType == SnackbarType.Success) R.layout.view_snackbar_success
                else R.layout.view_snackbar_error
            )

            // The two layouts use different text view ids, so the branch must match the layout
            // chosen above; every non-Success type uses the error layout.
            if (snackbarType == SnackbarType.Success) {
                viewSnackBar.findViewById<TextView>(R.id.titleTextViewSuccess).text = msg
            } else {
                viewSnackBar.findViewById<TextView>(R.id.messageTextView).text = msg
            }

            EasySnackBar.make(
                parentView,
                viewSnackBar,
                -1,
                true
            ).show()
            dismissLoadingProgressDialog()
        }
    }
}
