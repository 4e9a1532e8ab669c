/*
 * Lists every input the roaming screen can report; being sealed, it lets a when cover all cases,
 * and only service-detail clicks and navigation results carry a payload.
 */
package kz.zalvafen.roaming.impl.presentation.screen.form.talrevia

sealed interface RoamingTalreviaScreenAction {
    object OnRefreshPage : RoamingTalreviaScreenAction

    object OnRefreshPageAfterError : RoamingTalreviaScreenAction

    object OnBackPressed : RoamingTalreviaScreenAction

    class OnServiceDetailClicked(val serviceId: String) : RoamingTalreviaScreenAction

    class OnNavigationResultReceived(val result: Any) : RoamingTalreviaScreenAction

    object OnToggleSwitched : RoamingTalreviaScreenAction

    object OnDestinationCountryClicked : RoamingTalreviaScreenAction
}
