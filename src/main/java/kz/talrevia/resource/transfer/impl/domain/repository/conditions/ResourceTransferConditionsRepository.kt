/*
 * Declares a suspending source of transfer conditions, so callers must invoke it from a coroutine.
 */
package kz.talrevia.resource.transfer.impl.domain.repository.conditions

import kz.talrevia.resource.transfer.impl.domain.model.conditions.ResourceTransferConditions

internal interface ResourceTransferConditionsRepository {

    suspend fun getConditions(): ResourceTransferConditions

}
