/*
 * One selectable SIM type cell, built from a page template component.
 */
package kz.zalvafen.setup.sim.impl.presentation.screen.sim

import kz.zalvafen.setup.sim.api.presentation.screen.sim.SimType

internal data class SimTypeItem(
    val type: SimType,
    val imageUrl: String,
    val description: String,
    val name: String,
)
