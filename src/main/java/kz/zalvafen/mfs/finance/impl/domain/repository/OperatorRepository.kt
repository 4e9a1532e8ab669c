/*
 * Declares a suspending lookup that resolves a phone string to a telecom operator.
 */
package kz.zalvafen.mfs.finance.impl.domain.repository

import kz.zalvafen.mfs.finance.impl.domain.model.transfer.phone.TelecomOperator

interface OperatorRepository {

    suspend fun getOperator(phone: String): TelecomOperator
}
