/*
 * Card statuses, with a lookup that turns any unrecognised string into a fallback.
 */
package kz.zalvafen.roaming.api.domain.model

enum class RoamingCardStatus {
    ROAMING_WITHOUT_SERVICE,
    ROAMING_WITH_SERVICE,
    UNKNOWN;

    companion object {
        fun getStatusOrDefault(
            status: String,
            default: RoamingCardStatus = UNKNOWN
        ): RoamingCardStatus {
            // The match is exact and case-sensitive on the constant name, so
            // "roaming_with_service" returns the default.
            return entries.firstOrNull { it.name == status } ?: default
        }
    }
}
