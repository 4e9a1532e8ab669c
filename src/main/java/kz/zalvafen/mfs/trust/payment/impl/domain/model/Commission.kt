/*
 * Carries a commission breakdown for display: a title, ordered label-and-value rows each flagged
 * bold or not, and two optional buttons.
 */
package kz.zalvafen.mfs.trust.payment.impl.domain.model

import kz.zalvafen.core.domain.model.button.Button

data class Commission(
    val title: String,
    val items: List<Item>,
    val primaryButton: Button?,
    val secondaryButton: Button?
) {

    data class Item(
        val title: String,
        val value: String,
        val isBold: Boolean
    )
}
