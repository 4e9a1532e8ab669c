package kz.evtedor.talrevia.ui.authorized.data.models.manageNumbers

/** Request to delete a managed or linked number by its `bindId`. */
data class DeleteManageOrLinkedNumberRequestDTO(val bindId: String)
