/*
 * Backs a screen that changes or removes the user's notification email. Text input feeds two
 * one-shot events that drive field validation and the change button. Submitting pairs the stored
 * phone number with the new email, passes the change use case to launch, and its second block
 * opens the verification-code screen with the reply's fields. Back navigation and removal each
 * emit their own one-shot event for the view.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.more.settings.changeEmail

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import com.belrevo.core_application.data.models.ParcelableString
import com.belrevo.core_application.presentation.viewModel.CoreLaunchViewModel
import com.belrevo.core_application.utils.event.SingleLiveEvent
import kz.evtedor.talrevia.R
import kz.evtedor.talrevia.common.firebase.analytics.sendAnalyticalSimpleEvent
import kz.evtedor.talrevia.ui.authorized.domain.GetPhoneNumberUseCase
import kz.evtedor.talrevia.ui.authorized.domain.RemoveNotificationEmailUseCase
import kz.evtedor.talrevia.ui.unauthorized.domain.ChangeNotificationEmailUseCase
import kz.evtedor.talrevia.utils.isEmailValid

class ChangeNotificationEmailViewModel(
    private val getPhoneNumberUseCase: GetPhoneNumberUseCase,
    private val changeNotificationEmailUseCase: ChangeNotificationEmailUseCase,
    private val removeNotificationEmailUseCase: RemoveNotificationEmailUseCase
): CoreLaunchViewModel() {

    init {
        sendAnalyticalSimpleEvent("settingsChangeNotifEmailMainUser", javaClass.simpleName)
    }

    private var isChangeView = false

    private val _isNewEmailCorrect = SingleLiveEvent<Boolean>()
    val isNewEmailCorrect: LiveData<Boolean> get() = _isNewEmailCorrect

    private val _enableChangeButton = SingleLiveEvent<Boolean>()
    val enableChangeButton: LiveData<Boolean> get() = _enableChangeButton

    private val _finishActivity = SingleLiveEvent<Unit>()
    val finishActivity: LiveData<Unit> get() = _finishActivity

    private val _popBackStack = SingleLiveEvent<Unit>()
    val popBackStack: LiveData<Unit> get() = _popBackStack

    private val _successRemoved = SingleLiveEvent<Unit>()
    val successRemoved: LiveData<Unit> get() = _successRemoved

    fun changeView(args: Bundle?) {
        args?.let {
            // A missing key gives false, while a null bundle keeps the earlier value.
            isChangeView = it.getBoolean("ARG_IS_CHANGE_NOTIFICATION_EMAIL_VIEW", false)
        }
    }

    fun onNewEmailTextChange(newEmail: String) {
        _isNewEmailCorrect.value = newEmail.isEmailValid()
        // An empty string always leaves the button disabled, and any other text enables it only
        // when isEmailValid accepts it.
        _enableChangeButton.value = newEmail.isNotEmpty() && newEmail.isEmailValid()
    }

    fun sendChangeEmailRequest(newEmail: String, source: String?) {
        // Read once before launch so that the request and the navigation bundle carry the same
        // phone number.
        val phone = getPhoneNumberUseCase.execute()
        launch(
            {
                changeNotificationEmailUseCase.execute(phone to newEmail)
            },
            { changeEmail ->
                showSuccessMessage(changeEmail?.message ?: "")
                // A null reply puts null interval and OTP id entries in the bundle and an empty
                // message, and a null source is wrapped as an empty ParcelableString.
                val args = bundleOf(
                    "ARG_PHONE_NUMBER" to phone,
                    "ARG_EXTRA_EMAIL" to newEmail,
                    "EXTRA_MESSAGE" to (changeEmail?.message ?: ""),
                    "ARG_BLOCK_INTERVAL" to changeEmail?.blockInterval,
                    "ARG_OTP_ID" to changeEmail?.otpId,
                    "ARG_SOURCE_TYPE_FOR_TRANSITION" to ParcelableString(source ?: "")
                )
                redirectToFragment(R.id.action_changeNotificationEmailFragment_to_verificationCodeFragment, args)
            }
        )
    }

    fun onBackClick(source: String?) {
        // Only this exact source finishes the activity, while null or any other value pops the
        // back stack.
        if (source == "NOTIFICATION_EMAIL_SOURCE_DETAILING") {
            _finishActivity.value = Unit
        } else {
            _popBackStack.value = Unit
        }
    }

    fun removeNotificationEmail() {
        // The callback shows the reply message, or an empty one when the response is null, before
        // emitting successRemoved.
        removeNotificationEmailUseCase.execute { response ->
            showSuccessMessage(response?.message ?: "")
            _successRemoved.value = Unit
        }
    }
}
