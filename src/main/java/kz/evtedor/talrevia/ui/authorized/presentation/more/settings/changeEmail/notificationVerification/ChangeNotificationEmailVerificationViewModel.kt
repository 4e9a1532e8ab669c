/*
 * Drives the confirmation step of changing a notification email with a one-time code. resend asks
 * for a fresh code and keeps the returned otp id and block interval, and verifyPinCode confirms
 * the entered code against the newest otp id. The two calls share newOtpId, so a resend before
 * verifying redirects which id is checked. A successful check shows the server message and then
 * emits one of two navigation events chosen by the caller's source.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.more.settings.changeEmail.notificationVerification

import androidx.lifecycle.LiveData
import com.belrevo.core_application.presentation.viewModel.CoreLaunchViewModel
import com.belrevo.core_application.utils.event.SingleLiveEvent
import kz.evtedor.talrevia.common.firebase.analytics.sendAnalyticalSimpleEvent
import kz.evtedor.talrevia.ui.unauthorized.domain.ChangeNotificationEmailUseCase
import kz.evtedor.talrevia.ui.unauthorized.domain.ConfirmChangeNotificationEmailUseCase

class ChangeNotificationEmailVerificationViewModel(
    private val confirmChangeNotificationEmailUseCase: ConfirmChangeNotificationEmailUseCase,
    private val changeNotificationEmailUseCase: ChangeNotificationEmailUseCase
) : CoreLaunchViewModel() {

    /**
     * Set after each resend; it is null when the response or its blockInterval is null.
     */
    private val _blockInterval = SingleLiveEvent<Long?>()
    val blockInterval: LiveData<Long?> get() = _blockInterval

    private val _activityFinish = SingleLiveEvent<Unit?>()
    val activityFinish: LiveData<Unit?> get() = _activityFinish

    private val _popBackStack = SingleLiveEvent<Unit?>()
    val popBackStack: LiveData<Unit?> get() = _popBackStack

    /**
     * Stays null until a resend returns an otpId. A response without one keeps the previous value,
     * which takes precedence over the original id once set.
     */
    var newOtpId: String? = null

    init {
        // Logged once per view model instance, when it is created.
        sendAnalyticalSimpleEvent("notificationEmailChangeOtp", javaClass.simpleName)
    }

    /**
     * A null phone number or email is sent as an empty string, and an empty otpId in the reply
     * leaves newOtpId unchanged.
     */
    fun resend(phoneNumber: String?, email: String?) {
        launch(
            request = {
                changeNotificationEmailUseCase.execute(Pair(phoneNumber.orEmpty(), email.orEmpty()))
            },
            onSuccess = {
                newOtpId = it?.otpId?.takeIf { id -> id.isNotEmpty() } ?: newOtpId
                _blockInterval.value = it?.blockInterval
            }
        )
    }

    fun verifyPinCode(pinCode: String, otpId: String, source: String?) {
        launch(
            request = {
                // The otp id from the latest resend takes precedence over the original one
                confirmChangeNotificationEmailUseCase.execute(Pair(pinCode, newOtpId ?: otpId))
            },
            onSuccess = {
                showSuccessMessage(it?.message.orEmpty())
                if (source == "NOTIFICATION_EMAIL_SOURCE_DETAILING") {
                    // Only this exact source string closes the whole activity; any other source,
                    // including null, goes back one screen instead.
                    _activityFinish.value = Unit
                } else {
                    _popBackStack.value = Unit
                }
            }
        )
    }
}
