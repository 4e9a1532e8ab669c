/*
 * Builds the cost detail state directly from the launcher it receives, with no loading step. On
 * creation it wraps the launcher's fields into one DetailingCostDetail. It then publishes a state
 * whose list holds only that entry.
 */
package kz.zalvafen.detailing.impl.presentation.screen.cost.detail

import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.viewmodel.ChannelViewModel
import kz.zalvafen.detailing.impl.presentation.model.DetailingCostDetail

class DetailingCostDetailViewModel(
    private val launcher: DetailingCostDetailLauncher,
) :
    ChannelViewModel<DetailingCostDetailAction, DetailingCostDetailUiState, DetailingCostDetailEffect>(
        DetailingCostDetailUiState(),
    ) {

    /**
     * This runs after the launcher property is assigned, so getData can read it.
     */
    init {
        getData()
    }

    private fun getData() {
        with(launcher) {
            // Only one name changes here: cost becomes costDescription, and every other field maps
            // to the field of the same name.
            setState(
                uiState.value.copy(
                    costDetails =
                    immutableListOf(
                        DetailingCostDetail(
                            name = name,
                            costDescription = cost,
                            amount = amount,
                            time = time,
                            day = day,
                            type = type,
                            mfsId = mfsId,
                        ),
                    ),
                ),
            )
        }
    }
}
