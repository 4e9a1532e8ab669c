/*
 * One-off error screen outcomes: close, go to main, or open face scan.
 */
package kz.zalvafen.phone.registration.impl.presentation.screen.error

public sealed interface ErrorEffect {

    public data object CloseScreen : ErrorEffect

    public data object OpenMainScreen : ErrorEffect

    public data object OpenFaceScanScreen : ErrorEffect
}
