package kz.zalvafen.eshop.data.mapper.mobile.numbers

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.eshop.data.model.mobile.numbers.MobileNumberApiModel
import kz.zalvafen.eshop.domain.model.mobile.numbers.MobileNumberData

class MobileNumberApiModelMapper : Mapper<MobileNumberApiModel, MobileNumberData>() {

    /**
     * The number's category id and phone; a missing value becomes empty or 0. The price is not
     * part of the answer and stays null.
     */
    override fun map(from: MobileNumberApiModel): MobileNumberData = MobileNumberData(
        categoryId = from.category ?: "",
        phoneNumber = from.phone ?: "",
        position = from.position ?: 0,
    )
}
