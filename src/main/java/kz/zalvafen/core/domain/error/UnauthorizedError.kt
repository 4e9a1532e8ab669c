/*
 * Error for unauthorized access, defaulting to the UNAUTHORIZED code with the short name "UA". It
 * passes no developer message to BaseError.
 */
package kz.zalvafen.core.domain.error

class UnauthorizedError(
    override val code: UnauthorizedErrorCode = UnauthorizedErrorCode.UNAUTHORIZED,
    override val underlying: Throwable? = null,
) : BaseError(code = code, underlying = underlying) {
    override fun shortName(): String = "UA"
}
