/*
 * Describes a telecom operator through name, code, icon and type strings, which all default to
 * empty, plus an internal-client flag that defaults to false.
 */
package kz.zalvafen.mfs.finance.impl.domain.model.transfer.phone

import kz.zalvafen.core.domain.util.ext.empty

data class TelecomOperator(
    val name: String = String.empty,
    val code: String = String.empty,
    val icon: String = String.empty,
    val type: String = String.empty,
    val isClientInternal: Boolean = false
)
