/*
 * Resource types, each paired with a camel-case string; lookup goes by that string, not the
 * constant name.
 */
package kz.zalvafen.roaming.api.domain.model

enum class RoamingResourceType(val value: String) {
    LIMITED("limited"),
    WITHOUT_THRESHOLD("withoutThreshold"),
    TITLE_AND_VALUE("titleAndValue"),
    UNKNOWN("unknown");

    companion object {
        fun getTypeOrDefault(
            type: String,
            default: RoamingResourceType = UNKNOWN
        ): RoamingResourceType {
            // Compares the value string: "limited" gives LIMITED, while "LIMITED" falls back to
            // the default.
            return entries.firstOrNull { it.value == type } ?: default
        }
    }
}
