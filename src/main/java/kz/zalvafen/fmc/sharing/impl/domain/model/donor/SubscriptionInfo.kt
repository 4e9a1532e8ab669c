/*
 * Unlike its items, icon and code here may be null.
 */
package kz.zalvafen.fmc.sharing.impl.domain.model.donor

data class SubscriptionInfo(
    val title: String,
    val subtitle: String,
    val icon: String?,
    val code: String?,
    val items: List<SubsInfoDescription>
)
