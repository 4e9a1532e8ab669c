package kz.evtedor.talrevia.ui.authorized.data.models.roaming

/**
 * One action of the roaming main info: its caption, the action key it runs and the action's args.
 */
data class RoamingActionApiModel(
    val caption: String?,
    val action: String?,
    val actionArgs: ActionArgs?
)
