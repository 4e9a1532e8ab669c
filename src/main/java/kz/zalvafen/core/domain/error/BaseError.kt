/*
 * Base exception with a BaseErrorCode, an optional cause and an optional developer message.
 * Subclasses override shortName, which is empty by default.
 */
package kz.zalvafen.core.domain.error

import kz.zalvafen.core.domain.util.ext.empty

open class BaseError(
    open val code: BaseErrorCode,
    open val underlying: Throwable? = null,
    open val devMessage: String? = null,
) : Exception(devMessage, underlying) {
    open fun errorCode(): Int = code.code

    open fun shortName(): String {
        return String.empty
    }

    /**
     * For enum codes this gives the constant name, such as TIMEOUT.
     */
    open fun errorCodeName(): String {
        return code.toString()
    }
}
