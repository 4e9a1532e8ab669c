/*
 * Pulls the numeric id out of a registration response, returning 0 when the response, data or id
 * is missing.
 */
package kz.zalvafen.phone.registration.impl.data.mapper

import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.phone.registration.impl.data.model.RegisterApiModel

class RegisterApiModelMapper : Mapper<DataApiModel<RegisterApiModel>, Int>() {

    override fun map(from: DataApiModel<RegisterApiModel>?): Int {
        return from?.data?.id ?: 0
    }
}
