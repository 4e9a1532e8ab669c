package kz.zalvafen.eshop.data.mapper.mobile.numbers

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.eshop.data.model.mobile.numbers.CategoryApiModel
import kz.zalvafen.eshop.domain.model.mobile.numbers.CategoryData

class CategoryApiModelMapper : Mapper<CategoryApiModel, CategoryData>() {

    /**
     * A missing id or name becomes an empty string and a missing price 0.
     */
    override fun map(from: CategoryApiModel): CategoryData = CategoryData(
        id = from.id ?: "",
        name = from.name ?: "",
        price = from.price ?: 0,
    )
}
