/*
 * Lists resource kinds, each paired with a billing name.
 */
package kz.talrevia.resource.transfer.api.domain.model.resource

import java.util.Locale

enum class ResourceType(val billingName: String) {

    DATA("GBS"),
    VOICE("MINS"),
    UNKNOWN("UNKNOWN");

    companion object {
        /**
         * Matches the enum name, not billingName, ignoring case; a null or unmatched name gives
         * UNKNOWN.
         */
        fun getTypeByNameOrUnknown(name: String?): ResourceType =
            entries.find { it.name.uppercase(Locale.ROOT) == name?.uppercase(Locale.ROOT) } ?: UNKNOWN
    }
}
