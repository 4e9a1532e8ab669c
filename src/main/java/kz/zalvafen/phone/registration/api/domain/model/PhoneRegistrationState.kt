/*
 * Enumerates the registration states that the repository's observation flow carries.
 */
package kz.zalvafen.phone.registration.api.domain.model

enum class PhoneRegistrationState {
    Registered,
    Skipped,
    Unknown
}
