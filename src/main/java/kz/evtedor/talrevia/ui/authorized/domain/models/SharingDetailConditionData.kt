/*
 * Immutable pair of button text and url, both nullable.
 */
package kz.evtedor.talrevia.ui.authorized.domain.models

data class SharingDetailConditionData(
    val button: String?,
    val url: String?
)
