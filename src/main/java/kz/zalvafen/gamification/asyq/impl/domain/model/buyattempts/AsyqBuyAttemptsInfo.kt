/*
 * Groups the attempt-purchase content into an ordered list of pages, each tagged with one of four
 * types and carrying its own title, description and buttons.
 */
package kz.zalvafen.gamification.asyq.impl.domain.model.buyattempts

import kz.zalvafen.core.domain.model.button.Button

data class AsyqBuyAttemptsInfo(
    val pages: List<Page>
) {
    data class Page(
        val type: Type,
        val title: String,
        val description: String,
        val buttons: List<Button>
    ) {
        enum class Type {
            ATTEMPTS,
            CONFIRMATION,
            LOADING,
            UNKNOWN,
        }
    }
}
