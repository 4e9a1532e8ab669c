/*
 * Unwraps the data envelope of a by-code response and maps each entry, in order, through
 * FwaServiceByCodeApiModelMapper.
 */
package kz.zalvafen.fmc.service.impl.data.mapper

import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.fmc.service.impl.data.model.FwaServicesByCodeApiModel
import kz.zalvafen.fmc.service.impl.domain.model.FwaServicesByCode

public class FwaServicesByCodeApiModelMapper(
    private val fwaServiceByCodeApiModelMapper: FwaServiceByCodeApiModelMapper
) : Mapper<DataApiModel<FwaServicesByCodeApiModel>, FwaServicesByCode>() {

    override fun map(from: DataApiModel<FwaServicesByCodeApiModel>?): FwaServicesByCode {
        // A null envelope or null data gives an empty list and an empty title instead of an error.
        val data = from?.data
        return FwaServicesByCode(
            services = data?.services?.map {
                fwaServiceByCodeApiModelMapper.map(it)
            }.orEmpty(),
            title = data?.caption.orEmpty()
        )
    }
}
