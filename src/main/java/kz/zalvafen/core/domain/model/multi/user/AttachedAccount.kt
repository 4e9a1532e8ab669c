package kz.zalvafen.core.domain.model.multi.user

/**
 * One subscriber bound to the main account; bindId names the binding itself.
 */
data class AttachedAccount(
    val bindId: Long, // Идентификатор привязанного абонента к main account
    val msisdn: String, // Номер прикрепленного абонента
    val name: String, // Имя прикрепленного абонента
    val caption: String, // Ник абонента указанный основным msisdn
    val subscriberId: Long // Идентификатор прикрепленного абонента
)
