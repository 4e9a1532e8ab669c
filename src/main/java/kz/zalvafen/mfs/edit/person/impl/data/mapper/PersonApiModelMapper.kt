/*
 * Converts a possibly null API person model into a domain Person whose fields are never null.
 */
package kz.zalvafen.mfs.edit.person.impl.data.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.mfs.edit.person.api.data.model.PersonApiModel
import kz.zalvafen.mfs.edit.person.api.domain.model.Person

internal class PersonApiModelMapper : Mapper<PersonApiModel, Person>() {

    /**
     * A null model or any null field becomes an empty string, so a null input gives a Person with
     * all five fields empty.
     */
    override fun map(from: PersonApiModel?): Person = Person(
        id = from?.id.orEmpty(),
        iin = from?.iin.orEmpty(),
        lastName = from?.lastName.orEmpty(),
        firstName = from?.firstName.orEmpty(),
        patronymic = from?.patronymic.orEmpty()
    )
}
