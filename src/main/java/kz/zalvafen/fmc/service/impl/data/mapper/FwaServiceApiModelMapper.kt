/*
 * Converts one raw service entry into a domain FwaService, turning each missing text field into an
 * empty string; only the feature may stay null.
 */
package kz.zalvafen.fmc.service.impl.data.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.fmc.service.api.domain.model.FwaService
import kz.zalvafen.fmc.service.impl.data.model.FwaServicesApiModel

public class FwaServiceApiModelMapper : Mapper<FwaServicesApiModel.FwaServiceApiModel, FwaService>() {
    override fun map(from: FwaServicesApiModel.FwaServiceApiModel?): FwaService =
        FwaService(
            serviceCode = from?.serviceCode?.let {
                // valueOf needs an exact, case-sensitive match, and an unmatched name throws; the
                // catch turns that into null, so both a null and an unknown code become UNKNOWN.
                try {
                    FwaService.ServiceCodeType.valueOf(it)
                } catch (e: Throwable) {
                    null
                }
            } ?: FwaService.ServiceCodeType.UNKNOWN,
            title = from?.title.orEmpty(),
            subtitle = from?.subtitle.orEmpty(),
            additionalInfo = from?.additionalInfo.orEmpty(),
            iconUrl = from?.iconUrl.orEmpty(),
            action = from?.action.orEmpty(),
            feature = from?.feature?.let {
                // Built only when the entry has a feature, with its null parts emptied.
                FwaService.Feature(
                    title = it.title.orEmpty(),
                    icon = it.icon.orEmpty(),
                    color = it.color.orEmpty()
                )
            }
        )
}
