/*
 * Offers one static factory per navigation action reachable from the rename-favorite screen, each
 * forwarding to the same-named method on MfsNavGraphDirections and returning its result unchanged.
 * Actions that need input take a single launcher object and return a nested direction type from
 * MfsNavGraphDirections; actions without input return plain NavDirections. The class holds no
 * state and has only a private constructor, so callers reach these actions solely through its
 * static methods under this screen's own name.
 */
package kz.zalvafen.mfs.finance.impl.presentation.favorite.rename;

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
 * Every method delegates, so the target and argument handling of each action live in
 * MfsNavGraphDirections; edits here are needed only when a method's signature or name changes
 * there.
 */
public class RenameFavoriteFragmentDirections {
    /**
     * Private so the class is used only through its static methods, never as an instance.
     */
    private RenameFavoriteFragmentDirections() {
    }

    /**
     * The launcher passes through as is, with no null check in this method; the nested return type
     * is kept rather than widened to NavDirections.
     */
    public static MfsNavGraphDirections.ToSurveyNavGraph toSurveyNavGraph(SurveyLauncher surveyLauncher) {
        return MfsNavGraphDirections.toSurveyNavGraph(surveyLauncher);
    }

    public static MfsNavGraphDirections.ToMfsBalanceNavGraph toMfsBalanceNavGraph(BalanceLauncher balanceLauncher) {
        return MfsNavGraphDirections.toMfsBalanceNavGraph(balanceLauncher);
    }

    public static MfsNavGraphDirections.ToTrustPaymentFragment toTrustPaymentFragment(TrustPaymentLauncher trustPaymentLauncher) {
        return MfsNavGraphDirections.toTrustPaymentFragment(trustPaymentLauncher);
    }

    public static MfsNavGraphDirections.ToTrustOptionsNavGraph toTrustOptionsNavGraph(TrustOptionsLauncher trustOptionsLauncher) {
        return MfsNavGraphDirections.toTrustOptionsNavGraph(trustOptionsLauncher);
    }

    public static MfsNavGraphDirections.ToIdentificationNavGraph toIdentificationNavGraph(IdentificationFaqLauncher identificationFaqLauncher) {
        return MfsNavGraphDirections.toIdentificationNavGraph(identificationFaqLauncher);
    }

    /**
     * Takes no input, so the plain NavDirections interface is returned and no argument travels
     * with the action.
     */
    public static NavDirections toTrustGigabytesNavGraph() {
        return MfsNavGraphDirections.toTrustGigabytesNavGraph();
    }

    public static NavDirections toMfsHistory() {
        return MfsNavGraphDirections.toMfsHistory();
    }

    public static NavDirections toMfsCreditBrokerNavGraph() {
        return MfsNavGraphDirections.toMfsCreditBrokerNavGraph();
    }

    /**
     * Forwards the parking launcher unchanged; callers get the same object MfsNavGraphDirections
     * builds, so any argument validation happens in that call.
     */
    public static MfsNavGraphDirections.ToMfsParkingNavGraph toMfsParkingNavGraph(ParkingLauncher parkingLauncher) {
        return MfsNavGraphDirections.toMfsParkingNavGraph(parkingLauncher);
    }

    public static MfsNavGraphDirections.ToInsuranceTabsFragment toInsuranceTabsFragment(InsuranceTabsLauncher insuranceTabsLauncher) {
        return MfsNavGraphDirections.toInsuranceTabsFragment(insuranceTabsLauncher);
    }

    public static NavDirections toScanQrFragment() {
        return MfsNavGraphDirections.toScanQrFragment();
    }

    /**
     * Same pass-through pattern as the other launcher-taking actions; the declared return type
     * must match MfsNavGraphDirections' return type for this to compile.
     */
    public static MfsNavGraphDirections.ToPaymentFragment toPaymentFragment(PaymentLauncher paymentLauncher) {
        return MfsNavGraphDirections.toPaymentFragment(paymentLauncher);
    }

    public static MfsNavGraphDirections.ToBannerFragment toBannerFragment(BannerLauncher bannerLauncher) {
        return MfsNavGraphDirections.toBannerFragment(bannerLauncher);
    }

    public static NavDirections toMfsRefillBalanceNavGraph() {
        return MfsNavGraphDirections.toMfsRefillBalanceNavGraph();
    }

    /**
     * Distinct from toMfsRefillBalanceNavGraph and toMfsAutoRefillNavGraph; each name maps to its
     * own method on MfsNavGraphDirections, so picking the wrong one sends the user to another
     * target.
     */
    public static NavDirections toMfsRefillNavGraph() {
        return MfsNavGraphDirections.toMfsRefillNavGraph();
    }

    public static NavDirections toMfsAutoRefillNavGraph() {
        return MfsNavGraphDirections.toMfsAutoRefillNavGraph();
    }

    public static NavDirections toMfsRefillServiceNavGraph() {
        return MfsNavGraphDirections.toMfsRefillServiceNavGraph();
    }

    public static MfsNavGraphDirections.ToMfsChooseRefillNavGraph toMfsChooseRefillNavGraph(ChooseRefillLauncher chooseRefillLauncher) {
        return MfsNavGraphDirections.toMfsChooseRefillNavGraph(chooseRefillLauncher);
    }

    /**
     * Returns the result-screen action carrying the given ResultLauncher; nothing here wraps or
     * copies that launcher.
     */
    public static MfsNavGraphDirections.ToMfsResultFragment toMfsResultFragment(ResultLauncher resultLauncher) {
        return MfsNavGraphDirections.toMfsResultFragment(resultLauncher);
    }

    public static MfsNavGraphDirections.ToPaymentListFragment toPaymentListFragment(PaymentListLauncher paymentListLauncher) {
        return MfsNavGraphDirections.toPaymentListFragment(paymentListLauncher);
    }

    public static MfsNavGraphDirections.ToPhoneTransferFragment toPhoneTransferFragment(PhoneTransferLauncher phoneTransferLauncher) {
        return MfsNavGraphDirections.toPhoneTransferFragment(phoneTransferLauncher);
    }

    /**
     * An action with no launcher parameter, returning plain NavDirections like the other
     * argument-free actions here.
     */
    public static NavDirections toSim2CardTransferFragment() {
        return MfsNavGraphDirections.toSim2CardTransferFragment();
    }

    public static MfsNavGraphDirections.ToHistoryDetailsFragment toHistoryDetailsFragment(HistoryDetailsLauncher historyDetailsLauncher) {
        return MfsNavGraphDirections.toHistoryDetailsFragment(historyDetailsLauncher);
    }

    public static MfsNavGraphDirections.ToRefillBalanceFragment toRefillBalanceFragment(RefillBalanceLauncher refillBalanceLauncher) {
        return MfsNavGraphDirections.toRefillBalanceFragment(refillBalanceLauncher);
    }

    /**
     * Forwards the BrowserLauncher unchanged, keeping the nested ToBrowser type so callers can
     * hand it straight to a navigation call.
     */
    public static MfsNavGraphDirections.ToBrowser toBrowser(BrowserLauncher browserLauncher) {
        return MfsNavGraphDirections.toBrowser(browserLauncher);
    }

    /**
     * Needs no input, so the shared argument-free NavDirections form is returned.
     */
    public static NavDirections toFavoriteListFragment() {
        return MfsNavGraphDirections.toFavoriteListFragment();
    }

    public static NavDirections toCardFragment() {
        return MfsNavGraphDirections.toCardFragment();
    }

    public static NavDirections toAutoRefillMainPage() {
        return MfsNavGraphDirections.toAutoRefillMainPage();
    }

    public static MfsNavGraphDirections.ToTransfersFragment toTransfersFragment(TransfersLauncher transfersLauncher) {
        return MfsNavGraphDirections.toTransfersFragment(transfersLauncher);
    }

    /**
     * Passes the CheckVersionLauncher straight through; its nested return type comes from
     * MfsNavGraphDirections.
     */
    public static MfsNavGraphDirections.ToCheckVersionFragment toCheckVersionFragment(CheckVersionLauncher checkVersionLauncher) {
        return MfsNavGraphDirections.toCheckVersionFragment(checkVersionLauncher);
    }

    /**
     * The last argument-free action; like the others it only returns whatever
     * MfsNavGraphDirections produces.
     */
    public static NavDirections toMfsCreditCarNavGraph() {
        return MfsNavGraphDirections.toMfsCreditCarNavGraph();
    }
}
