/*
 * Copies all five fields of a domain Person into a presentation PersonDvo unchanged, taking a
 * non-null input, unlike the API mapper.
 */
package kz.zalvafen.mfs.edit.person.impl.presentation.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.mfs.edit.person.api.domain.model.Person
import kz.zalvafen.mfs.edit.person.api.presentation.model.PersonDvo

internal class PersonDvoMapper : Mapper<Person, PersonDvo>() {
    override fun map(from: Person): PersonDvo = PersonDvo(
        id = from.id,
        iin = from.iin,
        lastName = from.lastName,
        firstName = from.firstName,
        patronymic = from.patronymic
    )
}
