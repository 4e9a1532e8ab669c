/*
 * Describes one option entry as icon fields, a title and an action, all strings.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.model

data class UIOptions(
    val icon: String,
    val iconUrl: String,
    val iconColor: String,
    val title: String,
    val action: String,
)
