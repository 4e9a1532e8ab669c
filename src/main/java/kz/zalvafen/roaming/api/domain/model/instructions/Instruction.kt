/*
 * Immutable model of one instruction entry, where text and image may be null and badges and
 * buttons are lists that may be empty.
 */
package kz.zalvafen.roaming.api.domain.model.instructions

import kz.zalvafen.core.domain.model.button.Button

data class Instruction(
    val text: Text?,
    val image: String?,
    val badges: List<Badge>,
    val buttons: List<Button>
) {
    data class Text(
        val title: String,
        val description: String?
    )
}
