/*
 * Converts one by-code service entry into its domain form, turning null text into empty strings.
 */
package kz.zalvafen.fmc.service.impl.data.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.fmc.service.impl.data.model.FwaServicesByCodeApiModel
import kz.zalvafen.fmc.service.impl.domain.model.FwaServicesByCode

public class FwaServiceByCodeApiModelMapper : Mapper<FwaServicesByCodeApiModel.FwaServiceByCodeApiModel, FwaServicesByCode.FwaServiceByCode>() {
    override fun map(from: FwaServicesByCodeApiModel.FwaServiceByCodeApiModel?): FwaServicesByCode.FwaServiceByCode =
        FwaServicesByCode.FwaServiceByCode(
            code = from?.code?.uppercase()?.let {
                // The code is uppercased first, so a lower-case code still matches an upper-case
                // constant name; a null code, or one that makes valueOf throw, falls back to
                // UNKNOWN.
                try {
                    FwaServicesByCode.FwaServiceByCode.Code.valueOf(it)
                } catch (e: Throwable) {
                    null
                }
            } ?: FwaServicesByCode.FwaServiceByCode.Code.UNKNOWN,
            title = from?.title.orEmpty(),
            subtitle = from?.subtitle.orEmpty(),
            icon = from?.icon.orEmpty(),
            action = from?.action.orEmpty()
        )
}
