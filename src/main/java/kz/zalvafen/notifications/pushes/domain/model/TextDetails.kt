/*
 * Groups a text link, a link and a button action type, and any of them may be null.
 */
package kz.zalvafen.notifications.pushes.domain.model

import kz.zalvafen.core.domain.model.button.Button

data class TextDetails(
    val textLink: String?,
    val link: String?,
    val type: Button.ActionType?
)
