/*
 * Address fields of a registration: city, street and house, none of them nullable.
 */
package kz.evtedor.talrevia.ui.unauthorized.data.models

data class RegisterNumberAddressDTO(
    val city: String,
    val street: String,
    val home: String
)
