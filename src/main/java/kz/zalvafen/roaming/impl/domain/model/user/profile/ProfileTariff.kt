/*
 * Describes a profile tariff by zone, id, title and reusable flag, all nullable.
 */
package kz.zalvafen.roaming.impl.domain.model.user.profile

data class ProfileTariff(
    val zone: Int?,
    val id: Long?,
    val title: String?,
    val reusable: Boolean?
)
