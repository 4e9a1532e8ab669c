/*
 * Holds the contact menu's render state; by default the contact is not in the stop list and has no
 * operator.
 */
package kz.zalvafen.calllogs.impl.presentation.screen.menu

import kz.zalvafen.core.domain.type.OperatorType

internal data class ContactMenuUiState(
    val containsInStopList: Boolean = false,
    val operatorType: OperatorType? = null
)
