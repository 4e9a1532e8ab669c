package kz.evtedor.talrevia.ui.authorized.data.models.manageNumbers

/** Request to set the name of an added phone number by its `bindId`. */
data class AddPhoneNumberSetNameRequestDTO(
    val bindId: String,
    val name: String,
)
