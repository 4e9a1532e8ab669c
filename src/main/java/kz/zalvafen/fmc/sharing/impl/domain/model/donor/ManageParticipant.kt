/*
 * Pairs a title and icon string with one Action, chosen from five fixed enum constants.
 */
package kz.zalvafen.fmc.sharing.impl.domain.model.donor

data class ManageParticipant(
    val title: String,
    val action: Action,
    val icon: String,
) {
    enum class Action {
        EDIT_NAME,
        REMOVE_PARTICIPANT,
        WITHDRAWINVITATION,
        FAMILY_PROTECTION,
        UNKNOWN
    }
}
