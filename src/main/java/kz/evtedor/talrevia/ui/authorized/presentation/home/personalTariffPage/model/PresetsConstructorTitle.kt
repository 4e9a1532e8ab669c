/*
 * Groups five title strings into one value with equality by content and copy support.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.personalTariffPage.model

data class PresetsConstructorTitle(
    val internetTitle: String,
    val callsTitle: String,
    val unlimitedSocialNetworkTitle: String,
    val unlimitedMessengersTitle: String,
    val unlimitedVideoTitle: String
)
