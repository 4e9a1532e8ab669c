/*
 * Drives a screen where the user picks the app's interface language from Kazakh and Russian and
 * then confirms the choice. On creation it builds the two-item list from the current locale.
 * Tapping an item only moves the selection and previews the title and button text in that
 * language. Confirming saves the locale, sends the push-notification language for signed-in users,
 * locks the launcher aliases and asks the screen to recreate. Every step reads and replaces one
 * uiState through copy and setState, and while the loading flag is set, later taps and confirms
 * return early.
 */
package kz.talrevia.language.impl.presentation.screen

import androidx.lifecycle.viewModelScope
import kz.talrevia.core.common.utils.LauncherAliasLocker
import kz.talrevia.language.api.presentation.utils.manager.AppLocaleManager
import kz.talrevia.language.impl.R
import kz.talrevia.language.impl.presentation.analytics.InterfaceLanguageAnalytics
import kz.talrevia.language.impl.presentation.model.LanguageDvo
import kz.zalvafen.core.domain.model.Language
import kz.zalvafen.core.domain.repository.LanguageRepository
import kz.zalvafen.core.domain.repository.UserSessionRepository
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.viewmodel.DefaultViewModel
import kz.zalvafen.notifications.pushes.domain.repository.PushNotificationLanguageRepository

internal class InterfaceLanguageViewModel(
    private val languageRepository: LanguageRepository,
    private val pushNotificationLanguageRepository: PushNotificationLanguageRepository,
    private val interfaceLanguageAnalytics: InterfaceLanguageAnalytics,
    private val appLocaleManager: AppLocaleManager,
    private val userSessionRepository: UserSessionRepository,
) : DefaultViewModel<InterfaceLanguageAction, InterfaceLanguageUiState, InterfaceLanguageEffect>(
    initialUiState = InterfaceLanguageUiState(),
) {

    /**
     * The list is filled inside a coroutine, so for a short time the screen shows the default
     * InterfaceLanguageUiState with no items.
     */
    init {
        fillLocalizations()
    }

    override fun action(action: InterfaceLanguageAction) {
        when (action) {
            is InterfaceLanguageAction.OnLanguageItemClick -> {
                selectLanguage(languageCode = action.languageCode)
            }

            is InterfaceLanguageAction.OnButtonClick -> {
                confirmLanguage()
            }

            // OnBackClick is matched by equality rather than with is, so it is a single object
            // with no data.
            InterfaceLanguageAction.OnBackClick -> {
                openPreviousScreen()
            }
        }
    }

    private fun openPreviousScreen() {
        // Analytics gets the locale that is already applied, not an item that was tapped but never
        // confirmed.
        val currentLanguageCode = appLocaleManager.getCurrentLanguageCode()
        interfaceLanguageAnalytics.onBackClick(selectedLanguage = currentLanguageCode)
        setEffectSafely(InterfaceLanguageEffect.OpenPreviousScreen)
    }

    private fun selectLanguage(
        languageCode: String,
    ) {
        viewModelScope.launchSafe {
            // Ignores taps while a confirmation is saving the locale.
            if (uiState.value.loading) return@launchSafe

            val oldState = uiState.value
            val oldLocalizations = uiState.value.localizations
            // Marks only the item whose code equals languageCode. For example, tapping "kk" while
            // RU is selected sets KK to true and RU to false. An unknown code leaves no item
            // selected.
            val newLocalizations = immutableListOf(
                oldLocalizations.map { item ->
                    item.copy(
                        isSelected = item.code == languageCode,
                    )
                }
            )

            // The title and button are shown in the tapped language before it is saved. Any code
            // other than KK or EN falls back to the Russian strings.
            val newButtonText = getScreenButtonTextByLanguageCode(languageCode = languageCode)

            val newState = oldState.copy(
                title = getScreenTitleByLanguageCode(languageCode = languageCode),
                localizations = newLocalizations,
                buttonText = newButtonText,
            )
            setState(newState)
        }
    }

    private fun confirmLanguage() {
        // If saving fails, this handler clears the item spinners and the screen loading flag, so
        // the user can tap and confirm again.
        viewModelScope.launchSafe(
            onError = {
                val oldState = uiState.value
                val oldLocalizations = uiState.value.localizations
                val newLocalizations = immutableListOf(
                    oldLocalizations.map { item ->
                        item.copy(loading = false)
                    }
                )
                val newState = oldState.copy(
                    localizations = newLocalizations,
                    loading = false,
                )
                setState(newState)
            },
        ) {
            if (uiState.value.loading) return@launchSafe

            // Falls back to RU when no item is selected. That happens when the list is still empty
            // or when the current locale matched neither item.
            val languageCode = uiState.value.localizations
                .firstOrNull { it.isSelected }
                ?.code
                ?: Language.RU.code

            val oldState = uiState.value
            val oldLocalizations = uiState.value.localizations
            // Only the item being saved shows a spinner; every other item's loading flag is set to
            // false.
            val newLocalizations = immutableListOf(
                oldLocalizations.map { item ->
                    item.copy(loading = item.code == languageCode)
                }
            )
            val newState = oldState.copy(
                localizations = newLocalizations,
                loading = true,
            )

            // The state is published before the suspending save, so the loading guards in both
            // actions already block repeated taps while the locale is being written.
            setState(newState)
            // If this call throws, control goes to onError. The push sync, analytics, alias lock
            // and recreate effect are then skipped.
            languageRepository.setCurrentLocale(languageCode)

            /**
             * Отправляем язык для пушей, только если пользователь авторизован
             */
            if (userSessionRepository.isUserAuthorized()) {
                pushNotificationLanguageRepository.sendLocalLanguage()
            }

            interfaceLanguageAnalytics.onSaveButtonClick(selectedLanguage = languageCode)
            LauncherAliasLocker.lock()
            // The effect carries the saved code, so the screen can rebuild itself under the new
            // locale.
            setEffect(InterfaceLanguageEffect.RecreateScreen(currentLanguageCode = languageCode))
        }
    }

    private fun fillLocalizations() {
        viewModelScope.launchSafe {
            val currentLanguageCode = appLocaleManager.getCurrentLanguageCode()

            // Only KK and RU are offered, even though the text helpers also handle EN. With an EN
            // locale, neither item starts out selected.
            val list = immutableListOf(
                arrayListOf(
                    LanguageDvo(
                        code = Language.KK.code,
                        name = ResourceText.Res(R.string.interface_language_kk),
                        isSelected = isSelectedLocale(
                            item = Language.KK,
                            currentLanguageCode = currentLanguageCode,
                        ),
                    ),
                    LanguageDvo(
                        code = Language.RU.code,
                        name = ResourceText.Res(R.string.interface_language_ru),
                        isSelected = isSelectedLocale(
                            item = Language.RU,
                            currentLanguageCode = currentLanguageCode,
                        ),
                    ),
                )
            )

            val newState = uiState.value.copy(
                title = getScreenTitleByLanguageCode(
                    languageCode = currentLanguageCode,
                ),
                localizations = list,
                buttonText = getScreenButtonTextByLanguageCode(
                    languageCode = currentLanguageCode,
                ),
            )
            setState(newState)
        }
    }

    private fun isSelectedLocale(
        item: Language,
        currentLanguageCode: String,
    ): Boolean {
        // An exact, case-sensitive string match, so a code with a region suffix would select
        // nothing.
        return item.code == currentLanguageCode
    }

    private fun getScreenTitleByLanguageCode(languageCode: String): ResourceText {
        // Chooses the title string by code. KK and EN get their own strings; RU and every other
        // code, including an empty one, get the Russian title.
        return when (languageCode) {
            Language.KK.code -> ResourceText.Res(R.string.interface_language_title_kk)
            Language.EN.code -> ResourceText.Res(R.string.interface_language_title_en)
            else -> ResourceText.Res(R.string.interface_language_title_ru)
        }
    }

    /**
     * Uses the same mapping as the title, so the button and the heading always switch language
     * together.
     */
    private fun getScreenButtonTextByLanguageCode(languageCode: String): ResourceText {
        return when (languageCode) {
            Language.KK.code -> ResourceText.Res(R.string.interface_language_save_kk)
            Language.EN.code -> ResourceText.Res(R.string.interface_language_save_en)
            else -> ResourceText.Res(R.string.interface_language_save_ru)
        }
    }
}
