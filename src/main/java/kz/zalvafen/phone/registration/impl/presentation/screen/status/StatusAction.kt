/*
 * User inputs from the status screen: primary button click and back click.
 */
package kz.zalvafen.phone.registration.impl.presentation.screen.status

internal sealed interface StatusAction {

    data object OnPrimaryButtonClicked: StatusAction

    data object OnBackClicked: StatusAction

}
