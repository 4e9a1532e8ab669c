/*
 * Numeric codes for ApiError, returned through BaseError.errorCode().
 */
package kz.zalvafen.core.domain.error

enum class ApiErrorCode(override val code: Int) : BaseErrorCode {
    DEFAULT(0),
    UNEXPECTED(1),
    VALIDATION(2),
    FORBIDDEN(3),
}
