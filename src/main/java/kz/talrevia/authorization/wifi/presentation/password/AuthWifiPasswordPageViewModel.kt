/*
 * Runs the Wi-Fi password page's two requests, logging in with the Wi-Fi password and binding the
 * router to a phone number, and reports their progress through one LiveData that the view
 * observes. Each public entry point launches a coroutine in viewModelScope, switches to the IO
 * context, posts a Loading state, calls the repository and then posts either a Data or an Error
 * ViewState. Because these posts come from a background context they use postValue, so a Loading
 * state may be overwritten by a quick result before observers see it. Analytics events go to
 * Amplitude on the failure of either flow and on the success of binding.
 */
package kz.talrevia.authorization.wifi.presentation.password

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.amplitude.android.Amplitude
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kz.talrevia.authorization.wifi.domain.AuthWifiRepository
import kz.talrevia.authorization.wifi.domain.models.BindWifiRouterDataModel
import kz.talrevia.authorization.wifi.domain.models.BoundWifiRouterDataModel
import kz.talrevia.authorization.wifi.domain.models.LoggedInWifiDataModel
import kz.talrevia.authorization.wifi.domain.models.LoginWifiDataModel
import kz.talrevia.core.common.SharedPrefRepository
import kz.zalvafen.core.domain.Response
import kz.zalvafen.core.ui.model.LoadingType
import kz.zalvafen.core.ui.model.ViewState
import kotlin.coroutines.CoroutineContext

/**
 * coroutineContextIO defaults to Dispatchers.IO but can be replaced, for example with a test
 * dispatcher, because every repository call runs inside it.
 */
internal class AuthWifiPasswordPageViewModel(
    private val sharedPrefRepository: SharedPrefRepository,
    private val authWifiRepository: AuthWifiRepository,
    private val coroutineContextIO: CoroutineContext = Dispatchers.IO,
    private val amplitude: Amplitude
) : ViewModel() {

    private val _authWifiPasswordPageViewState =
        MutableLiveData<ViewState<AuthWifiPasswordPageViewState>>()
    val authWifiPasswordPageViewState: LiveData<ViewState<AuthWifiPasswordPageViewState>>
        get() = _authWifiPasswordPageViewState

    /**
     * Only the plain space character is removed, so tabs and newlines stay; for example "ab c d"
     * becomes "abcd".
     */
    fun onFilterWifiPassword(wifiPassword: String): String = wifiPassword.filterNot { it == ' ' }

    fun onLoginToWifi(msisdn: String, wifiPassword: String, isUserAuthorizedArg: Boolean) {
        viewModelScope.launch {
            loginToWifi(msisdn, wifiPassword, isUserAuthorizedArg)
        }
    }

    fun onBindWifiRouterToPhone(msisdn: String, wifiPassword: String) {
        viewModelScope.launch {
            bindWifiRouterToPhone(msisdn, wifiPassword)
        }
    }

    fun onSendAmplitudeEvent(eventType: String, eventProperties: Map<String, Any>? = null) {
        amplitude.track(eventType, eventProperties)
    }

    /**
     * The phone number is sent as the username, together with the fixed grant type from the
     * companion object.
     */
    private suspend fun loginToWifi(msisdn: String, wifiPassword: String, isUserAuthorizedArg: Boolean) {
        withContext(coroutineContextIO) {
            onLoading(LoadingType.Progress)
            when (val response = authWifiRepository.loginToWifi(
                LoginWifiDataModel(username = msisdn, password = wifiPassword, grantType = GRANT_TYPE_WIFI_PASSWORD))
            ) {
                is Response.Success -> {
                    // Tokens and the session are saved only for a user who is not yet authorized,
                    // so an authorized user keeps their stored credentials; saving happens before
                    // the Data state is posted.
                    if(isUserAuthorizedArg.not()) onWifiRouterAuthSetup(response.data)
                    onLoggedInWifiDataFetched(response.data)
                }

                is Response.Failure -> {
                    // A failed login reports only an error status, and a successful login sends no
                    // status event here.
                    onSendAmplitudeEvent(ADD_ROUTER_STATUS,
                        eventProperties = mapOf(
                            EVENT_KEY_STATUS to EVENT_ERROR,
                            "version" to "1"
                        ))
                    onError(response.data)
                }
            }
        }
    }

    private fun onWifiRouterAuthSetup(authData: LoggedInWifiDataModel) {
        sharedPrefRepository.apply {
            setAccessToken(authData.accessToken)
            setRefreshToken(authData.refreshToken)
            setSession(authData.session)
        }
    }

    private fun onLoggedInWifiDataFetched(data: LoggedInWifiDataModel) {
        _authWifiPasswordPageViewState.postValue(
            ViewState.Data(AuthWifiPasswordPageViewState.OnLoginWifiDataFetched(data))
        )
    }

    private suspend fun bindWifiRouterToPhone(msisdn: String, wifiPassword: String) {
        withContext(coroutineContextIO) {
            onLoading(LoadingType.Progress)
            // The Wi-Fi password is sent as wifiKey alongside the phone number.
            when (val response = authWifiRepository.bindWifiRouterToPhone(
                BindWifiRouterDataModel(msisdn = msisdn, wifiKey = wifiPassword))
            ) {
                is Response.Success -> {
                    // Both branches send the same event name with version "1", and only the status
                    // value differs.
                    onSendAmplitudeEvent(ADD_ROUTER_STATUS, eventProperties = mapOf(
                        EVENT_KEY_STATUS to EVENT_SUCCESS, "version" to "1"
                    ))
                    onBoundWifiRouterDataFetched(response.data)
                }

                is Response.Failure -> {
                    onSendAmplitudeEvent(ADD_ROUTER_STATUS, eventProperties = mapOf(
                        EVENT_KEY_STATUS to EVENT_ERROR, "version" to "1"
                    ))
                    onError(response.data)
                }
            }
        }
    }

    private fun onBoundWifiRouterDataFetched(data: BoundWifiRouterDataModel) {
        _authWifiPasswordPageViewState.postValue(
            ViewState.Data(AuthWifiPasswordPageViewState.OnBindWifiRouterToPhoneDataFetched(data))
        )
    }

    /**
     * The Throwable from Response.Failure is passed to observers unchanged, and the UI decides how
     * to show it.
     */
    private fun onError(throwable: Throwable) {
        _authWifiPasswordPageViewState.postValue(ViewState.Error(throwable))
    }

    /**
     * Only LoadingType.Progress is posted by this class, once at the start of each request.
     */
    private fun onLoading(type: LoadingType) {
        _authWifiPasswordPageViewState.postValue(ViewState.Loading(type))
    }

    companion object {
        /**
         * This is the grant type sent in every login request made from this page.
         */
        const val GRANT_TYPE_WIFI_PASSWORD = "wifi_password"

        const val ADD_ROUTER_SEND_WIFI_KEY_CLICK = "AddRouter_SendWiFiKey_Click"
        const val ADD_ROUTER_STATUS = "AddRouter_Status"

        /**
         * These keys and values make up the event property maps, such as status to error or
         * success.
         */
        const val EVENT_KEY_STATUS = "status"
        const val EVENT_KEY_PREVIOUS_PAGE = "previous_page"

        const val EVENT_ERROR = "error"
        const val EVENT_SUCCESS = "success"
        const val EVENT_MAINPAGE = "mainpage"
        const val EVENT_DEEPLINK = "deeplink"
    }
}
