/*
 * One extra action with an optional subtitle and icon URL, a Type, and actionType and action
 * strings.
 */
package kz.zalvafen.success.api.domain.model

data class ExtraAction(
    val code: String,
    val title: String,
    val subtitle: String?,
    val iconUrl: String?,
    val type: Type,
    val actionType: String,
    val action: String,
) {
    enum class Type {
        CHEVRON,
        SWITCHER,
        UNKNOWN
    }
}
