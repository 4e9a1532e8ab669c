/*
 * Pairs a vlink string with the callback URL supplied alongside it.
 */
package kz.zalvafen.nbm.tariff.contract.impl.domain.model

data class VLink(
    val vlink: String,
    val callbackUrl: String,
)
