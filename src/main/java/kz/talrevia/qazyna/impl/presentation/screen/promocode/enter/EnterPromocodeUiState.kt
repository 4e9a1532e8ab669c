/*
 * Immutable snapshot of the promocode entry screen. Its defaults describe the first render:
 * loading, no page, an empty code, an idle button and no input error.
 */
package kz.talrevia.qazyna.impl.presentation.screen.promocode.enter

import kz.talrevia.qazyna.impl.domain.model.promocode.EnterPromocode
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.widget.lce.LCEState

internal data class EnterPromocodeUiState(
    val page: EnterPromocode? = null,
    val lceState: LCEState = LCEState.Loading,
    val promocode: String = String.empty,
    val isButtonLoading: Boolean = false,
    val inputError: String? = null
)
