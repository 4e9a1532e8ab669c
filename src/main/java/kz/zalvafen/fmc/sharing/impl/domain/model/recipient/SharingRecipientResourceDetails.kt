/*
 * Carries a resource's remaining, total and full amounts as strings, while remainPercent is a bare
 * Int with no range check.
 */
package kz.zalvafen.fmc.sharing.impl.domain.model.recipient

data class SharingRecipientResourceDetails(
    val remaining: String,
    val remainResource: String,
    val total: String,
    val resourceName: String,
    val remainPercent: Int,
    val fullResource: String,
    val icon: String,
)
