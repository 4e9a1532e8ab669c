/*
 * Handles a tap on a selectable resource. An already selected resource is ignored; otherwise the
 * tap is logged to analytics, the selection is changed only inside the tapped block, the new
 * blocks are written to UI state and the tariff cost is recalculated.
 */
package kz.talrevia.tariff.impl.presentation.screen.constructor

import kz.talrevia.tariff.impl.presentation.screen.constructor.model.ConstructorDvo

internal suspend fun ConstructorViewModel.handleSelectableResourceItemClick(
    resource: ConstructorDvo.SelectableResources.Resource,
    resourcesParent: ConstructorDvo.SelectableResources
) {
    // Re-tapping the current choice returns before analytics, the state write and the cost update.
    if (resource.isSelected) return
    tariffAnalytics.onConstructorSelectableResourceClick(resource.id)

    // The tapped block is found by equality with resourcesParent, and every other block is passed
    // through unchanged.
    val updatedResources = uiState.value.constructor.selectableResources.map { current ->
        if (current == resourcesParent) {
            current.copy(
                resources = updateSelectedItem(
                    immutableList = current.resources,
                    item = resource
                )
            )
        } else {
            current
        }
    }
    updateSelectableResourcesState(updatedResources)
    updateTariffCostState()
}
