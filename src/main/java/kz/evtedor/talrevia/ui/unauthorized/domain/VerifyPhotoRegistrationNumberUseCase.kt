package kz.evtedor.talrevia.ui.unauthorized.domain

import com.belrevo.core_application.data.network.ResultApi
import com.belrevo.core_application.domein.CoreUseCase
import kz.evtedor.talrevia.ui.authorized.data.models.galritro.VerifyPhotoResultDTO
import kz.evtedor.talrevia.ui.unauthorized.data.models.VerifyPhotoRequestData
import kz.evtedor.talrevia.ui.unauthorized.data.repository.AuthRepository

class VerifyPhotoRegistrationNumberUseCase(private val repos: AuthRepository) :
    CoreUseCase<Pair<String, String>, ResultApi<VerifyPhotoResultDTO>> {

    override suspend fun execute(param: Pair<String, String>): ResultApi<VerifyPhotoResultDTO> {
        // The Pair order is registration number, then photo URL. The first goes out as papNumber
        // and the second as photoUrl. Both are String, so a swap compiles.
        val (number, url) = param
        val request = VerifyPhotoRequestData(
            papNumber = number,
            photoUrl = url
        )
        return repos.verifyPhotosNumberRegistration(request)
    }
}
