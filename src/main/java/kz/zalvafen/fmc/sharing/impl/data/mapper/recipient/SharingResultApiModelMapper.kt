/*
 * Extracts the message from a wrapped sharing result, and returns an empty string when the wrapper
 * has no data or the message is null.
 */
package kz.zalvafen.fmc.sharing.impl.data.mapper.recipient

import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.fmc.sharing.impl.data.model.SharingResultApiModel

class SharingResultApiModelMapper : Mapper<DataApiModel<SharingResultApiModel>, String>() {
    override fun map(from: DataApiModel<SharingResultApiModel>) = from.data?.message.orEmpty()
}
