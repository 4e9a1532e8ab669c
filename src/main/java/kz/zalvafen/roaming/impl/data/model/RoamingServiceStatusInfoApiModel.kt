/*
 * Pairs a required status string with its required text, neither nullable.
 */
package kz.zalvafen.roaming.impl.data.model

data class RoamingServiceStatusInfoApiModel(
    val status: String,
    val text: String
)
