/*
 * Drives the balance replenishment screen. On creation it reads replenishment data from the
 * repository and either builds the UI state or closes the screen when no data is available. User
 * actions come in through action(), which routes button and wrapper clicks by their action string.
 * Wrapper clicks log an analytics event and emit a navigation effect for trust payment, card
 * refill or auto-refill. The trust payment item is kept in the list only when the data carries a
 * trust payment object.
 */
package kz.zalvafen.ecosystemsub.impl.presentation.screens.replenish

import androidx.lifecycle.viewModelScope
import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.mapper.MainButtonDvoModelMapper
import kz.zalvafen.core.ui.mapper.WrapperDvoMapper
import kz.zalvafen.core.ui.model.wrapper.WrapperDvo
import kz.zalvafen.core.ui.viewmodel.ReplyViewModel
import kz.zalvafen.ecosystemsub.impl.R
import kz.zalvafen.ecosystemsub.impl.domain.repository.EcosystemSubRepository
import kz.zalvafen.ecosystemsub.impl.presentation.analytics.EcosystemSubAnalytics
import kz.zalvafen.mfs.trust.payment.api.domain.model.TrustPayment
import kz.zalvafen.mfs.trust.payment.api.presentation.model.TrustPaymentDvo
import kz.zalvafen.mfs.trust.payment.api.presentation.screen.payment.TrustPaymentLauncher
import kz.zalvafen.refill.api.presentation.autorefill.resolver.RefillRouteResolverLauncher
import kz.zalvafen.refillbalance.api.domain.model.RefillBalanceLauncher

/**
 * Возможные значения action полей
 */
const val TRUST_PAYMENT_ACTION = "trustPayment"

/**
 * These strings are compared with the action field of wrappers and buttons; any value not listed
 * here is ignored by the click handlers.
 */
private const val REPLENISH_ACTION = "replenish"

private const val AUTO_REPLENISH_ACTION = "autoReplenish"

private const val CANCEL_ACTION = "cancel"

/**
 * ViewModel экрана пополнения баланса
 */
internal class ReplenishBalanceViewModel(
    private val ecosystemSubRepository: EcosystemSubRepository,
    private val trustPaymentDvoMapper: Mapper<TrustPayment, TrustPaymentDvo>,
    private val wrapperDvoMapper: WrapperDvoMapper,
    private val buttonDvoMapper: MainButtonDvoModelMapper,
    private val ecosystemSubAnalytics: EcosystemSubAnalytics
) : ReplyViewModel<ReplenishBalanceAction, ReplenishBalanceUiState, ReplenishBalanceEffect>(
    initialUiState = ReplenishBalanceUiState()
) {
    /**
     * getData runs synchronously during construction, so the screen-visible analytics event fires
     * once per ViewModel instance.
     */
    init {
        getData()
    }

    override fun action(action: ReplenishBalanceAction) {
        when (action) {
            is ReplenishBalanceAction.OnButtonClicked -> onButtonClicked()
            is ReplenishBalanceAction.OnWrapperItemClicked -> onWrapperClicked(action.wrapper)
        }
    }

    private fun getData() {
        ecosystemSubAnalytics.balanceReplenishScreenVisible()
        val replenishBalanceData = ecosystemSubRepository.getReplenishBalanceData()
        // When there is no data, no state is set and the initial default state stays in place
        // while the screen closes.
        if (replenishBalanceData == null) {
            // Если данные пустые закрываем экран пополнения
            setEffectSafely(ReplenishBalanceEffect.CloseScreen)
            return
        }

        // Example: if trustPayment is null, a wrapper with action "trustPayment" is removed and
        // the other wrappers keep their order.
        val wrappers = when {
            replenishBalanceData.trustPayment != null -> replenishBalanceData.wrappers
            else -> {
                replenishBalanceData.wrappers.filter { it.action != TRUST_PAYMENT_ACTION }
            }
        }

        val uiState = ReplenishBalanceUiState(
            title = replenishBalanceData.title,
            subtitle = replenishBalanceData.subtitle,
            wrappers = immutableListOf(wrappers.map { wrapperDvoMapper.map(it) }),
            button = replenishBalanceData.buttons.lastOrNull()?.let(buttonDvoMapper::map)
        )
        setState(uiState)
    }

    private fun onButtonClicked() {
        // Only the cancel action is handled; any other action, or a null button, does nothing.
        when ((uiState.value).button?.action) {
            CANCEL_ACTION -> setEffectSafely(ReplenishBalanceEffect.CloseScreen)
        }
    }

    private fun onWrapperClicked(wrapper: WrapperDvo) {
        // The work runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
        viewModelScope.launchSafe {
            // A wrapper whose action matches none of these branches produces no analytics and no
            // effect.
            when (wrapper.action) {
                TRUST_PAYMENT_ACTION -> {
                    ecosystemSubAnalytics.replenishPayByTrustPaymentClick()
                    // The repository is read again at click time rather than reusing the data from
                    // getData. If it now returns null, or holds no trust payment, the launcher
                    // receives a null trustPayment.
                    val replenishBalanceData = ecosystemSubRepository.getReplenishBalanceData()
                    val trustPayment = replenishBalanceData?.trustPayment?.let(trustPaymentDvoMapper::map)
                    setEffect(
                        effect = ReplenishBalanceEffect.OpenTrustPaymentScreen(
                            TrustPaymentLauncher(
                                trustPayment = trustPayment,
                                fromPageName = "TELE2_MAIN_PAGE"
                            )
                        )
                    )
                }
                REPLENISH_ACTION -> {
                    // The analytics event is logged before the navigation effect is emitted.
                    ecosystemSubAnalytics.replenishPayByCardClick()
                    setEffect(
                        effect = ReplenishBalanceEffect.OpenMfsRefillBalanceScreen(
                            launcher = RefillBalanceLauncher(R.id.ecosystemSubFragment)
                        )
                    )
                }
                AUTO_REPLENISH_ACTION -> {
                    ecosystemSubAnalytics.replenishPayByAutoReplenishClick()
                    setEffect(
                        effect = ReplenishBalanceEffect.OpenAutoRefillBalanceScreen(
                            launcher = RefillRouteResolverLauncher(R.id.ecosystemSubFragment, false)
                        )
                    )
                }
            }
        }
    }
}
