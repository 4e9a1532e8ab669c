/*
 * Turns domain service-info sections into an immutable list of display sections, picking the
 * display variant from each section's type string and keeping input order. Details sections become
 * a title-only header when they have no description. Promo blocks hand their items to
 * ServiceInfoItemDvoMapper.
 */
package kz.zalvafen.ecosystemsub.impl.presentation.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.ecosystemsub.impl.domain.model.ServiceInfo
import kz.zalvafen.ecosystemsub.impl.presentation.model.ServiceInfoSectionDvo

private const val DETAILS_SECTION_TYPE = "subscription_details"
private const val SERVICES_PROMO_BLOCK = "services_promo_block"
private const val YANDEX_DETAILS = "yandex_details"

internal class ServiceInfoSectionDvoMapper(
    private val serviceInfoItemDvoMapper: ServiceInfoItemDvoMapper
) : Mapper<List<ServiceInfo.Section>, ImmutableList<ServiceInfoSectionDvo>>() {

    override fun map(from: List<ServiceInfo.Section>): ImmutableList<ServiceInfoSectionDvo> {
        // Sections of unknown type are skipped
        return immutableListOf(from.mapNotNull { section ->
            when (section.type) {

                // A null description yields HeaderSection carrying only the title; otherwise
                // DetailsSection carries both title and description.
                DETAILS_SECTION_TYPE ->
                    if (section.description == null)
                        ServiceInfoSectionDvo.HeaderSection(
                            title = section.title
                        ) else ServiceInfoSectionDvo.DetailsSection(
                        title = section.title,
                        description = section.description
                    )

                // Items are wrapped as an ImmutableList before delegating, so how each item is
                // displayed is decided wholly by ServiceInfoItemDvoMapper.
                SERVICES_PROMO_BLOCK -> ServiceInfoSectionDvo.ServicesSection(
                    items = serviceInfoItemDvoMapper.map(immutableListOf(section.items))
                )

                YANDEX_DETAILS -> ServiceInfoSectionDvo.YandexDetailsSection(
                    title = section.title
                )
                else -> null
            }
        })
    }
}
