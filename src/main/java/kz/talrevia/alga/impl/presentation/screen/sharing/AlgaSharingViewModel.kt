/*
 * Drives the sharing screen: on creation it downloads the image bytes for the launcher's URL,
 * decodes them into a background bitmap and moves the load state from Loading to Content or Error.
 * The raw bytes are kept in a field so a later share click can turn them into an image URI off the
 * main thread and emit an effect that opens the system sharing dialog. A blocking progress dialog
 * shows while sharing runs and is hidden on both success and failure.
 */
package kz.talrevia.alga.impl.presentation.screen.sharing

import android.graphics.BitmapFactory
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.withContext
import kz.talrevia.alga.api.presentation.navigation.sharing.AlgaSharingLauncher
import kz.talrevia.alga.impl.domain.repository.sharing.AlgaSharingRepository
import kz.talrevia.alga.impl.presentation.analytics.AlgaAnalytics
import kz.talrevia.core.ui.image.manager.ImageManager
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.core.ui.extension.getErrorResourceText
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.viewmodel.ReplyViewModel
import kotlin.coroutines.CoroutineContext

internal class AlgaSharingViewModel(
    private val launcher: AlgaSharingLauncher,
    private val sharingRepository: AlgaSharingRepository,
    private val imageManager: ImageManager,
    private val ioDispatcher: CoroutineContext,
    private val algaAnalytics: AlgaAnalytics,
) : ReplyViewModel<AlgaSharingAction, AlgaSharingUiState, AlgaSharingEffect>(initialUiState = AlgaSharingUiState()) {

    init {
        // Loading starts at construction, so the first state after Loading comes from this call.
        getSharingBackground()
    }

    override fun action(action: AlgaSharingAction) {
        when (action) {
            AlgaSharingAction.OnBackClick -> openPreviousScreen()
            AlgaSharingAction.OnSharingButtonClick -> shareImageWithPeople()
            // Retry reruns the whole load, which resets the state to Loading before fetching
            // again.
            AlgaSharingAction.OnRefreshPageAfterError -> getSharingBackground()
        }
    }

    private fun openPreviousScreen() {
        setEffectSafely(AlgaSharingEffect.OpenPreviousScreen)
    }

    /**
     * Written by each load and read by sharing; it stays null until a load has fetched bytes, so a
     * share click before that ends in the error snackbar.
     */
    private var sharingImageByteArray: ByteArray? = null
    private fun getSharingBackground() {
        // A failure in the block, including the fetch, replaces the load state with Error carrying
        // the throwable.
        viewModelScope.launchSafe(
            onError = {
                setState(
                    uiState.value.copy(
                        lceState = LCEState.Error(it)
                    )
                )
            },
            block = {
                setState(
                    uiState.value.copy(
                        lceState = LCEState.Loading
                    )
                )

                // Loads and decodes the sharing image off the main thread
                val cachedBackground = withContext(ioDispatcher) {
                    sharingImageByteArray = sharingRepository.getSharingResource(launcher.url)
                    // If BitmapFactory cannot decode the bytes it returns null, and the state
                    // still becomes Content with no background.
                    sharingImageByteArray?.let { byteArray ->
                        BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size)
                    }
                }

                setState(
                    uiState.value.copy(
                        lceState = LCEState.Content,
                        cachedBackground = cachedBackground
                    )
                )
            }
        )
    }

    private fun shareImageWithPeople() {
        viewModelScope.launchSafe(
            onError = {
                setState(
                    uiState.value.copy(
                        isBlockingProgressDialogVisible = false
                    )
                )

                setEffectSafely(
                    AlgaSharingEffect.ShowSnackbar(
                        message = it.getErrorResourceText(),
                        snackbarType = SnackbarType.Error
                    )
                )
            },
            block = {
                setState(
                    uiState.value.copy(
                        isBlockingProgressDialogVisible = true
                    )
                )

                algaAnalytics.onSharingButtonClick()

                if (sharingImageByteArray == null) throw IllegalArgumentException("sharingImageByteArray has invalid data")

                val imageUri = withContext(ioDispatcher) {
                    imageManager.getImageUriFromByteArray(sharingImageByteArray)
                }

                setState(
                    uiState.value.copy(
                        isBlockingProgressDialogVisible = false
                    )
                )

                imageUri?.let {
                    // A null URI only hides the dialog; neither this effect nor a snackbar
                    // follows.
                    setEffect(
                        AlgaSharingEffect.OpenSystemDialogForImageSharing(it)
                    )
                }
            }
        )
    }
}
