/*
 * Status kinds, resolved from strings by an exact, case-sensitive name match.
 */
package kz.zalvafen.phone.registration.api.domain.model

enum class PhoneRegistrationStatusType {
    REGISTERED, FORCE, SOFT, UNKNOWN;

    companion object {
        fun getStatusTypeOrDefault(
            type: String,
            default: PhoneRegistrationStatusType = UNKNOWN
        ): PhoneRegistrationStatusType {
            // For example "soft" or an empty string yields the default, which is UNKNOWN unless
            // the caller passes another.
            return entries.find { it.name == type } ?: default
        }
    }
}
