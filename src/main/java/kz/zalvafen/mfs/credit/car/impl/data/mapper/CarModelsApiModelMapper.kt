/*
 * Turns the car models response into a list of domain CarModel entries. Null entries are dropped
 * and missing fields become empty strings. A missing response, screen or model list gives an empty
 * list.
 */
package kz.zalvafen.mfs.credit.car.impl.data.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.mfs.credit.car.impl.data.model.CarModelsApiModel
import kz.zalvafen.mfs.credit.car.impl.domain.model.CarModel

internal class CarModelsApiModelMapper : Mapper<CarModelsApiModel, List<CarModel>>() {

    override fun map(from: CarModelsApiModel?): List<CarModel> {
        return from?.screen?.models?.mapNotNull { model ->
            model?.let {
                CarModel(
                    id = it.id.orEmpty(),
                    name = it.name.orEmpty(),
                    price = it.price.orEmpty(),
                )
            }
        } ?: emptyList()
    }
}
