package kz.talrevia.settings.impl.domain.model.email.changing

/**
 * Данные; получаемые в ответ на запрос кода
 */
data class EmailOtpContent(
    val message: String,
    val otpId: String,
    val blockInterval: Long,
)
