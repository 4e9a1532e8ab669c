/*
 * Wraps a single bindId string as an immutable value with data-class equality.
 */
package kz.zalvafen.fmc.router.impl.domain.model

data class MultiAccountAddRouterVerifyOtpResult(
    val bindId: String
)
