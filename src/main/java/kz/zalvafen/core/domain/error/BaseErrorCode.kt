package kz.zalvafen.core.domain.error

/**
 * The numeric code of a BaseError; each kind of error has its own enum of codes.
 */
interface BaseErrorCode {
    val code: Int
}
