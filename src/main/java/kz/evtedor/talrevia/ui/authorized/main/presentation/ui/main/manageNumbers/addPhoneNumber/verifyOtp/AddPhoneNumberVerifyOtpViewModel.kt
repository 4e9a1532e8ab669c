/*
 * Backs the code-entry screen for adding a phone number: it asks for a code to be sent, then
 * checks the code the user enters. onViewCreated must run first, since it stores the number and
 * the starting block interval from the arguments, posts the formatted info text and logs an
 * analytics event. sendCode and verifyPinCode both use that stored number and show an error
 * instead of making a request when it is empty. A successful check emits a one-off Bundle holding
 * the number and the bind id.
 */
package kz.evtedor.talrevia.ui.authorized.main.presentation.ui.main.manageNumbers.addPhoneNumber.verifyOtp

import android.content.Context
import android.os.Bundle
import android.text.Spanned
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.belrevo.core_application.presentation.viewModel.CoreLaunchViewModel
import com.belrevo.core_application.utils.event.SingleLiveEvent
import kz.evtedor.talrevia.R
import kz.evtedor.talrevia.common.firebase.analytics.sendAnalyticalSimpleEvent
import kz.evtedor.talrevia.ui.authorized.domain.AddAttachedPhoneNumberConfirmOtpUseCase
import kz.evtedor.talrevia.ui.authorized.domain.AddAttachedPhoneNumberSendOtpUseCase
import kz.evtedor.talrevia.utils.makeInFormatPhoneNumber
import kz.evtedor.talrevia.utils.ext.fromHtml

class AddPhoneNumberVerifyOtpViewModel(
    private val sendOtpUseCase: AddAttachedPhoneNumberSendOtpUseCase,
    private val confirmOtpUseCase: AddAttachedPhoneNumberConfirmOtpUseCase,
    private val context: Context
) : CoreLaunchViewModel() {

    private val _blockInterval: MutableLiveData<Long> = MutableLiveData()
    val blockInterval: LiveData<Long>
        get() = _blockInterval

    private val _verifyCode = SingleLiveEvent<Bundle>()
    val verifyCode: LiveData<Bundle>
        get() = _verifyCode

    private val _verificationCodeInfo = SingleLiveEvent<Spanned>()
    val verificationCodeInfo: LiveData<Spanned>
        get() = _verificationCodeInfo

    /**
     * Stays empty until onViewCreated reads it, and an empty value stops both requests.
     */
    private var phoneNumber: String = ""

    fun onViewCreated(arguments: Bundle?) {
        phoneNumber = arguments?.getString("ARG_PHONE_NUMBER") ?: ""
        // If arguments is null this posts null; if the key is simply absent, getLong gives 0.
        _blockInterval.value = arguments?.getLong("ARG_BLOCK_INTERVAL")
        _verificationCodeInfo.value = context.getString(
            R.string.add_phone_number_send_otp,
            makeInFormatPhoneNumber(phoneNumber)
        ).fromHtml()
        sendAnalyticalSimpleEvent("addManagedNumberOtp", javaClass.simpleName)
    }

    fun sendCode() {
        if (phoneNumber.isEmpty()) showError(context.getString(R.string.phone_number_can_not_be_empty))
        else {
            // On success, blockInterval is replaced by the one in the response, when it has one.
            launch(
                request = {
                    sendOtpUseCase.execute(
                        msisdn = phoneNumber
                    )
                },
                onSuccess = {
                    it?.blockInterval?.let { interval -> _blockInterval.value = interval }
                }
            )
        }
    }

    /**
     * The code is passed on as entered, with no length or digit check here.
     */
    fun verifyPinCode(pinCode: String) {
        if (phoneNumber.isEmpty()) showError(context.getString(R.string.phone_number_can_not_be_empty))
        else {
            launch(
                request = {
                    confirmOtpUseCase.execute(
                        pair = Pair(phoneNumber, pinCode)
                    )
                },
                onSuccess = {
                    val data = bundleOf(
                        "ARG_PHONE_NUMBER" to phoneNumber
                    ).apply {
                        // bindId may be null, in which case the key is stored with a null value.
                        putString("ARG_EXTRA_BIND_ID", it?.bindId)
                    }
                    _verifyCode.value = data
                }
            )
        }
    }


}
