/*
 * Fetches a sharing donor page for the string parameter through the repository inside launch, maps
 * a non-null response to SharingDonorData and hands it to the callback, while the error lambda
 * reports null.
 */
package kz.evtedor.talrevia.ui.authorized.domain

import com.belrevo.core_application.data.network.LoadingType
import com.belrevo.core_application.domein.CoreLaunchUseCase

import kz.evtedor.talrevia.ui.authorized.data.mappers.SharingDonorApiModelMapper
import kz.evtedor.talrevia.ui.authorized.data.models.sharing.SharingDonorApiModel
import kz.evtedor.talrevia.ui.authorized.data.repository.SharingRepository
import kz.evtedor.talrevia.ui.authorized.domain.models.SharingDonorData

class GetDonorPageUseCase(private val sharingRepository: SharingRepository):
    CoreLaunchUseCase<String, SharingDonorData?>() {
    override fun execute(param: String, result: (SharingDonorData?) -> Unit) {
        launch({
            sharingRepository.getUnlimSharingDonorResources(param)
        }, {
            // A null response calls no callback at all, so the caller gets nothing in that case.
            if (it != null) {
                result(transformObject(it))
            }
        }, {
            if (it != null) {
                showError(it)
            }
            // Runs even when the passed value is null, so this branch always reports null.
            result(null)
        }, loadingType = LoadingType.PULL_TO_REFRESH)
    }
    fun transformObject(data: SharingDonorApiModel): SharingDonorData {
        return SharingDonorApiModelMapper().map(data)
    }
}
