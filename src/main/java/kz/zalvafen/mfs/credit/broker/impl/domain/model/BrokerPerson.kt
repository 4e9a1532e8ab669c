/*
 * Pairs a Person with an Agreement made of a title, a highlight string and a url.
 */
package kz.zalvafen.mfs.credit.broker.impl.domain.model

import kz.zalvafen.mfs.edit.person.api.domain.model.Person

data class BrokerPerson(
    val person: Person,
    val agreement: Agreement
)
{
    data class Agreement(
        val title: String,
        val highlight: String,
        val url: String
    )
}
