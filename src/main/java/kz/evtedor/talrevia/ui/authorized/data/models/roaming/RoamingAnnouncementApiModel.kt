package kz.evtedor.talrevia.ui.authorized.data.models.roaming

/**
 * The announcement on top of the roaming main info; any field is null when its key is absent.
 */
data class RoamingAnnouncementApiModel(
    val icon: String?,
    val title: String?,
    val subtitle: String?
)
