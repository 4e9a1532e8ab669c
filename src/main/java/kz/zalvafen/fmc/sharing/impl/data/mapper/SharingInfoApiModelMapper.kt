/*
 * Turns the API envelope into sharing info, flattening the nested banner into title, description,
 * image and action. Missing flags become false and missing text becomes empty.
 */
package kz.zalvafen.fmc.sharing.impl.data.mapper

import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.fmc.sharing.api.domain.model.SharingInfo
import kz.zalvafen.fmc.sharing.impl.data.model.SharingInfoApiModel

class SharingInfoApiModelMapper : Mapper<DataApiModel<SharingInfoApiModel>, SharingInfo?>() {

    /**
     * Returns null only when the envelope has no data. A present but empty payload still gives an
     * object with false flags and empty strings.
     */
    override fun map(from: DataApiModel<SharingInfoApiModel>): SharingInfo? =
        from.data?.let {
            SharingInfo(
                isDonor = it.isDonor ?: false,
                paymentStatus = it.paymentStatus ?: false,
                title = it.banner?.title ?: "",
                description = it.banner?.subtitle ?: "",
                image = it.banner?.image ?: "",
                action = it.banner?.action ?: "",
            )
        }
}
