/*
 * Defines a closed set of one-off effects: four screen openings and a snackbar, some carrying a
 * message or recipient identifiers, so a `when` over them must cover every case.
 */
package kz.zalvafen.fmc.router.impl.presentation.screen.wifi.key

import kz.zalvafen.core.ui.compose.widget.lce.ResourceText

sealed interface WiFiKeyEnteringEffect {
    data object OpenPreviousScreen : WiFiKeyEnteringEffect
    /**
     * Unlike its siblings this is a plain class, so two instances with the same message are never
     * equal and print without their message.
     */
    class OpenHomeScreen(val message: String) : WiFiKeyEnteringEffect
    data object OpenPinCodeCreatingScreen : WiFiKeyEnteringEffect
    data class OpenRecipientScreen(val msisdn: String, val subscriberId: String, val name: String? = null) : WiFiKeyEnteringEffect
    data class ShowSnackbar(val message: ResourceText): WiFiKeyEnteringEffect
}
