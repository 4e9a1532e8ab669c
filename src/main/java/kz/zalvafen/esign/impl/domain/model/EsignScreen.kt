/*
 * Pairs a signing status outcome with the screen content shown for it.
 */
package kz.zalvafen.esign.impl.domain.model

data class EsignScreen(
    val status: StatusType,
    val screen: Screen
) {
    enum class StatusType {
        FAIL,
        PENDING,
        PASS
    }
}
