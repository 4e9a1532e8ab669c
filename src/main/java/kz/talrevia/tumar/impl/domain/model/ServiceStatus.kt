/*
 * A status pairing display text with a type. The type can be parsed from a raw string, and
 * unrecognised values map to UNKNOWN.
 */
package kz.talrevia.tumar.impl.domain.model

data class ServiceStatus(
    val text: String,
    val type: ServiceStatusType,
) {

    enum class ServiceStatusType {
        ENABLED, DISABLED, BLOCKED, UNKNOWN;

        companion object {

            // Case-insensitive lookup by enum name, falling back to UNKNOWN
            fun getTypeByNameOrUnknown(name: String?): ServiceStatusType {
                return entries.firstOrNull {
                    // Only the input is uppercased, so "enabled" matches ENABLED. A null name
                    // never matches and yields UNKNOWN.
                    it.name == name?.uppercase()
                } ?: UNKNOWN
            }

        }

    }

}
