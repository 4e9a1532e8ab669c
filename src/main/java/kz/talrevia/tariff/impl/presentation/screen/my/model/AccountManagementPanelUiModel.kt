/*
 * Holds the account management panel's display state: a LOADING, DATA or ERROR phase, the bound
 * accounts, a caption and a flag for the additional menu.
 */
package kz.talrevia.tariff.impl.presentation.screen.my.model

import kz.zalvafen.core.domain.model.multi.user.MultiUserDvo
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.ImmutableList

/**
 * Only state is required. The other fields default to an empty list, an empty caption and a
 * visible menu, so a loading or error value can be built from state alone.
 */
data class AccountManagementPanelUiModel(
    val state: State,
    val boundAccounts: ImmutableList<MultiUserDvo> = ImmutableList(),
    val caption: String = String.empty,
    val isAllAdditionalMenuVisible: Boolean = true
) {
    enum class State {
        LOADING,
        DATA,
        ERROR
    }
}
