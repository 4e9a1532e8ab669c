/*
 * Suspending contract for the roaming check, the Qino data and the section content.
 */
package kz.talrevia.qazyna.impl.domain.repository

import kz.talrevia.qazyna.impl.domain.model.QazynaContent
import kz.talrevia.qazyna.impl.domain.model.Qino

internal interface QazynaRepository {

    suspend fun checkRoaming()

    /**
     * force defaults to false, so plain calls pass false.
     */
    suspend fun getQino(force: Boolean = false): Qino

    suspend fun getContent(): QazynaContent
}
