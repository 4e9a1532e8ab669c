/*
 * Provides the NavDirections objects for navigation actions that start from the result screen.
 * There are three kinds of factory. Some return an ActionOnlyNavDirections that carries only a
 * local action id. Two build nested classes that hold a launcher under the key "launcher". The
 * rest hand the call straight to the matching MfsNavGraphDirections factory for graph-wide
 * actions. A caller passes the returned object to a NavController, which reads getActionId and
 * getArguments; the nested classes keep their argument in a HashMap and turn it into a Bundle only
 * when getArguments is called.
 */
package kz.zalvafen.mfs.finance.impl.presentation.result;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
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
import kz.zalvafen.mfs.finance.impl.presentation.main.history.detail.HistoryDetailsLauncher;
import kz.zalvafen.mfs.finance.impl.presentation.payment.regular.categories.PaymentListLauncher;
import kz.zalvafen.mfs.survey.api.presentation.screen.survey.SurveyLauncher;
import kz.zalvafen.mfs.trust.payment.api.presentation.screen.payment.TrustPaymentLauncher;
import kz.zalvafen.refill.api.presentation.autorefill.resolver.RefillRouteResolverLauncher;
import kz.zalvafen.refillbalance.api.domain.model.RefillBalanceLauncher;
import kz.zalvafen.transfers.api.presentation.TransfersLauncher;
import kz.zalvafen.trustoptions.api.presentation.screen.main.TrustOptionsLauncher;

/**
 * The nested classes use a raw HashMap and cast its values back on read, so unchecked warnings are
 * suppressed for the whole class.
 */
@SuppressWarnings("unchecked")
public class MfsResultFragmentDirections {

  /**
   * Only the static factories are meant to be used, so no instance of the holder can be created.
   */
  private MfsResultFragmentDirections() {
  }

  /**
   * The returned object can have its launcher replaced through setLauncher before it is handed to
   * navigation.
   */
  @NonNull
  public static ToRefillRouteResolverFragment toRefillRouteResolverFragment(
      @NonNull RefillRouteResolverLauncher launcher) {
    return new ToRefillRouteResolverFragment(launcher);
  }

  /**
   * An ActionOnlyNavDirections gives an empty Bundle from getArguments, so the destination
   * receives no arguments through this action.
   */
  @NonNull
  public static NavDirections toMfsPaymentFragment() {
    return new ActionOnlyNavDirections(R.id.toMfsPaymentFragment);
  }

  @NonNull
  public static NavDirections toSim2CardTransferFragment() {
    return new ActionOnlyNavDirections(R.id.toSim2CardTransferFragment);
  }

  @NonNull
  public static ToPhoneTransferFragment toPhoneTransferFragment(
      @NonNull PhoneTransferLauncher launcher) {
    return new ToPhoneTransferFragment(launcher);
  }

  /**
   * The id is taken from this module's R, so the action must exist in this module's navigation
   * resources.
   */
  @NonNull
  public static NavDirections actionResultFragmentToMainPageContainerFragment() {
    return new ActionOnlyNavDirections(R.id.action_resultFragment_to_mainPageContainerFragment);
  }

  /**
   * The returned object is exactly the graph-level one, so its destination, action id and argument
   * packing are all set in MfsNavGraphDirections.
   */
  @NonNull
  public static MfsNavGraphDirections.ToSurveyNavGraph toSurveyNavGraph(
      @NonNull SurveyLauncher launcher) {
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

  /**
   * Factories without parameters that delegate here return a plain NavDirections from the
   * graph-level class and add nothing of their own.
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
  public static MfsNavGraphDirections.ToPaymentFragment toPaymentFragment(
      @NonNull PaymentLauncher launcher) {
    return MfsNavGraphDirections.toPaymentFragment(launcher);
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

  /**
   * ResultLauncher is found through this package, which is why it needs no import. This graph-wide
   * action can target the result destination again from the result screen.
   */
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
  public static MfsNavGraphDirections.ToHistoryDetailsFragment toHistoryDetailsFragment(
      @NonNull HistoryDetailsLauncher launcher) {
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
   * Carries one required argument, a RefillRouteResolverLauncher, for the local action to the
   * refill route resolver destination.
   */
  public static class ToRefillRouteResolverFragment implements NavDirections {
    /**
     * Argument values are keyed by their argument name. The raw map stores them as Object, and
     * each getter casts them back to their type.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToRefillRouteResolverFragment(@NonNull RefillRouteResolverLauncher launcher) {
      // @NonNull is not enforced at run time, so this check rejects null at once. Because of it,
      // the map always holds a non-null launcher after construction.
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToRefillRouteResolverFragment setLauncher(@NonNull RefillRouteResolverLauncher launcher) {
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
      // A new Bundle is built on each call, so changing the returned Bundle does not change the
      // stored arguments.
      Bundle __result = new Bundle();
      // The constructor always stores the key, so this branch is taken for every instance.
      if (arguments.containsKey("launcher")) {
        RefillRouteResolverLauncher launcher = (RefillRouteResolverLauncher) arguments.get("launcher");
        // The choice depends on the declared launcher type, not on the runtime object. If
        // RefillRouteResolverLauncher implements Parcelable, putParcelable is used; if it is only
        // Serializable, putSerializable is used. A null launcher would go to the Parcelable
        // branch, where casting null gives null.
        if (Parcelable.class.isAssignableFrom(RefillRouteResolverLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(RefillRouteResolverLauncher.class)) {
          __result.putSerializable("launcher", Serializable.class.cast(launcher));
        } else {
          // When the declared type is neither Parcelable nor Serializable, the failure comes when
          // navigation asks for the arguments, not when the object is built.
          throw new UnsupportedOperationException(RefillRouteResolverLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      // This is a fixed resource id, so two instances of this class always report the same action.
      return R.id.toRefillRouteResolverFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public RefillRouteResolverLauncher getLauncher() {
      // This is an unchecked cast from the raw map. It holds because only the constructor and
      // setLauncher write this key, and both take the typed parameter.
      return (RefillRouteResolverLauncher) arguments.get("launcher");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToRefillRouteResolverFragment that = (ToRefillRouteResolverFragment) object;
      // Both objects must agree on whether the argument is present before their values are
      // compared.
      if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
        return false;
      }
      // Launchers are compared with equals, and two null launchers count as equal.
      if (getLauncher() != null ? !getLauncher().equals(that.getLauncher()) : that.getLauncher() != null) {
        return false;
      }
      // Action ids are compared last. Within this class the ids always match, so the launcher
      // decides equality.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // For example, a launcher hash of 5 and an action id of 7 give 31 + 5 = 36, then 36 × 31 + 7
      // = 1123. A null launcher adds 0, which matches equals treating two nulls as equal.
      int result = 1;
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The text shows the action id and the launcher's own toString, which helps when logging
      // navigation.
      return "ToRefillRouteResolverFragment(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }

  /**
   * Carries one required argument, a PhoneTransferLauncher, for the local action to the phone
   * transfer destination. It follows the same argument, equality and hashing rules as the refill
   * route resolver class.
   */
  public static class ToPhoneTransferFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToPhoneTransferFragment(@NonNull PhoneTransferLauncher launcher) {
      // This run-time null check is what keeps getLauncher non-null for objects made by the
      // factory.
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
      Bundle __result = new Bundle();
      if (arguments.containsKey("launcher")) {
        PhoneTransferLauncher launcher = (PhoneTransferLauncher) arguments.get("launcher");
        // The branch is chosen from the declared PhoneTransferLauncher type: Parcelable first,
        // then Serializable.
        if (Parcelable.class.isAssignableFrom(PhoneTransferLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(PhoneTransferLauncher.class)) {
          __result.putSerializable("launcher", Serializable.class.cast(launcher));
        } else {
          // The exception is thrown during navigation, when the NavController reads the arguments.
          throw new UnsupportedOperationException(PhoneTransferLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      // This is the local action id. It is defined in this module's resources, not at graph level.
      return R.id.toPhoneTransferFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public PhoneTransferLauncher getLauncher() {
      // The cast holds because only the typed constructor and setter write this key.
      return (PhoneTransferLauncher) arguments.get("launcher");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToPhoneTransferFragment that = (ToPhoneTransferFragment) object;
      // A difference in whether the argument is present makes the objects unequal before their
      // values are compared.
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

    @Override
    public int hashCode() {
      int result = 1;
      // The launcher hash is mixed in first, then the constant action id, with the same
      // 31-multiplier scheme as in the other nested class.
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Gives the class name, the action id and the launcher, for use in logs.
      return "ToPhoneTransferFragment(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }
}
