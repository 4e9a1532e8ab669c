/*
 * User intents for the e-sign init screen: start signing or go back.
 */
package kz.zalvafen.esign.impl.presentation.screen.init

internal sealed interface EsignInitAction {
    data object OnInitEsignClicked : EsignInitAction

    data object OnBackClicked : EsignInitAction
}
