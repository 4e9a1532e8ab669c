/*
 * Fetches the unlimited-sharing recipient resources for the given string from SharingRepository
 * and hands them to the caller as SharingRecipientData. The request runs through the launch method
 * of CoreLaunchUseCase with LoadingType.DEFAULT. Only a non-null response is mapped and passed on,
 * so a null response never reaches the callback.
 */
package kz.evtedor.talrevia.ui.authorized.domain

import com.belrevo.core_application.data.network.LoadingType
import com.belrevo.core_application.domein.CoreLaunchUseCase
import kz.evtedor.talrevia.ui.authorized.data.mappers.SharingRecipientApiModelMapper
import kz.evtedor.talrevia.ui.authorized.data.models.sharing.SharingRecipientApiModel
import kz.evtedor.talrevia.ui.authorized.data.repository.SharingRepository
import kz.evtedor.talrevia.ui.authorized.domain.models.SharingRecipientData

class GetRecipientPageUseCase(
    private val sharingRepository: SharingRepository,
) : CoreLaunchUseCase<String, SharingRecipientData?>() {
    override fun execute(
        param: String, result: (SharingRecipientData?) -> Unit,
    ) {
        launch(
            request = { sharingRepository.getUnlimSharingRecipientResources(param) },
            onSuccess = { it?.let { result(transformObject(it)) } },
            loadingType = LoadingType.DEFAULT,
        )
    }

    /**
     * A new SharingRecipientApiModelMapper is built for each mapped response.
     */
    private fun transformObject(data: SharingRecipientApiModel): SharingRecipientData {
        return SharingRecipientApiModelMapper().map(data)
    }
}
