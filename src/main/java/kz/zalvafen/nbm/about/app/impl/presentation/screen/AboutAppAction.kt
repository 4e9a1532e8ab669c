/*
 * Lists the user inputs that the About screen sends to its view model.
 */
package kz.zalvafen.nbm.about.app.impl.presentation.screen

sealed interface AboutAppAction {
    data object OnSupportTelClick: AboutAppAction
    data object OnPrivacyPolicyClick: AboutAppAction
    data object OnBackClick: AboutAppAction
}
