/*
 * Maps an order form response to the domain OrderForm. The policy holder goes to the injected
 * person mapper, and each child entry becomes an OrderForm.Holder through toHolder. A missing id,
 * missing dates or a missing child list become empty values.
 */
package kz.zalvafen.mfs.finance.impl.data.mapper.insurance

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.mfs.edit.person.api.data.model.PersonApiModel
import kz.zalvafen.mfs.edit.person.api.domain.model.Person
import kz.zalvafen.mfs.finance.impl.data.model.insurance.OrderFormApiModel
import kz.zalvafen.mfs.finance.impl.domain.model.insurance.OrderForm

class OrderFormApiModelMapper(
    private val personApiModelMapper: Mapper<PersonApiModel, Person>
) : Mapper<OrderFormApiModel, OrderForm>() {

    override fun map(from: OrderFormApiModel?): OrderForm {
        val id = from?.id.orEmpty()
        // A null policyHolder is still passed on; the person mapper turns it into an empty person.
        val person = personApiModelMapper.map(from?.policyHolder)!!
        val holders = from?.children?.map { toHolder(it) }.orEmpty()
        // Start and end dates are passed through as raw strings, with no parsing or format check.
        val formatIn = from?.startDate.orEmpty()
        val formatOut = from?.endDate.orEmpty()
        return OrderForm(id, person, holders, formatIn, formatOut)
    }

    /**
     * Null list elements are accepted and become holders with all fields empty.
     */
    private fun toHolder(holderApiModel: OrderFormApiModel.HolderApiModel?): OrderForm.Holder {
        return OrderForm.Holder(
            holderApiModel?.id.orEmpty(),
            holderApiModel?.iin.orEmpty(),
            holderApiModel?.fullName.orEmpty()
        )
    }
}
