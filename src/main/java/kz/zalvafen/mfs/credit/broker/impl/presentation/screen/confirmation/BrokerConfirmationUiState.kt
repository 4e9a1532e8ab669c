/*
 * Immutable screen state with three display strings, each defaulting to String.empty.
 */
package kz.zalvafen.mfs.credit.broker.impl.presentation.screen.confirmation

import kz.zalvafen.core.domain.util.ext.empty

data class BrokerConfirmationUiState(
    val title: String = String.empty,
    val subtitle: String = String.empty,
    val iconUrl: String = String.empty
)
