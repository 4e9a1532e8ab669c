/*
 * Holds one event promocode as display strings, with a flag for whether it is taken.
 */
package kz.zalvafen.loyalty.events.api.domain.model

data class EventPromocodes(
    val code: String,
    val title: String,
    val subtitle: String,
    val promocodeInfo: String,
    val expiryDate: String,
    val buttonText: String,
    val promocodeId: String,
    val isPromocodeTaken: Boolean
)
