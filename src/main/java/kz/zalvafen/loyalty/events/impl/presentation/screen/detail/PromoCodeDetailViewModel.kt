/*
 * Drives the promo code detail screen by loading the event detail for the launcher's event code
 * from the repository and mapping it into UI state. User actions become navigation effects or
 * reloads. On creation it logs a view, starts the first load, and watches the state to log an
 * error-page view whenever an Error state appears. Each load first resets the state to Loading.
 * The FAQ info from a successful load is kept privately so the info button can open it later.
 */
package kz.zalvafen.loyalty.events.impl.presentation.screen.detail

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kz.zalvafen.core.domain.type.OperatorType
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.badge.BadgeType
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.viewmodel.DefaultViewModel
import kz.zalvafen.loyalty.events.api.domain.model.EventFaqInfo
import kz.zalvafen.loyalty.events.api.domain.repository.EventsRepository
import kz.zalvafen.loyalty.events.api.presentation.analytics.PromoCodesAnalytics
import kz.zalvafen.loyalty.events.api.presentation.screen.secret.PromoCodeLauncher
import kz.zalvafen.loyalty.events.impl.presentation.screen.launcher.PromoCodeInfoLauncher
import kz.zalvafen.loyalty.events.impl.presentation.screen.launcher.PromoCodeStatusLauncher

class PromoCodeDetailViewModel(
    private val launcher: PromoCodeLauncher,
    private val eventsRepository: EventsRepository,
    private val operatorType: OperatorType,
    private val promoCodesAnalytics: PromoCodesAnalytics,
) : DefaultViewModel<PromoCodeDetailAction, PromoCodeDetailUiState, PromoCodeDetailEffect>(
    initialUiState = PromoCodeDetailUiState(),
) {

    /**
     * Set only after a successful load and null until then; a failed reload leaves the previous
     * value in place.
     */
    private var faqInfo: EventFaqInfo? = null

    init {
        promoCodesAnalytics.promoCodesPromoCodesView(launcher.eventCode)
        getEventDetail()
        uiState
            .onEach { state ->
                if (state.lceState is LCEState.Error) {
                    // Fires for each Error state the collector sees, so failed refreshes are
                    // logged as well as the first failure.
                    promoCodesAnalytics.promoCodesErrorPageView(launcher.eventCode)
                }
            }
            .launchIn(viewModelScope)
    }

    override fun action(action: PromoCodeDetailAction) {
        when (action) {
            is PromoCodeDetailAction.OnPartnerInfoClicked -> onPartnerInfoClicked(action)
            PromoCodeDetailAction.OnBackPressed -> setEffectSafely(PromoCodeDetailEffect.CloseScreen)
            is PromoCodeDetailAction.OnNavigationResult -> getEventDetail()
            PromoCodeDetailAction.OnInfoClicked -> onInfoClicked()
            PromoCodeDetailAction.OnPullToRefresh -> getEventDetail()
        }
    }

    private fun onInfoClicked() {
        promoCodesAnalytics.promoCodesUsefulClick(launcher.eventCode)
        // If no load has succeeded yet, the click is only logged and no screen opens.
        faqInfo?.let { info ->
            setEffectSafely(PromoCodeDetailEffect.OpenInfoScreen(PromoCodeInfoLauncher(info.title, info.text)))
        }
    }

    private fun onPartnerInfoClicked(input: PromoCodeDetailAction.OnPartnerInfoClicked) {
        promoCodesAnalytics.promoCodesSaveClick(launcher.eventCode)

        val promoCodeTaken = input.isPromoCodeTaken
        val promocodeId = input.promocodeId
        // Taken from the current UI state rather than the launcher, so while loading or after an
        // error it is the default from PromoCodeDetailUiState().
        val eventCode = uiState.value.eventCode
        val partnerCode = input.partnerCode

        val launcher = PromoCodeStatusLauncher(eventCode, partnerCode, promocodeId, promoCodeTaken)
        setEffectSafely(PromoCodeDetailEffect.OpenPartnerInfoScreen(launcher))
    }

    private fun getEventDetail() {
        // Replaces the whole state, so the title, list and badge vanish until this load succeeds
        // or fails.
        setState(PromoCodeDetailUiState(lceState = LCEState.Loading))
        viewModelScope.launchSafe(
            onError = {
                setState(PromoCodeDetailUiState(lceState = LCEState.Error(it)))
            },
        ) {
            val eventDetail = eventsRepository.getEventDetailInfo(launcher.eventCode)
            faqInfo = eventDetail.faqInfo
            setState(
                PromoCodeDetailUiState(
                    title = eventDetail.title,
                    subtitle = eventDetail.subtitle,
                    bannerUrl = eventDetail.bannerUrl,
                    eventCode = eventDetail.eventCode,
                    eventPromocodes = immutableListOf(eventDetail.eventPromocodes),
                    isInfoVisible = eventDetail.faqInfo.title.isNotEmpty(),
                    lceState = LCEState.Content,
                    badgeType = when (operatorType) {
                        OperatorType.Talrevia -> BadgeType.Magenta
                        OperatorType.Tele2 -> BadgeType.Blue
                    },
                ),
            )
        }
    }
}
