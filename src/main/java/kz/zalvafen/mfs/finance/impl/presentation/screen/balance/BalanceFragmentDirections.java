/*
 * Lists every navigation action the balance screen can take. Only ToLimitsFragment is defined
 * here, with its own action id and argument packing; every other method hands the call to the
 * balance graph's shared directions and returns its result unchanged. Actions that need a launcher
 * return a typed direction object carrying it, and the rest return a plain NavDirections with no
 * arguments.
 */
package kz.zalvafen.mfs.finance.impl.presentation.screen.balance;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.browser.api.presentation.screen.BrowserLauncher;
import kz.zalvafen.checkversion.api.presentation.feature.CheckVersionLauncher;
import kz.zalvafen.mfs.adbanner.api.presentation.screen.BannerLauncher;
import kz.zalvafen.mfs.common.launcher.card.limits.LimitsLauncher;
import kz.zalvafen.mfs.finance.api.presentation.screen.insurance.tabs.InsuranceTabsLauncher;
import kz.zalvafen.mfs.finance.api.presentation.screen.parking.ParkingLauncher;
import kz.zalvafen.mfs.finance.api.presentation.screen.payment.PaymentLauncher;
import kz.zalvafen.mfs.finance.api.presentation.screen.transfer.phone.PhoneTransferLauncher;
import kz.zalvafen.mfs.finance.impl.MfsBalanceNavGraphDirections;
import kz.zalvafen.mfs.finance.impl.R;
import kz.zalvafen.mfs.finance.impl.presentation.payment.regular.categories.PaymentListLauncher;
import kz.zalvafen.mfs.finance.impl.presentation.result.ResultLauncher;
import kz.zalvafen.mfs.trust.payment.api.presentation.screen.payment.TrustPaymentLauncher;
import kz.zalvafen.refillbalance.api.domain.model.RefillBalanceLauncher;
import kz.zalvafen.transfers.api.presentation.TransfersLauncher;
import kz.zalvafen.trustoptions.api.presentation.screen.main.TrustOptionsLauncher;

/**
 * Static factories only; the private constructor prevents instances.
 */
public class BalanceFragmentDirections {
  private BalanceFragmentDirections() {
  }

  /**
   * The one action local to this screen, so it builds its own direction object instead of
   * delegating.
   */
  @NonNull
  public static ToLimitsFragment toLimitsFragment(@NonNull LimitsLauncher launcher) {
    return new ToLimitsFragment(launcher);
  }

  /**
   * From here on each method forwards to the graph-level directions, which own the action id and
   * launcher handling.
   */
  @NonNull
  public static MfsBalanceNavGraphDirections.ToMfsResultFragment toMfsResultFragment(
      @NonNull ResultLauncher launcher) {
    return MfsBalanceNavGraphDirections.toMfsResultFragment(launcher);
  }

  @NonNull
  public static MfsBalanceNavGraphDirections.ToBrowser toBrowser(@NonNull BrowserLauncher launcher) {
    return MfsBalanceNavGraphDirections.toBrowser(launcher);
  }

  @NonNull
  public static MfsBalanceNavGraphDirections.ToPaymentListFragment toPaymentListFragment(
      @NonNull PaymentListLauncher launcher) {
    return MfsBalanceNavGraphDirections.toPaymentListFragment(launcher);
  }

  @NonNull
  public static MfsBalanceNavGraphDirections.ToPaymentFragment toPaymentFragment(
      @NonNull PaymentLauncher launcher) {
    return MfsBalanceNavGraphDirections.toPaymentFragment(launcher);
  }

  @NonNull
  public static MfsBalanceNavGraphDirections.ToPhoneTransferFragment toPhoneTransferFragment(
      @NonNull PhoneTransferLauncher launcher) {
    return MfsBalanceNavGraphDirections.toPhoneTransferFragment(launcher);
  }

  /**
   * Takes no launcher, so the returned NavDirections carries no screen-specific arguments from
   * this class.
   */
  @NonNull
  public static NavDirections toAutoRefillMainPage() {
    return MfsBalanceNavGraphDirections.toAutoRefillMainPage();
  }

  @NonNull
  public static NavDirections toScanQrFragment() {
    return MfsBalanceNavGraphDirections.toScanQrFragment();
  }

  @NonNull
  public static NavDirections toSim2CardTransferFragment() {
    return MfsBalanceNavGraphDirections.toSim2CardTransferFragment();
  }

  @NonNull
  public static MfsBalanceNavGraphDirections.ToRefillBalanceFragment toRefillBalanceFragment(
      @NonNull RefillBalanceLauncher launcher) {
    return MfsBalanceNavGraphDirections.toRefillBalanceFragment(launcher);
  }

  @NonNull
  public static MfsBalanceNavGraphDirections.ToBannerFragment toBannerFragment(
      @NonNull BannerLauncher launcher) {
    return MfsBalanceNavGraphDirections.toBannerFragment(launcher);
  }

  @NonNull
  public static MfsBalanceNavGraphDirections.ToInsuranceTabsFragment toInsuranceTabsFragment(
      @NonNull InsuranceTabsLauncher launcher) {
    return MfsBalanceNavGraphDirections.toInsuranceTabsFragment(launcher);
  }

  /**
   * Another argument-free action, forwarded like the others.
   */
  @NonNull
  public static NavDirections toMfsHistory() {
    return MfsBalanceNavGraphDirections.toMfsHistory();
  }

  @NonNull
  public static MfsBalanceNavGraphDirections.ToTransfersFragment toTransfersFragment(
      @NonNull TransfersLauncher launcher) {
    return MfsBalanceNavGraphDirections.toTransfersFragment(launcher);
  }

  @NonNull
  public static MfsBalanceNavGraphDirections.ToTrustPaymentFragment toTrustPaymentFragment(
      @NonNull TrustPaymentLauncher launcher) {
    return MfsBalanceNavGraphDirections.toTrustPaymentFragment(launcher);
  }

  @NonNull
  public static NavDirections toTrustGigabytesNavGraph() {
    return MfsBalanceNavGraphDirections.toTrustGigabytesNavGraph();
  }

  @NonNull
  public static MfsBalanceNavGraphDirections.ToTrustOptionsNavGraph toTrustOptionsNavGraph(
      @NonNull TrustOptionsLauncher launcher) {
    return MfsBalanceNavGraphDirections.toTrustOptionsNavGraph(launcher);
  }

  @NonNull
  public static NavDirections toCardFragment() {
    return MfsBalanceNavGraphDirections.toCardFragment();
  }

  @NonNull
  public static MfsBalanceNavGraphDirections.ToMfsParkingNavGraph toMfsParkingNavGraph(
      @NonNull ParkingLauncher launcher) {
    return MfsBalanceNavGraphDirections.toMfsParkingNavGraph(launcher);
  }

  @NonNull
  public static NavDirections toMfsCreditBrokerNavGraph() {
    return MfsBalanceNavGraphDirections.toMfsCreditBrokerNavGraph();
  }

  @NonNull
  public static MfsBalanceNavGraphDirections.ToCheckVersionFragment toCheckVersionFragment(
      @NonNull CheckVersionLauncher launcher) {
    return MfsBalanceNavGraphDirections.toCheckVersionFragment(launcher);
  }

  /**
   * Navigation action to the limits screen; it pairs the fixed action id with a Bundle holding the
   * launcher.
   */
  public static class ToLimitsFragment implements NavDirections {
    /**
     * Raw map keyed by argument name; "launcher" is its only key.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Private so instances come only from toLimitsFragment; a null launcher is rejected at once.
     */
    @SuppressWarnings("unchecked")
    private ToLimitsFragment(@NonNull LimitsLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    /**
     * Changes this object in place and returns it, so a direction already handed out sees the new
     * launcher too.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public ToLimitsFragment setLauncher(@NonNull LimitsLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      return this;
    }

    /**
     * Builds a new Bundle on each call, choosing Parcelable storage when the declared type allows
     * or the value is null, otherwise Serializable.
     */
    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("launcher")) {
        LimitsLauncher launcher = (LimitsLauncher) arguments.get("launcher");
        if (Parcelable.class.isAssignableFrom(LimitsLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(LimitsLauncher.class)) {
          __result.putSerializable("launcher", Serializable.class.cast(launcher));
        } else {
          // Reached only when LimitsLauncher is neither Parcelable nor Serializable, and only when
          // a non-null launcher is stored.
          throw new UnsupportedOperationException(LimitsLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    /**
     * Constant for this class, so it never distinguishes two ToLimitsFragment objects in equals.
     */
    @Override
    @IdRes
    public int getActionId() {
      return R.id.toLimitsFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public LimitsLauncher getLauncher() {
      return (LimitsLauncher) arguments.get("launcher");
    }

    /**
     * Equal when key presence, launcher value and action id all match.
     */
    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToLimitsFragment that = (ToLimitsFragment) object;
      if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
        return false;
      }
      if (getLauncher() != null ? !getLauncher().equals(that.getLauncher()) : that.getLauncher() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Folds launcher hash then action id: a launcher hash of 2 gives (31 * 1 + 2) * 31 + id = 1023
     * + id.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Shows the action id and launcher, using the launcher's own toString.
     */
    @Override
    public String toString() {
      return "ToLimitsFragment(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }
}
