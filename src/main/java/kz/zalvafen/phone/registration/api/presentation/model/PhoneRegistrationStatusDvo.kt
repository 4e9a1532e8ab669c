/*
 * Carries one registration status as plain values: its type, icon, title, subtitle, additional
 * info and an immutable list of buttons.
 */
package kz.zalvafen.phone.registration.api.presentation.model

import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.widget.button.main.MainButtonType
import kz.zalvafen.phone.registration.api.domain.model.PhoneRegistrationStatusType

data class PhoneRegistrationStatusDvo(
    val type: PhoneRegistrationStatusType,
    val icon: String,
    val title: String,
    val subtitle: String,
    val additionalInfo: String,
    val buttons: ImmutableList<Button>
) {
    /**
     * Each button pairs its label and MainButtonType with an action string, compared by value as a
     * data class.
     */
    data class Button(
        val title: String,
        val type: MainButtonType,
        val action: String
    )
}
