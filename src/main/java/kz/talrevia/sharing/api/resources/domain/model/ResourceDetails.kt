/*
 * One resource: remaining and total as strings, an integer percentage, and its volumes.
 */
package kz.talrevia.sharing.api.resources.domain.model

data class ResourceDetails(
    val resourceName: String,
    val remaining: String,
    val remainPercent: Int,
    val total: String,
    val volumes: List<ResourceVolume>,
)
