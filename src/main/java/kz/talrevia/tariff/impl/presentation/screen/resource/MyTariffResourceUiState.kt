/*
 * Holds everything the tariff resource screen renders as one immutable value, so each update
 * replaces the whole state. It starts in loading with empty text, an empty total and empty lists.
 */
package kz.talrevia.tariff.impl.presentation.screen.resource

import kz.talrevia.tariff.impl.presentation.screen.resource.model.TotalUiModel
import kz.talrevia.tariff.impl.presentation.screen.resource.model.UnlimitedResourcesUiModel
import kz.talrevia.tariff.impl.presentation.screen.resource.model.InnerResourceUiModel
import kz.talrevia.tariff.impl.presentation.screen.resource.model.AdditionalOptionUiModel
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.LCEState

data class MyTariffResourceUiState(
  val title: String = String.empty,
  val total: TotalUiModel = TotalUiModel(),
  val innerResources: ImmutableList<InnerResourceUiModel> = immutableListOf(),
  val additionalOptions: ImmutableList<AdditionalOptionUiModel> = immutableListOf(),
  val unlimitedResources: UnlimitedResourcesUiModel? = null,
  val lceState: LCEState = LCEState.Loading
)
