/*
 * Shows the settings screen as a list of four kinds of rows, sends taps and switch changes to the
 * view model, and reacts to what the view model sends back by navigating, opening activities or
 * showing confirmation dialogs. Status and error observers are attached once in onCreate against
 * the fragment itself. List data, redirect events and the logout flow are observed in
 * onViewCreated against the view lifecycle, so they are attached again each time the view is
 * recreated. Turning the fast access code off takes two steps: a confirmation dialog, then
 * PinCodeActivity started for a result, and only a successful result deletes the code.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.more.settings.main

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.belrevo.core_application.data.constants.CoreVariables
import com.belrevo.core_application.presentation.model.UIActivityAnimation
import com.belrevo.core_application.utils.extensions.onBackPressed
import com.belrevo.core_application.utils.extensions.safeClickListener
import com.belrevo.core_application.utils.extensions.showActivity
import com.belrevo.core_application.utils.extensions.showActivityAndClearBackStack
import com.belrevo.core_application.utils.wrappers.EventObserver
import com.belrevo.multiAdapter.MultiTypeAdapter
import com.belrevo.pinview.PinCustomView
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kz.evtedor.talrevia.R
import kz.evtedor.talrevia.databinding.FragmentSettingsBinding
import kz.evtedor.talrevia.ui.authorized.main.presentation.ui.main.manageNumbers.ManageNumbersActivity
import kz.evtedor.talrevia.ui.authorized.presentation.base.BaseFragment
import kz.evtedor.talrevia.ui.authorized.presentation.more.settings.main.model.SettingsActionType
import kz.evtedor.talrevia.ui.authorized.presentation.more.settings.main.model.UISettings
import kz.evtedor.talrevia.ui.authorized.presentation.more.settings.main.model.UISettingsEmpty
import kz.evtedor.talrevia.ui.authorized.presentation.more.settings.main.model.UISettingsLogout
import kz.evtedor.talrevia.ui.authorized.presentation.more.settings.main.model.UISettingsWithSwitch
import kz.evtedor.talrevia.ui.authorized.presentation.more.settings.main.viewBinders.SettingWithSwitchViewBinder
import kz.evtedor.talrevia.ui.authorized.presentation.more.settings.main.viewBinders.SettingsDefaultViewBinder
import kz.evtedor.talrevia.ui.authorized.presentation.more.settings.main.viewBinders.SettingsEmptyViewBinder
import kz.evtedor.talrevia.ui.authorized.presentation.more.settings.main.viewBinders.SettingsLogoutViewBinder
import kz.evtedor.talrevia.ui.unauthorized.presentation.verificationCode.PinCodeActivity
import kz.evtedor.talrevia.utils.putParcelable
import kz.evtedor.talrevia.utils.ext.createStandardDialog
import org.koin.androidx.viewmodel.ext.android.viewModel

class SettingsFragment :
    BaseFragment<FragmentSettingsBinding>(FragmentSettingsBinding::inflate) {

    /**
     * Holds only the most recently shown dialog, because each show method overwrites it; onDestroy
     * dismisses whatever it still points to.
     */
    private var alertDialog: AlertDialog? = null

    private val viewModel by viewModel<SettingsViewModel>()

    /**
     * Created once per fragment instance and kept across view recreation; setupAdapter attaches it
     * to each new RecyclerView.
     */
    private val multiTypeAdapter: MultiTypeAdapter = MultiTypeAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These use the fragment as owner, so they stay active while the view is destroyed and
        // recreated; registering them in onViewCreated with this owner would add a duplicate
        // observer every time the view came back.
        viewModel.statusLiveData.observe(this, statusObserver)
        viewModel.errorLiveData.observe(this, errorMessageObserver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers, the list and the listeners are all set up before the view model is asked to
        // load, so the first results have somewhere to go.
        observeViewModel()
        setupAdapter()
        setListeners()
        viewModel.onViewCreated()
    }

    override fun hidePullToRefreshLoader() {
        super.hidePullToRefreshLoader()
        // Stops the spinner started by the pull-to-refresh gesture set up in setListeners.
        viewBinding.swipeRefreshLayout.isRefreshing = false
    }

    override fun onDestroy() {
        // Dismissing here means no dialog stays attached to a window after the fragment is gone.
        alertDialog?.dismiss()
        alertDialog = null

        super.onDestroy()
    }

    private fun setupAdapter() {
        multiTypeAdapter.apply {
            // Each item class is paired with its own binder; plain rows pass the tapped item to
            // onSettingsItemClick, which answers later through redirectFragment rather than by
            // returning a value.
            register(
                UISettings::class.java,
                SettingsDefaultViewBinder {
                    viewModel.onSettingsItemClick(it)
                }
            )

            register(
                UISettingsWithSwitch::class.java,
                SettingWithSwitchViewBinder {
                      // The switch row passes its item to the view model on each toggle.
                      viewModel.onSettingsSwitch(it)
                }
            )

            register(
                UISettingsEmpty::class.java,
                SettingsEmptyViewBinder()
            )

            register(
                UISettingsLogout::class.java,
                SettingsLogoutViewBinder {
                    // The logout row never calls the view model directly; makeLogout runs only
                    // from the dialog's positive button.
                    showConfirmLogoutDialog()
                }
            )
        }

        with(viewBinding.settingsRv) {
            layoutManager = LinearLayoutManager(context)
            adapter = multiTypeAdapter
        }
    }

    private fun setListeners() {
        // leftIcon is nullable, so no close listener is set when the header has no left icon.
        viewBinding.headerView.leftIcon?.safeClickListener {
            activity?.finish()
        }

        viewBinding.swipeRefreshLayout.setOnRefreshListener {
           // Pull-to-refresh repeats the same load that runs when the view is first shown.
           viewModel.onViewCreated()
        }

        onBackPressed {
            // Back closes the whole host activity instead of stepping back through the navigation
            // stack.
            activity?.finish()
        }
    }

    private fun observeViewModel(): Job {
        viewModel.initSettingsData.observe(viewLifecycleOwner) { settingsData ->
            multiTypeAdapter.setItems(settingsData)
            // The whole list is replaced and every row is redrawn; there is no diffing between the
            // old and new items.
            multiTypeAdapter.notifyDataSetChanged()
        }

        viewModel.redirectFragment.observe(viewLifecycleOwner, EventObserver {
            // The event's first value is an int compared with SettingsActionType ordinals, so the
            // view model has to send ordinals of the same enum; a value that matches no branch
            // does nothing.
            when {
                it.first == SettingsActionType.CHANGE_NOTIFICATION_EMAIL.ordinal -> {
                    // An empty stored email opens the add screen; otherwise the change-or-remove
                    // screen gets the current email under ARG_EXTRA_EMAIL.
                    if (viewModel.notificationEmail.isEmpty()) {
                        findNavController().navigate(R.id.action_settingsFragment_to_addNotificationEmailFragment)
                    } else {
                        findNavController().navigate(
                            R.id.action_settingsFragment_to_changeOrRemoveNotificationEmailFragment,
                            bundleOf(
                                "ARG_EXTRA_EMAIL" to viewModel.notificationEmail
                            )
                        )
                    }
                }

                it.first == SettingsActionType.CHANGE_PASSWORD.ordinal -> {
                    findNavController().navigate(R.id.action_settingsFragment_to_changePasswordFragment)
                }

                it.first == SettingsActionType.ADDITIONAL_PHONE_NUMBER.ordinal -> {
                    // Same pattern as the email branch: an empty contact number leads to the add
                    // screen, and a non-empty one is passed along to the change screen.
                    if (viewModel.contactPhoneNumber.isEmpty()) {
                        findNavController().navigate(R.id.action_settingsFragment_to_additionalPhoneNumber)
                    } else {
                        findNavController().navigate(
                            R.id.action_settingsFragment_to_change_additionalPhoneNumber,
                            bundleOf(
                                "ARG_PHONE_NUMBER" to viewModel.contactPhoneNumber
                            )
                        )
                    }
                }

                it.first == SettingsActionType.MY_DEVICES.ordinal -> {
                    findNavController().navigate(R.id.action_settingsFragment_to_myDevicesFragment)
                }

                it.first == SettingsActionType.CHANGE_FAST_ACCESS_CODE.ordinal -> {
                    // Changing and creating the code open the same destination; only the PinState
                    // in ARG_TYPE_PIN tells them apart.
                    findNavController().navigate(
                        R.id.action_settingsFragment_to_pinCodeFragment, bundleOf(
                            "ARG_TYPE_PIN" to PinCustomView.PinState.CHANGE_PIN_CURRENT_PIN
                        )
                    )
                }

                it.first == SettingsActionType.OFF_FAST_ACCESS_CODE.ordinal -> {
                    // Turning the code off does not navigate; it goes through the confirmation
                    // dialog and the PIN activity.
                    showConfirmDisableAccessPinCodeDialog()
                }

                it.first == SettingsActionType.CREATE_FAST_ACCESS_CODE.ordinal -> {
                    findNavController().navigate(
                        R.id.action_settingsFragment_to_pinCodeFragment, bundleOf(
                            "ARG_TYPE_PIN" to PinCustomView.PinState.CREATE
                        )
                    )
                }

                it.first == SettingsActionType.LANGUAGE.ordinal -> {
                    findNavController().navigate(R.id.action_settingsFragment_to_languageFragment)
                }

                it.first == SettingsActionType.CONTROL_NUMBERS.ordinal -> {
                    // Skipped when the fragment is not attached to an activity.
                    activity?.run {
                        showActivity(
                            ManageNumbersActivity(),
                            UIActivityAnimation.RIGHT,
                            null
                        )
                    }
                }
            }
        })

        // The collector runs in the view's lifecycleScope, so it is cancelled when the view is
        // destroyed and started again in onViewCreated.
        return viewLifecycleOwner.lifecycleScope.launch {
            viewModel.logOut.collect {
                activity?.run {
                    // Each logout emission clears the back stack and opens the login activity, so
                    // the user cannot go back into authorized screens.
                    showActivityAndClearBackStack(CoreVariables.LOGIN_ACTIVITY)
                }
            }
        }
    }

    internal fun showConfirmDisableAccessPinCodeDialog() {
        // The view model is notified before the dialog is built, even if context is null and no
        // dialog appears.
        viewModel.shownConfirmDisableDialog()

        // The positive button only starts PinCodeActivity in ACCESS_ACTION mode; the code is
        // actually deleted later, in onActivityResult.
        alertDialog = context?.createStandardDialog(
            titleText = R.string.settings_confirm_deleting_access_pin_code,
            positiveButtonText = R.string.settings_confirm_deleting_access_pin_code_ok,
            negativeButtonText = R.string.cancel,
            positiveActionInterface = { dialog, _ ->
                dialog.cancel()
                val intent = Intent(context, PinCodeActivity::class.java)
                intent.putParcelable("ARG_TYPE_PIN", PinCustomView.PinState.ACCESS_ACTION)
                startActivityForResult(intent, REQUEST_CODE_DELETE_ACCESS_PIN_CODE)
            },
            negativeActionInterface = null
        )
        alertDialog?.show()
    }

    private fun showConfirmPushNotificationDisableDialog() {
        alertDialog = context?.createStandardDialog(
            titleText = R.string.settings_confirm_deleting_access_pin_code,
            positiveButtonText = R.string.settings_confirm_deleting_access_pin_code_ok,
            negativeButtonText = R.string.cancel,
            positiveActionInterface = { dialog, _ ->
                dialog.cancel()
                viewModel.deleteAccessPinCode()
            },
            negativeActionInterface = null
        )
        alertDialog?.show()
    }

    private fun showConfirmLogoutDialog() {
        // Only the positive button logs out; cancelling just closes the dialog.
        alertDialog = context?.createStandardDialog(
            titleText = R.string.settings_confirm_logout,
            positiveButtonText = R.string.settings_logout,
            negativeButtonText = R.string.cancel,
            positiveActionInterface = { dialog, _ ->
                dialog.cancel()
                viewModel.makeLogout()
            },
            negativeActionInterface = null
        )
        alertDialog?.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Both checks are needed: a cancelled PIN entry or a result for another request code
        // leaves the access code in place.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_DELETE_ACCESS_PIN_CODE) {
            viewModel.deleteAccessPinCode()
        }
    }

    companion object {
        /**
         * Ties the result in onActivityResult to the request made by the disable dialog; it only
         * has to differ from other request codes this fragment uses.
         */
        private const val REQUEST_CODE_DELETE_ACCESS_PIN_CODE = 782
    }
}
