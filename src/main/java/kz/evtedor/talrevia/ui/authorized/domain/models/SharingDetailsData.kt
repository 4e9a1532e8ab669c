/*
 * Holds the nullable caption, icon, title and description texts, plus optional showConditions.
 */
package kz.evtedor.talrevia.ui.authorized.domain.models

data class SharingDetailsData(
    val caption: String?,
    val icon: String?,
    val title: String?,
    val description: String?,
    val showConditions: SharingDetailConditionData?
)
