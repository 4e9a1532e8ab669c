/*
 * Routes authorized finance deeplinks to screens inside the finance tab of the main page. First
 * canHandleDeeplink accepts the link by its value, the user's session and an optional "type-"
 * parameter. Then navigate opens the finance tab and hands off to the navigator chosen by that
 * type. The type, code and title are read from the link's sub1 field by extractParam, as
 * comma-separated "key-value" pairs. The same type strings drive SUPPORTED_TYPES and the branches
 * of navigate.
 */
package kz.zalvafen.mfs.finance.impl.presentation.navigation.main.operations

import android.content.Context
import kotlinx.coroutines.delay
import kz.zalvafen.core.domain.repository.UserSessionRepository
import kz.zalvafen.core.domain.type.OperatorType
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.deeplink.DeeplinkData
import kz.zalvafen.core.ui.deeplink.DeeplinkNavigator
import kz.zalvafen.core.ui.tabs.TalreviaMainTab
import kz.zalvafen.core.ui.tabs.TabItem
import kz.zalvafen.core.ui.tabs.TabNavigator
import kz.zalvafen.core.ui.tabs.Tele2MainTab
import kz.zalvafen.mfs.adbanner.api.presentation.screen.BannerLauncher
import kz.zalvafen.mfs.credit.broker.api.presentation.navigation.CreditBrokerNavigator
import kz.zalvafen.mfs.credit.car.api.presentation.navigation.CreditCarNavigator
import kz.zalvafen.mfs.finance.api.presentation.analytics.payment.ParkingSource
import kz.zalvafen.mfs.finance.api.presentation.model.payment.regular.PaymentServiceDvo
import kz.zalvafen.mfs.finance.api.presentation.screen.insurance.tabs.InsuranceTabsLauncher
import kz.zalvafen.mfs.finance.api.presentation.screen.parking.ParkingLauncher
import kz.zalvafen.mfs.finance.impl.presentation.insurance.tabs.InsuranceTabsGlobalNavigator
import kz.zalvafen.mfs.finance.impl.presentation.navigation.operation.FinanceNavigation
import kz.zalvafen.mfs.finance.impl.presentation.navigation.operation.FinanceNavigator
import kz.zalvafen.mfs.finance.impl.presentation.navigation.payment.qr.QrPaymentNavigation
import kz.zalvafen.mfs.finance.impl.presentation.navigation.payment.qr.QrPaymentNavigator
import kz.zalvafen.mfs.finance.impl.presentation.navigation.payment.regular.MfsPaymentNavigation
import kz.zalvafen.mfs.finance.impl.presentation.navigation.payment.regular.MfsPaymentNavigator
import kz.zalvafen.mfs.finance.impl.presentation.navigation.transfer.phone.PhoneTransferNavigator
import kz.zalvafen.mfs.finance.impl.presentation.screen.transfer.sim2card.Sim2CardTransferNavigator
import kz.zalvafen.mfs.survey.api.presentation.screen.survey.SurveyLauncher

/**
 * Delay in milliseconds that navigate suspends for after opening the tab and before pushing the
 * target screen.
 */
private const val DELAY_BETWEEN_TAB_NAVIGATION: Long = 1

private const val SHOW_FINANCE = "showFinance"
private const val SHOW_QR_PAYMENT = "showQrPayment"
private const val POPUP_FINANCE = "finance"
/**
 * Prefixes looked up inside sub1: for example "type-payment,code-abc,title-Foo" gives type
 * "payment", code "abc" and title "Foo".
 */
private const val TYPE_KEY = "type-"
private const val CODE_KEY = "code-"
private const val TITLE_KEY = "title-"

private const val INSURANCE_TYPE = "insurance"
private const val PAYMENT_TYPE = "payment"
private const val PAYMENT_CATEGORY_TYPE = "paymentCategory"
private const val PARKING_TYPE = "parking"
private const val ALMATY_PARKING_TYPE = "almatyParking"
private const val PHONE_TRANSFER_TYPE_1 = "transferService"
private const val PHONE_TRANSFER_TYPE_2 = "sim2sim"
private const val QR_PAYMENT_TYPE = "qr-pay"
private const val SIM_TO_CARD_TYPE_1 = "transferSim2CardService"
private const val SIM_TO_CARD_TYPE_2 = "sim2card"
private const val CREDIT_TYPE = "credit"
private const val BANNER_TYPE = "banner"
private const val SURVEY_TYPE = "surveys"
private const val CAR_LEAD_TYPE = "carLead"

/**
 * Only types in this set pass canHandleDeeplink, so a new type needs an entry here as well as a
 * branch in navigate.
 */
private val SUPPORTED_TYPES = setOf(
    INSURANCE_TYPE,
    PAYMENT_TYPE,
    PAYMENT_CATEGORY_TYPE,
    PARKING_TYPE,
    ALMATY_PARKING_TYPE,
    PHONE_TRANSFER_TYPE_1,
    PHONE_TRANSFER_TYPE_2,
    QR_PAYMENT_TYPE,
    SIM_TO_CARD_TYPE_1,
    SIM_TO_CARD_TYPE_2,
    CREDIT_TYPE,
    BANNER_TYPE,
    SURVEY_TYPE,
    CAR_LEAD_TYPE
)

/**
 * Fixed service code for the Almaty parking branch, used instead of any "code-" parameter in the
 * link.
 */
private const val ALMATY_PARKING_SERVICE_CODE = "aparking-qr"

class MfsMainPageDeeplinkNavigator(
    private val userSessionRepository: UserSessionRepository,
    private val context: Context,
    operatorType: OperatorType,
    private val tabNavigator: TabNavigator,
    private val financeNavigator: FinanceNavigator,
    private val insuranceTabsGlobalNavigator: InsuranceTabsGlobalNavigator,
    private val mfsPaymentNavigator: MfsPaymentNavigator,
    private val phoneTransferNavigator: PhoneTransferNavigator,
    private val qrPaymentNavigator: QrPaymentNavigator,
    private val sim2CardTransferNavigator: Sim2CardTransferNavigator,
    private val creditBrokerNavigator: CreditBrokerNavigator,
    private val creditCarNavigator: CreditCarNavigator,
) : DeeplinkNavigator {
    /**
     * Fixed once per instance from the operator; the when covers both OperatorType values.
     */
    private val financeTab: TabItem = when(operatorType){
        OperatorType.Tele2 -> Tele2MainTab.MFS
        OperatorType.Talrevia -> TalreviaMainTab.MFS
    }

    override suspend fun canHandleDeeplink(deeplinkData: DeeplinkData): Boolean {
        // Links whose value is not one of these three, or that come from an unauthorized user, are
        // rejected before the type is examined.
        val isMatchingValue =
            listOf(SHOW_FINANCE, POPUP_FINANCE, SHOW_QR_PAYMENT).contains(deeplinkData.value)
        if (!isMatchingValue || !userSessionRepository.isUserAuthorized()) {
            return false
        }
        val type = extractParam(deeplinkData, TYPE_KEY)
        // A link with no type, or an empty one, is accepted and then handled by its value in
        // navigate.
        return type.isNullOrEmpty() || SUPPORTED_TYPES.contains(type)
    }

    override suspend fun navigate(deeplinkData: DeeplinkData) {
        tabNavigator.openTab(financeTab)
        delay(DELAY_BETWEEN_TAB_NAVIGATION)

        // The type parameter is used when sub1 exists; only a null sub1 falls back to the link
        // value. With sub1 null and value "showQrPayment", the SHOW_QR_PAYMENT branch is taken.
        // With value "showFinance" or "finance", no branch matches, so only the tab is opened.
        when (extractParam(deeplinkData, TYPE_KEY) ?: deeplinkData.value) {
            INSURANCE_TYPE -> {
                // The insurance screen receives the user's current balance from the session
                // repository.
                val launcher = InsuranceTabsLauncher(balance = userSessionRepository.getBalance())
                insuranceTabsGlobalNavigator.openInsuranceTabsScreen(launcher)
            }

            PAYMENT_TYPE -> {
                val page = MfsPaymentNavigation.ToPaymentPage(getPaymentServiceDvo(deeplinkData))
                mfsPaymentNavigator.navigate(page)
            }

            PAYMENT_CATEGORY_TYPE -> {
                // A missing code becomes an empty category code rather than null.
                val initialCategoryCode = extractParam(deeplinkData, CODE_KEY).orEmpty()
                financeNavigator.navigate(FinanceNavigation.ToPaymentListPage(initialCategoryCode))
            }

            PARKING_TYPE -> {
                mfsPaymentNavigator.navigate(MfsPaymentNavigation.ToParkingPaymentPage(getParkingLauncher(deeplinkData)))
            }

            ALMATY_PARKING_TYPE -> {
                mfsPaymentNavigator.navigate(
                    MfsPaymentNavigation.ToParkingPaymentPage(
                        ParkingLauncher(
                            serviceCode = ALMATY_PARKING_SERVICE_CODE,
                            parkingSource = ParkingSource.DEEPLINK,
                        )
                    )
                )
            }

            // Two type strings lead to the same phone transfer screen, and likewise for
            // sim-to-card below.
            PHONE_TRANSFER_TYPE_1,
            PHONE_TRANSFER_TYPE_2 -> {
                phoneTransferNavigator.toPhoneTransferPage()
            }

            QR_PAYMENT_TYPE -> {
                qrPaymentNavigator.navigate(QrPaymentNavigation.ToScanQrPage)
            }

            SIM_TO_CARD_TYPE_1,
            SIM_TO_CARD_TYPE_2 -> {
                sim2CardTransferNavigator.openSim2CardTransferScreen()
            }

            CREDIT_TYPE -> {
                creditBrokerNavigator.openBrokerMainScreen()
            }

            BANNER_TYPE -> {
                val launcher = BannerLauncher(
                    code = extractParam(deeplinkData, CODE_KEY).orEmpty(),
                )
                financeNavigator.navigate(FinanceNavigation.ToBannerPage(launcher))
            }

            SURVEY_TYPE -> {
                val launcher = SurveyLauncher(
                    surveyCode = extractParam(deeplinkData, CODE_KEY).orEmpty()
                )
                financeNavigator.navigate(FinanceNavigation.ToSurveyPage(launcher))
            }

            // Reachable only through the value fallback above, since "showQrPayment" is not in
            // SUPPORTED_TYPES.
            SHOW_QR_PAYMENT -> {
                qrPaymentNavigator.navigate(QrPaymentNavigation.ToScanQrPage)
            }

            CAR_LEAD_TYPE -> {
                creditCarNavigator.openCreditCarFlow()
            }

            else -> Unit
        }
    }

    /**
     * Builds the payment target from the "code-" parameter and a title resolved by getPaymentName.
     */
    private fun getPaymentServiceDvo(deeplinkData: DeeplinkData): PaymentServiceDvo {
        return PaymentServiceDvo(
            code = extractParam(deeplinkData, CODE_KEY).orEmpty(),
            title = getPaymentName(deeplinkData),
        )
    }

    private fun getParkingLauncher(deeplinkData: DeeplinkData): ParkingLauncher {
        return ParkingLauncher(
            serviceCode = extractParam(deeplinkData, CODE_KEY).orEmpty(),
            parkingSource = ParkingSource.DEEPLINK,
        )
    }

    /**
     * Looks up a string resource named from the code, e.g. code "abc" gives "mfs_abc".
     * getIdentifier returns 0 when no such resource exists, and then the link's "title-" parameter
     * is shown instead, or an empty string if that is missing too.
     */
    private fun getPaymentName(deeplinkData: DeeplinkData): String {
        val resourceId = context.resources.getIdentifier(
            "mfs_${extractParam(deeplinkData, CODE_KEY).orEmpty()}",
            "string",
            context.packageName
        )
        return if (resourceId != 0) context.getString(resourceId) else extractParam(
            deeplinkData,
            TITLE_KEY
        ).orEmpty()
    }

    /**
     * Takes the text after the first occurrence of key, up to the next comma or the end of sub1.
     * Example: sub1 "type-qr-pay,code-7" with TYPE_KEY gives "qr-pay". Returns null only when sub1
     * is null. When sub1 lacks the key, String.empty is returned instead.
     */
    private fun extractParam(deeplinkData: DeeplinkData, key: String): String? {
        return deeplinkData.sub1?.substringAfter(key, String.empty)?.substringBefore(",")
    }
}
