/*
 * Builds the navigation actions that lead away from the history details screen, each pairing an
 * action id with an argument Bundle. Two of them, to payment and to phone transfer, are defined
 * here as nested NavDirections classes holding a required launcher. Every other factory forwards
 * to MfsNavGraphDirections with the same arguments and returns its result. A nested action keeps
 * its launcher in a private map and refuses null both on construction and in setLauncher.
 * getArguments turns that map into a Bundle, and equals and hashCode combine the launcher with the
 * action id.
 */
package kz.zalvafen.mfs.finance.impl.presentation.main.history.detail;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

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
import kz.zalvafen.mfs.finance.impl.R;
import kz.zalvafen.mfs.finance.impl.presentation.payment.regular.categories.PaymentListLauncher;
import kz.zalvafen.mfs.finance.impl.presentation.result.ResultLauncher;
import kz.zalvafen.mfs.survey.api.presentation.screen.survey.SurveyLauncher;
import kz.zalvafen.mfs.trust.payment.api.presentation.screen.payment.TrustPaymentLauncher;
import kz.zalvafen.refillbalance.api.domain.model.RefillBalanceLauncher;
import kz.zalvafen.transfers.api.presentation.TransfersLauncher;
import kz.zalvafen.trustoptions.api.presentation.screen.main.TrustOptionsLauncher;

public class HistoryDetailsFragmentDirections {
  /**
   * Private constructor; the class only offers static factories.
   */
  private HistoryDetailsFragmentDirections() {
  }

  @NonNull
  public static ToPaymentFragment toPaymentFragment(@NonNull PaymentLauncher launcher) {
    return new ToPaymentFragment(launcher);
  }

  @NonNull
  public static ToPhoneTransferFragment toPhoneTransferFragment(
      @NonNull PhoneTransferLauncher launcher) {
    return new ToPhoneTransferFragment(launcher);
  }

  @NonNull
  public static MfsNavGraphDirections.ToSurveyNavGraph toSurveyNavGraph(
      @NonNull SurveyLauncher launcher) {
    // Forwards to MfsNavGraphDirections, so the action id and argument handling come from there
    // rather than from this class.
    return MfsNavGraphDirections.toSurveyNavGraph(launcher);
  }

  @NonNull
  public static MfsNavGraphDirections.ToMfsBalanceNavGraph toMfsBalanceNavGraph(
      @NonNull BalanceLauncher launcher) {
    return MfsNavGraphDirections.toMfsBalanceNavGraph(launcher);
  }

  @NonNull
  public static MfsNavGraphDirections.ToTrustPaymentFragment toTrustPaymentFragment(
      @NonNull TrustPaymentLauncher launcher) {
    return MfsNavGraphDirections.toTrustPaymentFragment(launcher);
  }

  @NonNull
  public static MfsNavGraphDirections.ToTrustOptionsNavGraph toTrustOptionsNavGraph(
      @NonNull TrustOptionsLauncher launcher) {
    return MfsNavGraphDirections.toTrustOptionsNavGraph(launcher);
  }

  @NonNull
  public static MfsNavGraphDirections.ToIdentificationNavGraph toIdentificationNavGraph(
      @NonNull IdentificationFaqLauncher launcher) {
    return MfsNavGraphDirections.toIdentificationNavGraph(launcher);
  }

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

  @NonNull
  public static MfsNavGraphDirections.ToMfsParkingNavGraph toMfsParkingNavGraph(
      @NonNull ParkingLauncher launcher) {
    return MfsNavGraphDirections.toMfsParkingNavGraph(launcher);
  }

  @NonNull
  public static MfsNavGraphDirections.ToInsuranceTabsFragment toInsuranceTabsFragment(
      @NonNull InsuranceTabsLauncher launcher) {
    return MfsNavGraphDirections.toInsuranceTabsFragment(launcher);
  }

  @NonNull
  public static NavDirections toScanQrFragment() {
    return MfsNavGraphDirections.toScanQrFragment();
  }

  @NonNull
  public static MfsNavGraphDirections.ToBannerFragment toBannerFragment(
      @NonNull BannerLauncher launcher) {
    return MfsNavGraphDirections.toBannerFragment(launcher);
  }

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

  @NonNull
  public static MfsNavGraphDirections.ToMfsChooseRefillNavGraph toMfsChooseRefillNavGraph(
      @NonNull ChooseRefillLauncher launcher) {
    return MfsNavGraphDirections.toMfsChooseRefillNavGraph(launcher);
  }

  @NonNull
  public static MfsNavGraphDirections.ToMfsResultFragment toMfsResultFragment(
      @NonNull ResultLauncher launcher) {
    return MfsNavGraphDirections.toMfsResultFragment(launcher);
  }

  @NonNull
  public static MfsNavGraphDirections.ToPaymentListFragment toPaymentListFragment(
      @NonNull PaymentListLauncher launcher) {
    return MfsNavGraphDirections.toPaymentListFragment(launcher);
  }

  @NonNull
  public static NavDirections toSim2CardTransferFragment() {
    return MfsNavGraphDirections.toSim2CardTransferFragment();
  }

  @NonNull
  public static MfsNavGraphDirections.ToHistoryDetailsFragment toHistoryDetailsFragment(
      @NonNull HistoryDetailsLauncher launcher) {
    // Delegates like the other graph-level actions; HistoryDetailsFragmentArgs in this package
    // also requires a non-null HistoryDetailsLauncher under "launcher".
    return MfsNavGraphDirections.toHistoryDetailsFragment(launcher);
  }

  @NonNull
  public static MfsNavGraphDirections.ToRefillBalanceFragment toRefillBalanceFragment(
      @NonNull RefillBalanceLauncher launcher) {
    return MfsNavGraphDirections.toRefillBalanceFragment(launcher);
  }

  @NonNull
  public static MfsNavGraphDirections.ToBrowser toBrowser(@NonNull BrowserLauncher launcher) {
    return MfsNavGraphDirections.toBrowser(launcher);
  }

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

  @NonNull
  public static MfsNavGraphDirections.ToTransfersFragment toTransfersFragment(
      @NonNull TransfersLauncher launcher) {
    return MfsNavGraphDirections.toTransfersFragment(launcher);
  }

  @NonNull
  public static MfsNavGraphDirections.ToCheckVersionFragment toCheckVersionFragment(
      @NonNull CheckVersionLauncher launcher) {
    return MfsNavGraphDirections.toCheckVersionFragment(launcher);
  }

  @NonNull
  public static NavDirections toMfsCreditCarNavGraph() {
    return MfsNavGraphDirections.toMfsCreditCarNavGraph();
  }

  /**
   * Action to the phone transfer destination; the launcher is its only argument, and setLauncher
   * can change it on the same instance.
   */
  public static class ToPhoneTransferFragment implements NavDirections {
    /**
     * Keyed by argument name; the constructor always stores "launcher", so every instance has the
     * key.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToPhoneTransferFragment(@NonNull PhoneTransferLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToPhoneTransferFragment setLauncher(@NonNull PhoneTransferLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Builds a fresh Bundle on every call, so changes a caller makes to the returned Bundle do
      // not reach the stored map.
      Bundle __result = new Bundle();
      if (arguments.containsKey("launcher")) {
        PhoneTransferLauncher launcher = (PhoneTransferLauncher) arguments.get("launcher");
        // Parcelable takes precedence when both interfaces apply; a type that is neither throws
        // UnsupportedOperationException here, when the Bundle is built, not at construction.
        if (Parcelable.class.isAssignableFrom(PhoneTransferLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(PhoneTransferLauncher.class)) {
          __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(PhoneTransferLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Resource id of the action in the navigation graph; equals and hashCode also use it.
      return R.id.toPhoneTransferFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public PhoneTransferLauncher getLauncher() {
      return (PhoneTransferLauncher) arguments.get("launcher");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToPhoneTransferFragment that = (ToPhoneTransferFragment) object;
      // Key presence is checked before values, so a missing key and a stored null are not treated
      // alike.
      if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
        return false;
      }
      if (getLauncher() != null ? !getLauncher().equals(that.getLauncher()) : that.getLauncher() != null) {
        return false;
      }
      // Action ids are compared too, but every instance of this class returns the same id, so in
      // practice only the launcher decides.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Two-step 31-based combine: a launcher hashCode of 7 gives 31 + 7 = 38, and then 38 * 31 +
      // actionId.
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Includes the numeric action id, giving text of the form
      // ToPhoneTransferFragment(actionId=...){launcher=...}.
      return "ToPhoneTransferFragment(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }

  /**
   * Same shape as ToPhoneTransferFragment, but for the payment destination with a PaymentLauncher
   * argument.
   */
  public static class ToPaymentFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToPaymentFragment(@NonNull PaymentLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToPaymentFragment setLauncher(@NonNull PaymentLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("launcher")) {
        PaymentLauncher launcher = (PaymentLauncher) arguments.get("launcher");
        // Chooses Parcelable storage first and Serializable second, and otherwise throws, the same
        // as the phone transfer action.
        if (Parcelable.class.isAssignableFrom(PaymentLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(PaymentLauncher.class)) {
          __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(PaymentLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // The id handed to the navigation controller when navigating with this object.
      return R.id.toPaymentFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public PaymentLauncher getLauncher() {
      return (PaymentLauncher) arguments.get("launcher");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToPaymentFragment that = (ToPaymentFragment) object;
      if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
        return false;
      }
      // Null-safe comparison of launchers, which calls PaymentLauncher.equals when this side's
      // launcher is non-null.
      if (getLauncher() != null ? !getLauncher().equals(that.getLauncher()) : that.getLauncher() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Seeded with 1 and multiplied by 31 before each add; a null launcher contributes 0, which
      // would give 31 * 31 + actionId.
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Text listing the action id and the launcher, for logs and debugging.
      return "ToPaymentFragment(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }
}
