/*
 * Turns settings navigation requests into calls. Back pops the router stack, and about-app
 * navigates with the generated SettingsFragmentDirections action. Language is forwarded to the
 * injected ExternalSettingsNavigator.
 */
package kz.zalvafen.nbm.settings.impl.presentation.navigation

import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.nbm.settings.api.presentation.navigation.ExternalSettingsNavigator
import kz.zalvafen.nbm.settings.impl.presentation.screen.settings.SettingsFragmentDirections

class SettingsNavigator(
    private val router: Router,
    private val externalSettingsNavigator: ExternalSettingsNavigator,
) : ExternalSettingsNavigator {

    fun closeScreen() {
        router.navigateUp()
    }

    fun openAboutApp() {
        router.navigate(SettingsFragmentDirections.toAboutApp())
    }

    /**
     * Pure delegation with no routing of its own; the injected instance decides the destination.
     */
    override fun openLanguage() {
        externalSettingsNavigator.openLanguage()
    }
}
