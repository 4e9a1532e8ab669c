/*
 * Three registration modes that a RegistrationLauncher carries as its type.
 */
package kz.zalvafen.phone.registration.api.presentation.screen.registration

public enum class RegistrationType {
    AUTH,
    SALE,
    MNP
}
