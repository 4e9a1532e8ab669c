/*
 * Converts the IMEI info API model to domain IMEIInfo, passing its info and link values through
 * unchanged.
 */
package kz.talrevia.settings.impl.data.mapper.imei

import kz.talrevia.settings.impl.data.model.imei.IMEIInfoApiModel
import kz.talrevia.settings.impl.domain.model.imei.IMEIInfo
import kz.zalvafen.core.domain.formatter.Mapper

class IMEIInfoApiModelMapper : Mapper<IMEIInfoApiModel, IMEIInfo>() {
    override fun map(from: IMEIInfoApiModel) = IMEIInfo(from.info, from.link)
}
