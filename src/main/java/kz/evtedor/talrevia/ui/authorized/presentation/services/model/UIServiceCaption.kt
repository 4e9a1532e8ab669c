/*
 * Groups a caption text with its search settings and tab labels.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.services.model

data class UIServiceCaption(
    val caption: String,
    val search: UIServiceSearch,
    val tabs: UIServiceTabs
)
