/*
 * Builds TariffContractPayments from a response wrapper whose data payload may be absent, so a
 * missing payload still yields a value.
 */
package kz.zalvafen.nbm.tariff.contract.impl.data.mapper

import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.nbm.tariff.contract.api.domain.model.TariffContractPayments
import kz.zalvafen.nbm.tariff.contract.impl.data.model.PaymentsApiModel

class PaymentsApiModelMapper : Mapper<DataApiModel<PaymentsApiModel>, TariffContractPayments>() {

    override fun map(from: DataApiModel<PaymentsApiModel>): TariffContractPayments {
        // Only the title and the two counts get defaults. A missing payload gives an empty title
        // with paid and total of 0, while subtitle and warning stay null.
        val title = from.data?.title ?: String.empty
        val subtitle = from.data?.subtitle
        val warning = from.data?.warning
        val paid = from.data?.paid ?: 0
        val total = from.data?.total ?: 0

        return TariffContractPayments(title, subtitle, warning, paid, total)
    }
}
