/*
 * Holds the transfers DVO that TransfersScreen renders as its entire state.
 */
package kz.zalvafen.transfers.impl.presentation

import kz.zalvafen.transfers.api.presentation.model.TransfersDvo

data class TransfersUiState(
    val transfers: TransfersDvo
)
