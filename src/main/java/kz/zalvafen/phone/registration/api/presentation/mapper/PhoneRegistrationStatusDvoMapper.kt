/*
 * Converts a domain PhoneRegistrationStatus into the presentation PhoneRegistrationStatusDvo,
 * copying the type and all texts unchanged and turning each button's raw type string into a
 * MainButtonType. A null input gives a null output instead of a display object.
 */
package kz.zalvafen.phone.registration.api.presentation.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.button.main.MainButtonType
import kz.zalvafen.phone.registration.api.domain.model.PhoneRegistrationStatus
import kz.zalvafen.phone.registration.api.presentation.model.PhoneRegistrationStatusDvo

class PhoneRegistrationStatusDvoMapper : Mapper<PhoneRegistrationStatus, PhoneRegistrationStatusDvo>() {

    override fun map(from: PhoneRegistrationStatus?): PhoneRegistrationStatusDvo? {
        // A null status maps to null, so callers must handle a missing result.
        if (from == null) return null
        // Buttons keep their order; each one's type is resolved on its own and the result is
        // wrapped with immutableListOf.
        return PhoneRegistrationStatusDvo(
            type = from.type,
            icon = from.icon,
            title = from.title,
            subtitle = from.subtitle,
            additionalInfo = from.additionalInfo,
            buttons = immutableListOf(
                from.buttons.map { button ->
                    PhoneRegistrationStatusDvo.Button(
                        title = button.title,
                        type = button.type.getMainButtonTypeOrDefault(),
                        action = button.action,
                    )
                }
            )
        )
    }

    // Case-insensitive lookup of the button type by name
    private fun String.getMainButtonTypeOrDefault(default: MainButtonType = MainButtonType.Primary): MainButtonType {
        // For example "primary" or "PRIMARY" both match Primary, while a type string matching no
        // entry also falls back to Primary.
        return MainButtonType.entries.find { it.name.lowercase() == lowercase() } ?: default
    }
}
