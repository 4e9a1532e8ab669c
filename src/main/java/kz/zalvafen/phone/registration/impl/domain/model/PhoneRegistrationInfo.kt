/*
 * Describes registration content: a header, whether the foreigner path is offered, and the
 * registration ways as nested Type entries.
 */
package kz.zalvafen.phone.registration.impl.domain.model

data class PhoneRegistrationInfo(
    val isForeignerAvailable: Boolean,
    val icon: String,
    val title: String,
    val description: String,
    val types: List<Type>,
) {

    data class Type(
        val code: String,
        val icon: String,
        val title: String,
        val subtitle: String,
    )
}
