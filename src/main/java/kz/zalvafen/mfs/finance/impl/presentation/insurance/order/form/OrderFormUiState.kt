/*
 * Snapshot that the order form screen renders. state switches between content, full-screen loading
 * and the error layout, while isLoading flags progress over content that is already shown. The
 * defaults give content with an empty holder, no children and empty texts.
 */
package kz.zalvafen.mfs.finance.impl.presentation.insurance.order.form

import kz.zalvafen.mfs.finance.impl.presentation.model.insurance.HolderUi
import androidx.compose.runtime.Immutable
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.mfs.edit.person.api.presentation.model.PersonDvo

@Immutable
data class OrderFormUiState(
    val state: LCEState = LCEState.Content,
    val isLoading: Boolean = false,
    val policyHolder: PersonDvo = PersonDvo.empty(),
    val children: ImmutableList<HolderUi> = immutableListOf(),
    val balanceFormatted: String = String.empty,
    val periodFormatted: String = String.empty,
)
