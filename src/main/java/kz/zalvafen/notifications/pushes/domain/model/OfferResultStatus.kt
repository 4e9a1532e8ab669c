/*
 * All-required code, texts and button fields describing an offer result, plus a Boolean flag.
 */
package kz.zalvafen.notifications.pushes.domain.model

data class OfferResultStatus(
    val code: String,
    val title: String,
    val subtitle: String,
    val buttonName: String,
    val buttonTo: String,
    val isFromOfferInfo: Boolean
)
