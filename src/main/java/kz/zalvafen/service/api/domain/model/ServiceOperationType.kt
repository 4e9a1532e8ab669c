/*
 * Names the three kinds of service operation and turns free-form text into one of them, with a
 * caller-chosen fallback.
 */
package kz.zalvafen.service.api.domain.model

enum class ServiceOperationType {
    Connect,
    Disconnect,
    Reconnect;

    companion object {

        fun getTypeOrDefault(
            type: String,
            default: ServiceOperationType = Connect,
        ): ServiceOperationType {
            // Compares against constant names ignoring case, so "disconnect" gives Disconnect,
            // while unknown or empty text gives the default.
            return entries.firstOrNull { it.name.equals(type, ignoreCase = true) } ?: default
        }
    }
}
