package kz.talrevia.auth.api.otp.domain.model

/**
 * @param otpId достаем ИЗ ОТВЕТА sendOtp
 * @param blockInterval время блокировки номера
 * @param message сообщение из ответа sendOtp
 * */
data class OtpDataModel(
    val otpId: String,
    val blockInterval: Long,
    val message: String
)
