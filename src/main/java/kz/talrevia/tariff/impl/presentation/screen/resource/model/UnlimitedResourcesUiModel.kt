/*
 * Display data for unlimited resources; every field has a default, so calling
 * UnlimitedResourcesUiModel() gives an empty list and null icon, description and expiration date.
 */
package kz.talrevia.tariff.impl.presentation.screen.resource.model

import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf

data class UnlimitedResourcesUiModel(
    val resources: ImmutableList<String> = immutableListOf(),
    val icon: String? = null,
    val description: String? = null,
    val expirationDate: String? = null,
)
