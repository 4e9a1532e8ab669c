/*
 * Holds every input of a foreigner registration as plain strings, covering identity fields,
 * pictures, liveliness and the chosen justification.
 */
package kz.zalvafen.phone.registration.impl.domain.model

data class ForeignerData(
    val code: String,
    val id: String,
    val iin: String,
    val birthDate: String,
    val gender: String,
    val country: String,
    val nationality: String,
    val firstNameLatin: String,
    val lastNameLatin: String,
    val frontPicture: String,
    val facePicture: String,
    val liveliness: String,
    val justification: String,
)
