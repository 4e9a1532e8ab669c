package kz.zalvafen.core.domain.model.multi.user

/**
 * Profile as listed; subscriberId is text here, unlike AttachedAccount's Long.
 */
data class MultiUserDvo(
    val msisdn: String,
    val name: String? = null,
    val caption: String,
    val subscriberId: String,
    val isMainAccount: Boolean, // Означает, что профиль главный или дочерний
    val isSelected: Boolean // выбранный профиль
)
