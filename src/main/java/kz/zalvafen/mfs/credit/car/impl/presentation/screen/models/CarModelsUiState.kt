/*
 * Holds the car models screen's display data; the defaults describe a screen still loading, with
 * an empty title and no models.
 */
package kz.zalvafen.mfs.credit.car.impl.presentation.screen.models

import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.mfs.credit.car.impl.domain.model.CarModel

/**
 * The state is replaced through copy(...) rather than changed in place.
 */
internal data class CarModelsUiState(
    val lceState: LCEState = LCEState.Loading,
    val toolbarTitle: String = String.empty,
    val models: ImmutableList<CarModel> = immutableListOf()
)
