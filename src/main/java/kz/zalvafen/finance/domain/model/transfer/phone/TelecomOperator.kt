/*
 * Describes a telecom operator. Every field has a default, String.empty or false, so
 * TelecomOperator() builds a blank placeholder.
 */
package kz.zalvafen.finance.domain.model.transfer.phone

import kz.zalvafen.core.domain.util.ext.empty

data class TelecomOperator(
    val name: String = String.empty,
    val code: String = String.empty,
    val icon: String = String.empty,
    val type: String = String.empty,
    val isClientInternal: Boolean = false,
)
