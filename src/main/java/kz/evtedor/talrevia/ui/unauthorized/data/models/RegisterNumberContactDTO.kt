/*
 * A registration contact: an e-mail and a phone number, both non-null.
 */
package kz.evtedor.talrevia.ui.unauthorized.data.models

data class RegisterNumberContactDTO(
    val email: String,
    val phoneNumber: String
)
