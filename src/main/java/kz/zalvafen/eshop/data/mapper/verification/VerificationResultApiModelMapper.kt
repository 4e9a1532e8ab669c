/*
 * Copies the code and message of a wrapped error response into VerificationResult, using empty
 * strings when the wrapper, its data or either field is null.
 */
package kz.zalvafen.eshop.data.mapper.verification

import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.eshop.data.model.apiErrorHandler.ResponseErrorApiModel
import kz.zalvafen.eshop.domain.model.verification.VerificationResult

class VerificationResultApiModelMapper : Mapper<DataApiModel<ResponseErrorApiModel>, VerificationResult>() {

    override fun map(from: DataApiModel<ResponseErrorApiModel>?): VerificationResult {
        return VerificationResult(
            code = from?.data?.code ?: "",
            message = from?.data?.message ?: ""
        )
    }
}
