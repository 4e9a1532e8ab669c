/*
 * Loads the IMEI verification data when the view model is created and again on refresh, and maps
 * it into ImeiVerificationUiState. User actions become one-off effects, and the two open actions
 * send an analytics event before their effect. Those open actions take their target from the
 * state, so they depend on a prior successful load.
 */
package kz.zalvafen.imei.verification.impl.presentation.screen

import androidx.lifecycle.viewModelScope
import kz.zalvafen.browser.api.presentation.screen.BrowserLauncher
import kz.zalvafen.core.domain.resource.ResourceManager
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.viewmodel.ChannelViewModel
import kz.zalvafen.imei.verification.impl.R
import kz.zalvafen.imei.verification.impl.domain.repository.ImeiVerificationRepository
import kz.zalvafen.imei.verification.impl.presentation.analytics.ImeiVerificationAnalytics

internal class ImeiVerificationViewModel(
    private val imeiVerificationRepository: ImeiVerificationRepository,
    private val imeiAnalytics: ImeiVerificationAnalytics,
    private val resourceManager: ResourceManager
) : ChannelViewModel<ImeiVerificationAction, ImeiVerificationUiState, ImeiVerificationEffect>(
    initialUiState = ImeiVerificationUiState()
) {
    
    /**
     * Loading starts at construction; the initial state already holds LCEState.Loading, so no
     * separate loading state is set here.
     */
    init {
        getData()
    }
    
    override fun action(action: ImeiVerificationAction) {
        when (action) {
            is ImeiVerificationAction.OnRefresh -> getData()
            is ImeiVerificationAction.CloseScreen -> onCloseScreen()
            is ImeiVerificationAction.OnOpenVerifyInEgov -> onOpenEgov()
            is ImeiVerificationAction.OnOpenVerificationInfo -> onOpenVerificationInfoPage()
        }
    }
    
    /**
     * A refresh does not reset lceState to Loading first. On error, copy replaces only lceState,
     * so texts and actions from an earlier success are kept.
     */
    private fun getData() {
        viewModelScope.launchSafe(
            onError = {
                setState(uiState.value.copy(lceState = LCEState.Error(it)))
            }
        ) {
            imeiVerificationRepository.getData().let { data ->
                setState(
                    uiState.value.copy(
                        lceState = LCEState.Content,
                        title = data.title,
                        description = data.description,
                        bannerImage = data.banner,
                        buttons = immutableListOf(data.buttons),
                        egovButtonTitle= data.buttons.firstOrNull()?.title ?: "",
                        egovButtonAction = data.buttons.firstOrNull()?.action ?: "",
                        infoButtonTitle = data.buttons.lastOrNull()?.title ?: "",
                        infoButtonAction = data.buttons.lastOrNull()?.action ?: ""
                    )
                )
            }
        }
    }
    
    private fun onCloseScreen() {
        setEffectSafely(ImeiVerificationEffect.CloseScreen)
    }
    
    private fun onOpenEgov() {
        imeiAnalytics.onEgovButtonClick()
        // Sends the action stored by the last successful load, which is an empty string if none
        // has succeeded.
        setEffectSafely(ImeiVerificationEffect.OpenEgov(uiState.value.egovButtonAction))
    }
    
    private fun onOpenVerificationInfoPage() {
        imeiAnalytics.onImeiInfoButtonClick()
        // The browser title comes from a string resource, not from infoButtonTitle.
        setEffectSafely(
            ImeiVerificationEffect.OpenVerificationInfo(
                BrowserLauncher(
                    title = resourceManager.getString(
                        R.string.imei_verification_title
                    ),
                    url = uiState.value.infoButtonAction
                )
            )
        )
    }
}
