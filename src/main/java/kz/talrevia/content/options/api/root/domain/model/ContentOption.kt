/*
 * One content option: code, title, action string, icon URL, new flag, a type and an optional
 * confirmation sheet.
 */
package kz.talrevia.content.options.api.root.domain.model

data class ContentOption(
    val code: String,
    val title: String,
    val action: String,
    val iconUrl: String,
    val isNew: Boolean,
    val type: Type,
    val confirmationBottomSheet: ConfirmationBottomSheet?
) {
    enum class Type {
        WEB,
        NATIVE,
        UNKNOWN
    }
}
