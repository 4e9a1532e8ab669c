/*
 * Events the VLink screen reports: close, refresh, callback URL and page error.
 */
package kz.zalvafen.nbm.tariff.contract.impl.presentation.screen.vlink

sealed interface VLinkAction {

    object OnCloseClick: VLinkAction

    object OnRefreshClick : VLinkAction

    object OnCallbackUrl : VLinkAction

    object OnPageError : VLinkAction

}
