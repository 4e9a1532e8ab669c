/*
 * Record menu state: until values are set, name and operator type are null and number is empty.
 */
package kz.zalvafen.calllogs.impl.presentation.screen.call.menu

import kz.zalvafen.core.domain.type.OperatorType
import kz.zalvafen.core.domain.util.ext.empty

data class RecordMenuUiState(
    val name: String? = null,
    val number: String = String.empty,
    val operatorType: OperatorType? = null
)
