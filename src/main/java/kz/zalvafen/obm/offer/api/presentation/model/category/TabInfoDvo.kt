/*
 * Holds a tab's title and code as two required strings.
 */
package kz.zalvafen.obm.offer.api.presentation.model.category

data class TabInfoDvo(
    val title: String,
    val code: String,
)
