/*
 * Display data for one resource card; its mapper sets progress to the percentage divided by 100.
 */
package kz.talrevia.resource.transfer.impl.presentation.model.transfer

import kz.talrevia.resource.transfer.api.domain.model.resource.ResourceType

data class ResourceTypeCardDvo(
    val title: String?,
    val availableVolume: String?,
    val resourceType: ResourceType,
    val isEnabled: Boolean,
    val isSelected: Boolean,
    val progress: Float
)
