/*
 * Base fragment for view-binding screens. It inflates the binding in onCreateView and exposes it
 * until onDestroyView. It also shows error and success snackbars on the activity's content view.
 * The error and success paths also close the shared loading dialog, so a showLoader call followed
 * by error or successMessage ends the loading state. Permission results go to three open hooks
 * that subclasses override.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.base

import android.app.Activity
import android.app.ProgressDialog
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.google.android.material.snackbar.Snackbar
import com.belrevo.core_application.presentation.ui.fragments.CoreFragment
import com.belrevo.core_application.utils.extensions.hideKeyboard
import com.sun.easysnackbar.EasySnackBar
import kz.talrevia.core.ui.listener.EdgeToEdgeListener
import kz.evtedor.talrevia.R

@Deprecated("Use BaseComposeFragment")
abstract class BaseFragment<T: ViewBinding>(
    private val inflatedMethod: (
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ) -> T
) : CoreFragment(-1), EdgeToEdgeListener {

    /**
     * Set only between onCreateView and onDestroyView; reading viewBinding outside that window
     * throws a NullPointerException from the !! operator.
     */
    private var _viewBinding: T? = null
    protected val viewBinding get() = _viewBinding!!

    /**
     * The JVM name avoids a clash with getViewBinding(), which is already the generated getter of
     * the viewBinding property.
     */
    @JvmName("requireViewBinding")
    protected fun getViewBinding(): T = viewBinding

    /**
     * Kept so a second show request can see a dialog that is already on screen, and so dismiss
     * calls can reach it.
     */
    private var progressDialog: ProgressDialog? = null

    override fun systemBarsPaddingVisible(): Boolean = super<EdgeToEdgeListener>.systemBarsPaddingVisible()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        _viewBinding = inflatedMethod(inflater, container, false)
        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the old views be collected while the fragment instance lives
        // on, for example on the back stack.
        _viewBinding = null
    }

    protected fun showAlertErrorSnackBar(rootView: View, message: String){
        // Inflates the error layout as the snackbar's content, writes the message into it and
        // shows it briefly over rootView.
        val snackBarView = EasySnackBar.convertToContentView(rootView, R.layout.view_snackbar_error)
        snackBarView.findViewById<TextView>(R.id.messageTextView).text = message
        EasySnackBar.make(rootView, snackBarView, Snackbar.LENGTH_SHORT, true).show()
    }

    protected fun showAlertErrorSnackBar(rootView: View, title: String, message: String){
        val snackBarView = EasySnackBar.convertToContentView(rootView, R.layout.view_snackbar_error)
        snackBarView.findViewById<TextView>(R.id.titleTextViewSuccess).text = title
        snackBarView.findViewById<TextView>(R.id.messageTextViewSuccess).text = message
        EasySnackBar.make(rootView, snackBarView, Snackbar.LENGTH_SHORT, true).show()
    }

    protected fun showAlertSuccessSnackBar(rootView: View, message: String){
        val snackBarView = EasySnackBar.convertToContentView(rootView, R.layout.view_snackbar_success)
        // With a single text, the message goes into the title view of the success layout.
        snackBarView.findViewById<TextView>(R.id.titleTextViewSuccess).text = message
        EasySnackBar.make(rootView, snackBarView, Snackbar.LENGTH_SHORT, true).show()
    }

    protected fun showAlertSuccessSnackBar(rootView: View, title: String, message: String){
        val snackBarView = EasySnackBar.convertToContentView(rootView, R.layout.view_snackbar_success)
        snackBarView.findViewById<TextView>(R.id.titleTextViewSuccess).text = title
        snackBarView.findViewById<TextView>(R.id.messageTextViewSuccess).text = message
        EasySnackBar.make(rootView, snackBarView, Snackbar.LENGTH_SHORT, true).show()
    }

    override fun error(msg: String) {
        activity?.hideKeyboard(view)
        // Anchors on the activity's content view rather than this fragment's view; without an
        // attached activity the method returns before showing anything or closing the dialog.
        val contentView = activity?.window?.decorView?.findViewById<View>(android.R.id.content) ?: return
        val snackBarView = EasySnackBar.convertToContentView(contentView, R.layout.view_snackbar_error)
        snackBarView.findViewById<TextView>(R.id.messageTextView).text = msg
        EasySnackBar.make(contentView, snackBarView, Snackbar.LENGTH_SHORT, true).show()
        // Closing the dialog here makes an error end any loading started with showLoader.
        dismissLoadingProgressDialog()
    }

    override fun successMessage(msg: String) {
        activity?.hideKeyboard(view)
        val contentView = activity?.window?.decorView?.findViewById<View>(android.R.id.content) ?: return
        val snackBarView = EasySnackBar.convertToContentView(contentView, R.layout.view_snackbar_success)
        snackBarView.findViewById<TextView>(R.id.titleTextViewSuccess).text = msg
        EasySnackBar.make(contentView, snackBarView, Snackbar.LENGTH_SHORT, true).show()
        dismissLoadingProgressDialog()
    }

    protected fun successMessageWithOnDismissedCallback(msg: String, onDismissedCallback: (() -> Unit)? = null) {
        activity?.hideKeyboard(view)
        val contentView = activity?.window?.decorView?.findViewById<View>(android.R.id.content) ?: return
        val snackBarView = EasySnackBar.convertToContentView(contentView, R.layout.view_snackbar_success)
        snackBarView.findViewById<TextView>(R.id.titleTextViewSuccess).text = msg
        // The callback runs once the snackbar is dismissed, whatever the dismiss event; with a
        // null callback the snackbar is only shown.
        EasySnackBar.make(contentView, snackBarView, Snackbar.LENGTH_SHORT, true).setCallback(
            object : EasySnackBar.Callback() {
                override fun onDismissed(transientBottomBar: EasySnackBar, event: Int) {
                    super.onDismissed(transientBottomBar, event)
                    onDismissedCallback?.invoke()
                }
            }
        ).show()
        dismissLoadingProgressDialog()
    }

    /**
     * The answer to a permission request made with requestPermission: when every permission was
     * granted, confirmPermission and confirmWithRequestCode run; otherwise ignorePermission.
     */
    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        @Suppress("DEPRECATION")
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty result array, as when the request is interrupted, counts as a denial, and so
        // does one denied permission among several.
        val isGranted = grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }
        if (isGranted) {
            confirmPermission()
            confirmWithRequestCode(requestCode)
        } else {
            ignorePermission()
        }
    }

    /** Runs when the requested permissions were granted. */
    protected open fun confirmPermission() {}

    /** Runs when the permissions asked for under requestCode were granted. */
    protected open fun confirmWithRequestCode(requestCode: Int) {}

    /** Runs when a requested permission was denied. */
    protected open fun ignorePermission() {}

    /**
     * Marks the host activity's result as OK, so the screen that opened it knows that something
     * changed (a service was connected) and reloads its data.
     */
    protected fun success() {
        activity?.setResult(Activity.RESULT_OK)
    }

    protected fun showLoadingProgressDialog() {
        // Repeated calls while the dialog is showing keep the one dialog instead of stacking new
        // ones.
        if (progressDialog?.isShowing == true) return
        // Indeterminate and not cancelable, so the back button does not close it; only
        // dismissLoadingProgressDialog removes it.
        progressDialog = ProgressDialog.show(context, "", getString(R.string.loading), true, false)
    }

    override fun showLoader() {
        showLoadingProgressDialog()
    }

    override fun hideLoader() {
        dismissLoadingProgressDialog()
    }

    protected fun dismissLoadingProgressDialog() {
        // The field is not cleared, so a later show finds the old dialog not showing and replaces
        // it.
        if (progressDialog != null && progressDialog!!.isShowing) {
            progressDialog?.dismiss()
        }
    }

    override fun onDestroy() {
        // Closes the dialog first so it does not stay on screen after the fragment is destroyed.
        dismissLoadingProgressDialog()
        activity?.hideKeyboard(view)
        super.onDestroy()
    }
}
