/*
 * Packs a document face photo and a selfie id into a photo-verification request and returns the
 * auth repository's result for it.
 */
package kz.evtedor.talrevia.ui.unauthorized.domain

import com.belrevo.core_application.data.network.ResultApi
import com.belrevo.core_application.domein.CoreUseCase
import kz.evtedor.talrevia.ui.authorized.data.models.galritro.VerifyPhotoResultDTO
import kz.evtedor.talrevia.ui.unauthorized.data.models.VerifyPhotoRequestData
import kz.evtedor.talrevia.ui.unauthorized.data.repository.AuthRepository

class VerifyPhotoRegistrationNumberUseCase(private val repos: AuthRepository) :
    CoreUseCase<Pair<String, String>, ResultApi<VerifyPhotoResultDTO>> {

    override suspend fun execute(param: Pair<String, String>): ResultApi<VerifyPhotoResultDTO> {
        // The Pair order is the document's face photo (Base64), then the selfie id.
        val (documentFacePhoto, selfieId) = param
        // Named arguments map each Pair element to its field, so the photo and the id stay apart
        // even if the request's field order changes.
        val request = VerifyPhotoRequestData(
            documentFacePhoto = documentFacePhoto,
            selfieId = selfieId
        )
        return repos.verifyPhotosNumberRegistration(request)
    }
}
