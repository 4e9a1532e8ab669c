/*
 * Bundles a required load state with bound accounts and a caption, which default to empty, and a
 * menu-visibility flag that defaults to true.
 */
package kz.evtedor.talrevia.ui.authorized.feature.home.presentation.model

import kz.zalvafen.core.domain.model.multi.user.MultiUserDvo
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.ImmutableList

data class AccountManagementPanelUiModel(
    val state: State,
    val boundAccounts: ImmutableList<MultiUserDvo> = ImmutableList(),
    val caption: String = String.empty,
    val isAllAdditionalMenuVisible: Boolean = true
)
