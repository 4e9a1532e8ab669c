/*
 * Converts the API result of a roaming service plug into the domain ServicePlug.Result, passing
 * the screen to ScreenApiModelMapper and each extra action to ExtraActionApiModelMapper.
 */
package kz.zalvafen.roaming.impl.data.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.result.api.data.mapper.ExtraActionApiModelMapper
import kz.zalvafen.result.api.data.mapper.ScreenApiModelMapper
import kz.zalvafen.roaming.impl.data.model.ServicePlugApiModel
import kz.zalvafen.roaming.impl.domain.model.ServicePlug

class ResultApiModelMapper(
    private val screenApiModelMapper: ScreenApiModelMapper,
    private val extraActionApiModelMapper: ExtraActionApiModelMapper
) : Mapper<ServicePlugApiModel.ResultApiModel, ServicePlug.Result>() {

    override fun map(from: ServicePlugApiModel.ResultApiModel?): ServicePlug.Result? {
        // A null input returns null. A null extra-actions list becomes an empty list, and any
        // action the delegate maps to null is dropped.
        return from?.run {
            ServicePlug.Result(
                message = message,
                pageCode = pageCode,
                screen = screenApiModelMapper.map(screen),
                extraActions = extraActions?.mapNotNull { extraActionApiModelMapper.map(it) } ?: emptyList()
            )
        }
    }
}
