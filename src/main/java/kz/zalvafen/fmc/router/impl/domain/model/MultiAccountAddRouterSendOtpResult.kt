/*
 * Carries a text message with a Long block interval; this class fixes no unit for the interval.
 */
package kz.zalvafen.fmc.router.impl.domain.model

data class MultiAccountAddRouterSendOtpResult(
    val message: String,
    val blockInterval: Long
)
