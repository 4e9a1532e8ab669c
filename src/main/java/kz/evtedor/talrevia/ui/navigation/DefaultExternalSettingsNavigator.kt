/*
 * Opens the language choice screen by navigating the injected Router with the generated
 * LoginNavGraphDirections action.
 */
package kz.evtedor.talrevia.ui.navigation

import kz.talrevia.auth.impl.LoginNavGraphDirections
import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.nbm.settings.api.presentation.navigation.ExternalSettingsNavigator

class DefaultExternalSettingsNavigator(
    private val router: Router
) : ExternalSettingsNavigator {

    override fun openLanguage() {
        router.navigate(LoginNavGraphDirections.toLanguageChooseScreen())
    }
}
