/*
 * Plain data holder for two messages and an integer block interval.
 */
package kz.zalvafen.eshop.domain.model.auth

data class RentOtp(
    val message: String,
    val blockInterval: Int,
    val snackbarMessage: String
)
