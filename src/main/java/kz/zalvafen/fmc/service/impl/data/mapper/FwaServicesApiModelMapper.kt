/*
 * Maps a services response into FwaServices, passing each entry in order to the injected
 * FwaServiceApiModelMapper; a null response or list gives an empty title and an empty list.
 */
package kz.zalvafen.fmc.service.impl.data.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.fmc.service.api.domain.model.FwaServices
import kz.zalvafen.fmc.service.impl.data.model.FwaServicesApiModel

public class FwaServicesApiModelMapper(
    private val mapper: FwaServiceApiModelMapper
) : Mapper<FwaServicesApiModel, FwaServices>() {

    override fun map(from: FwaServicesApiModel?): FwaServices =
        FwaServices(
            title = from?.title.orEmpty(),
            services = from?.services?.map { mapper.map(it) }.orEmpty(),
        )
}
