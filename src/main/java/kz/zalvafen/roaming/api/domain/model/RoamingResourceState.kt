/*
 * Resource states, with a lookup that maps unmatched strings to a fallback.
 */
package kz.zalvafen.roaming.api.domain.model

enum class RoamingResourceState {
    ACTIVE,
    INACTIVE,
    UNKNOWN;

    companion object {
        fun getStateOrDefault(
            state: String,
            default: RoamingResourceState = UNKNOWN
        ): RoamingResourceState {
            // Exact name match: "ACTIVE" gives ACTIVE, but lowercase "active" returns the default.
            return entries.firstOrNull { it.name == state } ?: default
        }
    }
}
