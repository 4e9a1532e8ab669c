/*
 * Shows the current notification email, read from the "ARG_EXTRA_EMAIL" argument, in a text field
 * and lets the user change or remove it after confirming in a dialog. Confirming a change opens
 * addNotificationEmailFragment in change mode, while confirming removal calls the view model and
 * the screen pops once successRemoved emits. The alertDialog field holds the open dialog and is
 * dismissed when the view is torn down.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.more.settings.changeEmail

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.belrevo.core_application.utils.extensions.safeClickListener
import com.belrevo.core_application.utils.wrappers.EventObserver
import kz.evtedor.talrevia.R
import kz.evtedor.talrevia.databinding.FragmentChangeOrRemoveNotificationEmailBinding
import kz.evtedor.talrevia.ui.authorized.presentation.base.BaseFragment
import kz.evtedor.talrevia.utils.ext.createStandardDialogWithMessage
import org.koin.androidx.viewmodel.ext.android.viewModel

class ChangeOrRemoveNotificationEmailFragment : BaseFragment<FragmentChangeOrRemoveNotificationEmailBinding>(
    FragmentChangeOrRemoveNotificationEmailBinding::inflate
) {

    private val viewModel: ChangeNotificationEmailViewModel by viewModel()
    /**
     * Both confirm methods overwrite this reference, so it holds only the most recently created
     * dialog, and only that one is dismissed in onDestroyView.
     */
    private var alertDialog: AlertDialog? = null

    /**
     * Read afresh on every access; it is null when there are no arguments or the key is absent.
     */
    private val notificationEmail: String?
        get() = arguments?.getString("ARG_EXTRA_EMAIL")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment itself is the owner here, so these observers stay registered across view
        // recreation and are added once per fragment instance.
        viewModel.statusLiveData.observe(this, statusObserver)
        viewModel.errorLiveData.observe(this, errorMessageObserver)
        viewModel.successMessageEventLiveData.observe(this, successMessageObserver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setObserves()
        setListeners()
        setupView(notificationEmail)
    }

    private fun setObserves() {
        // The view lifecycle owner removes these observers when the view is destroyed, so
        // re-running onViewCreated does not stack duplicate handlers.
        viewModel.successRemoved.observe(viewLifecycleOwner) {
            findNavController().popBackStack()
        }

        viewModel.redirectFragment.observe(viewLifecycleOwner, EventObserver {
            // The pair carries the destination id first and the arguments bundle second.
            findNavController().navigate(it.first, it.second)
        })
    }

    private fun setListeners() {
        // The safe calls skip the listener when the header or its left icon is null.
        viewBinding.headerView?.leftIcon?.safeClickListener { findNavController().popBackStack() }
        viewBinding.changeBv.safeClickListener {
            showConfirmChangeNotificationEmail()
        }
        viewBinding.removeBv.safeClickListener {
            showConfirmRemoveNotificationEmail()
        }
    }

    private fun showConfirmChangeNotificationEmail() {
        alertDialog = context?.createStandardDialogWithMessage(
            resources.getString(
                R.string.settings_notification_email_change_question,
                notificationEmail
            ),
            R.string.change_email,
            R.string.cancel,
            { dialog, _ ->
                dialog.cancel()
                findNavController().navigate(
                    R.id.addNotificationEmailFragment,
                    bundleOf(
                        "ARG_IS_CHANGE_NOTIFICATION_EMAIL_VIEW" to true
                    )
                )
            },
            null
        )
        alertDialog?.show()
    }

    private fun showConfirmRemoveNotificationEmail() {
        alertDialog = context?.createStandardDialogWithMessage(
            resources.getString(
                R.string.settings_notification_email_remove_question,
                notificationEmail
            ),
            R.string.remove_email,
            R.string.cancel,
            { dialog, _ ->
                dialog.cancel()
                // The outcome returns through successRemoved, observed in setObserves.
                viewModel.removeNotificationEmail()
            },
            null
        )
        alertDialog?.show()
    }

    private fun setupView(notificationEmail: String?) {
        viewBinding.newEmailEditText.setText(notificationEmail)
    }

    override fun onDestroyView() {
        // Dismissing before the view is destroyed keeps the dialog from outliving the screen that
        // showed it.
        alertDialog?.dismiss()
        alertDialog = null
        super.onDestroyView()
    }
}
