/*
 * Bundles six strings; code and action stay untyped text, unlike ManageParticipant.Action.
 */
package kz.zalvafen.fmc.sharing.impl.domain.model.donor

data class Section(
    val code: String,
    val sectionTitle: String,
    val title: String,
    val subtitle: String,
    val action: String,
    val icon: String,
)
