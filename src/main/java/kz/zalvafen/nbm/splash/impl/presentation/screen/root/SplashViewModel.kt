/*
 * Drives the splash screen: it picks the logo and whether the language picker shows, runs a
 * version check on each resume, and sends OpenLoginScreen once three conditions hold together. The
 * animation must be finished, the check must be complete, and the picker must be hidden. The check
 * either emits a CheckVersion effect for SOFT or FORCE, or ends in onSkipUpdate. onSkipUpdate is
 * the only place that marks the check complete and stops later resumes from checking again.
 */
package kz.zalvafen.nbm.splash.impl.presentation.screen.root

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kz.zalvafen.checkversion.api.domain.model.CheckVersionType
import kz.zalvafen.checkversion.api.domain.repository.CheckVersionRepository
import kz.zalvafen.checkversion.api.presentation.feature.CheckVersionLauncher
import kz.zalvafen.core.domain.config.AppConfigProvider
import kz.zalvafen.core.domain.model.Language
import kz.zalvafen.core.domain.repository.LanguageRepository
import kz.zalvafen.core.domain.repository.UserCredentialsRepository
import kz.zalvafen.core.domain.type.OperatorType
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.deeplink.DeeplinkFlow
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.viewmodel.ReplyViewModel
import kz.zalvafen.nbm.splash.impl.R
import kz.zalvafen.nbm.splash.impl.presentation.analytics.ShortcutAnalytics
import kz.zalvafen.nbm.splash.impl.presentation.analytics.SplashAnalytics

private const val PLATFORM_ANDROID_VALUE = "ANDROID"

/**
 * The initial state is built from constructor arguments before init runs, so the picker shows only
 * when the user has not set a language code yet; it offers KK and RU.
 */
internal class SplashViewModel(
    private val languageRepository: LanguageRepository,
    private val userCredentialsRepository: UserCredentialsRepository,
    private val checkVersionRepository: CheckVersionRepository,
    private val shortcutAnalytics: ShortcutAnalytics,
    private val deeplinkFlow: DeeplinkFlow,
    private val appConfigProvider: AppConfigProvider,
    private val splashAnalytics: SplashAnalytics,
    private val operatorType: OperatorType,
) : ReplyViewModel<SplashAction, SplashUiState, SplashEffect>(
    initialUiState = SplashUiState(
        logoAnimRes = when (operatorType) {
            /**
             * This when is an expression with no else, so any new OperatorType value needs its own
             * branch here or the class will not compile.
             */
            OperatorType.Talrevia -> R.raw.talrevia_logo_anim
            OperatorType.Tele2 -> R.raw.tele2_logo_anim
        },
        isTalrevia = operatorType == OperatorType.Talrevia,
        languages = immutableListOf(Language.KK, Language.RU),
        isLanguageVisible = languageRepository.isUserSetLanguageCode().not(),
    )
) {
    // Becomes true only in onSkipUpdate and is never reset; it is one of the three inputs to the
    // login gate.
    private val _isCheckVersionCompleted = MutableStateFlow(false)

    private var isUpdateSkipped = false

    // Starts the login gate at construction, so it observes state from the first value onward.
    init {
        handleReadinessForGoToLogin()
    }

    override fun action(action: SplashAction) {
        when (action) {
            is SplashAction.OnAnimationFinished -> onAnimationFinished()
            is SplashAction.OnShortcutClicked -> handleShortcutClick(action.value)
            is SplashAction.OnResume -> onResume()
            is SplashAction.OnSkipUpdate -> onSkipUpdate()
            is SplashAction.OnCreate -> onCreate(action)
            is SplashAction.OnLanguageClicked -> onLanguageClicked(action.language)
        }
    }

    // Records the choice, applies the locale, then hides the picker; hiding it opens the login
    // gate if the animation and version check are already done.
    private fun onLanguageClicked(language: Language) {
        viewModelScope.launchSafe {
            splashAnalytics.onLanguageClick(code = language.code)
            languageRepository.setCurrentLocale(lang = language.code)
            setState(uiState.value.copy(isLanguageVisible = false))
        }
    }

    private fun onCreate(action: SplashAction.OnCreate) {
        splashAnalytics.onCreateScreen(isGmsAvailable = action.isGmsAvailable)
    }

    // The version check runs on every resume, not just once, so it repeats after returning from
    // the store, until the update is skipped.
    private fun onResume() {
        if (!isUpdateSkipped) getCheckVersionInfo()
    }

    // The guard stops repeated animation callbacks from pushing an identical state.
    private fun onAnimationFinished() {
        if (uiState.value.isAnimationFinished.not()) {
            setState(uiState.value.copy(isAnimationFinished = true))
        }
    }

    private fun handleReadinessForGoToLogin() {
        viewModelScope.launchSafe {
            // Each combined emission in which all three are true sends OpenLoginScreen. For
            // example, if the animation finishes while the picker is still visible, nothing is
            // sent until a language is clicked.
            combine(
                uiState.map { it.isAnimationFinished },
                _isCheckVersionCompleted,
                // Если окно для выбора языка видно пользователю,
                // переход на экран авторизации не должен производиться
                uiState.map { !it.isLanguageVisible },
            ) { animationFinished, checkVersionCompleted, languageHidden ->
                animationFinished && checkVersionCompleted && languageHidden
            }
                .filter { value -> value }
                .collect { setEffectSafely(SplashEffect.OpenLoginScreen) }
        }
    }

    // Runs on Dispatchers.Default; a null result, any type other than SOFT or FORCE, or an error
    // all lead to onSkipUpdate, which completes the check.
    private fun getCheckVersionInfo() {
        viewModelScope.launchSafe(
            context = Dispatchers.Default,
            onError = { onSkipUpdate() },
        ) {
            val checkVersionInfo = checkVersionRepository.checkVersion(
                platform = "ANDROID",
                version = appConfigProvider.versionName,
            ) ?: return@launchSafe onSkipUpdate()

            when (checkVersionInfo.type) {
                // The completion flag is not set on this path, so login stays blocked until an
                // OnSkipUpdate action arrives; isForce is true only for FORCE.
                CheckVersionType.SOFT, CheckVersionType.FORCE -> {
                    setEffectSafely(
                        SplashEffect.CheckVersion(
                            CheckVersionLauncher(
                                isForce = checkVersionInfo.type == CheckVersionType.FORCE,
                                title = checkVersionInfo.title,
                                description = checkVersionInfo.description,
                                primaryButton = checkVersionInfo.primaryButton,
                                secondaryButton = checkVersionInfo.secondaryButton,
                                googlePlayLink = checkVersionInfo.googlePlayLink,
                                appGalleryLink = checkVersionInfo.appGalleryLink,
                                navigationFragmentKey = "update_result_key_SplashFragment",
                            )
                        )
                    )
                }

                else -> onSkipUpdate()
            }
        }
    }

    // Logs the shortcut, then forwards the same value to the deeplink flow.
    private fun handleShortcutClick(value: String) {
        shortcutAnalytics.onShortcutClick(shortcut = value)
        deeplinkFlow.tryEmit(value)
    }

    // Marks the update as skipped first, so later resumes do not check again. It then reads the
    // access token and sends app version analytics only when the token is non-empty. Only after
    // that does it complete the check.
    private fun onSkipUpdate() {
        isUpdateSkipped = true
        viewModelScope.launchSafe {
            val userInfo = userCredentialsRepository.getAccessToken()

            if (userInfo.isNotEmpty()) {
                setAppVersion()
            }

            _isCheckVersionCompleted.value = true
        }
    }

    private fun setAppVersion() {
        splashAnalytics.setAppVersion()
    }

}
