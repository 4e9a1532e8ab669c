package kz.evtedor.talrevia.ui.authorized.data.models.manageNumbers

/** Request to rename a managed or linked number. */
data class RenameManageOrLinkedNumberRequestDTO(
    val bindId: String,
    val name: String,
)
