/*
 * The only authorization code and UnauthorizedError's default, whose value 0 also appears in
 * ParseErrorCode.
 */
package kz.zalvafen.core.domain.error

enum class UnauthorizedErrorCode (override val code: Int) : BaseErrorCode {
    UNAUTHORIZED(0),
}
