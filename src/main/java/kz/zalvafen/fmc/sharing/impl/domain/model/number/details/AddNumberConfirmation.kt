/*
 * Holds a confirmation's title, subtitle, tips and buttons together as one read-only value.
 */
package kz.zalvafen.fmc.sharing.impl.domain.model.number.details

import kz.zalvafen.core.domain.model.button.Button
import kz.zalvafen.fmc.sharing.api.domain.model.Tip

data class AddNumberConfirmation(
    val title: String,
    val subtitle: String,
    val tips: List<Tip>,
    val buttons: List<Button>
)
