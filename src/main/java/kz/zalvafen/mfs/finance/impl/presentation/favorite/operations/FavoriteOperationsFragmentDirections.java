/*
 * Lists the navigation targets this fragment can reach as static factory methods. Each method
 * forwards its arguments unchanged to the method of the same name in MfsNavGraphDirections and
 * returns that method's result. Targets without arguments return a plain NavDirections. Targets
 * that need a launcher return a typed action class nested in MfsNavGraphDirections that carries
 * it. The class holds no state, so call order does not matter.
 */
package kz.zalvafen.mfs.finance.impl.presentation.favorite.operations;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import kz.zalvafen.browser.api.presentation.screen.BrowserLauncher;
import kz.zalvafen.checkversion.api.presentation.feature.CheckVersionLauncher;
import kz.zalvafen.chooserefill.api.presentation.choose.ChooseRefillLauncher;
import kz.zalvafen.identification.api.presentation.screen.faq.IdentificationFaqLauncher;
import kz.zalvafen.mfs.adbanner.api.presentation.screen.BannerLauncher;
import kz.zalvafen.mfs.balance.api.presentation.model.BalanceLauncher;
import kz.zalvafen.mfs.finance.api.presentation.screen.insurance.tabs.InsuranceTabsLauncher;
import kz.zalvafen.mfs.finance.api.presentation.screen.parking.ParkingLauncher;
import kz.zalvafen.mfs.finance.api.presentation.screen.payment.PaymentLauncher;
import kz.zalvafen.mfs.finance.api.presentation.screen.transfer.phone.PhoneTransferLauncher;
import kz.zalvafen.mfs.finance.impl.MfsNavGraphDirections;
import kz.zalvafen.mfs.finance.impl.presentation.main.history.detail.HistoryDetailsLauncher;
import kz.zalvafen.mfs.finance.impl.presentation.payment.regular.categories.PaymentListLauncher;
import kz.zalvafen.mfs.finance.impl.presentation.result.ResultLauncher;
import kz.zalvafen.mfs.survey.api.presentation.screen.survey.SurveyLauncher;
import kz.zalvafen.mfs.trust.payment.api.presentation.screen.payment.TrustPaymentLauncher;
import kz.zalvafen.refillbalance.api.domain.model.RefillBalanceLauncher;
import kz.zalvafen.transfers.api.presentation.TransfersLauncher;
import kz.zalvafen.trustoptions.api.presentation.screen.main.TrustOptionsLauncher;

/**
 * Every method is a one-line pass-through, so the destinations themselves come from
 * MfsNavGraphDirections. A method there is reachable through this class only once a wrapper is
 * added here.
 */
public class FavoriteOperationsFragmentDirections {
  /**
   * Private constructor stops instantiation, since every member is static.
   */
  private FavoriteOperationsFragmentDirections() {
  }

  @NonNull
  public static MfsNavGraphDirections.ToSurveyNavGraph toSurveyNavGraph(@NonNull SurveyLauncher launcher) {
    return MfsNavGraphDirections.toSurveyNavGraph(launcher);
  }

  @NonNull
  public static MfsNavGraphDirections.ToMfsBalanceNavGraph toMfsBalanceNavGraph(@NonNull BalanceLauncher launcher) {
    return MfsNavGraphDirections.toMfsBalanceNavGraph(launcher);
  }

  /**
   * Returns the concrete nested type rather than NavDirections, so callers keep its specific type
   * for any further use before navigating.
   */
  @NonNull
  public static MfsNavGraphDirections.ToTrustPaymentFragment toTrustPaymentFragment(@NonNull
      TrustPaymentLauncher launcher) {
    return MfsNavGraphDirections.toTrustPaymentFragment(launcher);
  }

  @NonNull
  public static MfsNavGraphDirections.ToTrustOptionsNavGraph toTrustOptionsNavGraph(@NonNull TrustOptionsLauncher launcher) {
    return MfsNavGraphDirections.toTrustOptionsNavGraph(launcher);
  }

  @NonNull
  public static MfsNavGraphDirections.ToIdentificationNavGraph toIdentificationNavGraph(@NonNull
      IdentificationFaqLauncher launcher) {
    return MfsNavGraphDirections.toIdentificationNavGraph(launcher);
  }

  /**
   * Argument-less targets like this one are typed as NavDirections, which exposes only an action
   * id and an arguments Bundle to the caller.
   */
  @NonNull
  public static NavDirections toTrustGigabytesNavGraph() {
    return MfsNavGraphDirections.toTrustGigabytesNavGraph();
  }

  @NonNull
  public static NavDirections toMfsHistory() {
    return MfsNavGraphDirections.toMfsHistory();
  }

  @NonNull
  public static NavDirections toMfsCreditBrokerNavGraph() {
    return MfsNavGraphDirections.toMfsCreditBrokerNavGraph();
  }

  /**
   * Same pass-through pattern: the ParkingLauncher is handed on unchanged and the typed action is
   * returned as is.
   */
  @NonNull
  public static MfsNavGraphDirections.ToMfsParkingNavGraph toMfsParkingNavGraph(@NonNull ParkingLauncher launcher) {
    return MfsNavGraphDirections.toMfsParkingNavGraph(launcher);
  }

  @NonNull
  public static MfsNavGraphDirections.ToInsuranceTabsFragment toInsuranceTabsFragment(@NonNull
      InsuranceTabsLauncher launcher) {
    return MfsNavGraphDirections.toInsuranceTabsFragment(launcher);
  }

  @NonNull
  public static NavDirections toScanQrFragment() {
    return MfsNavGraphDirections.toScanQrFragment();
  }

  @NonNull
  public static MfsNavGraphDirections.ToPaymentFragment toPaymentFragment(@NonNull PaymentLauncher launcher) {
    return MfsNavGraphDirections.toPaymentFragment(launcher);
  }

  @NonNull
  public static MfsNavGraphDirections.ToBannerFragment toBannerFragment(@NonNull BannerLauncher launcher) {
    return MfsNavGraphDirections.toBannerFragment(launcher);
  }

  /**
   * The four refill-related graph methods starting here take no arguments, and each calls its own
   * MfsNavGraphDirections method, so they cannot be swapped for one another.
   */
  @NonNull
  public static NavDirections toMfsRefillBalanceNavGraph() {
    return MfsNavGraphDirections.toMfsRefillBalanceNavGraph();
  }

  @NonNull
  public static NavDirections toMfsRefillNavGraph() {
    return MfsNavGraphDirections.toMfsRefillNavGraph();
  }

  @NonNull
  public static NavDirections toMfsAutoRefillNavGraph() {
    return MfsNavGraphDirections.toMfsAutoRefillNavGraph();
  }

  @NonNull
  public static NavDirections toMfsRefillServiceNavGraph() {
    return MfsNavGraphDirections.toMfsRefillServiceNavGraph();
  }

  /**
   * Unlike the argument-less refill methods above, this refill target needs a ChooseRefillLauncher
   * and returns its typed action.
   */
  @NonNull
  public static MfsNavGraphDirections.ToMfsChooseRefillNavGraph toMfsChooseRefillNavGraph(@NonNull
      ChooseRefillLauncher launcher) {
    return MfsNavGraphDirections.toMfsChooseRefillNavGraph(launcher);
  }

  /**
   * ResultLauncher and PaymentListLauncher are imported from this module's impl packages, while
   * most other launcher types come from api packages of other features.
   */
  @NonNull
  public static MfsNavGraphDirections.ToMfsResultFragment toMfsResultFragment(@NonNull ResultLauncher launcher) {
    return MfsNavGraphDirections.toMfsResultFragment(launcher);
  }

  @NonNull
  public static MfsNavGraphDirections.ToPaymentListFragment toPaymentListFragment(@NonNull PaymentListLauncher launcher) {
    return MfsNavGraphDirections.toPaymentListFragment(launcher);
  }

  @NonNull
  public static MfsNavGraphDirections.ToPhoneTransferFragment toPhoneTransferFragment(@NonNull
      PhoneTransferLauncher launcher) {
    return MfsNavGraphDirections.toPhoneTransferFragment(launcher);
  }

  /**
   * Needs no launcher, unlike toPhoneTransferFragment just above it.
   */
  @NonNull
  public static NavDirections toSim2CardTransferFragment() {
    return MfsNavGraphDirections.toSim2CardTransferFragment();
  }

  @NonNull
  public static MfsNavGraphDirections.ToHistoryDetailsFragment toHistoryDetailsFragment(@NonNull
      HistoryDetailsLauncher launcher) {
    return MfsNavGraphDirections.toHistoryDetailsFragment(launcher);
  }

  @NonNull
  public static MfsNavGraphDirections.ToRefillBalanceFragment toRefillBalanceFragment(@NonNull
      RefillBalanceLauncher launcher) {
    return MfsNavGraphDirections.toRefillBalanceFragment(launcher);
  }

  @NonNull
  public static MfsNavGraphDirections.ToBrowser toBrowser(@NonNull BrowserLauncher launcher) {
    return MfsNavGraphDirections.toBrowser(launcher);
  }

  /**
   * Attaches no arguments; the returned NavDirections carries only what
   * MfsNavGraphDirections.toFavoriteListFragment puts into it.
   */
  @NonNull
  public static NavDirections toFavoriteListFragment() {
    return MfsNavGraphDirections.toFavoriteListFragment();
  }

  @NonNull
  public static NavDirections toCardFragment() {
    return MfsNavGraphDirections.toCardFragment();
  }

  @NonNull
  public static NavDirections toAutoRefillMainPage() {
    return MfsNavGraphDirections.toAutoRefillMainPage();
  }

  /**
   * The TransfersLauncher is not inspected or copied here; the same object goes to
   * MfsNavGraphDirections.
   */
  @NonNull
  public static MfsNavGraphDirections.ToTransfersFragment toTransfersFragment(@NonNull TransfersLauncher launcher) {
    return MfsNavGraphDirections.toTransfersFragment(launcher);
  }

  @NonNull
  public static MfsNavGraphDirections.ToCheckVersionFragment toCheckVersionFragment(@NonNull
      CheckVersionLauncher launcher) {
    return MfsNavGraphDirections.toCheckVersionFragment(launcher);
  }

  /**
   * Renaming or removing a method in MfsNavGraphDirections breaks the matching wrapper here at
   * compile time, because each wrapper names it directly.
   */
  @NonNull
  public static NavDirections toMfsCreditCarNavGraph() {
    return MfsNavGraphDirections.toMfsCreditCarNavGraph();
  }
}
