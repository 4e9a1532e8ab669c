/*
 * Declares a suspending lookup that returns a feedback form result for an action string.
 */
package kz.zalvafen.mfs.finance.impl.domain.repository

import kz.zalvafen.mfs.finance.api.domain.model.csi.CsiFormResult

interface CsiRepository {

    suspend fun getFeedback(action: String): CsiFormResult
}
