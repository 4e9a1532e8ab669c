/*
 * Holds what the product contacts screen shows: a load status that starts as Content, a title and
 * subtitle, and the contact items, each defaulting to empty.
 */
package kz.zalvafen.mfs.finance.impl.presentation.insurance.product.contacts

import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.mfs.finance.impl.domain.model.insurance.ProductContacts

internal data class ProductContactsUiState(
    val state: LCEState = LCEState.Content,
    val title: String = String.empty,
    val subTitle: String = String.empty,
    val contacts: ImmutableList<ProductContacts.Item> = immutableListOf(),
)
