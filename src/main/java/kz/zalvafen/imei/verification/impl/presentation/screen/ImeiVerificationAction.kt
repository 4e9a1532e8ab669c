/*
 * User intents the IMEI verification screen sends upward: refresh, open the info page, verify in
 * e-gov, or close.
 */
package kz.zalvafen.imei.verification.impl.presentation.screen

internal sealed interface ImeiVerificationAction {
    data object OnRefresh : ImeiVerificationAction
    data object OnOpenVerificationInfo : ImeiVerificationAction
    data object OnOpenVerifyInEgov : ImeiVerificationAction
    data object CloseScreen : ImeiVerificationAction
}
