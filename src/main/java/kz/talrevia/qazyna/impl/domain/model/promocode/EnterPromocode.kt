/*
 * Describes a promocode entry page with its titles, an input field and optional buttons.
 */
package kz.talrevia.qazyna.impl.domain.model.promocode

import kz.zalvafen.core.domain.model.button.Button

data class EnterPromocode(
    val pageTitle: String,
    val title: String,
    val description: String,
    val input: Input,
    val buttons: List<Button>?,
) {
    /**
     * An input may carry no regex or error text, since both are nullable.
     */
    data class Input(
        val placeholder: String,
        val regex: String?,
        val regexError: String?,
    )
}
