/*
 * One resource volume, with its type, remaining amounts and total as strings, plus an integer
 * percentage.
 */
package kz.talrevia.sharing.api.resources.domain.model

data class ResourceVolume(
    val type: String,
    val resourceName: String,
    val remaining: String,
    val remainResource: String,
    val remainPercent: Int,
    val total: String,
)
