/*
 * Converts a possibly null rent OTP response into a RentOtp. Missing text becomes an empty string,
 * and the block interval becomes 60 when it is missing or not positive.
 */
package kz.zalvafen.eshop.data.mapper.authorization

import kz.zalvafen.core.api.model.ApiErrorDataBody
import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.eshop.data.model.authorization.RentOtpResponseApiModel
import kz.zalvafen.eshop.domain.model.auth.RentOtp

private const val DEFAULT_INTERVAL = 60

class RentOtpResponseApiModelMapper : Mapper<RentOtpResponseApiModel?, RentOtp>() {
    override fun map(from: RentOtpResponseApiModel?): RentOtp {
        return RentOtp(
            message = from?.message ?: "",
            blockInterval = from?.blockInterval?.takeIf { it > 0 } ?: DEFAULT_INTERVAL,
            snackbarMessage = mapSnackbar(from?.snackbar),
        )
    }

    /**
     * Keeps only the snackbar's message text; a null snackbar or null message gives an empty
     * string.
     */
    private fun mapSnackbar(from: ApiErrorDataBody.SnackBarApiModel?): String {
        return from?.message ?: ""
    }
}
