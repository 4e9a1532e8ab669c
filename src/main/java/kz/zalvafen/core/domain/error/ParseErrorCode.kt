/*
 * Numbers parse failure kinds from 0, so they overlap UnauthorizedErrorCode's value 0.
 */
package kz.zalvafen.core.domain.error

enum class ParseErrorCode(override val code: Int) : BaseErrorCode {
    INVALID_JSON(0),
    INVALID_PARSE_CONFIG(1),
    ILLEGAL_STATE(2)
}
