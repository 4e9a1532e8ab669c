/*
 * Turns a finance operation into what the caller should do next: open a screen, open a deeplink,
 * or do nothing. resolve branches on the operation type. Some branches build a launcher from the
 * operation's code or path, from the caller's Context, from the mapped transfers data or from the
 * session balance. Each screen destination is wrapped into a Navigate target by navigate. The
 * router keeps no mutable state of its own, so calls need no particular order.
 */
package kz.zalvafen.mfs.finance.impl.presentation.navigation.operation

import kz.zalvafen.core.domain.repository.UserSessionRepository
import kz.zalvafen.mfs.adbanner.api.presentation.screen.BannerLauncher
import kz.zalvafen.mfs.common.domain.model.operation.FinanceOperationType
import kz.zalvafen.mfs.common.presentation.model.entry.FromPage
import kz.zalvafen.mfs.finance.api.presentation.analytics.payment.ParkingSource
import kz.zalvafen.mfs.finance.api.presentation.model.payment.regular.PaymentServiceDvo
import kz.zalvafen.mfs.finance.api.presentation.screen.insurance.tabs.InsuranceTabsLauncher
import kz.zalvafen.mfs.finance.api.presentation.screen.parking.ParkingLauncher
import kz.zalvafen.mfs.survey.api.presentation.screen.survey.SurveyLauncher
import kz.zalvafen.mfs.trust.payment.api.presentation.model.TrustPaymentDvo
import kz.zalvafen.mfs.trust.payment.api.presentation.screen.payment.TrustPaymentLauncher
import kz.zalvafen.transfers.api.presentation.TransfersLauncher
import kz.zalvafen.transfers.api.presentation.mapper.TransfersDvoMapper

class FinanceOperationRouter(
    private val userSessionRepository: UserSessionRepository,
    private val transfersDvoMapper: TransfersDvoMapper,
) {

    // Code first, falling back to the path when the code is empty
    private val FinanceOperation.serviceCode: String
        get() = code.ifEmpty { path }

    // Path first, falling back to the code when the path is empty
    private val FinanceOperation.link: String
        get() = path.ifEmpty { code }

    /**
     * The when has no else branch, so a new FinanceOperationType value won't compile until it gets
     * a branch here; TRANSFER and UNKNOWN deliberately resolve to None.
     */
    fun resolve(
        operation: FinanceOperation,
        context: Context,
    ): FinanceOperationTarget = when (operation.type) {
        // Example: code "taxes" with path "x" opens list "taxes"; an empty code with path "x"
        // opens list "x".
        FinanceOperationType.PAYMENT_CATEGORY -> {
            FinanceNavigation.ToPaymentListPage(
                code = operation.serviceCode,
            ).navigate()
        }

        // A fixed list code is used, so the operation's own code and path play no part here.
        FinanceOperationType.ALL_PAYMENTS -> {
            FinanceNavigation.ToPaymentListPage(
                code = "allPayments",
            ).navigate()
        }

        FinanceOperationType.PAYMENT -> {
            // Unlike the parking and survey branches there is no emptiness guard, so an empty code
            // and path arrive as an empty service code.
            FinanceNavigation.ToPaymentPage(PaymentServiceDvo(operation.serviceCode))
                .navigate()
        }

        FinanceOperationType.PARKING -> operation.toParking(context)
        FinanceOperationType.BANNER -> operation.toBanner()
        FinanceOperationType.SURVEYS -> operation.toSurvey()
        FinanceOperationType.DEEPLINK -> operation.toDeeplink()
        // The link goes through unchecked here, whereas the banner and deeplink branches return
        // None for an empty link.
        FinanceOperationType.WEB_VIEW -> FinanceNavigation.ToWebView(operation.link).navigate()
        FinanceOperationType.ALL_TRANSFERS -> operation.toAllTransfers()
        // These two branches take nothing from the operation; their data comes from the session or
        // the Context.
        FinanceOperationType.INSURANCE -> toInsurance()
        FinanceOperationType.TRUST_PAYMENT -> toTrustPayment(context)
        FinanceOperationType.TRANSFER_CATEGORY -> FinanceNavigation.ToPhoneTransferPage().navigate()
        FinanceOperationType.SIM_TO_CARD -> FinanceNavigation.ToSimToCardPage.navigate()
        FinanceOperationType.AUTO_PAY -> FinanceNavigation.ToRefillOptionsPage.navigate()
        FinanceOperationType.QR_PAY -> FinanceNavigation.ToScanQrPage.navigate()
        FinanceOperationType.FAVORITES -> FinanceNavigation.ToFavouriteListPage.navigate()
        FinanceOperationType.REFILL_BALANCE -> FinanceNavigation.ToRefillBalancePage.navigate()
        FinanceOperationType.CREDIT -> FinanceNavigation.ToBrokerPage.navigate()
        FinanceOperationType.HISTORY -> FinanceNavigation.ToHistory.navigate()
        FinanceOperationType.TRUST_GIGABYTES -> FinanceNavigation.ToTrustGigabytes.navigate()
        FinanceOperationType.TRUST_OPTIONS -> FinanceNavigation.ToTrustOptions.navigate()
        FinanceOperationType.PAYMENT_METHODS -> FinanceNavigation.ToPaymentMethods.navigate()
        FinanceOperationType.ALL_DETAILING -> FinanceNavigation.ToAllDetailing.navigate()
        FinanceOperationType.CAR_LEAD -> FinanceNavigation.ToCreditCar.navigate()
        FinanceOperationType.TRANSFER,
        FinanceOperationType.UNKNOWN -> FinanceOperationTarget.None
    }

    /**
     * Returns None only when both code and path are empty; the parking source is taken from the
     * caller's Context.
     */
    private fun FinanceOperation.toParking(context: Context): FinanceOperationTarget {
        if (serviceCode.isEmpty()) return FinanceOperationTarget.None

        return FinanceNavigation.ToParking(
            ParkingLauncher(
                serviceCode = serviceCode,
                parkingSource = context.parkingSource,
            )
        ).navigate()
    }

    /**
     * Banner and deeplink read link, preferring the path, while survey and parking read
     * serviceCode, preferring the code.
     */
    private fun FinanceOperation.toBanner(): FinanceOperationTarget {
        if (link.isEmpty()) return FinanceOperationTarget.None
        return FinanceNavigation.ToBannerPage(BannerLauncher(code = link)).navigate()
    }

    private fun FinanceOperation.toSurvey(): FinanceOperationTarget {
        if (serviceCode.isEmpty()) return FinanceOperationTarget.None
        return FinanceNavigation.ToSurveyPage(SurveyLauncher(surveyCode = serviceCode)).navigate()
    }

    /**
     * A deeplink is not a FinanceNavigation, so it is returned as OpenDeeplink for the caller to
     * handle instead of going through navigate.
     */
    private fun FinanceOperation.toDeeplink(): FinanceOperationTarget {
        if (link.isEmpty()) return FinanceOperationTarget.None
        return FinanceOperationTarget.OpenDeeplink(shortUrl = link)
    }

    /**
     * A null transfers payload yields None; otherwise it is mapped into the launcher's display
     * model by transfersDvoMapper.
     */
    private fun FinanceOperation.toAllTransfers(): FinanceOperationTarget {
        val transfers = transfers ?: return FinanceOperationTarget.None

        return FinanceNavigation.ToAllTransfers(
            launcher = TransfersLauncher(transfersDvo = transfersDvoMapper.map(transfers))
        ).navigate()
    }

    /**
     * The balance is read from the session each time this resolves, so the insurance screen gets
     * the value current at that moment.
     */
    private fun toInsurance(): FinanceOperationTarget {
        return FinanceNavigation.ToInsuranceTabsPage(
            launcher = InsuranceTabsLauncher(balance = userSessionRepository.getBalance())
        ).navigate()
    }

    /**
     * The trust payment is passed on even when null, and the source page travels as its name
     * string.
     */
    private fun toTrustPayment(context: Context): FinanceOperationTarget {
        return FinanceNavigation.ToTrustPayment(
            launcher = TrustPaymentLauncher(context.trustPayment, context.fromPage.name)
        ).navigate()
    }

    /**
     * Funnels every screen destination into a Navigate target, so resolve's branches share one
     * return shape.
     */
    private fun FinanceNavigation.navigate() = FinanceOperationTarget.Navigate(this)

    /**
     * Per-call inputs that the operation does not carry; only the parking and trust-payment
     * branches read them.
     */
    data class Context(
        val trustPayment: TrustPaymentDvo?,
        val parkingSource: ParkingSource,
        val fromPage: FromPage,
    )

}
