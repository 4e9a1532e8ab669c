package kz.evtedor.talrevia.ui.unauthorized.domain

import com.belrevo.core_application.data.network.ResultApi
import com.belrevo.core_application.domein.CoreUseCase
import kz.evtedor.talrevia.common.OtpIdDataSource
import kz.evtedor.talrevia.ui.unauthorized.data.models.SetPasswordRequestDTO
import kz.evtedor.talrevia.ui.unauthorized.data.repository.AuthRepository
import kz.zalvafen.core.domain.util.ext.empty

class SetPasswordUseCase(
    private val repos: AuthRepository,
    private val otpIdDataSource: OtpIdDataSource
) : CoreUseCase<Triple<String, String, String>, ResultApi<Unit>> {

    /**
     * The Triple order is phone, code id, new password. This differs from the field order of
     * the request built below. An empty code id (the registration's code page hands none) falls
     * back to the stored one.
     */
    override suspend fun execute(param: Triple<String, String, String>): ResultApi<Unit> {
        val (phone, otpId, newPassword) = param
        val request = SetPasswordRequestDTO(
            password = newPassword,
            otpId = otpId.ifEmpty { otpIdDataSource.getOtpId() },
            email = String.empty,
            msisdn = phone
        )
        // Success carries Unit, so only the ResultApi wrapper tells success from failure.
        return repos.makeSetPassword(request)
    }
}
