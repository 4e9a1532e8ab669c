/*
 * Lists the effects the connection screen can emit: requesting activity recognition permission,
 * going back, opening the tariff list, showing a typed snackbar, or opening a bottom sheet or
 * detail screen through a given launcher.
 */
package kz.talrevia.alga.impl.presentation.screen.connection

import kz.talrevia.alga.impl.presentation.screen.details.AlgaDetailsLauncher
import kz.zalvafen.common.bottomsheet.presentation.screen.launcher.BottomSheetLauncher
import kz.zalvafen.core.ui.compose.mvi.DebounceEffect
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType

/**
 * Every effect here is also a DebounceEffect, so anything that handles that type covers all six.
 */
internal sealed interface AlgaConnectionEffect : DebounceEffect {

    data object RequestActivityRecognitionPermission : AlgaConnectionEffect

    data object OpenPreviousScreen : AlgaConnectionEffect

    data object OpenTariffListScreen : AlgaConnectionEffect

    class ShowSnackbar(val message: ResourceText, val snackbarType: SnackbarType) : AlgaConnectionEffect

    class OpenBottomSheet(val launcher: BottomSheetLauncher) : AlgaConnectionEffect

    class OpenDetailScreen(val launcher: AlgaDetailsLauncher) : AlgaConnectionEffect
}
