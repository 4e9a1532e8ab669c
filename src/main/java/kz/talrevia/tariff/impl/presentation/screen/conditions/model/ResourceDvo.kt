/*
 * Groups a resource's title and icon with its ResourceDetailsDvo entries; description defaults to
 * null.
 */
package kz.talrevia.tariff.impl.presentation.screen.conditions.model

import kz.zalvafen.core.ui.compose.list.ImmutableList

data class ResourceDvo(
    val title: String,
    val icon: String,
    val resourceDetails: ImmutableList<ResourceDetailsDvo>,
    val description: String? = null
)
