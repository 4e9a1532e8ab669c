/*
 * Immutable message entry of an icon string and a caption, both nullable.
 */
package kz.evtedor.talrevia.ui.authorized.domain.models

data class SafeMessageData(
    val icon: String?,
    val caption: String?,
)
