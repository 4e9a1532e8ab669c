/*
 * Null tests as extension calls whose contracts let the compiler smart-cast the receiver to
 * non-null after a false isNull() or true isNotNull().
 */
package kz.zalvafen.core.domain.util.ext

import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract

@OptIn(ExperimentalContracts::class)
fun Any?.isNull(): Boolean {
    contract { returns(false) implies (this@isNull != null) }
    return this == null
}

@OptIn(ExperimentalContracts::class)
fun Any?.isNotNull(): Boolean {
    contract { returns(true) implies (this@isNotNull != null) }
    return this != null
}
