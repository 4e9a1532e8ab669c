/*
 * Converts the order-by-session response into a ScoringResult and fills in a default for any piece
 * that is missing.
 */
package kz.zalvafen.scoring.impl.data.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.scoring.api.domain.model.ScoringResult
import kz.zalvafen.scoring.impl.data.model.order.OrderBySessionIdApiModel

/**
 * The status used when the response is null or has no statusCode.
 */
private const val SCORING_STATUS_ERROR = 53

internal class OrderBySessionIdApiModelMapper : Mapper<OrderBySessionIdApiModel, ScoringResult>() {

    override fun map(from: OrderBySessionIdApiModel?): ScoringResult {
        // Example: a null response maps to status 53, firstPayment 0 and an empty rejectReason.
        return ScoringResult(
            status = from?.statusCode ?: SCORING_STATUS_ERROR,
            firstPayment = from?.details?.firstPayment ?: 0,
            rejectReason = from?.rejectInfo?.reason ?: ""
        )
    }

}
