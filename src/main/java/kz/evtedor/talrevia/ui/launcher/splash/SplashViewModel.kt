/*
 * Drives the splash screen's startup decision. On each resume it switches an unsupported locale to
 * Russian and, until an update is skipped, asks CheckVersionRepository for version info. A FORCE
 * or SOFT result goes to the screen through checkVersionInfo; any other result, or a failed
 * request, goes to onSkipUpdate. For an authorized user that refreshes the tokens, stores them in
 * AuthorizedUserDataHolder and tags Amplitude; otherwise it emits the delayed unauthorized
 * navigation. FirebaseTokenViewModel members are delegated to the injected instance.
 */
package kz.evtedor.talrevia.ui.launcher.splash

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.amplitude.android.Amplitude
import com.amplitude.core.events.Identify
import com.belrevo.core_application.data.network.ResultApi
import com.belrevo.core_application.presentation.viewModel.CoreLaunchViewModel
import com.belrevo.core_application.utils.delegates.LocaleDelegate
import com.belrevo.core_application.utils.event.SingleLiveEvent
import kz.talrevia.check.version.api.root.domain.model.CheckVersionInfo
import kz.talrevia.check.version.api.root.domain.repository.CheckVersionRepository
import kz.evtedor.talrevia.ui.authorized.domain.SetCurrentLocaleUseCase
import kz.evtedor.talrevia.ui.authorized.presentation.firebase.FirebaseTokenViewModel
import kz.evtedor.talrevia.ui.unauthorized.data.models.AuthRefreshTokenDTO
import kz.evtedor.talrevia.ui.unauthorized.domain.RefreshTokenUseCase
import kz.evtedor.talrevia.utils.auth.AuthorizedUserDataHolder
import kz.zalvafen.core.ui.extension.launchSafe

class SplashViewModel(

    private val refreshToken: RefreshTokenUseCase,
    private val authorizedUserDataHolder: AuthorizedUserDataHolder,
    private val setCurrentLocaleUseCase: SetCurrentLocaleUseCase,
    private val checkVersionRepository: CheckVersionRepository,
    private val amplitude: Amplitude,

    firebaseTokenViewModel: FirebaseTokenViewModel,
    context: Context

) : CoreLaunchViewModel(), FirebaseTokenViewModel by firebaseTokenViewModel {

    /**
     * Carry no data, so each signal is a fresh Any(). The plain one is set after a token refresh,
     * and the delayed one when no user is authorized.
     */
    private val _navigateToUnauthorized = MutableLiveData<Any>()
    val navigateToUnauthorized : LiveData<Any> get() = _navigateToUnauthorized
    private val _navigateToUnauthorizedWithDelay = MutableLiveData<Any>()
    val navigateToUnauthorizedWithDelay : LiveData<Any> get() = _navigateToUnauthorizedWithDelay

    private val _changeLocale = SingleLiveEvent<String>()
    val changeLocale : SingleLiveEvent<String> get() = _changeLocale

    private val _checkVersionInfo = SingleLiveEvent<CheckVersionInfo>()
    val checkVersionInfo: LiveData<CheckVersionInfo> get() = _checkVersionInfo

    private var locale = ""

    private var isUpdateSkipped = false

    init {
        // Read once at construction, and checkLocale never updates it. A stored "en" therefore
        // re-emits "ru" on every resume.
        locale = LocaleDelegate(context).getLocale()
    }

    fun onResume() {
        checkLocale()
        // Once onSkipUpdate sets the flag, later resumes skip the version request.
        if (!isUpdateSkipped) getCheckVersionInfo()
    }

    fun onSkipUpdate() {
        isUpdateSkipped = true
        viewModelScope.launchSafe {
            if (authorizedUserDataHolder.isUserAuthorized) {
                makeRefreshToken()
            } else
                _navigateToUnauthorizedWithDelay.value = Any()
        }
    }

    // Unsupported locales fall back to Russian
    private fun checkLocale() {
        if (locale != "ru" && locale != "kk") {
            setCurrentLocaleUseCase.execute("ru")
            _changeLocale.value = "ru"
        }
    }

    private fun getCheckVersionInfo() {
        viewModelScope.launchSafe(
            onError = {
                onSkipUpdate()
            }) {
            checkVersionRepository.getCheckVersionInfo().let {
                // Any type other than FORCE or SOFT is treated like a skip and continues straight
                // to the auth path.
                if (it.type != CheckVersionInfo.Type.FORCE && it.type != CheckVersionInfo.Type.SOFT) {
                    onSkipUpdate()
                } else {
                    _checkVersionInfo.value = it
                }
            }
        }
    }

    private fun makeRefreshToken() {
        // Passes three blocks: the refresh call, a handler that receives its result as it, and a
        // block that unregisters the device.
        launch({
            refreshToken.execute(authorizedUserDataHolder.refreshToken.orEmpty())
        }, {
            authorizedUserDataHolder.run {
                refreshToken = it?.refresh_token
                accessToken = it?.access_token
                session = it?.session
                subscriberId = it?.subscriberId
                // With a null result, isNullOrBlank is true, so the branch is skipped and the it!!
                // below is only reached for a non-null result.
                if (!it?.subscriberId.isNullOrBlank()) {
                    amplitude.setUserId(it!!.subscriberId)
                    setAppVersion()
                }
            }
            _navigateToUnauthorized.value = Any()
        }, {
            unregisterDevice(true)
        })
    }

    private fun setAppVersion() {
        val identify = Identify()
        identify.set("version", "1.16.1")
        amplitude.identify(identify)
    }
}
