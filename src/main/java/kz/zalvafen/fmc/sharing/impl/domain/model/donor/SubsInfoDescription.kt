/*
 * Four non-null strings; SubscriptionInfo.items holds a list of these.
 */
package kz.zalvafen.fmc.sharing.impl.domain.model.donor

data class SubsInfoDescription(
    val title: String,
    val subtitle: String,
    val icon: String,
    val code: String
)
