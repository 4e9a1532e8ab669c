/*
 * Drives the VLink screen. On creation it loads the VLink for the launcher's tariffId from
 * TariffContractRepository, moving the state from Loading to Content. User and page events arrive
 * through action and either reload, switch to an error state, or emit one-shot effects: close,
 * open the check screen, or open a result screen. Load errors split in two: an ApiError with
 * USER_YOUNG_ERROR_CODE and a Screen error state becomes a navigation effect, and any other error
 * becomes LCEState.Error.
 */
package kz.zalvafen.nbm.tariff.contract.impl.presentation.screen.vlink

import androidx.lifecycle.viewModelScope

import kz.zalvafen.core.domain.error.ApiError
import kz.zalvafen.core.domain.error.ErrorState
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.mapper.MainButtonDvoModelMapper
import kz.zalvafen.core.ui.viewmodel.ReplyViewModel
import kz.zalvafen.nbm.tariff.contract.api.presentation.screen.check.TariffContractCheckLauncher
import kz.zalvafen.nbm.tariff.contract.impl.domain.repository.TariffContractRepository
import kz.zalvafen.nbm.tariff.contract.impl.presentation.screen.iin.young.YoungErrorResultScreenBehavior
import kz.zalvafen.result.api.presentation.launcher.ResultLauncher
import kz.zalvafen.result.api.presentation.model.ScreenDvo

private const val USER_YOUNG_ERROR_CODE = "CT215"

internal class VLinkViewModel(
    private val launcher: VLinkLauncher,
    private val tariffContractRepository: TariffContractRepository,
    private val mainButtonDvoModelMapper: MainButtonDvoModelMapper
) : ReplyViewModel<VLinkAction, VLinkUiState, VLinkEffect>(VLinkUiState()) {

    /**
     * Loading starts as soon as the view model is built, so the default Loading state matches what
     * is happening.
     */
    init {
        getData()
    }

    override fun action(action: VLinkAction) {
        when (action) {
            is VLinkAction.OnCloseClick -> setEffectSafely(VLinkEffect.Close)
            is VLinkAction.OnRefreshClick -> getData()
            is VLinkAction.OnPageError -> onPageError()
            is VLinkAction.OnCallbackUrl -> setEffectSafely(
                VLinkEffect.OpenCheck(TariffContractCheckLauncher(launcher.tariffId))
            )
        }
    }

    private fun onPageError() {
        // No cause is available, so a bare RuntimeException fills the error; copy keeps any vLink
        // already loaded.
        setState(uiState.value.copy(lceState = LCEState.Error(RuntimeException())))
    }

    /**
     * OnRefreshClick runs this again, and each run first resets the state to Loading.
     */
    private fun getData() {
        viewModelScope.launchSafe(
            onError = {
                // Underage users get a dedicated error screen instead of the generic error state.
                if (it is ApiError && it.backendErrorCode == USER_YOUNG_ERROR_CODE && it.errorState is ErrorState.Screen) {
                    // A null title becomes an empty string and null buttons become an empty list;
                    // each button is converted by mainButtonDvoModelMapper.
                    val screen = it.errorState as ErrorState.Screen
                    // Only an effect is emitted on this path, so lceState stays at Loading.
                    setEffect(
                        VLinkEffect.OpenYoungError(
                            ResultLauncher(
                                behavior = YoungErrorResultScreenBehavior(
                                    screen = ScreenDvo(
                                        title = screen.title.orEmpty(),
                                        subtitle = screen.subtitle,
                                        iconUrl = screen.iconUrl,
                                        buttons = screen.buttons?.map { mainButtonDvoModelMapper.map(it) }
                                            .orEmpty()
                                    )
                                )
                            )
                        )
                    )
                } else {
                    setState(uiState.value.copy(lceState = LCEState.Error(it)))
                }
            }
        ) {
            setState(uiState.value.copy(lceState = LCEState.Loading))
            val vLink = tariffContractRepository.getVLink(launcher.tariffId)
            // On success the state is set to Content and the fetched vLink is stored together in
            // one update.
            setState(uiState.value.copy(lceState = LCEState.Content, vLink = vLink))
        }
    }
}
