/*
 * Status data from the repository; PhoneRegistrationStatusDvoMapper copies it field by field into
 * a display object.
 */
package kz.zalvafen.phone.registration.api.domain.model

data class PhoneRegistrationStatus(
    val type: PhoneRegistrationStatusType,
    val icon: String,
    val title: String,
    val subtitle: String,
    val additionalInfo: String,
    val buttons: List<Button>
) {
    /**
     * The type stays a raw string until mapping.
     */
    data class Button(
        val title: String,
        val type: String,
        val action: String
    )
}
