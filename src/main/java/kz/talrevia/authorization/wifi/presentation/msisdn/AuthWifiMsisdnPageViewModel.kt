/*
 * Drives the MSISDN entry page. It verifies a number through AuthWifiRepository, formats a
 * ten-digit number for display and strips it back, and forwards analytics events to Amplitude. A
 * verification switches to coroutineContextIO, posts Loading, then posts Data or Error into one
 * LiveData of ViewState that the page observes. createMaskedMsisdn and filterMsisdnToDigits are
 * pure helpers that undo each other for a ten-digit number.
 */
package kz.talrevia.authorization.wifi.presentation.msisdn

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.amplitude.android.Amplitude
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kz.talrevia.authorization.wifi.domain.AuthWifiRepository
import kz.talrevia.authorization.wifi.domain.models.WifiMsisdnVerificationDataModel
import kz.zalvafen.core.domain.Response
import kz.zalvafen.core.ui.model.LoadingType
import kz.zalvafen.core.ui.model.ViewState
import java.util.regex.Pattern
import kotlin.coroutines.CoroutineContext

internal class AuthWifiMsisdnPageViewModel(
    private val authWifiRepository: AuthWifiRepository,
    private val coroutineContextIO: CoroutineContext = Dispatchers.IO,
    private val amplitude: Amplitude
) : ViewModel() {
    private val _authWifiMsisdnPageViewState =
        MutableLiveData<ViewState<AuthWifiMsisdnPageViewState>>()

    val authWifiMsisdnPageViewState: LiveData<ViewState<AuthWifiMsisdnPageViewState>> =
        _authWifiMsisdnPageViewState

    /**
     * Returns at once, and results arrive only through authWifiMsisdnPageViewState; the launch is
     * tied to viewModelScope and is cancelled when the ViewModel is cleared.
     */
    fun onVerifyWifiMsisdn(msisdn: String) {
        viewModelScope.launch {
            verifyWifiMsisdn(msisdn)
        }
    }

    /**
     * Example: "7011234567" splits at indices 3, 6 and 8 into "701", "123", "45" and "67", giving
     * "(701) 123 45 67".
     */
    fun createMaskedMsisdn(msisdn: String): String {
        // Pattern.matches needs the whole string to be digits, so an empty, already masked or
        // non-ten-digit input comes back unchanged.
        if (Pattern.matches("\\d+", msisdn) && msisdn.length == MSISDN_LENGTH) {
            val firstPart = msisdn.subSequence(MSISDN_FIRST_DIGIT, MSISDN_FOURTH_DIGIT)
            val secondPart = msisdn.subSequence(MSISDN_FOURTH_DIGIT, MSISDN_SEVENTH_DIGIT)
            val thirdPart = msisdn.subSequence(MSISDN_SEVENTH_DIGIT, MSISDN_NINETH_DIGIT)
            val forthPart = msisdn.substring(MSISDN_NINETH_DIGIT)

            return "($firstPart) $secondPart $thirdPart $forthPart"
        } else {
            return msisdn
        }
    }

    fun onSendAmplitudeEvent(eventType: String, eventProperties: Map<String, Any>? = null) {
        amplitude.track(eventType, eventProperties)
    }

    private suspend fun verifyWifiMsisdn(msisdn: String) {
        withContext(coroutineContextIO) {
            // postValue is needed because this block runs off the main thread; if Loading and the
            // result are both posted before the main thread dispatches, observers may see only the
            // later value.
            onLoading(LoadingType.Progress)
            when (val response = authWifiRepository.verifyWifiMsisdn(msisdn)) {
                is Response.Success -> onWifiMsisdnVerificationDataFetched(response.data)
                is Response.Failure -> onError(response.data)
                else -> { /* no-op */
                }
            }
        }
    }

    private fun onWifiMsisdnVerificationDataFetched(persoDataModel: WifiMsisdnVerificationDataModel) {
        _authWifiMsisdnPageViewState.postValue(
            ViewState.Data(AuthWifiMsisdnPageViewState.OnWifiMsisdnVerificationDataFetched(persoDataModel))
        )
    }

    private fun onError(throwable: Throwable) {
        _authWifiMsisdnPageViewState.postValue(ViewState.Error(throwable))
    }

    private fun onLoading(loadingType: LoadingType) {
        _authWifiMsisdnPageViewState.postValue(ViewState.Loading(loadingType))
    }

    /**
     * Removes only spaces and parentheses, so "(701) 123 45 67" becomes "7011234567" again, while
     * characters such as '-' or '+' are kept.
     */
    fun filterMsisdnToDigits(msisdn: String): String =
        msisdn.filter { it != ' ' && it != '(' && it != ')' }

    companion object {
        /**
         * The index constants are subSequence bounds for createMaskedMsisdn, and only inputs of
         * exactly MSISDN_LENGTH digits get masked.
         */
        const val MSISDN_LENGTH = 10
        const val MSISDN_FIRST_DIGIT = 0
        const val MSISDN_FOURTH_DIGIT = 3
        const val MSISDN_SEVENTH_DIGIT = 6
        const val MSISDN_NINETH_DIGIT = 8
        const val AMPLITUDE_VERSION_NAME = "1"
        const val EVENT_KEY_VERSION = "version"
        const val ADD_ROUTER_SEND_PHONE_CLICK = "AddRouter_SendPhone_Click"
    }
}
