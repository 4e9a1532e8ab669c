package kz.evtedor.talrevia.ui.unauthorized.data.models

/**
 * What the document scan gave for the registration: the owner's names, birth date, IIN, the
 * document's number, and the number being registered.
 */
data class RegisterNumberMainInfoDTO(
    val name: String?,
    val surname: String?,
    val patronymic: String?,
    val birth: String?,
    val iin: String?,
    val docNumber: String?,
    val phoneNumber: String
)
