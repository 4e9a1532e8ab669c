/*
 * Holds a deletion confirmation's texts, icon string, tips and buttons as one read-only value.
 */
package kz.zalvafen.fmc.sharing.impl.domain.model.donor

import kz.zalvafen.core.domain.model.button.Button
import kz.zalvafen.fmc.sharing.api.domain.model.Tip

data class DeletionConfirmation(
    val title: String,
    val subtitle: String,
    val icon:String,
    val tips: List<Tip>,
    val buttons: List<Button>
)
