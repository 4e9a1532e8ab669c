/*
 * Domain contract that wraps detail and history in the core Response type; neither method takes an
 * msisdn, so implementations supply it themselves.
 */
package kz.talrevia.alga.feature.detail.domain.repository

import kz.talrevia.alga.feature.detail.domain.models.AlgaDetail
import kz.talrevia.alga.feature.detail.domain.models.AlgaHistory
import kz.zalvafen.core.domain.Response

interface AlgaDetailRepository {
    suspend fun getDetail(): Response<AlgaDetail>
    suspend fun getHistory(): Response<AlgaHistory>
}
