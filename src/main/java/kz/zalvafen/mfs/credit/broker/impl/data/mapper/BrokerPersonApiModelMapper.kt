/*
 * Builds the broker person model by handing the person part to an injected person mapper and
 * converting the agreement text and link itself, with missing strings becoming empty.
 */
package kz.zalvafen.mfs.credit.broker.impl.data.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.mfs.credit.broker.impl.data.model.BrokerPersonApiModel
import kz.zalvafen.mfs.credit.broker.impl.domain.model.BrokerPerson
import kz.zalvafen.mfs.edit.person.api.data.model.PersonApiModel
import kz.zalvafen.mfs.edit.person.api.domain.model.Person

internal class BrokerPersonApiModelMapper(
    private val personApiModelMapper: Mapper<PersonApiModel, Person>,
) : Mapper<BrokerPersonApiModel, BrokerPerson>() {

    /**
     * The !! throws NullPointerException if the injected mapper returns null, so callers get an
     * exception rather than a model in that case.
     */
    override fun map(from: BrokerPersonApiModel?): BrokerPerson =
        BrokerPerson(
            person = personApiModelMapper.map(from?.screen?.person)!!,
            agreement = from?.screen?.agreement.toAgreement(),
        )

    private fun BrokerPersonApiModel.AgreementApiModel?.toAgreement(): BrokerPerson.Agreement =
        BrokerPerson.Agreement(
            title = this?.title.orEmpty(),
            highlight = this?.highlight.orEmpty(),
            url = this?.url.orEmpty(),
        )
}
