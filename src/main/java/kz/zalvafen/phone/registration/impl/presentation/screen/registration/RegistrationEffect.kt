package kz.zalvafen.phone.registration.impl.presentation.screen.registration

import kz.zalvafen.common.bottomsheet.presentation.screen.launcher.BottomSheetLauncher
import kz.zalvafen.phone.registration.api.presentation.navigation.RegistrationNavigationResult
import kz.zalvafen.phone.registration.api.presentation.screen.error.ErrorLauncher
import kz.zalvafen.phone.registration.api.presentation.screen.iin.IinLauncher
import kz.zalvafen.phone.registration.api.presentation.screen.passport.PassportLauncher

/**
 * One-shot events of the registration screen; each launcher is the entry argument passed to the
 * screen being opened.
 */
internal sealed interface RegistrationEffect {

    /**
     * Effect для открытия BottomSheet
     *
     * @property launcher Вход во фрагмент
     */
    data class OpenBottomSheet(
        val launcher: BottomSheetLauncher,
    ) : RegistrationEffect

    /**
     * Effect для открытия фрагмента с ошибкой
     *
     * @property launcher Вход во фрагмент
     */
    data class OpenErrorScreen(
        val launcher: ErrorLauncher,
    ) : RegistrationEffect

    /**
     * Effect для открытия экрана паспорта
     *
     * @property launcher Вход во фрагмент
     */
    data class OpenPassportScreen(
        val launcher: PassportLauncher,
    ) : RegistrationEffect

    /**
     * Effect для открытия экрана ввода ИИН
     *
     * @property launcher Вход во фрагмент
     */
    data class OpenIinScreen(
        val launcher: IinLauncher,
    ) : RegistrationEffect

    /**
     * Effect закрытия экрана
     */
    data object CloseScreen : RegistrationEffect


    /**
     * Unlike the other effects this is a plain class, so equality is by identity: two instances
     * with the same result are not equal.
     */
    class CloseScreenWithResult(val result: RegistrationNavigationResult) : RegistrationEffect
}
