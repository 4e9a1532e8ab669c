/*
 * Holds the auto-refill main page as immutable data: a title with tabs, each tab nesting sections
 * of items plus an optional button and screen.
 */
package kz.zalvafen.mfs.finance.impl.domain.model.refill.autorefill

import kz.zalvafen.core.domain.model.button.Button

data class AutoRefillMainPage(
    val title: String,
    val tabs: List<Tab>,
) {

    data class Tab(
        val type: String,
        val title: String,
        val sections: List<Sections>,
        val button: Button?,
        val screen: Screen?,
    ) {

        /**
         * True when every section has no items, and also when the section list itself is empty.
         */
        fun isEmpty(): Boolean = sections.all { it.items.isEmpty() }
    }

    data class Screen(
        val title: String,
        val subtitle: String,
        val iconUrl: String,
        val button: Button?,
    )

    data class Sections(
        val title: String,
        val description: String,
        val items: List<Items>,
    )

    data class Items(
        val id: String,
        val title: String,
        val subtitle: String,
        val description: String,
        val amount: String,
        val subscriptionId: String,
    )
}
