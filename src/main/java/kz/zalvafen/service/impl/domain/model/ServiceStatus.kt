/*
 * Fixed set of service states, with a lookup from text that falls back to a default.
 */
package kz.zalvafen.service.impl.domain.model

enum class ServiceStatus {
    CONNECTED,
    UNPAID,
    FROZEN,
    DISCONNECTED,
    UNKNOWN;

    companion object {
        fun getStatusOrDefault(value: String, default: ServiceStatus = UNKNOWN): ServiceStatus {
            // Matching ignores case, so "frozen" gives FROZEN; a string matching no entry returns
            // default.
            return entries.find { it.name.lowercase() == value.lowercase() } ?: default
        }
    }
}
