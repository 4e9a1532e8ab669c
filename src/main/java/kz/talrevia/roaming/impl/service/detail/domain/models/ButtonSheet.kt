/*
 * Domain model grouping a title and subtitle with a list of buttons.
 */
package kz.talrevia.roaming.impl.service.detail.domain.models

data class ButtonSheet(
    val title: String,
    val subtitle: String,
    val buttons: List<Button>
)
