/*
 * Defines the one-off events the tariff list screen can emit. Most variants wrap the launcher
 * object for a destination screen. ShowSnackbar carries a message and a type instead. The two
 * variants with no payload are singleton data objects.
 */
package kz.talrevia.tariff.impl.presentation.screen.list

import kz.talrevia.tariff.api.presentation.screen.archive.ArchiveLauncher
import kz.talrevia.tariff.api.presentation.screen.conditions.tariff.TariffConditionsLauncher
import kz.talrevia.tariff.api.presentation.screen.constructor.ConstructorLauncher
import kz.zalvafen.browser.api.presentation.screen.BrowserLauncher
import kz.zalvafen.common.bottomsheet.presentation.screen.launcher.BottomSheetLauncher
import kz.zalvafen.core.ui.compose.mvi.DebounceEffect
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.obm.offer.api.presentation.screen.offer.OfferLauncher

/**
 * This is an open interface, not a sealed one. A `when` over these effects therefore needs an else
 * branch.
 */
interface TariffListEffect : DebounceEffect {

    /**
     * Data objects get a readable toString and value equality. The launcher variants are plain
     * classes, so two of them compare by identity.
     */
    data object OpenAuthScreen : TariffListEffect

    class OpenOfferScreen(
        val launcher: OfferLauncher,
    ) : TariffListEffect

    class OpenArchiveScreen(
        val launcher: ArchiveLauncher,
    ) : TariffListEffect

    class OpenTariffConditionsScreen(
        val launcher: TariffConditionsLauncher,
    ) : TariffListEffect

    /**
     * This is the only variant that carries display data rather than a launcher: the text to show,
     * paired with a SnackbarType.
     */
    class ShowSnackbar(
        val message: String,
        val snackbarType: SnackbarType,
    ) : TariffListEffect

    class OpenBottomSheet(
        val launcher: BottomSheetLauncher,
    ) : TariffListEffect

    class OpenConstructorScreen(
        val launcher: ConstructorLauncher
    ) : TariffListEffect

    class OpenBrowserScreen(
        val launcher: BrowserLauncher
    ) : TariffListEffect

    data object OpenPreviousScreen : TariffListEffect
}
