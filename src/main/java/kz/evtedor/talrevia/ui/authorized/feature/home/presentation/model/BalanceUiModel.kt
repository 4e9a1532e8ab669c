/*
 * Pairs a load state with a balance that stays null until supplied.
 */
package kz.evtedor.talrevia.ui.authorized.feature.home.presentation.model

import kz.talrevia.tariff.api.domain.model.Balance

data class BalanceUiModel(
    val state: State,
    val balance: Balance? = null
)
