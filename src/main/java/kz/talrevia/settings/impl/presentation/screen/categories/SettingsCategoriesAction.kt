/*
 * Lists the user inputs the settings categories screen sends through onAction. The objects carry
 * no data. The classes carry a clicked block action with its subtitle, a switch code with its new
 * value, or a navigation result.
 */
package kz.talrevia.settings.impl.presentation.screen.categories

import kz.talrevia.settings.impl.domain.model.categories.SettingsCategory

sealed interface SettingsCategoriesAction {
    data object OnLogoutButtonClick : SettingsCategoriesAction
    data object OnBackClick : SettingsCategoriesAction
    class OnActionClick(
        val action: SettingsCategory.Block.Action?,
        val subtitle: String?,
    ) : SettingsCategoriesAction
    class OnToggleSwitch(val code: String, val switchValue: Boolean) : SettingsCategoriesAction
    data object OnRefreshPageAfterError : SettingsCategoriesAction
    data object OnNotificationStatusAlertButtonClick : SettingsCategoriesAction
    data object OnNotificationsReEnabled : SettingsCategoriesAction
    data object OnResume : SettingsCategoriesAction
    /**
     * The result is typed Any, so a handler must check its concrete type before using it.
     */
    class OnInterceptionNavigationResult(val result: Any) : SettingsCategoriesAction

}
