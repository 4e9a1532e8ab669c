package kz.evtedor.talrevia.ui.authorized.feature.home.presentation

import android.net.Uri
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kz.talrevia.core.common.utils.getDeviceName
import kz.talrevia.csi.api.common.domain.model.CsiFeedback
import kz.talrevia.csi.api.common.domain.model.CsiSourceType
import kz.talrevia.csi.api.common.domain.model.CsiType
import kz.talrevia.csi.api.common.domain.repository.CsiCommonRepository
import kz.talrevia.csi.api.common.presentation.analytics.ExternalCsiAnalytics
import kz.talrevia.highlights.api.presentation.screen.explorer.HighlightsLauncher
import kz.talrevia.legacy.deeplink.domain.repository.LegacyDeeplinkRepository
import kz.evtedor.talrevia.ui.authorized.feature.home.presentation.controller.HomeControllerDelegateHost
import kz.zalvafen.browser.api.presentation.screen.BrowserLauncher
import kz.zalvafen.browser.api.presentation.screen.ToolbarType
import kz.zalvafen.communication.popup.api.presentation.screen.popup.PopupActionResult
import kz.zalvafen.communications.stories.api.presentation.screen.stories.StoriesActionType
import kz.zalvafen.core.domain.model.button.Button
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.deeplink.DeeplinkFlow
import kz.zalvafen.core.ui.viewmodel.ReplyViewModel
import kz.zalvafen.deeplinks.api.domain.repository.DeeplinkRepository
import kz.zalvafen.eshop.presentation.deeplink.EshopDeeplinkProvider
import kz.zalvafen.fmc.tv.api.presentation.screen.info.TvInfoServicesResult
import kz.zalvafen.gamification.asyq.api.domain.usecase.GetAsyqBannerUseCase
import kz.zalvafen.gamification.asyq.api.presentation.model.banner.AsyqBannerDvo
import kz.zalvafen.gamification.asyq.api.presentation.screen.options.AsyqOptionsLauncher
import kz.zalvafen.notifications.pushes.presentation.extensions.shouldOpenInExternalBrowser
import kz.zalvafen.phone.registration.api.domain.model.PhoneRegistrationStatusType

class HomeViewModel(
    private val deeplinkRepository: DeeplinkRepository,
    private val csiCommonRepository: CsiCommonRepository,
    private val externalCsiAnalytics: ExternalCsiAnalytics,
    private val eshopDeeplinkProvider: EshopDeeplinkProvider,
    private val getAsyqBannerUseCase: GetAsyqBannerUseCase,
    private val deeplinkFlow: DeeplinkFlow,
    private val coroutineContextDefault: CoroutineContext,
    private val deeplinkLocalDataSourceRepository: LegacyDeeplinkRepository,
) : ReplyViewModel<HomeAction, HomeUiState, HomeEffect>(),
    HomeControllerDelegateHost {

    /**
     * Set to true only in loadPageAfterInvalidDeeplink, before OnLoadPageData is dispatched, so
     * that action's handler already sees it as true.
     */
    private var isDataLoadable = false

    // region Internal functions
    private fun loadPageAfterInvalidDeeplink() {
        viewModelScope.launchSafe {
            // The stored deeplink is cleared before the page loads, so the invalid value is not
            // picked up again.
            deeplinkLocalDataSourceRepository.clearDeeplinkValue()

            isDataLoadable = true
            action(HomeAction.OnLoadPageData)
        }
    }

    private fun sendFeedback(
        scope: Int,
        shouldOpenInAppReview: Boolean,
        comment: String,
    ) {
        // The dialog is shown when sending starts and hidden only in onSuccess, which also flags
        // the app CSI popup. All of this runs on coroutineContextDefault.
        viewModelScope.launchSafe(
            context = coroutineContextDefault,
            onSuccess = {
                externalCsiAnalytics.onAppCsiAnimationShowed()

                setState(
                    uiState.value.copy(
                        isCsiDialogVisible = false,
                        appCSIBanner = uiState.value.appCSIBanner.copy(shouldShowAppCsiPopup = true),
                    ),
                )

                if (shouldOpenInAppReview) {
                    // In-app review opens only after the feedback was sent and only when the
                    // caller asked for it.
                    setEffectSafely(HomeEffect.OpenInAppReviewScreen)
                }
            },
            block = {
                setState(uiState.value.copy(isCsiDialogVisible = true))

                csiCommonRepository.sendFeedback(
                    CsiFeedback(
                        value = scope,
                        type = CsiType.APP,
                        source = CsiSourceType.HOME_SCREEN,
                        deviceName = getDeviceName(),
                        feedback = comment,
                    )
                )
            },
        )
    }

    private fun handleWebViewLink(url: String) {
        setEffectSafely(
            effect = when {
                // URLs that must leave the app are checked first. Any other URL opens in the
                // in-app browser with an empty title.
                shouldOpenInExternalBrowser(url = url) -> HomeEffect.OpenExternalBrowser(url = url)
                else -> HomeEffect.OpenBrowserScreen(
                    BrowserLauncher(
                        title = String.empty,
                        url = url,
                    )
                )
            },
        )
    }

    private fun handleNativeAction(
        action: String,
        offerId: String?,
    ) {
        // Native actions run on Dispatchers.IO, not on the injected default context.
        viewModelScope.launchSafe(
            context = Dispatchers.IO,
            block = nativeActionBlock(
                offerId = offerId,
                delegate = this,
                action = action,
            )
        )
    }

    private fun handlePopupDeeplinkResult(navigationResult: PopupActionResult) {
        viewModelScope.launchSafe(
            block = popupDeeplinkResultBlock(navigationResult = navigationResult, delegate = this),
        )
    }

    private fun handleActionResult(
        action: String,
        actionType: Button.ActionType,
        offerId: String? = null,
    ) = when (actionType) {
        Button.ActionType.WEB -> handleWebViewLink(url = action)
        Button.ActionType.NATIVE -> {
            handleNativeAction(
                action = action,
                offerId = offerId,
            )
        }

        // Every DEEPLINK is treated as a short link and resolved remotely before routing. UNKNOWN
        // is ignored on purpose.
        Button.ActionType.DEEPLINK -> handleShortLinkUrl(deeplinkValue = action)
        Button.ActionType.UNKNOWN -> Unit
    }

    // Resolves the short link to its long form and forwards its query parameters
    private fun handleShortLinkUrl(deeplinkValue: String) {
        // Order matters: sub1 and sub2 are stored before deep_link_value is routed. For a long URL
        // ending "?deep_link_sub1=a&deep_link_value=b", "a" is saved first and then "b" is routed.
        // A missing parameter is skipped, and so is the routing step when deep_link_value is
        // absent.
        viewModelScope.launchSafe(
            context = coroutineContextDefault,
            block = {
                val longUrl = deeplinkRepository.getLongUrl(deeplink = deeplinkValue)
                eshopDeeplinkProvider.setDeepLink(deeplink = longUrl)
                val deeplinkUri = Uri.parse(longUrl)

                deeplinkFlow.tryEmit(deeplinkUri)

                deeplinkUri.getQueryParameter("deep_link_sub1")?.let {
                    deeplinkLocalDataSourceRepository.setDeeplinkSub1(deeplinkSub1 = it)
                }

                deeplinkUri.getQueryParameter("deep_link_sub2")?.let {
                    deeplinkLocalDataSourceRepository.setDeeplinkSub2(deeplinkSub2 = it)
                }

                deeplinkUri.getQueryParameter("deep_link_value")?.let { deeplinkValue ->
                    handleDeeplinkAndSelectRouting(deeplinkValue = deeplinkValue)
                }
            },
        )
    }

    /**
     * Matching ignores case, so "web" and "Web" both give WEB. Any other text, including an empty
     * string, gives UNKNOWN.
     */
    private fun String.toButtonActionType(): Button.ActionType = when {
        this.equals(other = "WEB", ignoreCase = true) -> Button.ActionType.WEB

        this.equals(other = "NATIVE", ignoreCase = true) ->
            Button.ActionType.NATIVE

        this.equals(other = "DEEPLINK", ignoreCase = true) ->
            Button.ActionType.DEEPLINK

        else -> Button.ActionType.UNKNOWN
    }

    /**
     * One-to-one mapping. The exhaustive when fails to compile if StoriesActionType gains a value.
     */
    private fun StoriesActionType.toButtonActionType(): Button.ActionType =
        when (this) {
            StoriesActionType.WEB -> Button.ActionType.WEB
            StoriesActionType.NATIVE -> Button.ActionType.NATIVE
            StoriesActionType.DEEPLINK -> Button.ActionType.DEEPLINK
            StoriesActionType.UNKNOWN -> Button.ActionType.UNKNOWN
        }

    //endregion

    private fun getAsyqBanner() {
        // LOADING is set before the request. An exception sets ERROR, while a null result sets
        // banner to null rather than ERROR.
        viewModelScope.launchSafe(
            exceptionStateBlock = {
                setState(
                    uiState.value.copy(banner = AsyqBannerDvo(state = AsyqBannerDvo.State.ERROR))
                )
            },
            block = {
                setState(
                    uiState.value.copy(banner = AsyqBannerDvo(state = AsyqBannerDvo.State.LOADING))
                )

                val data = getAsyqBannerUseCase()

                setState(
                    uiState.value.copy(
                        banner = data?.let {
                            // The use case's banner field feeds the logo.
                            AsyqBannerDvo(
                                state = AsyqBannerDvo.State.DATA,
                                title = it.title,
                                logo = it.banner,
                            )
                        }
                    )
                )
            }
        )
    }

    private fun openAsyqOptionsScreen() = setEffectSafely(
        effect = HomeEffect.OpenAsyqOptionsScreen(
            AsyqOptionsLauncher(AsyqOptionsLauncher.EntryPointType.HOME_SCREEN)
        )
    )

    private fun openHighlightsScreen(openingResource: HighlightsLauncher.OpeningResource) {
        setEffectSafely(effect = HomeEffect.OpenHighlightsScreen(HighlightsLauncher(openingResource)))
    }

    private fun handleTvInfoTalreviaServicesResult(
        result: TvInfoServicesResult
    ) {
        viewModelScope.launchSafe(
            block = tvInfoTalreviaServicesResultBlock(result = result, delegate = this),
        )
    }

    /**
     * Unlike handleWebViewLink, this always uses the in-app browser. It falls back to the default
     * toolbar.
     */
    private fun openBrowserScreen(
        title: String,
        url: String,
        toolbarType: ToolbarType = ToolbarType.DEFAULT_TOOLBAR,
    ) = setEffectSafely(
        HomeEffect.OpenBrowserScreen(
            BrowserLauncher(
                title = title,
                url = url,
                toolbarType = toolbarType,
            )
        )
    )

    private fun handleRegistrationButtonClick(
        status: PhoneRegistrationStatusType,
        action: String,
    ) {
        viewModelScope.launchSafe(
            block = registrationButtonClickBlock(
                action = action,
                delegate = this,
                type = status,
            )
        )
    }
}
