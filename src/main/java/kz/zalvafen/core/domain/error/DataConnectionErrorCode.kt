/*
 * Numeric codes for DataConnectionError: no connection is 0 and timeout is 1.
 */
package kz.zalvafen.core.domain.error

enum class DataConnectionErrorCode(override val code: Int) : BaseErrorCode {
    NO_CONNECTION(0),
    TIMEOUT(1),
}
