/*
 * Error for parse failures, carrying a ParseErrorCode, an optional cause and developer message,
 * with the short name "PA".
 */
package kz.zalvafen.core.domain.error

class ParseError(
    override val code: ParseErrorCode,
    override val underlying: Throwable? = null,
    override val devMessage: String? = null
) : BaseError(code, underlying, devMessage) {
    override fun shortName(): String = "PA"
}
