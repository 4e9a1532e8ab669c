/*
 * Holds the immutable state shown on the trust payment confirmation screen; the defaults give an
 * empty title, no items and no buttons.
 */
package kz.zalvafen.mfs.trust.payment.impl.presentation.screen.confirmation

import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.model.button.ButtonDvo

internal data class TrustPaymentConfirmationUiState(
    val title: String = String.empty,
    val items: ImmutableList<Any> = immutableListOf(),
    val primaryButton: ButtonDvo.MainButton? = null,
    val secondaryButton: ButtonDvo.MainButton? = null,
)
