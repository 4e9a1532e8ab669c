/*
 * Declares the suspending data operations for cost history, the cost summary, the saved email and
 * emailing a report, with period bounds passed as strings.
 */
package kz.zalvafen.detailing.impl.domain.repository

import kz.zalvafen.detailing.impl.domain.model.DetailingCostsHistory
import kz.zalvafen.detailing.impl.domain.model.DetailingCostsSummary
import kz.zalvafen.detailing.impl.domain.model.DetailingSendEmailParams

interface DetailingRepository {
    suspend fun getDetailingCostsHistory(type: String?, periodStart: String, periodEnd: String): DetailingCostsHistory
    suspend fun getDetailingCostsSummary(periodStart: String, periodEnd: String): DetailingCostsSummary
    suspend fun getEmail(): String?
    suspend fun sendToEmail(params: DetailingSendEmailParams): String?
}
