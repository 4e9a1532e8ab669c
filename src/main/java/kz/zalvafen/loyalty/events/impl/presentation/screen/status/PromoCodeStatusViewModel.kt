/*
 * Drives the promo-code status screen. On creation it loads partner info using the launcher's
 * codes and flags. After that it turns user actions into analytics calls and one-off effects. Each
 * setState call replaces the whole state, so a failed load leaves Error with no content, and a
 * successful one leaves Content with the result. The button and copy actions read content from the
 * current uiState, so they send empty strings if content has not loaded.
 */
package kz.zalvafen.loyalty.events.impl.presentation.screen.status

import androidx.compose.runtime.Stable
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.viewmodel.DefaultViewModel
import kz.zalvafen.loyalty.events.api.domain.repository.EventsRepository
import kz.zalvafen.loyalty.events.api.presentation.analytics.PromoCodesAnalytics
import kz.zalvafen.loyalty.events.impl.presentation.screen.launcher.PromoCodeStatusLauncher

@Stable
internal class PromoCodeStatusViewModel(
    private val launcher: PromoCodeStatusLauncher,
    private val eventsRepository: EventsRepository,
    private val promoCodesAnalytics: PromoCodesAnalytics
) : DefaultViewModel<PromoCodeStatusAction, PromoCodeStatusUiState, PromoCodeStatusEffect>(
    PromoCodeStatusUiState()
) {

    /**
     * The load is started first, and then an observer on uiState reports each emitted state whose
     * lceState is Error.
     */
    init {
        getPartnerInfo()
        // Report every error state shown to the user
        uiState
            .onEach { state ->
                when (state.lceState) {
                    is LCEState.Error -> {
                        // Reports under the launcher's event code, for each Error emission that
                        // the observer receives.
                        promoCodesAnalytics.promoCodesErrorPageView(launcher.eventCode)
                    }

                    else -> {}
                }
            }
            .launchIn(viewModelScope)
    }

    override fun action(action: PromoCodeStatusAction) {
        when (action) {
            PromoCodeStatusAction.CloseScreen -> setEffectSafely(PromoCodeStatusEffect.CloseScreen)
            PromoCodeStatusAction.OnButtonClicked -> onButtonClicked()
            PromoCodeStatusAction.OnCopyClicked -> onCopyCLicked()
        }
    }

    /**
     * Partner link and promo code each fall back to "" while content is null, for example during
     * Loading or after an error.
     */
    private fun onButtonClicked() {
        promoCodesAnalytics.promoCodesToPartnerClick(launcher.eventCode)
        setEffectSafely(
            PromoCodeStatusEffect.NavigateToPartner(
                uiState.value.content?.partnerLink.orEmpty(),
                uiState.value.content?.promocode.orEmpty()
            )
        )
    }

    /**
     * On failure the whole state is replaced with only the error, so any content loaded before is
     * dropped.
     */
    private fun getPartnerInfo() {
        viewModelScope.launchSafe(
            onError = {
                setState(
                    PromoCodeStatusUiState(
                        lceState = LCEState.Error(it)
                    )
                )
            }
        ) {
            // The four launcher fields are passed positionally in this order, and the result
            // becomes the content shown.
            val result = eventsRepository.getEventPartnerInfo(
                launcher.eventCode,
                launcher.partnerCode,
                launcher.isPromoCodeTaken,
                launcher.promocodeId
            )
            setState(
                PromoCodeStatusUiState(
                    content = result,
                    lceState = LCEState.Content
                )
            )
        }
    }

    /**
     * Logs the same promoCodesToPartnerClick event as the partner button, then emits the copy
     * effect with the promo code, or "" if none is loaded.
     */
    private fun onCopyCLicked() {
        viewModelScope.launchSafe {
            promoCodesAnalytics.promoCodesToPartnerClick(launcher.eventCode)
            setEffect(PromoCodeStatusEffect.OnCopyPromocode(uiState.value.content?.promocode.orEmpty()))
        }
    }
}
