/*
 * Immutable eSIM page content: header strings, image, availability flag, BigDecimal price and a
 * list of PageItem rows.
 */
package kz.zalvafen.content.api.domain.model

import java.math.BigDecimal

data class EsimMainPageTemplate(
    val title: String,
    val description: String,
    val image: String,
    val isEsimAvailable: Boolean,
    val items: List<PageItem>,
    val price: BigDecimal,
) {

    /**
     * Within a row only description may be null.
     */
    data class PageItem(
        val section: String,
        val description: String?,
        val icon: String,
    )

}
