/*
 * Holds the services screen state: a title, the list of services and a loading, content or error
 * marker. A fresh state starts in Loading with an empty title and an empty list.
 */
package kz.zalvafen.fmc.service.impl.presentation.screen.services

import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.fmc.service.impl.domain.model.FwaServicesByCode

data class ServicesUiState(
    val title: String = String.empty,
    val services: ImmutableList<FwaServicesByCode.FwaServiceByCode> = immutableListOf(),
    val lceState: LCEState = LCEState.Loading,
)
