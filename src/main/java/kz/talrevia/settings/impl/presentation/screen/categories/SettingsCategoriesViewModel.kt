/*
 * Drives the settings categories screen. It builds a general category on the device and fetches
 * the remaining categories from a repository, publishes both as SettingsCategoriesUiState, and
 * sends navigation and snackbar effects through the delegated ScreenController. User input enters
 * through action(). Toggles save their value, patch the matching block in state and then sync the
 * push topic and token. Results returned from other screens either log out or show a success
 * snackbar and reload. A full load runs at construction, on refresh after an error and after some
 * results, while resume rebuilds only the general category.
 */
package kz.talrevia.settings.impl.presentation.screen.categories

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import kz.talrevia.language.api.presentation.utils.manager.AppLocaleManager
import kz.talrevia.passwords.api.presentation.screen.change.ChangePasswordLauncher
import kz.talrevia.passwords.api.presentation.screen.change.SetNewPasswordSuccessfulResult
import kz.talrevia.push.api.domain.repository.PushNotificationsRepository
import kz.talrevia.settings.api.presentation.navigation.delete.account.DeleteAccountResult
import kz.talrevia.settings.api.presentation.navigation.email.changing.EmailChangingSuccessfulResult
import kz.talrevia.settings.api.presentation.navigation.email.removal.EmailRemovalSuccessfulResult
import kz.talrevia.settings.api.presentation.screen.route.resolver.EmailRouteResolverLauncher
import kz.talrevia.settings.impl.R
import kz.talrevia.settings.impl.domain.model.categories.SettingsCategory
import kz.talrevia.settings.impl.domain.repository.categories.SettingsCategoriesRepository
import kz.talrevia.settings.impl.presentation.analytics.categories.SettingsAnalytics
import kz.talrevia.settings.impl.presentation.model.categories.SettingsCategoryDvo
import kz.talrevia.signout.api.domain.usecase.CleanDeeplinkUseCase
import kz.talrevia.signout.api.presentation.model.ConfirmSignOutResult
import kz.zalvafen.core.domain.repository.UserCredentialsRepository
import kz.zalvafen.core.domain.usecase.CompositeLogoutUseCase
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.mvi.ChannelScreenController
import kz.zalvafen.core.ui.compose.mvi.ScreenController
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.ResourceImage
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.web.view.WebViewProvider
import kz.zalvafen.fmc.contact.phone.api.presentation.navigation.ContactPhoneStateMessageResult
import kz.zalvafen.fmc.contact.phone.api.presentation.screen.main.ContactPhoneLauncher
import kz.zalvafen.notifications.pushes.domain.handler.FirebaseTokenHandler
import kz.zalvafen.notifications.pushes.presentation.analytics.PushNotificationAnalytics
import kz.zalvafen.pincode.api.presentation.manager.BiometricManager
import kz.zalvafen.pincode.api.presentation.model.PinCodeType
import kz.zalvafen.pincode.api.presentation.screen.pincode.PinCodeLauncher

private const val CHANGE_LANGUAGE_CODE = "changeLanguage"
private const val PUSH_NOTIFICATIONS_CODE = "pushNotifications"
private const val BIOMETRIC_CODE = "biometric"
private const val ABOUT_APP_CODE = "aboutApp"

/**
 * State begins as the default SettingsCategoriesUiState, with lceState set to Loading, so the
 * screen shows progress until the first load finishes.
 */
internal class SettingsCategoriesViewModel(
    private val compositeLogoutUseCase: CompositeLogoutUseCase,
    private val firebaseTokenHandler: FirebaseTokenHandler,
    private val webViewProvider: WebViewProvider,
    private val cleanDeeplinkUseCase: CleanDeeplinkUseCase,
    private val appLocaleManager: AppLocaleManager,
    private val biometricManager: BiometricManager,
    private val coroutineContextDefault: CoroutineContext,
    private val settingsCategoriesRepository: SettingsCategoriesRepository,
    private val pushNotificationsRepository: PushNotificationsRepository,
    private val pushNotificationAnalytics: PushNotificationAnalytics,
    private val firebaseMessaging: FirebaseMessaging,
    private val settingsAnalytics: SettingsAnalytics,
    private val userCredentialsRepository: UserCredentialsRepository,
) : ViewModel(),
    ScreenController<SettingsCategoriesAction, SettingsCategoriesUiState, SettingsCategoriesEffect> by ChannelScreenController(
        initialState = SettingsCategoriesUiState()
    ) {
    init {
        // The load starts during construction, so the screen needs no first action to fill itself.
        prepareSettingsCategories()
    }

    override fun action(action: SettingsCategoriesAction) {
        // Navigation and analytics branches send their effect at once; branches that touch
        // repositories or Firebase launch a coroutine in viewModelScope.
        when (action) {
            SettingsCategoriesAction.OnBackClick -> openPreviousScreen()
            SettingsCategoriesAction.OnLogoutButtonClick -> openSignOutConfirmationScreen()
            is SettingsCategoriesAction.OnActionClick -> handleActionClick(action)
            is SettingsCategoriesAction.OnToggleSwitch -> handleToggleSwitching(action)
            is SettingsCategoriesAction.OnRefreshPageAfterError -> prepareSettingsCategories()
            SettingsCategoriesAction.OnNotificationStatusAlertButtonClick -> openSystemSettingsScreen()
            is SettingsCategoriesAction.OnInterceptionNavigationResult -> interceptNavigationResult(action.result)
            is SettingsCategoriesAction.OnNotificationsReEnabled -> initFirebaseMessagingToken()
            // The general category is built again, so the language row reads a language saved meanwhile.
            SettingsCategoriesAction.OnResume -> viewModelScope.launchSafe {
                // Only generalCategory is replaced; lceState and otherCategories keep their
                // current values.
                setState(uiState.value.copy(generalCategory = getGeneralCategories()))
            }
        }
    }

    private fun openPreviousScreen() {
        setEffectSafely(SettingsCategoriesEffect.OpenPreviousScreen)
    }

    private fun openSignOutConfirmationScreen() {
        settingsAnalytics.onSignOutButtonClick()
        setEffectSafely(SettingsCategoriesEffect.OpenSignOutConfirmationScreen)
    }

    private fun prepareSettingsCategories() {
        // If any step throws, the onError branch keeps whatever general category is already in
        // state and switches lceState to Error; OnRefreshPageAfterError calls this method again.
        viewModelScope.launchSafe(onError = {
            setState(uiState.value.copy(lceState = LCEState.Error(it)))
        }) {
            // The general category is written together with Loading before the remote call, so the
            // first group can be shown while the others are still loading.
            setState(
                uiState.value.copy(
                    lceState = LCEState.Loading,
                    generalCategory = getGeneralCategories()
                )
            )
            // Reading the push state also resubscribes or unsubscribes the topic, so this runs
            // before the list is built from the stored flag.
            val isPushNotificationsOn = isPushNotificationOn()
            // Mapping the repository result runs on the injected coroutineContextDefault rather
            // than on the caller's dispatcher.
            val categories = withContext(coroutineContextDefault) {
                immutableListOf(getOtherCategories(isPushNotificationsOn))
            }
            // An empty list throws IllegalArgumentException, so having no remote categories counts
            // as a load failure rather than as empty content.
            require(categories.isNotEmpty()) { "Other categories must not be empty" }
            setState(
                uiState.value.copy(
                    lceState = LCEState.Content,
                    otherCategories = categories
                )
            )
        }
    }

    /**
     * Builds two or three blocks in a fixed order. A device that cannot authenticate gets only
     * [changeLanguage, aboutApp]; a device that can gets [biometric, changeLanguage, aboutApp],
     * with the biometric switch set from the saved preference.
     */
    private suspend fun getGeneralCategories(): SettingsCategoryDvo {
        val blocks = ArrayList<SettingsCategoryDvo.Block>()
        if (biometricManager.canAuthenticate()) {
            blocks.add(
                SettingsCategoryDvo.Block(
                    code = "biometric",
                    title = ResourceText.Res(R.string.settings_categories_common_quick_login_title),
                    type = SettingsCategory.Block.Type.TOGGLE,
                    subtitle = ResourceText.Res(R.string.settings_categories_common_quick_login_subtitle),
                    icon = ResourceImage.Res(R.drawable.ic_settings_category_fingerprint),
                    action = null,
                    enabled = userCredentialsRepository.shouldUseBiometricAuth()
                )
            )
        }
        blocks.add(
            SettingsCategoryDvo.Block(
                code = "changeLanguage",
                title = ResourceText.Res(R.string.settings_categories_common_language_title),
                type = SettingsCategory.Block.Type.ACTION,
                subtitle = appLocaleManager.getResourceTextForCurrentLanguage(),
                icon = ResourceImage.Res(R.drawable.ic_settings_category_language),
                action = SettingsCategory.Block.Action.CHANGE_LANGUAGE
            )
        )
        blocks.add(
            SettingsCategoryDvo.Block(
                code = "aboutApp",
                title = ResourceText.Res(R.string.settings_categories_common_about_app_title),
                type = SettingsCategory.Block.Type.ACTION,
                subtitle = null,
                icon = ResourceImage.Res(R.drawable.ic_settings_category_info),
                action = SettingsCategory.Block.Action.SHOW_ABOUT_APP
            )
        )
        return SettingsCategoryDvo(
            title = ResourceText.Res(R.string.settings_categories_common_title),
            blocks = immutableListOf(blocks)
        )
    }

    private suspend fun getOtherCategories(pushNotificationToggleEnable: Boolean): List<SettingsCategoryDvo> {
        // Remote categories use plain strings and URL icons, unlike the resource-based general
        // category; a null category title becomes empty text and a null block subtitle stays null.
        val categories = settingsCategoriesRepository.getCategories()
        return categories.map { category ->
            SettingsCategoryDvo(
                title = ResourceText.String(category.title.orEmpty()),
                blocks = immutableListOf(
                    category.blocks.map { block ->
                        SettingsCategoryDvo.Block(
                            code = block.code,
                            title = ResourceText.String(block.title),
                            type = block.type,
                            subtitle = block.subtitle?.let { ResourceText.String(it) },
                            icon = ResourceImage.Url(block.icon),
                            action = block.action,
                            // Only the push toggle reflects a stored state; other blocks are always enabled
                            enabled = if (block.code == "pushNotifications") {
                                pushNotificationToggleEnable
                            } else {
                                true
                            }
                        )
                    }
                )
            )
        }
    }

    private fun logOut() {
        // onFinally hides the blocking dialog whether the logout succeeds or fails, so the dialog
        // never stays on screen.
        viewModelScope.launchSafe(onFinally = {
            setState(uiState.value.copy(isBlockingProgressDialogVisible = false))
        }) {
            setState(uiState.value.copy(isBlockingProgressDialogVisible = true))
            // The steps run in sequence, and a throw in any of them stops the rest, so
            // OpenAuthScreen is only sent after all four have completed.
            firebaseTokenHandler.unregisterDevice()
            compositeLogoutUseCase()
            cleanDeeplinkUseCase()
            webViewProvider.cleanCookies()
            setEffect(SettingsCategoriesEffect.OpenAuthScreen)
        }
    }

    private fun handleToggleSwitching(action: SettingsCategoriesAction.OnToggleSwitch) {
        // Both updates are suspend functions, so they run in a coroutine; codes other than the two
        // listed are ignored.
        viewModelScope.launchSafe {
            when (action.code) {
                "biometric" -> updateBiometricToggleState(action.switchValue)
                "pushNotifications" -> updatePushNotificationToggleState(action.switchValue)
            }
        }
    }

    private fun handleActionClick(action: SettingsCategoriesAction.OnActionClick) {
        // Analytics records the enum name of every non-null action, including actions that then
        // fall into else; a null action logs nothing and navigates nowhere.
        action.action?.let { settingsAnalytics.onSettingsCategoriesActionClick(it.name) }
        when (action.action) {
            SettingsCategory.Block.Action.CHANGE_EMAIL -> openEmailScreen()
            SettingsCategory.Block.Action.CHANGE_PASSWORD -> openChangePasswordScreen()
            SettingsCategory.Block.Action.CHANGE_CODE -> openEditPinCodeScreen()
            SettingsCategory.Block.Action.SHOW_ADDITIONAL_NUMBER -> openContactNumberScreen()
            SettingsCategory.Block.Action.SHOW_ACCOUNTS -> openAccountManagementScreen()
            SettingsCategory.Block.Action.SHOW_IMEI -> openIMEIDevicesScreen()
            SettingsCategory.Block.Action.DELETE_ACCOUNT -> openDeleteAccountScreen()
            SettingsCategory.Block.Action.CHANGE_LANGUAGE -> openLanguageInterfaceScreen()
            SettingsCategory.Block.Action.SHOW_ABOUT_APP -> openAboutAppScreen()
            else -> Unit
        }
    }

    private fun openEmailScreen() {
        setEffectSafely(
            SettingsCategoriesEffect.OpenEmailScreen(
                EmailRouteResolverLauncher(
                    "SettingsCategoriesFragment",
                    R.id.settingsCategoriesFragment
                )
            )
        )
    }

    private fun openChangePasswordScreen() {
        setEffectSafely(
            SettingsCategoriesEffect.OpenEditPasswordScreen(
                launcher = ChangePasswordLauncher(
                    "SettingsCategoriesFragment",
                )
            )
        )
    }

    private fun openEditPinCodeScreen() {
        setEffectSafely(
            SettingsCategoriesEffect.OpenPinCodeScreen(
                launcher = PinCodeLauncher(PinCodeType.CHANGE_PIN_CURRENT_PIN)
            )
        )
    }

    private fun openContactNumberScreen() {
        setEffectSafely(
            SettingsCategoriesEffect.OpenContactPhoneScreen(
                launcher = ContactPhoneLauncher(
                    "SettingsCategoriesFragment",
                )
            )
        )
    }

    private fun openAccountManagementScreen() {
        setEffectSafely(SettingsCategoriesEffect.OpenAccountManagementScreen)
    }

    private fun openIMEIDevicesScreen() {
        setEffectSafely(SettingsCategoriesEffect.OpenIMEIDevicesScreen)
    }

    private fun openDeleteAccountScreen() {
        setEffectSafely(SettingsCategoriesEffect.OpenDeleteAccountScreen)
    }

    private fun openLanguageInterfaceScreen() {
        settingsAnalytics.settingsLanguageClick()
        setEffectSafely(SettingsCategoriesEffect.OpenInterfaceLanguageScreen)
    }

    private fun openAboutAppScreen() {
        setEffectSafely(SettingsCategoriesEffect.OpenAboutAppScreen)
    }

    private fun interceptNavigationResult(navigationResult: Any) {
        // Results of any other type are ignored. Both account deletion and sign-out confirmation
        // end in logOut, but only sign-out also logs a confirm event.
        when (navigationResult) {
            is DeleteAccountResult -> logOut()

            is ConfirmSignOutResult -> {
                settingsAnalytics.onSignOutConfirmButtonClick()
                logOut()
            }

            is ContactPhoneStateMessageResult -> {
                // Changing the contact number or the email can change the remote blocks, so after
                // the snackbar the whole screen is reloaded, passing through Loading again.
                showSuccessfulSnackbarInfo(ResourceText.String(navigationResult.value))
                prepareSettingsCategories()
            }

            is EmailChangingSuccessfulResult -> {
                showSuccessfulSnackbarInfo(ResourceText.String(navigationResult.message))
                prepareSettingsCategories()
            }

            is EmailRemovalSuccessfulResult -> {
                showSuccessfulSnackbarInfo(ResourceText.String(navigationResult.message))
                prepareSettingsCategories()
            }

            is SetNewPasswordSuccessfulResult -> {
                // A password change only shows the message; the categories are not reloaded.
                showSuccessfulSnackbarInfo(ResourceText.String(navigationResult.message))
            }
        }
    }

    private fun showSuccessfulSnackbarInfo(value: ResourceText) {
        setEffectSafely(
            SettingsCategoriesEffect.ShowSnackbar(
                message = value,
                snackbarType = SnackbarType.Success
            )
        )
    }

    private fun openSystemSettingsScreen() {
        // The alert's button logs analytics and then asks the screen to open the system settings;
        // notificationStatusAlertVisible is left unchanged here.
        pushNotificationAnalytics.onSettingPushAlert()
        setEffectSafely(SettingsCategoriesEffect.OpenSystemSettingsScreen)
    }

    private suspend fun updateBiometricToggleState(switchValue: Boolean) {
        settingsAnalytics.onBiometricToggleClick(switchValue)
        // The preference is saved before the UI changes, so a failed save leaves the switch at its
        // old value.
        userCredentialsRepository.setShouldUseBiometricAuth(switchValue)
        // Only the block with code biometric is copied with the new value. For example,
        // [biometric(false), changeLanguage, aboutApp] with true becomes [biometric(true),
        // changeLanguage, aboutApp].
        val blocks = withContext(coroutineContextDefault) {
            immutableListOf(
                uiState.value.generalCategory?.blocks?.map {
                    if (it.code == "biometric") {
                        it.copy(enabled = switchValue)
                    } else {
                        it
                    }
                }.orEmpty()
            )
        }
        setState(
            uiState.value.copy(
                generalCategory = uiState.value
                    .generalCategory
                    ?.copy(blocks = blocks)
            )
        )
    }

    private suspend fun updatePushNotificationToggleState(switchValue: Boolean) {
        with(pushNotificationAnalytics) { onSettingsPushStatusChanged(switchValue) }
        // Every category is rebuilt, but only blocks coded pushNotifications take switchValue; all
        // other blocks keep their current enabled flag.
        val categories = withContext(coroutineContextDefault) {
            immutableListOf(
                uiState.value.otherCategories.map {
                    it.copy(
                        blocks = immutableListOf(
                            it.blocks.map {
                                it.copy(enabled = if (it.code == "pushNotifications") switchValue else it.enabled)
                            }
                        )
                    )
                }
            )
        }
        // The switch moves in state before any Firebase work, so it shows the new value even if
        // the subscription or token step later throws.
        setState(uiState.value.copy(otherCategories = categories))
        // Turning on subscribes the topic, stores true and then sets up the token; turning off
        // mirrors this, unsubscribing, storing false and unregistering the device.
        if (switchValue) {
            subscribeToNotificationTopic()
            firebaseTokenHandler.initFirebaseMessagingToken()
        } else {
            unsubscribeFromNotificationTopic()
            firebaseTokenHandler.unregisterDevice()
        }
    }

    private fun subscribeToNotificationTopic() {
        // The topic subscription, the stored flag and the analytics event change together, so the
        // stored flag follows the last subscribe or unsubscribe request.
        firebaseMessaging.subscribeToTopic("pushInfoTalrevia")
        pushNotificationsRepository.pushNotificationsState = true
        with(pushNotificationAnalytics) { onPushEnable(true) }
    }

    private fun unsubscribeFromNotificationTopic() {
        firebaseMessaging.unsubscribeFromTopic("pushInfoTalrevia")
        pushNotificationsRepository.pushNotificationsState = false
        with(pushNotificationAnalytics) { onPushEnable(false) }
    }

    // Syncs the topic subscription with the stored push state
    private fun isPushNotificationOn(): Boolean {
        // Because of the sync below, every full load also sends onPushEnable analytics with the
        // stored value, even when the user changed nothing.
        val isPushNotificationOn = pushNotificationsRepository.pushNotificationsState
        if (isPushNotificationOn) subscribeToNotificationTopic() else unsubscribeFromNotificationTopic()
        return isPushNotificationOn
    }

    private fun initFirebaseMessagingToken() {
        // Sets up the token and subscribes to the topic without writing pushNotificationsState or
        // changing the toggle in state.
        viewModelScope.launchSafe {
            with(pushNotificationAnalytics) { onPushEnable(true) }
            firebaseTokenHandler.initFirebaseMessagingToken()
            firebaseMessaging.subscribeToTopic("pushInfoTalrevia")
        }
    }
}
