/*
 * Domain model of a banner, holding its code, text, background, image and an optional button.
 */
package kz.zalvafen.result.api.domain.model

import kz.zalvafen.core.domain.model.button.Button

data class Banner(
    val code: String,
    val background: String,
    val image: String,
    val title: String,
    val description: String,
    val button: Button?
)
