/*
 * Runs a bottom sheet from a launcher's behavior. The initial state copies the behavior's image,
 * texts, badges and type once, at construction. UI actions then become one-off effects. A
 * secondary click only emits an effect. A primary click runs the behavior's handler in
 * viewModelScope, with the loading flag set around that call.
 */
package kz.zalvafen.common.bottomsheet.presentation.screen.bottomsheet

import androidx.lifecycle.viewModelScope
import kz.zalvafen.common.bottomsheet.presentation.screen.launcher.BottomSheetLauncher
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.viewmodel.DefaultViewModel

internal class BottomSheetViewModel(
    private val launcher: BottomSheetLauncher,
) : DefaultViewModel<
        BottomSheetAction,
        BottomSheetUiState,
        BottomSheetEffect>(
    BottomSheetUiState(
        image = launcher.behavior.image,
        title = launcher.behavior.title,
        subTitle = launcher.behavior.subtitle,
        description = launcher.behavior.description,
        badges = immutableListOf(launcher.behavior.badges),
        primaryButtonText = launcher.behavior.primaryButtonText,
        secondaryButtonText = launcher.behavior.secondaryButtonText,
        type = launcher.behavior.type,
    )
) {
    override fun action(action: BottomSheetAction) {
        when (action) {
            is BottomSheetAction.OnPrimaryButtonClicked -> onPrimaryButtonClicked()
            is BottomSheetAction.OnSecondaryButtonClicked -> onSecondaryButtonClicked()
        }
    }

    private fun onSecondaryButtonClicked() {
        setEffectSafely(BottomSheetEffect.SecondaryButtonClick)
    }

    private fun onPrimaryButtonClicked() {
        // The loading flag is set before the handler runs. PrimaryButtonClick is emitted only
        // after the handler returns; if the handler throws, the error goes out as
        // PrimaryButtonErrorHandle instead. onFinally clears the loading flag on both paths.
        viewModelScope.launchSafe(
            onError = {
                setEffect(
                    BottomSheetEffect.PrimaryButtonErrorHandle(it)
                )
            },
            onFinally = {
                setState(
                    uiState.value.copy(primaryButtonLoading = false)
                )
            },
            block = {
                setState(
                    uiState.value.copy(primaryButtonLoading = true)
                )

                launcher.behavior.handlePrimaryButtonClicked()

                setEffect(BottomSheetEffect.PrimaryButtonClick)
            }
        )
    }
}
