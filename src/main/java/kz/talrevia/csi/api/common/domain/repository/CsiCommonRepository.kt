/*
 * Declares one suspending operation that accepts a CsiFeedback for sending.
 */
package kz.talrevia.csi.api.common.domain.repository

import kz.talrevia.csi.api.common.domain.model.CsiFeedback

interface CsiCommonRepository {

    suspend fun sendFeedback(csiFeedback: CsiFeedback)

}
