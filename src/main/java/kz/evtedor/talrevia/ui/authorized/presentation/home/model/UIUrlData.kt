/*
 * Wraps one nullable URL string; as a data class, instances compare by value.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.model

data class UIUrlData(
    val url: String?
)
