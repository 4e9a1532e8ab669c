/*
 * Domain-level person whose five fields, id included, are all non-null.
 */
package kz.zalvafen.mfs.edit.person.api.domain.model

data class Person(
    val id: String,

    val iin: String,

    val lastName: String,

    val firstName: String,

    val patronymic: String,
)
