/*
 * Closed set of section models for a service info screen; each case is a data class, so equal
 * contents compare equal, and ServicesSection holds ServiceInfoItemDvo entries.
 */
package kz.zalvafen.ecosystemsub.impl.presentation.model

import kz.zalvafen.core.ui.compose.list.ImmutableList

internal sealed interface ServiceInfoSectionDvo {
    data class DetailsSection(
        val title: String,
        val description: String
    ) : ServiceInfoSectionDvo

    /**
     * Carries only a title and no description, unlike DetailsSection.
     */
    data class YandexDetailsSection(
        val title: String
    ) : ServiceInfoSectionDvo

    data class ServicesSection(
        val items: ImmutableList<ServiceInfoItemDvo>
    ) : ServiceInfoSectionDvo

    data class HeaderSection(
        val title: String
    ) : ServiceInfoSectionDvo
}
