/*
 * Pairs an optional url with a Type of NATIVE, WEB or UNKNOWN; Popup reuses this Type.
 */
package kz.talrevia.popup.api.feature.root.domain.models

data class PopupAction(
    val url: String?,
    val type: Type,
) {
    enum class Type {
        NATIVE,
        WEB,
        UNKNOWN
    }
}
