/*
 * Immutable content model: a status, a description, optional error and placeholder text, a button
 * list and an optional bottom sheet.
 */
package kz.talrevia.settings.impl.domain.model.email.content

import kz.zalvafen.core.domain.model.button.Button

data class NotificationEmailContent(
    val status: Status,
    val description: String,
    val errorText: String?,
    val placeholderText: String?,
    val buttons: List<Button>,
    val bottomSheet: BottomSheet?,
) {

    enum class Status {
        EMAIL_INFO,
        EMAIL_EDIT,
        UNKNOWN
    }

    /**
     * Held in the nullable bottomSheet field, with its own buttons separate from the outer list.
     */
    data class BottomSheet(
        val title: String,
        val subtitle: String,
        val buttons: List<Button>
    )
}
