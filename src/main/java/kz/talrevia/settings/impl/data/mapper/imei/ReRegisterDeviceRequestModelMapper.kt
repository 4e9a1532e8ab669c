/*
 * Builds the re-registration API request from the domain ReRegisterDeviceRequest, copying msisdn,
 * imei, uinOld, msisdnNew and uinNew in constructor order and filling the sixth argument with
 * String.empty instead of request data.
 */
package kz.talrevia.settings.impl.data.mapper.imei

import kz.talrevia.settings.impl.data.model.imei.requests.ImeiReRegisterDeviceRequestApiModel
import kz.talrevia.settings.impl.domain.model.imei.ReRegisterDeviceRequest
import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.core.domain.util.ext.empty

class ReRegisterDeviceRequestModelMapper :
    Mapper<ReRegisterDeviceRequest, ImeiReRegisterDeviceRequestApiModel>() {
    override fun map(from: ReRegisterDeviceRequest) = ImeiReRegisterDeviceRequestApiModel(
        from.msisdn,
        from.imei,
        from.uinOld,
        from.msisdnNew,
        from.uinNew,
        String.empty
    )
}
