/*
 * Runs the screen where the user picks how to top up a balance and turns each choice into a
 * one-shot effect carrying a launcher for the next screen. On creation it logs the page opening,
 * then either uses the trust payment passed in or loads one. Only after the offer is settled does
 * it mark the content as loaded and build the title, subtitle and item lists. The nullable
 * trustPaymentDvo is the shared state: the subtitle, the vertical items and the trust click
 * handler all read it.
 */
package kz.zalvafen.chooserefill.impl.presentation.screen.choose

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kz.zalvafen.chooserefill.api.domain.model.ChooseRefillType
import kz.zalvafen.chooserefill.api.presentation.choose.ChooseRefillLauncher
import kz.zalvafen.chooserefill.impl.R
import kz.zalvafen.chooserefill.impl.presentation.analytics.ChooseRefillAnalytics
import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.domain.util.ext.isNotNull
import kz.zalvafen.core.domain.util.ext.isNull
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.mvi.DefaultScreenController
import kz.zalvafen.core.ui.compose.mvi.ScreenController
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.mfs.common.presentation.model.entry.FromPage
import kz.zalvafen.mfs.common.util.atomicNullable
import kz.zalvafen.mfs.trust.payment.api.domain.model.TrustPayment
import kz.zalvafen.mfs.trust.payment.api.domain.repository.ExternalTrustPaymentRepository
import kz.zalvafen.mfs.trust.payment.api.presentation.model.TrustPaymentDvo
import kz.zalvafen.mfs.trust.payment.api.presentation.screen.payment.TrustPaymentLauncher
import kz.zalvafen.refill.api.presentation.autorefill.resolver.RefillRouteResolverLauncher
import kz.zalvafen.refillbalance.api.domain.model.RefillBalanceLauncher

/**
 * Payment type labels, sent to analytics only when the screen was opened from the sharing donor
 * page.
 */
private const val SHARING_DONOR_PAY_TOP_UP = "topUp"
private const val SHARING_DONOR_AUTO_PAY = "autoPayment"
private const val SHARING_DONOR_TRUST_PAY = "trust"

internal class ChooseRefillViewModel(
    private val launcher: ChooseRefillLauncher,
    private val chooseRefillAnalytics: ChooseRefillAnalytics,
    private val trustPaymentRepository: ExternalTrustPaymentRepository,
    private val trustPaymentDvoMapper: Mapper<in TrustPayment, TrustPaymentDvo>,
) : ViewModel(),
    ScreenController<ChooseRefillAction, ChooseRefillUiState, ChooseRefillEffect> by DefaultScreenController(
        initialState = ChooseRefillUiState(),
    ) {
    /**
     * Resolved once, on first use in init. The launcher's page name is mapped through
     * getOrUnknown.
     */
    private val fromPage: FromPage by lazy { FromPage.getOrUnknown(launcher.fromPageName) }
    /**
     * Starts from the launcher's trust payment only when it is a TrustPaymentDvo, and is null
     * otherwise. Later it is written from the loading coroutine and read by the click handlers.
     */
    private var trustPaymentDvo: TrustPaymentDvo? by atomicNullable(launcher.trustPayment as? TrustPaymentDvo)

    /**
     * Analytics is logged before loading starts, so the open event is sent even while the offer is
     * still loading.
     */
    init {
        chooseRefillAnalytics.onChooseRefillPageOpened(fromPage = fromPage)
        fetchTrustPaymentIfNeeded()
    }

    override fun action(action: ChooseRefillAction) {
        when (action) {
            ChooseRefillAction.OnCancelBtnClick -> onClosePage()
            ChooseRefillAction.OnPayWithCardClick -> onPayWithCardClick()
            ChooseRefillAction.OnTrustPaymentClick -> onTrustPaymentClick()
            ChooseRefillAction.OnAutoPayClick -> onAutoPayClick()
            ChooseRefillAction.OnDetailingClick -> onDetailingClick()
        }
    }

    /**
     * Must run only after trustPaymentDvo is settled, because the subtitle and the item lists
     * depend on it.
     */
    private fun handleState() {
        val screenTitle = when (launcher.chooseRefillType) {
            ChooseRefillType.NOT_ENOUGH_BALANCE -> ResourceText.Res(R.string.mfs_trust_not_enough_balance_title)
            ChooseRefillType.REGULAR -> ResourceText.Res(R.string.mfs_choose_refill_title)
        }

        val screenSubTitle = when (launcher.chooseRefillType) {
            // On the not-enough-balance screen, the subtitle text changes depending on whether a
            // trust payment offer is present. The regular screen has no subtitle.
            ChooseRefillType.NOT_ENOUGH_BALANCE -> if (trustPaymentDvo.isNull()) {
                ResourceText.Res(R.string.mfs_trust_not_enough_balance_sub_title_1)
            } else {
                ResourceText.Res(R.string.mfs_trust_not_enough_balance_sub_title_2)
            }

            ChooseRefillType.REGULAR -> null
        }

        // The copy keeps the lceState and shouldShowTrustPayment set just before this call, and
        // replaces only the text and the lists.
        setState(
            uiState.value.copy(
                title = screenTitle,
                subTitle = screenSubTitle,
                verticalItems = ImmutableList(buildVerticalItems()),
                horizontalItems = ImmutableList(buildHorizontalItems()),
            )
        )
    }

    private fun onClosePage() {
        sendIfSharingDonorPayAnalytics(paymentType = String.empty)
        setEffectSafely(effect = ChooseRefillEffect.Close)
    }

    private fun fetchTrustPaymentIfNeeded() {
        // A load happens only when the launcher asks for one and no offer was passed in. For
        // example, shouldFetchTrustPayment true with a null payment loads; true with a payment
        // already given does not.
        val needToCheckTrustPayment = launcher.shouldFetchTrustPayment && trustPaymentDvo.isNull()

        // No loading is needed, so content and item lists are shown at once, without a coroutine.
        if (!needToCheckTrustPayment) {
            setState(
                uiState.value.copy(
                    lceState = LCEState.Content,
                    shouldShowTrustPayment = trustPaymentDvo.isNotNull(),
                )
            )
            handleState()
            return
        }

        viewModelScope.launchSafe {
            // A failing repository call turns into null through runCatching. So does a payment
            // whose isPositiveDecision is false. In both cases the trust option stays hidden and
            // the screen still shows content.
            trustPaymentDvo = runCatching { trustPaymentRepository.getPayment() }
                .getOrNull()
                ?.takeIf(TrustPayment::isPositiveDecision)
                ?.let { trustPaymentDvoMapper.map(it) }

            setState(
                uiState.value.copy(
                    lceState = LCEState.Content,
                    shouldShowTrustPayment = trustPaymentDvo.isNotNull(),
                )
            )
            handleState()
        }
    }

    /**
     * The card item always comes first. The trust item appears only when an offer exists.
     * Detailing goes here only when auto pay is hidden. For example, NOT_ENOUGH_BALANCE with an
     * offer gives RefillByCard, TrustPayment, Detailing.
     */
    private fun buildVerticalItems(): List<ChooseRefillItem> {
        return buildList {
            add(ChooseRefillItem.RefillByCard)

            if (trustPaymentDvo != null) {
                add(ChooseRefillItem.TrustPayment)
            }

            if (!shouldShowAutoPay(launcher)) {
                add(ChooseRefillItem.Detailing)
            }
        }
    }

    /**
     * For REGULAR this gives AutoPay, Detailing; for any other type it gives an empty list.
     * Together with buildVerticalItems, Detailing lands in exactly one of the two lists.
     */
    private fun buildHorizontalItems(): List<ChooseRefillItem> {
        return buildList {
            if (shouldShowAutoPay(launcher)) {
                add(ChooseRefillItem.AutoPay)
                add(ChooseRefillItem.Detailing)
            }
        }
    }

    private fun onPayWithCardClick() {
        chooseRefillAnalytics.onRefillPageOpened(fromPage = fromPage)
        chooseRefillAnalytics.onMethodSelected(method = ChooseRefillAnalytics.MethodType.REFILL)
        sendIfSharingDonorPayAnalytics(paymentType = SHARING_DONOR_PAY_TOP_UP)

        // The return destination is handed to the card flow, so it can navigate back there when
        // finished.
        val refillBalanceLauncher = RefillBalanceLauncher(launcher.destinationToReturn)
        setEffectSafely(
            effect = ChooseRefillEffect.PayWithCardChose(
                launcher = refillBalanceLauncher,
            ),
        )
    }

    private fun onTrustPaymentClick() {
        chooseRefillAnalytics.onTrustPaymentClicked()
        chooseRefillAnalytics.onMethodSelected(method = ChooseRefillAnalytics.MethodType.TRUST_PAYMENT)
        sendIfSharingDonorPayAnalytics(paymentType = SHARING_DONOR_TRUST_PAY)

        // Analytics above is sent before this check. A click with no offer is therefore still
        // logged, but no effect is emitted.
        val trustPayment = trustPaymentDvo ?: return
        val trustPaymentLauncher =
            TrustPaymentLauncher(trustPayment = trustPayment, fromPageName = launcher.fromPageName)
        setEffectSafely(
            effect = ChooseRefillEffect.TrustPaymentChose(
                launcher = trustPaymentLauncher,
            ),
        )
    }

    private fun onAutoPayClick() {
        chooseRefillAnalytics.onMethodSelected(method = ChooseRefillAnalytics.MethodType.AUTO_PAYMENT)
        sendIfSharingDonorPayAnalytics(paymentType = SHARING_DONOR_AUTO_PAY)

        // inclusive = false is passed along with the return destination, which is then handed to
        // the route resolver screen.
        val refillRouteResolverLauncher = RefillRouteResolverLauncher(
            destinationId = launcher.destinationToReturn,
            inclusive = false,
        )
        setEffectSafely(
            effect = ChooseRefillEffect.OpenRefillRouteResolverScreen(
                launcher = refillRouteResolverLauncher,
            ),
        )
    }

    // An empty payment type means the page was closed without choosing a method
    private fun sendIfSharingDonorPayAnalytics(paymentType: String) {
        if (fromPage == FromPage.SHARING_DONOR_PAGE) {
            if (paymentType == String.empty) {
                chooseRefillAnalytics.onSharingDonorCloseClicked()
            } else {
                chooseRefillAnalytics.onSharingDonorPayClicked(paymentType = paymentType)
            }
        }
    }

    /**
     * The parameter shadows the field of the same name. Callers pass the field, so the result
     * depends only on the launcher's chooseRefillType.
     */
    private fun shouldShowAutoPay(launcher: ChooseRefillLauncher): Boolean {
        return launcher.chooseRefillType == ChooseRefillType.REGULAR
    }

    private fun onDetailingClick() {
        setEffectSafely(ChooseRefillEffect.OpenDetailingScreen)
    }
}
