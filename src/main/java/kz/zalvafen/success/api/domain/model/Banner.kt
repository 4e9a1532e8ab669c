/*
 * Immutable banner data: code, text, image and background strings, plus a list of buttons.
 */
package kz.zalvafen.success.api.domain.model

import kz.zalvafen.core.domain.model.button.Button

data class Banner(
    val code: String,
    val background: String,
    val image: String,
    val title: String,
    val description: String,
    val buttons: List<Button>
)
