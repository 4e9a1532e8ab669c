/*
 * Collects every navigation step the settings categories screen can take. Most methods hand the
 * Router a generated direction from that fragment, passing any launcher argument straight into it.
 * The login redirect and the sign-out bottom sheet go through injected factories instead, and
 * system settings open through an activity intent.
 */
package kz.talrevia.settings.impl.presentation.navigation.categories

import android.app.Activity
import kz.talrevia.core.ui.navigation.RedirectNavigator
import kz.talrevia.passwords.api.presentation.screen.change.ChangePasswordLauncher
import kz.talrevia.settings.api.presentation.screen.route.resolver.EmailRouteResolverLauncher
import kz.talrevia.settings.impl.SettingsCategoriesNavGraphDirections
import kz.talrevia.settings.impl.presentation.screen.categories.SettingsCategoriesFragmentDirections
import kz.zalvafen.common.bottomsheet.presentation.screen.behavior.BottomSheetBehavior
import kz.zalvafen.common.bottomsheet.presentation.screen.launcher.BottomSheetLauncher
import kz.zalvafen.core.domain.config.AppConfigProvider
import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.core.ui.utils.intent.getSystemAppSettingsIntent
import kz.zalvafen.fmc.contact.phone.api.presentation.screen.main.ContactPhoneLauncher
import kz.zalvafen.pincode.api.presentation.screen.pincode.PinCodeLauncher

/**
 * Key naming the categories fragment; the deeplink navigator passes it, together with the fragment
 * id, when it builds the email screen launcher.
 */
const val SETTINGS_CATEGORIES_NAVIGATION_KEY = "SettingsCategoriesFragment"

/**
 * redirectNavigator and signOutBottomSheetController are factories called on each use, so every
 * call builds a new navigator or behavior.
 */
class SettingsCategoriesNavigator(
    private val router: Router,
    private val redirectNavigator: (Activity) -> RedirectNavigator,
    private val signOutBottomSheetController: (navigationFragmentKey: String) -> BottomSheetBehavior,
    private val appConfigProvider: AppConfigProvider,
) {

    fun openPreviousScreen() {
        router.navigateUp()
    }

    fun openAuthScreen(currentActivity: Activity?) {
        // A null activity makes this a no-op, so no login redirect happens.
        currentActivity?.also { activity -> redirectNavigator(activity).redirectToLogin() }
    }

    fun openSignOutConfirmationScreen(navigationFragmentKey: String) {
        // The caller's fragment key goes to the sign-out controller factory, and the resulting
        // behavior is wrapped in a launcher for the generic bottom sheet destination.
        router.navigate(
            directions = SettingsCategoriesFragmentDirections.toBottomSheetScreen(
                launcher = BottomSheetLauncher(
                    behavior = signOutBottomSheetController(navigationFragmentKey)
                )
            )
        )
    }

    fun openInterfaceLanguageScreen() {
        router.navigate(directions = SettingsCategoriesFragmentDirections.toInterfaceLanguageScreen())
    }

    fun openAboutAppScreen() {
        router.navigate(directions = SettingsCategoriesFragmentDirections.toAboutAppScreen())
    }

    fun openAccountManagementScreen() {
        router.navigate(directions = SettingsCategoriesFragmentDirections.toAccountManagementScreen())
    }

    fun openDeleteAccountScreen() {
        router.navigate(directions = SettingsCategoriesFragmentDirections.toDeleteAccountScreen())
    }

    fun openContactPhoneScreen(launcher: ContactPhoneLauncher) {
        router.navigate(directions = SettingsCategoriesFragmentDirections.toContactPhoneScreen(launcher))
    }

    fun openPinCodeScreen(launcher: PinCodeLauncher) {
        router.navigate(directions = SettingsCategoriesFragmentDirections.toPinCodeScreen(launcher))
    }

    fun openIMEIDevicesScreen() {
        router.navigate(directions = SettingsCategoriesFragmentDirections.toIMEIDevicesScreen())
    }

    fun openEditPasswordScreen(launcher: ChangePasswordLauncher) {
        router.navigate(directions = SettingsCategoriesFragmentDirections.toEditPasswordScreen(launcher))
    }

    fun openEmailScreen(launcher: EmailRouteResolverLauncher) {
        router.navigate(directions = SettingsCategoriesFragmentDirections.toEmailScreen(launcher))
    }

    fun openSystemSettingsScreen() {
        // Leaves the navigation graph and starts an activity with an intent for the system
        // settings page of the app whose id the config provider supplies.
        router.startActivity(intent = getSystemAppSettingsIntent(appConfigProvider.applicationId))
    }

    fun openSettingsCategoriesScreen() {
        // Uses a direction from the nav graph rather than from the fragment. The deeplink
        // navigator calls this before it opens the email or IMEI screen.
        router.navigate(
            directions = SettingsCategoriesNavGraphDirections.toSettingsCategoriesScreen()
        )
    }
}
