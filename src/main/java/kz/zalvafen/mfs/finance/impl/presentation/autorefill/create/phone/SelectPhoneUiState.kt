/*
 * Screen state for the phone picker: the phones offered for choice, which default to an empty
 * list, and the phone currently marked as selected.
 */
package kz.zalvafen.mfs.finance.impl.presentation.autorefill.create.phone

import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.mfs.finance.impl.presentation.model.refill.ConnectedPhoneDvo

data class SelectPhoneUiState(
    val connectedPhones: ImmutableList<ConnectedPhoneDvo> = immutableListOf(),
    val selectedPhone: ConnectedPhoneDvo,
)
