/*
 * Drives the screen that renames one device, identified by the IMEI passed in the launcher. On
 * start and on refresh it loads the screen texts from the repository, moving the LCE state through
 * Loading to Content, or to Error on failure. Typing stores the name and enables the button only
 * for a non-blank name that differs from the launcher's. Pressing it sends the trimmed name and
 * the user's msisdn, passes any returned message back through the navigation result manager, then
 * closes the screen; a failure shows an error snackbar instead.
 */
package kz.talrevia.settings.impl.presentation.screen.imei.rename

import androidx.lifecycle.viewModelScope
import kz.talrevia.settings.impl.domain.repository.imei.ImeiRepository
import kz.talrevia.settings.impl.presentation.analytics.imei.ImeiAnalytics
import kz.talrevia.settings.impl.presentation.screen.imei.devices.ImeiActionSuccessfulResult
import kz.talrevia.settings.impl.presentation.screen.imei.devices.ImeiMyDevicesFragment
import kz.talrevia.settings.impl.presentation.screen.imei.info.ImeiInfoBottomSheetLauncher
import kz.zalvafen.core.domain.repository.UserSessionRepository
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kz.zalvafen.core.ui.viewmodel.ReplyViewModel

class ImeiRenameDeviceViewModel(
    private val launcher: ImeiRenameDeviceLauncher,
    private val imeiRepository: ImeiRepository,
    private val userRepository: UserSessionRepository,
    private val navigationResultManager: NavigationResultManager,
    private val imeiAnalytics: ImeiAnalytics
) : ReplyViewModel<ImeiRenameDeviceAction, ImeiRenameDeviceUiState, ImeiRenameDeviceEffect>(
    ImeiRenameDeviceUiState()
) {
    /**
     * The first load starts at construction, so no action is needed to fill the screen.
     */
    init {
        getData()
    }

    override fun action(action: ImeiRenameDeviceAction) {
        when (action) {
            is ImeiRenameDeviceAction.OnCloseClicked -> setEffectSafely(
                ImeiRenameDeviceEffect.CloseScreen
            )

            is ImeiRenameDeviceAction.OnRefresh -> getData()
            is ImeiRenameDeviceAction.OnRenameClicked -> renameImeiClick()
            is ImeiRenameDeviceAction.OnInfoIconClicked -> openInfoBottomSheet()
            is ImeiRenameDeviceAction.OnNameChanged -> updateName(action.name)
        }
    }

    /**
     * The name comes from launcher.imeiName, not the current state, so a refresh replaces whatever
     * the user had typed. Only the first input's placeholder and the first button's title are
     * used; if either list is empty, that text becomes an empty string.
     */
    private fun getData() {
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
                val contents =
                    imeiRepository.getImeiContents(RENAME, launcher.imei)
                setState(
                    uiState.value.copy(
                        description = contents.description,
                        name = launcher.imeiName,
                        label = contents.inputs.firstOrNull()?.placeholder.orEmpty(),
                        button = contents.buttons.firstOrNull()?.title.orEmpty(),
                        lceState = LCEState.Content,
                        infoBottomSheet = immutableListOf(contents.bottomSheets)
                    )
                )
            }
        )
    }

    /**
     * The screen closes after a successful call even when the repository returns null; in that
     * case no result is sent. The trim matches the check in updateName.
     */
    private fun renameImeiClick() {
        viewModelScope.launchSafe(
            onError = {
                imeiAnalytics.onRenameFailed(it)
                setEffectSafely(
                    ImeiRenameDeviceEffect.ShowSnackbar(
                        message = ResourceText.String(it.message.orEmpty()),
                        snackbarType = SnackbarType.Error
                    )
                )
            },
            block = {
                imeiAnalytics.onSuccessfullyRenamed()
                val result =
                    imeiRepository.renameDevice(
                        imei = launcher.imei,
                        newName = uiState.value.name.trim(),
                        msisdn = userRepository.getMsisdnNumber()
                    )
                result?.let {
                    // The result is keyed by ImeiMyDevicesFragment's class name, and its message
                    // is tagged with the success snackbar type.
                    navigationResultManager.sendResult(
                        result = ImeiActionSuccessfulResult(
                            message = it,
                            snackbarType = SnackbarType.Success
                        ),
                        key = ImeiMyDevicesFragment::class.java.name
                    )
                }
                setEffectSafely(ImeiRenameDeviceEffect.CloseScreen)
            }
        )
    }

    /**
     * Example: with launcher name "Phone", typing " Phone " trims to "Phone" and disables the
     * button, "   " disables it, and "Phone 2" enables it. The untrimmed text is kept in state.
     */
    private fun updateName(name: String) {
        val initialValue = launcher.imeiName
        setState(
            uiState.value.copy(
                name = name,
                isButtonEnabled = name.trim().isNotEmpty() && name.trim() != initialValue
            )
        )
    }

    /**
     * Reads only the first bottom sheet loaded by getData and that sheet's first button. Before
     * content has loaded, all three texts are empty strings.
     */
    private fun openInfoBottomSheet() {
        setEffectSafely(
            ImeiRenameDeviceEffect.OpenInfo(
                launcher = ImeiInfoBottomSheetLauncher(
                    title = uiState.value.infoBottomSheet.firstOrNull()?.title.orEmpty(),
                    subtitle = uiState.value.infoBottomSheet.firstOrNull()?.subtitle.orEmpty(),
                    button = uiState.value.infoBottomSheet.firstOrNull()?.buttons?.firstOrNull()?.title.orEmpty()
                )
            )
        )
    }
}

/**
 * The content type passed to getImeiContents to ask for the rename screen's texts.
 */
private const val RENAME = "RENAME"
