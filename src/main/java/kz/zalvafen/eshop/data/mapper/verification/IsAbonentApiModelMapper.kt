/*
 * Reduces a wrapped abonent-check response to a Boolean. It yields false when the wrapper or its
 * data is null, and otherwise returns whatever the data's isAbonent() gives.
 */
package kz.zalvafen.eshop.data.mapper.verification

import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.eshop.data.model.verification.IsAbonentApiModel

class IsAbonentApiModelMapper : Mapper<DataApiModel<IsAbonentApiModel>, Boolean>() {

    override fun map(from: DataApiModel<IsAbonentApiModel>?): Boolean {
        return from?.data?.isAbonent() ?: false
    }
}
