/*
 * BaseError for connection failures, tagged DC. It takes a DataConnectionErrorCode rather than any
 * BaseErrorCode.
 */
package kz.zalvafen.core.domain.error

class DataConnectionError(
    override val code: DataConnectionErrorCode,
    override val underlying: Throwable? = null,
    override val devMessage: String? = null
) : BaseError(
    code = code,
    underlying = underlying,
    devMessage = devMessage,
) {
    override fun shortName(): String = "DC"
}
