/*
 * API-level BaseError that adds a backend error code and optional error states for display. Its
 * message is passed to BaseError as devMessage.
 */
package kz.zalvafen.core.domain.error

class ApiError(
    override val code: ApiErrorCode = ApiErrorCode.DEFAULT,
    override val underlying: Throwable? = null,
    override val message: String? = null,
    val backendErrorCode: String? = null,
    val errorState: ErrorState? = null,
    val confirmationBottomSheet: ErrorState.BottomSheet? = null,
) : BaseError(
    code = code,
    underlying = underlying,
    devMessage = message,
) {
    override fun shortName(): String = "AP"
}
