/*
 * Drives the TV info screen: on creation it fetches TV info from the repository, maps each part
 * into display models and publishes them as one UI state, with the load state set to content or
 * error. User actions arrive through action, which dispatches to handlers that log analytics
 * events and emit one-shot effects such as opening a browser, payment, instructions, service
 * detail or a bottom sheet. Handlers read the current uiState, so link and button handling depends
 * on values stored by the last successful load, such as title and bottomSheet.
 */
package kz.zalvafen.fmc.tv.impl.presentation.screen.info

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.mvi.ChannelScreenController
import kz.zalvafen.core.ui.compose.mvi.ScreenController
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.fmc.tv.impl.domain.model.Television
import kz.zalvafen.fmc.tv.impl.domain.model.TvButton
import kz.zalvafen.fmc.tv.impl.domain.repository.FwaTvRepository
import kz.zalvafen.fmc.tv.impl.presentation.analytics.FwaTvAnalytics
import kz.zalvafen.fmc.tv.impl.presentation.screen.info.mapper.TelevisionDvoMapper
import kz.zalvafen.fmc.tv.impl.presentation.screen.info.mapper.TvAdvertisementDvoMapper
import kz.zalvafen.fmc.tv.impl.presentation.screen.info.mapper.TvBottomSheetDvoMapper
import kz.zalvafen.fmc.tv.impl.presentation.screen.info.mapper.TvButtonDvoMapper
import kz.zalvafen.fmc.tv.impl.presentation.screen.info.mapper.TvFeatureDvoMapper
import kz.zalvafen.fmc.tv.impl.presentation.screen.info.mapper.TvSubscriptionManagementDvoMapper
import kz.zalvafen.fmc.tv.impl.presentation.screen.info.model.ConnectQinoResult
import kz.zalvafen.fmc.tv.impl.presentation.screen.info.model.TvButtonDvo

/**
 * State and effects are held by the delegated ChannelScreenController, which starts from an empty
 * TvInfoUiState.
 */
class TvInfoViewModel(
    private val fwaTvRepository: FwaTvRepository,
    private val televisionDvoMapper: TelevisionDvoMapper,
    private val tvButtonDvoMapper: TvButtonDvoMapper,
    private val tvBottomSheetDvoMapper: TvBottomSheetDvoMapper,
    private val tvAdvertisementDvoMapper: TvAdvertisementDvoMapper,
    private val tvSubscriptionManagementDvoMapper: TvSubscriptionManagementDvoMapper,
    private val tvFeatureDvoMapper: TvFeatureDvoMapper,
    private val fwaTvAnalytics: FwaTvAnalytics,
) : ScreenController<TvInfoAction, TvInfoUiState, TvInfoEffect> by ChannelScreenController(
    initialState = TvInfoUiState(),
), ViewModel() {

    /**
     * Loading starts at construction, so the screen needs no explicit first action to fetch data.
     */
    init {
        loadPage()
    }

    /**
     * Scroll actions only log analytics and change no state, and the back-icon action only copies
     * the state with the new flag.
     */
    override fun action(action: TvInfoAction) {
        when (action) {
            is TvInfoAction.OnTelevisionBlockAllLinkClick -> handleTelevisionLinkClick(action.code, action.link)
            is TvInfoAction.OnChannelLinkClick -> handleChannelLinkClick(action.link)
            is TvInfoAction.OnMainButtonClick -> handleMainButtonClick(action.tvButtonDvo)
            is TvInfoAction.OnBackClick -> setEffectSafely(TvInfoEffect.OpenPreviousScreen)
            is TvInfoAction.OnReloadPage -> loadPage()
            is TvInfoAction.OnBackIconColorChange -> setState(uiState.value.copy(isLightColorForBackIcon = action.isLight))
            is TvInfoAction.OnAdvertisementImageClick -> handleAdvertisementImageClick(action.link)
            is TvInfoAction.OnSubscriptionManagementLinkClick -> handleSubscriptionManagementLinkClick(action.link)
            is TvInfoAction.OnChannelsScroll -> fwaTvAnalytics.onQinoChannelsScroll()
            is TvInfoAction.OnCinemaScroll -> fwaTvAnalytics.onQinoCinemaScroll()
            is TvInfoAction.OnNavigationResult -> handleNavigationResult(action.result)
        }
    }

    /**
     * Only ConnectQinoResult is handled, by showing its message as a snackbar of its type; any
     * other result is ignored.
     */
    private fun handleNavigationResult(result: Any) {
        when (result) {
            is ConnectQinoResult -> showSnackbar(ResourceText.String(result.message), result.snackbarType)
        }
    }

    /**
     * Fetching and mapping run on Dispatchers.Default, and the state is set on Dispatchers.Main. A
     * failure passed to onError replaces lceState with Error and keeps the other fields. This is
     * also the reload path for OnReloadPage.
     */
    private fun loadPage() = viewModelScope.launchSafe(
        context = Dispatchers.Default,
        onError = { throwable ->
            setState(uiState.value.copy(lceState = LCEState.Error(throwable)))
        },
    ) {
        val result = fwaTvRepository.getTvInfo()
        val isSubscriber = result.isSubscriber
        val televisions = immutableListOf(
            result.televisions.also {
                // One "television block shown" event is sent per television before mapping, so
                // each reload sends them again.
                it.forEach { television -> sendAnalyticsTelevisionBlock(television.code, isSubscriber) }
            }.map { televisionDtoModel -> televisionDvoMapper.map(televisionDtoModel) },
        )
        // Advertisement and subscription management are optional and stay null in the state when
        // absent; lists are wrapped as immutable lists.
        val advertisement = result.advertisement?.let { tvAdvertisementDvoMapper.map(it) }
        val subscriptionManagement = result.subscriptionManagement?.let { tvSubscriptionManagementDvoMapper.map(it) }
        val features = immutableListOf(result.features.map { tvFeatureDvoMapper.map(it) })
        val buttons = immutableListOf(result.buttons.map { tvButtonDvoMapper.map(it) })
        val bottomSheet = tvBottomSheetDvoMapper.map(result.bottomSheet)
        withContext(Dispatchers.Main) {
            setState(
                uiState.value.copy(
                    lceState = LCEState.Content,
                    plugInServiceId = result.plugInServiceId,
                    banner = result.banner,
                    title = result.title,
                    subscriptionTitle = result.subscriptionTitle,
                    televisions = televisions,
                    advertisement = advertisement,
                    subscriptionManagement = subscriptionManagement,
                    features = features,
                    buttons = buttons,
                    bottomSheet = bottomSheet,
                    blockingStatusDescription = result.blockingStatusDescription,
                ),
            )
        }
    }

    private fun handleTelevisionLinkClick(
        code: Television.Code,
        link: String,
    ) {
        // UNKNOWN codes log nothing, but the browser still opens below.
        when (code) {
            Television.Code.TALREVIA_TV -> fwaTvAnalytics.onQinoAllChannelsClicked()
            Television.Code.TV_CINEMA -> fwaTvAnalytics.onQinoAllCinemaClicked()
            Television.Code.UNKNOWN -> Unit
        }

        // The browser gets the title from the last loaded state, which is the initial state's
        // title if no load has succeeded.
        setEffectSafely(TvInfoEffect.OpenBrowserScreen(uiState.value.title, link))
    }

    private fun handleChannelLinkClick(link: String) {
        setEffectSafely(TvInfoEffect.OpenBrowserScreen(uiState.value.title, link))
    }

    private fun handleMainButtonClick(tvButtonDvo: TvButtonDvo) {
        // A non-null bottom sheet takes priority: any button then opens the connect sheet with
        // plugInServiceId, whatever its code, and no button analytics are sent.
        when (val bottomSheet = uiState.value.bottomSheet) {
            null -> when (tvButtonDvo.code) {
                TvButton.Code.TOP_UP_BALANCE -> {
                    fwaTvAnalytics.onQinoPayClicked(tvButtonDvo.action)
                    setEffectSafely(TvInfoEffect.OpenPaymentScreen)
                }
                TvButton.Code.WANT_TO_SEE -> {
                    fwaTvAnalytics.onQinoWatchClicked()
                    setEffectSafely(TvInfoEffect.OpenInstructionsScreen)
                }
                // Unknown buttons do nothing while no bottom sheet is set.
                TvButton.Code.UNKNOWN -> Unit
            }
            else -> setEffectSafely(TvInfoEffect.OpenServiceConnectBottomSheet(bottomSheet, uiState.value.plugInServiceId))
        }
    }

    private fun handleAdvertisementImageClick(link: String) {
        fwaTvAnalytics.onQinoAdvertisementBannerClicked()
        // Empty links only log the click. For a link such as "abc/123", pair is "abc" and id is
        // "123"; with "a/b/c" the id is "b/c"; with no slash, both pair and id are the whole link.
        if (link.isNotEmpty()) {
            val pair = link.substringBefore("/")
            val id = link.substringAfter("/")
            setEffectSafely(TvInfoEffect.OpenServiceDetailScreen(pair, id))
        }
    }

    private fun handleSubscriptionManagementLinkClick(link: String) {
        // Only the part after the first slash is passed on, for example "x/y" gives "y"; a link
        // without a slash is passed whole, and an empty link does nothing.
        if (link.isNotEmpty()) {
            val id = link.substringAfter("/")
            setEffectSafely(TvInfoEffect.OpenMyServicesScreen(deeplink = id))
        }
    }

    /**
     * Maps the block code to the "channel" or "cinema" label; UNKNOWN blocks send no event.
     */
    private fun sendAnalyticsTelevisionBlock(code: Television.Code, isSubscriber: Boolean) {
        when (code) {
            Television.Code.TALREVIA_TV -> fwaTvAnalytics.onQinoTelevisionBlockShowed("channel", isSubscriber)
            Television.Code.TV_CINEMA -> fwaTvAnalytics.onQinoTelevisionBlockShowed("cinema", isSubscriber)
            Television.Code.UNKNOWN -> Unit
        }
    }
    /**
     * Snackbars are one-shot effects rather than state, so they are not shown again when the state
     * is read again.
     */
    private fun showSnackbar(message: ResourceText, snackbarType: SnackbarType) {
        setEffectSafely(TvInfoEffect.ShowSnackbar(message, snackbarType))
    }
}
