/*
 * Maps server error statuses 500 and 502 to constants, with a lookup that falls back for other
 * codes.
 */
package kz.zalvafen.core.domain.error

enum class ServerResponseErrorCode(override val code: Int) : BaseErrorCode {
    INTERNAL_ERROR(500),
    BAD_GATEWAY(502);

    companion object {
        fun getErrorCodeOrDefault(
            code: Int,
            default: ServerResponseErrorCode = INTERNAL_ERROR
        ): ServerResponseErrorCode {
            // Scans the constants in order. For example, 503 matches none, so the default is
            // returned, which is INTERNAL_ERROR unless the caller gives another.
            return values().firstOrNull { it.code == code } ?: default
        }
    }
}
