/*
 * Runs a PIN-code screen whose mode (PinState) comes from the fragment arguments or, if absent,
 * from the host activity's intent extras. onViewCreated reads that mode, sets up the biometric
 * callbacks, configures the pin view and the close and back handlers, subscribes to view-model
 * outputs, sets the instruction texts, and only then passes the mode to the view model. Entered
 * PINs go from the pin view's callback into view-model check methods. Results come back through
 * LiveData observers that navigate, switch the pin view's mode, finish the activity with a result
 * code, or animate the dots as an error. A coroutine collecting logOut opens the login activity.
 */
package kz.evtedor.talrevia.ui.unauthorized.presentation.pinCode

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.an.biometric.ui.FaceIdPermissionBottomDialog
import com.an.biometric.ui.FingerPrintPermissionBottomDialog
import com.an.biometric.utils.BiometricAuth
import com.an.biometric.utils.BiometricUtils
import com.belrevo.core_application.data.constants.CoreVariables
import com.belrevo.core_application.utils.extensions.doOnBackPresed
import com.belrevo.core_application.utils.extensions.show
import com.belrevo.core_application.utils.extensions.showActivityAndClearBackStack
import com.belrevo.core_application.utils.extensions.showKeyboard
import com.belrevo.core_application.utils.wrappers.EventObserver
import com.belrevo.pinview.PinCustomView.PinState
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kz.evtedor.talrevia.R
import kz.evtedor.talrevia.common.firebase.analytics.sendAnalyticalSimpleEvent
import kz.evtedor.talrevia.databinding.FragmentPinCodeBinding
import kz.evtedor.talrevia.ui.authorized.presentation.base.BindingCoreFragment
import kz.evtedor.talrevia.utils.ext.createStandardDialog
import org.koin.androidx.viewmodel.ext.android.viewModel

class PinCodeFragment : BindingCoreFragment<FragmentPinCodeBinding>(FragmentPinCodeBinding::inflate) {

    private var isFaceLockSensorAvailable = false
    private var isFingerPrintSensorAvailable = false
    private val viewModel: PinViewModel by viewModel()
    /**
     * Starting mode, assigned only in onViewCreated. When the pin view is later switched, for
     * example to CHANGE_PIN_NEW_PIN, this value stays the same, so the header icon and back press
     * keep following the initial mode.
     */
    private var pinState: PinState? = null
    private var bioMetricAuth = BiometricAuth()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments are read first and the activity's intent extras second, so the screen can be
        // reached either as a navigation destination or as an activity's start screen.
        pinState = arguments?.getParcelable(ARG_TYPE_PIN)
        if (pinState == null) {
            pinState = activity?.intent?.extras?.getParcelable(ARG_TYPE_PIN)
        }

        // setUpBiometric must come before setupView, because setupView passes the sensor flags to
        // the pin view and they default to false. Observers are attached before
        // viewModel.onViewCreated so that results it triggers have a subscriber.
        setUpBiometric()
        setupView()
        pinStateBehavior()
        observeViewModel()
        setInstructionPinCode()
        pinState?.let { viewModel.onViewCreated(it) }
    }


    /**
     * Any mode not listed here, such as CONFIRM or FINGER_PRINT, keeps the layout's default texts.
     */
    private fun setInstructionPinCode() {
        when (pinState) {
            PinState.AUTH -> {
                initAuthTypeView()
            }
            PinState.CREATE -> {
                initCreateTypeView()
            }
            PinState.CHANGE_PIN_CURRENT_PIN -> {
                initChangeCurrentPasswordTypeView()
            }
            PinState.CHANGE_PIN_CONFIRM_PIN -> {
                initConfirmTypeView()
                sendAnalyticalSimpleEvent("settingsConfirmPinMainUser", javaClass.name)
            }
            PinState.CHANGE_PIN_NEW_PIN -> {
                initChangeNewPasswordTypeView()
            }
            PinState.ACCESS_ACTION -> {
                initAccessActionTypeView()
            }
            else -> {}
        }
    }

    private fun pinStateBehavior() {
        // The callback receives the pin view's current type, not pinState. In a change flow it
        // moves from CHANGE_PIN_CURRENT_PIN to CHANGE_PIN_NEW_PIN to CHANGE_PIN_CONFIRM_PIN, with
        // each step confirmed by an observer below.
        viewBinding.pinView.setPinStateCallback { type, result ->
            when (type) {
                PinState.AUTH -> viewModel.onCheckPinCode(result)
                PinState.CONFIRM -> viewModel.onConfirmPinCode(result)
                // The first entry is stored and only the description switches to the confirm text;
                // this branch does not set the view type.
                PinState.CREATE -> {
                    viewModel.onCreatePinCode(result)
                    initConfirmTypeView()
                }
                // Starts the biometric prompt; the entered result is ignored.
                PinState.FINGER_PRINT -> bioMetricAuth.initFingerBiometricIfCan(this)
                PinState.CHANGE_PIN_CURRENT_PIN -> viewModel.onCheckChangeCurrentPinCode(result)
                // Stores the new PIN with the same call as creation, then switches the view so the
                // next entry reaches onConfirmChangePinCode.
                PinState.CHANGE_PIN_NEW_PIN -> {
                    viewBinding.pinView.setTypePin(PinState.CHANGE_PIN_CONFIRM_PIN)
                    viewModel.onCreatePinCode(result)
                    initConfirmTypeView()
                }
                PinState.CHANGE_PIN_CONFIRM_PIN -> {
                    viewModel.onConfirmChangePinCode(result)
                }
                PinState.ACCESS_ACTION -> viewModel.onCheckAccessActionPinCode(result)
                else -> {}
            }
        }
    }

    private fun setupView() {
        context?.let {
            it.showKeyboard(view)
        }
        with(viewBinding.pinView) {
            pinState?.let { setTypePin(it) }
            // Relies on the flags that setUpBiometric has already filled in.
            setDeviceHardwarePossibility(isFingerPrintSensorAvailable, isFaceLockSensorAvailable)
            controlBiometricValues()
        }
        // CREATE skips setting a PIN, AUTH asks before logging out, and ACCESS_ACTION returns
        // RESULT_CANCELED to the caller.
        viewBinding.headerView.rightIcon?.setOnClickListener {
            when (pinState) {
                PinState.AUTH -> showConfirmLogoutDialog()
                PinState.CREATE -> viewModel.onSkipPinCodeAndNavigateAfterAuth()
                PinState.ACCESS_ACTION -> finishWithCancel()
                else -> findNavController().popBackStack()
            }
        }

        activity?.let {
            // Mirrors the header icon, except that in CREATE mode back logs out instead of
            // skipping.
            it.doOnBackPresed {
                when (pinState) {
                    PinState.AUTH -> showConfirmLogoutDialog()
                    PinState.CREATE -> makeLogout()
                    PinState.ACCESS_ACTION -> finishWithCancel()
                    else -> findNavController().popBackStack()
                }
            }
        }
    }

    private fun setUpBiometric() {
        // If there is no context, both flags stay false and biometrics are reported as
        // unavailable.
        context?.let {
            isFingerPrintSensorAvailable = BiometricUtils.isFingerPrintSensorAvailable(it)
            isFaceLockSensorAvailable = BiometricUtils.isFaceLockSensorAvailable(it)
        }

        bioMetricAuth.bioMetricsSuccessAuth = {
            viewModel.onNavigateAfterTryBiometrics(it)
        }

        // The error callback's Boolean is inverted before it is forwarded, so an error reported as
        // true reaches the view model as false.
        bioMetricAuth.bioMetricsAuthError = {
            viewModel.onNavigateAfterTryBiometrics(!it)
        }
    }

    /**
     * The logout collector runs in the view's lifecycleScope. It stops when the view is
     * destroyed.
     */
    private fun observeViewModel(): Job {
        // The first element of the pair is the destination and the second is its arguments bundle.
        viewModel.redirectFragment.observe(
            viewLifecycleOwner,
            EventObserver { deeplinkAndData ->
                findNavController().navigate(deeplinkAndData.first, deeplinkAndData.second)
            }
        )
        viewModel.isSuccessPinCode.observe(viewLifecycleOwner) {
            makeBehaviorPinCode(it)
        }
        viewModel.isSuccessAccessActionPinCode.observe(viewLifecycleOwner) {
            makeBehaviorAccessActionPinCode(it)
        }
        viewModel.isSuccessChangeConfirmCodeTypeView.observe(viewLifecycleOwner) {
            makeBehaviorConfirmChangedPinCode(it)
        }

        // Any emission starts the biometric prompt; the emitted value is not used.
        viewModel.hasBiometricPermission.observe(viewLifecycleOwner) {
            bioMetricAuth.initFingerBiometricIfCan(this)
        }

        // The permission prompts form a chain: the fingerprint dialog's result leads to the
        // face-ID hardware check, which may emit hasFaceIdPermission.
        viewModel.hasFingerPermission.observe(viewLifecycleOwner) {
            showFingerPrintPermissionDialog()
        }

        viewModel.hasFaceIdPermission.observe(viewLifecycleOwner) {
            showFaceIdPermissionDialog()
        }

        viewModel.changeTypeView.observe(viewLifecycleOwner) {
            viewBinding.pinView.clearNumberText()
        }
        viewModel.isSuccessChangeCurrentCodeTypeView.observe(viewLifecycleOwner) {
            makeBehaviorChangePinCode(it)
        }
        // Forwards this fragment's arguments, including ARG_TYPE_PIN, to the new activity, whose
        // back stack is cleared.
        viewModel.showActivity.observe(viewLifecycleOwner) { activityClass ->
            activity?.let {
                it.showActivityAndClearBackStack(activityClass, arguments)
            }
        }
        viewModel.isTouchIdPermissionGranted.observe(viewLifecycleOwner) {
            val pinView = viewBinding.pinView

            // The granted flag must be set before controlBiometricValues recomputes the biometric
            // controls.
            pinView.setTouchIdPermissionGranted(it)
            viewBinding.pinView.controlBiometricValues()
        }
        // Any logOut emission replaces the task with the login activity; the view model triggers
        // it, for example after onMakeLogout.
        return viewLifecycleOwner.lifecycleScope.launch {
            viewModel.logOut.collect {
                activity?.let { hostActivity ->
                    hostActivity.showActivityAndClearBackStack(CoreVariables.LOGIN_ACTIVITY)
                }
            }
        }
    }

    /**
     * On success the view model chooses the next destination; on failure the dots animate and the
     * mode stays the same.
     */
    private fun makeBehaviorPinCode(value: Boolean) {
        if (value) {
            viewModel.onNavigateToHomeOrEshop()
        } else {
            setInvalidPinCodeError()
        }
    }

    /**
     * A correct PIN returns RESULT_OK to the activity that asked for the access check.
     */
    private fun makeBehaviorAccessActionPinCode(value: Boolean) {
        if (value) {
            finishWithSuccess()
        } else {
            setInvalidPinCodeError()
        }
    }

    /**
     * A verified current PIN moves the view into new-PIN entry; a wrong one leaves it in
     * current-PIN mode.
     */
    private fun makeBehaviorChangePinCode(value: Boolean) {
        if (value) {
            viewBinding.pinView.setTypePin(PinState.CHANGE_PIN_NEW_PIN)
            initChangeNewPasswordTypeView()
        } else {
            setInvalidPinCodeError()
        }
    }

    /**
     * A matching confirmation ends the change flow by popping back to the previous screen.
     */
    private fun makeBehaviorConfirmChangedPinCode(value: Boolean) {
        if (value) {
            findNavController().popBackStack()
        } else {
            setInvalidPinCodeError()
        }
    }

    private fun initCreateTypeView() {
        viewBinding.headerView.setTitle(getString(R.string.access_code_create_title))
        viewBinding.pinDescTv.text = getString(R.string.access_code_create_text)
    }

    private fun initConfirmTypeView() {
        viewBinding.pinDescTv.text = getString(R.string.access_code_confirm_text)
    }

    private fun initAuthTypeView() {
        // The title string is shared with create mode.
        viewBinding.headerView.setTitle(getString(R.string.access_code_create_title))
        viewBinding.pinDescTv.text = getString(R.string.access_code_auth_text)
    }

    private fun initChangeCurrentPasswordTypeView() {
        sendAnalyticalSimpleEvent("settingsEnterCurrentPinMainUser", javaClass.name)
        viewBinding.pinDescTv.text = getString(R.string.access_code_change_current_code)
    }

    private fun initChangeNewPasswordTypeView() {
        sendAnalyticalSimpleEvent("settingsEnterNewPinMainUser", javaClass.name)
        viewBinding.pinDescTv.text = getString(R.string.access_code_change_new_code)
    }

    private fun initAccessActionTypeView() {
        viewBinding.pinDescTv.text = getString(R.string.access_code_action_text)
    }

    private fun showFingerPrintPermissionDialog() {
        val fragment = FingerPrintPermissionBottomDialog()
        fragment.show(activity?.supportFragmentManager)
        sendAnalyticalSimpleEvent("touchIdPermission", fragment.javaClass.name)
        // The face-ID hardware check is requested before the fingerprint result is saved.
        fragment.setPermissionResult {
            viewModel.onCheckHardwareForFaceIdPermission()
            viewModel.onSaveFingerPermissionResult(it)
        }
    }

    private fun showFaceIdPermissionDialog() {
        val fragment = FaceIdPermissionBottomDialog()
        sendAnalyticalSimpleEvent("faceIdPermission", fragment.javaClass.name)
        fragment.show(activity?.supportFragmentManager)
        // Whatever the user chooses, the screen continues as after a correct PIN, and then the
        // choice is saved.
        fragment.setPermissionResult {
            makeBehaviorPinCode(true)
            viewModel.onSaveFaceIdPermissionResult(it)
        }
    }

    private fun showConfirmLogoutDialog() {
        // When the fragment is detached there is no context and no dialog. The positive button
        // closes the dialog and logs out; the negative button has no listener of its own.
        val dialog = context?.let { context ->
            context.createStandardDialog(
                R.string.settings_confirm_logout,
                R.string.settings_logout,
                R.string.cancel,
                { dialogInterface: DialogInterface, _: Int ->
                    dialogInterface.cancel()
                    makeLogout()
                },
                null
            )
        }
        dialog?.show()
    }

    private fun setInvalidPinCodeError() {
        // Visual feedback only; the entered digits are cleared through the changeTypeView
        // observer.
        viewBinding.pinView.makeAnimateDotes()
    }

    private fun finishWithSuccess() {
        // The result is set before finish so the caller receives it.
        activity?.setResult(Activity.RESULT_OK)
        activity?.finish()
    }

    private fun finishWithCancel() {
        activity?.setResult(Activity.RESULT_CANCELED)
        activity?.finish()
    }

    private fun makeLogout() {
        // Navigation to login happens later, through the logOut collector.
        viewModel.onMakeLogout()
    }

    companion object {
        /**
         * Key read both from the fragment arguments and from the activity's intent extras.
         */
        const val ARG_TYPE_PIN = "ARG_TYPE_PIN"
    }
}
