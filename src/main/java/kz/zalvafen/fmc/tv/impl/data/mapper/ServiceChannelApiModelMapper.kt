/*
 * Converts a nullable, wrapped service channel response into the ServiceChannel domain model,
 * replacing each missing text with an empty string and mapping buttons through the shared button
 * mapper.
 */
package kz.zalvafen.fmc.tv.impl.data.mapper

import kz.zalvafen.core.api.mapper.button.ButtonApiModelMapper
import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.fmc.tv.impl.data.model.ServiceChannelApiModel
import kz.zalvafen.fmc.tv.impl.domain.model.ServiceChannel

class ServiceChannelApiModelMapper(
    private val buttonsMapper: ButtonApiModelMapper,
) : Mapper<DataApiModel<ServiceChannelApiModel>?, ServiceChannel>() {

    override fun map(from: DataApiModel<ServiceChannelApiModel>?): ServiceChannel {
        // A null wrapper and a null payload are handled the same way, giving empty texts and no
        // buttons.
        val result = from?.data

        return ServiceChannel(
            title = result?.title ?: "",
            subtitle = result?.subtitle ?: "",
            banner = result?.banner ?: "",
            terms = result?.terms ?: "",
            description = result?.description ?: "",
            buttons = result?.buttons?.mapNotNull {
                // Entries the button mapper returns null for are dropped, so the list can be
                // shorter than the response.
                buttonsMapper.map(it)
            } ?: emptyList()
        )
    }
}
