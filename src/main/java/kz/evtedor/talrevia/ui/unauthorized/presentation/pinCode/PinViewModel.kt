/*
 * Drives a PIN screen: creating and confirming a new PIN, checking the stored PIN on login, for a
 * protected action or before a change, and offering fingerprint or face unlock after setup. The
 * view calls the on* methods and observes the LiveData fields for results. A PIN must first be
 * stored as a temporary value by onCreatePinCode before onConfirmPinCode or onConfirmChangePinCode
 * can match it. Failed checks from the login and change-current paths share one counter, and
 * reaching five redirects to authorization.
 */
package kz.evtedor.talrevia.ui.unauthorized.presentation.pinCode

import android.app.Activity
import android.app.Application

import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.an.biometric.utils.BiometricUtils
import com.belrevo.core_application.presentation.viewModel.CoreAndroidLaunchViewModel
import com.belrevo.pinview.PinCustomView

import kz.talrevia.authorization.common.analytics.ExternalAuthAnalytics
import kz.evtedor.talrevia.R
import kz.evtedor.talrevia.common.firebase.analytics.sendAnalyticalSimpleEvent
import kz.evtedor.talrevia.ui.authorized.presentation.AuthorizedActivity
import kz.evtedor.talrevia.ui.authorized.presentation.EshopAuthorizedActivity
import kz.evtedor.talrevia.ui.authorized.presentation.firebase.FirebaseTokenViewModel
import kz.evtedor.talrevia.ui.unauthorized.domain.CheckAuthorizedUserUseCase
import kz.evtedor.talrevia.ui.unauthorized.domain.GetAccessPinCodeUseCase
import kz.evtedor.talrevia.ui.unauthorized.domain.GetAccessTempPinCodeUseCase
import kz.evtedor.talrevia.ui.unauthorized.domain.IsUseFaceIdUseCase
import kz.evtedor.talrevia.ui.unauthorized.domain.IsUseFingerPrintUseCase
import kz.evtedor.talrevia.ui.unauthorized.domain.IsUserEshopValueUseCase
import kz.evtedor.talrevia.ui.unauthorized.domain.SetAccessPinCodeUseCase
import kz.evtedor.talrevia.ui.unauthorized.domain.SetAccessTempPinCodeUseCase
import kz.evtedor.talrevia.ui.unauthorized.domain.UseFaceIdUseCase
import kz.evtedor.talrevia.ui.unauthorized.domain.UseFingerPrintUseCase

/**
 * Implements FirebaseTokenViewModel by delegating every member of that interface to the injected
 * firebaseTokenViewModel instance.
 */
class PinViewModel(
    private val authorizedUserUseCase: CheckAuthorizedUserUseCase,
    private val setAccessTempPinCodeUseCase: SetAccessTempPinCodeUseCase,
    private val getAccessTempPinCodeUseCase: GetAccessTempPinCodeUseCase,
    private val setAccessPinCodeUseCase: SetAccessPinCodeUseCase,
    private val getAccessPinCodeUseCase: GetAccessPinCodeUseCase,
    private val isUseFingerPrintUseCase: IsUseFingerPrintUseCase,
    private val isUseFaceIdUseCase: IsUseFaceIdUseCase,
    private val useFingerPrintUseCase: UseFingerPrintUseCase,
    private val useFaceIdUseCase: UseFaceIdUseCase,
    private val isUserEshopValueUseCase: IsUserEshopValueUseCase,
    private val externalAuthAnalytics: ExternalAuthAnalytics,

    firebaseTokenViewModel: FirebaseTokenViewModel,

    application: Application
) : CoreAndroidLaunchViewModel(application),
    FirebaseTokenViewModel by firebaseTokenViewModel {

    /**
     * Only incremented here, by failed checks in onCheckPinCode and onCheckChangeCurrentPinCode,
     * so failures from both paths add up toward the limit.
     */
    private var attemptInvalidCode = 0

    private val _isSuccessPinCode = MutableLiveData<Boolean>()
    val isSuccessPinCode: LiveData<Boolean> = _isSuccessPinCode
    /**
     * The Any-typed streams carry no data; each emission is a fresh Any() that only tells the view
     * to show a prompt.
     */
    private val _hasBiometricPermission = MutableLiveData<Any>()
    val hasBiometricPermission: LiveData<Any> = _hasBiometricPermission
    private val _hasFingerPermission = MutableLiveData<Any>()
    val hasFingerPermission: LiveData<Any> = _hasFingerPermission
    private val _hasFaceIdPermission = MutableLiveData<Any>()
    val hasFaceIdPermission: LiveData<Any> = _hasFaceIdPermission
    private val _changeTypeView = MutableLiveData<String>()
    val changeTypeView: LiveData<String> = _changeTypeView
    private val _isSuccessChangeCurrentCodeTypeView = MutableLiveData<Boolean>()
    val isSuccessChangeCurrentCodeTypeView: LiveData<Boolean> =
        _isSuccessChangeCurrentCodeTypeView
    private val _isSuccessChangeConfirmCodeTypeView = MutableLiveData<Boolean>()
    val isSuccessChangeConfirmCodeTypeView: LiveData<Boolean> = _isSuccessChangeConfirmCodeTypeView
    private val _isSuccessAccessActionPinCode = MutableLiveData<Boolean>()
    val isSuccessAccessActionPinCode: LiveData<Boolean> = _isSuccessAccessActionPinCode
    private val _showActivity = MutableLiveData<Activity>()
    val showActivity: LiveData<Activity> = _showActivity
    private val _isTouchIdPermissionGranted = MutableLiveData<Boolean>()
    val isTouchIdPermissionGranted: LiveData<Boolean> = _isTouchIdPermissionGranted


    private val context: Application = getApplication()

    /**
     * Only the AUTH state sends the pinPad event and runs the biometric checks; any other state
     * does nothing.
     */
    fun onViewCreated(pinType: PinCustomView.PinState) {
        if (pinType == PinCustomView.PinState.AUTH) {
            sendAnalyticalSimpleEvent("pinPad", javaClass.simpleName)
            checkBioMetricPermissions()
            checkTouchIdPermissionGranted()
        }
    }

    fun onCreatePinCode(pinCode: String) {
        setAccessTempPinCodeUseCase.execute(pinCode)
        externalAuthAnalytics.onPinCodeCreated()
    }

    fun onConfirmPinCode(pinCode: String) {
        // Matches against the temporary PIN saved by onCreatePinCode, e.g. created "1234" then
        // confirmed "1234" gives true.
        val checkPinCode = getAccessTempPinCodeUseCase.execute() == pinCode
        if (checkPinCode) {
            setAccessPinCodeUseCase.execute(pinCode)
            externalAuthAnalytics.onConfirmPinCodeSuccess()
            // A match emits nothing on isSuccessPinCode here; the fingerprint check, then the face
            // check, decide whether a prompt or a success value follows.
            checkHardwareForFingerPermission()
        } else {
            _isSuccessPinCode.value = checkPinCode
        }
    }

    /**
     * Unlike onConfirmPinCode, this emits the result on both outcomes and skips analytics and
     * biometric setup.
     */
    fun onConfirmChangePinCode(pinCode: String) {
        val checkPinCode = getAccessTempPinCodeUseCase.execute() == pinCode
        if (checkPinCode) {
            setAccessPinCodeUseCase.execute(pinCode)
        }
        _isSuccessChangeConfirmCodeTypeView.value = checkPinCode
    }

    fun onCheckPinCode(pinCode: String) {
        val checkPinCode = getAccessPinCodeUseCase.execute() == pinCode
        if (checkPinCode) {
            _isSuccessPinCode.value = true
            externalAuthAnalytics.onCheckPinCodeSuccess()
        } else {
            // The counter goes up before checkAttemptPinCode, so the fifth wrong entry triggers
            // the redirect, and false is still emitted afterwards.
            attemptInvalidCode++
            checkAttemptPinCode()
            _isSuccessPinCode.value = false
            externalAuthAnalytics.onCheckPinCodeFailed()
        }
    }

    fun onCheckAccessActionPinCode(pinCode: String) {
        val checkPinCode = getAccessPinCodeUseCase.execute() == pinCode
        _isSuccessAccessActionPinCode.value = checkPinCode
    }

    fun onCheckChangeCurrentPinCode(pinCode: String) {
        val checkPinCode = getAccessPinCodeUseCase.execute() == pinCode
        if (!checkPinCode) {
            attemptInvalidCode++
        }
        // Runs on correct entries too, so a counter already at five or more still redirects.
        checkAttemptPinCode()
        _isSuccessChangeCurrentCodeTypeView.value = checkPinCode
    }

    fun onCheckHardwareForFaceIdPermission() {
        // With no face sensor, biometric setup is skipped and the PIN flow is reported as
        // successful.
        if (BiometricUtils.isFaceLockSensorAvailable(context)) {
            _hasFaceIdPermission.value = Any()
        } else {
            _isSuccessPinCode.value = true
        }
    }

    /**
     * Sends the user's choice to analytics, then passes it to the fingerprint setting use case.
     */
    fun onSaveFingerPermissionResult(value: Boolean) {
        externalAuthAnalytics.onBiometricsPermissionAccept(value)
        useFingerPrintUseCase.execute(value)
    }

    fun onSaveFaceIdPermissionResult(value: Boolean) {
        externalAuthAnalytics.onBiometricsPermissionAccept(value)
        useFaceIdUseCase.execute(value)
    }

    fun onMakeLogout() {
        redirectFromPage(false)
    }

    fun onNavigateToHomeOrEshop() {
        // Picks the screen from the stored eshop flag: true gives EshopAuthorizedActivity, false
        // gives AuthorizedActivity.
        _showActivity.value = if (isUserEshopValueUseCase.execute()) EshopAuthorizedActivity() else AuthorizedActivity()
    }

    /**
     * A failed biometric attempt is only logged; no navigation happens, so the user stays on the
     * PIN pad.
     */
    fun onNavigateAfterTryBiometrics(isBiometricsAuthSuccess: Boolean) {
        if (isBiometricsAuthSuccess) {
            externalAuthAnalytics.onBiometricsAuthSuccess()
            onNavigateToHomeOrEshop()
        } else {
            externalAuthAnalytics.onBiometricsAuthFailed()
        }
    }

    fun onSkipPinCodeAndNavigateAfterAuth() {
        externalAuthAnalytics.onPinCodeSkipped()
        onNavigateToHomeOrEshop()
    }

    private fun checkBioMetricPermissions() {
        // Offers biometric enrollment only when neither face nor fingerprint is enabled and the
        // user check returns true.
        if (!isUseFaceIdUseCase.execute() &&
            !isUseFingerPrintUseCase.execute() &&
            authorizedUserUseCase.execute()
        ) {
            // postValue delivers asynchronously on the main thread, unlike the direct value
            // assignments used elsewhere.
            _hasBiometricPermission.postValue(Any())
        }
    }

    private fun checkHardwareForFingerPermission() {
        // Fingerprint is checked first; only devices without that sensor fall through to the face
        // check.
        if (BiometricUtils.isFingerPrintSensorAvailable(context)) {
            _hasFingerPermission.value = Any()
        } else {
            onCheckHardwareForFaceIdPermission()
        }
    }

    private fun checkTouchIdPermissionGranted() {
        // Reports the stored fingerprint setting, not the sensor hardware.
        _isTouchIdPermissionGranted.value = isUseFingerPrintUseCase.execute()
    }

    // Five wrong codes force a redirect back to authorization
    private fun checkAttemptPinCode() {
        // With four failures nothing happens; the fifth makes the count 5 and triggers the
        // redirect.
        if (attemptInvalidCode >= 5) {
            redirectFromPage(true)
        }
    }

    /**
     * Logout passes false, which calls unregisterDevice with second argument true and does no
     * navigation; the attempt limit passes true, giving false there, and then navigates to the
     * auth screen.
     */
    private fun redirectFromPage(isRedirect: Boolean) {
        unregisterDevice(false, !isRedirect)
        if (isRedirect) {
            // The auth screen receives the attempts-exceeded message under the ARG_REDIRECT key.
            redirectToFragment(
                R.id.action_pinCodeFragment_to_authFragment,
                bundleOf("ARG_REDIRECT" to context.getString(R.string.auth_attempt_exceeded))
            )
        }
    }
}
