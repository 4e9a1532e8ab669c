/*
 * Turns an unwrapped service response into a ServiceParam and defaults absent text to empty
 * strings.
 */
package kz.zalvafen.ringtone.impl.data.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.ringtone.impl.data.model.ServiceResponseApiModel
import kz.zalvafen.ringtone.impl.domain.model.ServiceParam

internal class ServiceParamApiMapper : Mapper<ServiceResponseApiModel, ServiceParam>() {
    override fun map(from: ServiceResponseApiModel): ServiceParam {
        return ServiceParam(
            message = from.message.orEmpty(),
            button = from.params?.button.orEmpty(),
            title = from.params?.title.orEmpty(),
            subTitle = from.params?.subTitle.orEmpty(),
            action = from.params?.action,
        )
    }
}
