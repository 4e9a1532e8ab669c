/*
 * Converts the wrapped registration-info response into PhoneRegistrationInfo, replacing every
 * missing value with false, an empty string or an empty list.
 */
package kz.zalvafen.phone.registration.impl.data.mapper

import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.phone.registration.impl.data.model.RegistrationInfoApiModel
import kz.zalvafen.phone.registration.impl.domain.model.PhoneRegistrationInfo

class PhoneRegistrationInfoApiModelMapper : Mapper<DataApiModel<RegistrationInfoApiModel>, PhoneRegistrationInfo>() {

    /**
     * A null response, null data or null info block gives empty title, description and icon, and
     * foreigner availability false.
     */
    override fun map(from: DataApiModel<RegistrationInfoApiModel>?): PhoneRegistrationInfo {
        return PhoneRegistrationInfo(
            isForeignerAvailable = from?.data?.isForeignerAvailable ?: false,
            title = from?.data?.info?.title.orEmpty(),
            description = from?.data?.info?.description.orEmpty(),
            icon = from?.data?.info?.icon.orEmpty(),
            types = from?.data?.types?.map { typeApiModel ->
                PhoneRegistrationInfo.Type(
                    code = typeApiModel?.code.orEmpty(),
                    icon = typeApiModel?.icon.orEmpty(),
                    title = typeApiModel?.title.orEmpty(),
                    subtitle = typeApiModel?.subtitle.orEmpty()
                )
            }.orEmpty()
        )
    }
}
