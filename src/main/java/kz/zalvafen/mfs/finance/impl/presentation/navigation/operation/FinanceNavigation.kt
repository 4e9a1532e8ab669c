/*
 * Lists the destinations that finance screens can ask to navigate to, as a sealed set of types.
 * Destinations that need no input are data objects. The others carry their input as constructor
 * values, often a launcher type imported from another module's API. Because the interface is
 * sealed, a `when` expression over it can be exhaustive, so a new destination makes such
 * expressions fail to compile until they handle it.
 */
package kz.zalvafen.mfs.finance.impl.presentation.navigation.operation

import kz.zalvafen.checkversion.api.presentation.feature.CheckVersionLauncher
import kz.zalvafen.mfs.adbanner.api.presentation.screen.BannerLauncher
import kz.zalvafen.mfs.finance.api.presentation.model.payment.regular.MfsFieldDataUi
import kz.zalvafen.mfs.finance.api.presentation.model.payment.regular.PaymentServiceDvo
import kz.zalvafen.mfs.finance.api.presentation.model.transfer.phone.TransferDetailsUi
import kz.zalvafen.mfs.finance.api.presentation.screen.insurance.tabs.InsuranceTabsLauncher
import kz.zalvafen.mfs.finance.api.presentation.screen.parking.ParkingLauncher
import kz.zalvafen.mfs.survey.api.presentation.screen.survey.SurveyLauncher
import kz.zalvafen.mfs.trust.payment.api.presentation.screen.payment.TrustPaymentLauncher
import kz.zalvafen.refillbalance.api.domain.model.RefillBalanceLauncher
import kz.zalvafen.transfers.api.presentation.TransfersLauncher

sealed interface FinanceNavigation {
  /**
   * These are plain classes rather than data classes, so two instances built with equal arguments
   * are equal only if they are the same instance.
   */
  class ToSurveyPage(
    val launcher: SurveyLauncher
  ) : FinanceNavigation

  class ToBannerPage(
    val bannerLauncher: BannerLauncher
  ) : FinanceNavigation

  /**
   * A data object is a single instance with generated equals and toString, so every request for
   * this destination is the same value.
   */
  data object ToRefillOptionsPage : FinanceNavigation

  data object ToPaymentMethods : FinanceNavigation

  data object ToBrokerPage : FinanceNavigation

  class ToParking(
    val launcher: ParkingLauncher
  ) : FinanceNavigation

  data object ToHistory : FinanceNavigation

  data object ToFavouriteListPage : FinanceNavigation

  data object ToTrustGigabytes : FinanceNavigation

  data object ToAllDetailing : FinanceNavigation

  /**
   * The code is stored as given; an empty or unknown code is not rejected here.
   */
  class ToPaymentListPage(
    val code: String
  ) : FinanceNavigation

  data object ToRefillBalancePage : FinanceNavigation

  data object ToSimToCardPage : FinanceNavigation

  /**
   * transferDetails defaults to null, so this destination can be requested without passing any
   * details.
   */
  class ToPhoneTransferPage(
    val transferDetails: TransferDetailsUi? = null
  ) : FinanceNavigation

  class ToAllTransfers(
    val launcher: TransfersLauncher
  ) : FinanceNavigation

  data object ToCreditCar : FinanceNavigation

  data object ToScanQrPage : FinanceNavigation

  class ToTrustPayment(
    val launcher: TrustPaymentLauncher
  ) : FinanceNavigation

  data object ToTrustOptions : FinanceNavigation

  /**
   * ToWebView and ToBrowser both hold a raw link string, and neither validates its format here.
   */
  class ToWebView(
    val link: String
  ) : FinanceNavigation

  class ToBrowser(
    val link: String
  ) : FinanceNavigation

  class ToCheckVersion(
    val launcher: CheckVersionLauncher
  ) : FinanceNavigation

  class ToRefillBalance(
    val launcher: RefillBalanceLauncher
  ) : FinanceNavigation

  /**
   * paymentFieldsUi defaults to null, which differs from an empty list, so a handler can tell "no
   * fields supplied" apart from "zero fields".
   */
  class ToPaymentPage(
    val paymentServiceDvo: PaymentServiceDvo,
    val paymentFieldsUi: List<MfsFieldDataUi>? = null
  ) : FinanceNavigation

  class ToInsuranceTabsPage(
    val launcher: InsuranceTabsLauncher
  ) : FinanceNavigation
}
