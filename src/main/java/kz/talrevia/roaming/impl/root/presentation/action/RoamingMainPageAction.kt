/*
 * Defines the closed set of events the screen can send, so a when over them must handle every
 * subtype; three of the seven carry data.
 */
package kz.talrevia.roaming.impl.root.presentation.action

sealed interface RoamingMainPageAction {
    class OnServiceDetailClicked(
        val serviceId: String
    ) : RoamingMainPageAction
    /**
     * countryCode is nullable, so whatever handles this event must cope with a missing code.
     */
    class OnGetMainPageInfo(
        val countryCode: String?
    ) : RoamingMainPageAction
    object OnDestinationCountryClicked : RoamingMainPageAction
    object OnCloseMessage : RoamingMainPageAction
    class OnConfirmConnectRoaming(
        val toggleAction: String
    ) : RoamingMainPageAction
    object OnToggleSwitched : RoamingMainPageAction
    object OnBackPressed: RoamingMainPageAction
}
