/*
 * Lists the user events the connect screen sends; each is a singleton carrying no data.
 */
package kz.talrevia.alga.feature.connect.presentation

sealed interface ConnectAction {
    object OnBackPressed: ConnectAction
    object OnTermsClicked: ConnectAction
    object OnReplenish: ConnectAction
    object OnConnectClicked: ConnectAction
    object OpenDetails: ConnectAction
}
