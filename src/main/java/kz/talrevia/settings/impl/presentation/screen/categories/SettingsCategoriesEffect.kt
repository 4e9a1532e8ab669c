/*
 * Lists the one-off events the settings categories screen reacts to: opening another screen, going
 * back, or showing a snackbar. Every effect is a DebounceEffect from the core MVI package. The
 * objects open screens that need no input. The classes carry either a launcher taken from another
 * feature's api package, for screens opened through that launcher, or a message with its
 * SnackbarType.
 */
package kz.talrevia.settings.impl.presentation.screen.categories

import kz.talrevia.passwords.api.presentation.screen.change.ChangePasswordLauncher
import kz.talrevia.settings.api.presentation.screen.route.resolver.EmailRouteResolverLauncher
import kz.zalvafen.core.ui.compose.mvi.DebounceEffect
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.fmc.contact.phone.api.presentation.screen.main.ContactPhoneLauncher
import kz.zalvafen.pincode.api.presentation.screen.pincode.PinCodeLauncher

internal sealed interface SettingsCategoriesEffect : DebounceEffect {
    data object OpenAccountManagementScreen : SettingsCategoriesEffect
    data object OpenDeleteAccountScreen : SettingsCategoriesEffect
    data object OpenSystemSettingsScreen : SettingsCategoriesEffect
    data object OpenSignOutConfirmationScreen : SettingsCategoriesEffect
    data object OpenPreviousScreen : SettingsCategoriesEffect
    data object OpenInterfaceLanguageScreen : SettingsCategoriesEffect
    data object OpenAboutAppScreen : SettingsCategoriesEffect
    data object OpenIMEIDevicesScreen : SettingsCategoriesEffect
    data object OpenAuthScreen : SettingsCategoriesEffect

    class OpenPinCodeScreen(val launcher: PinCodeLauncher) : SettingsCategoriesEffect
    class OpenEmailScreen(val launcher: EmailRouteResolverLauncher) : SettingsCategoriesEffect
    class OpenEditPasswordScreen(val launcher: ChangePasswordLauncher) : SettingsCategoriesEffect
    class OpenContactPhoneScreen(val launcher: ContactPhoneLauncher) : SettingsCategoriesEffect
    /**
     * The text and its SnackbarType travel together, so one effect holds both what to show and
     * which snackbar type to use.
     */
    class ShowSnackbar(val message: ResourceText, val snackbarType: SnackbarType) : SettingsCategoriesEffect
}
