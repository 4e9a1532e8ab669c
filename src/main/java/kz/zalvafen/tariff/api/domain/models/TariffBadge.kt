/*
 * Immutable badge with optional id and title and a non-null color.
 */
package kz.zalvafen.tariff.api.domain.models

data class TariffBadge(
    val id: Int?,
    val title: String?,
    val color: TariffBadgeColor
)
