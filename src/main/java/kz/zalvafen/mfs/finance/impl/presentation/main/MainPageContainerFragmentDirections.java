/*
 * Supplies the NavDirections objects that the main page container screen hands to a Navigation
 * NavController to move to other destinations. Three actions are defined locally: each keeps one
 * required launcher argument in a private map, reports a fixed action id from R, and copies that
 * map into a Bundle whenever getArguments is called. The open digital card action takes no
 * arguments and is a plain ActionOnlyNavDirections. The remaining static methods forward to
 * MfsNavGraphDirections, so actions declared at the graph level can be reached from this class and
 * return the types that class defines.
 */
package kz.zalvafen.mfs.finance.impl.presentation.main;

import android.os.Bundle;
import android.os.Parcelable;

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
import kz.zalvafen.mfs.common.launcher.card.details.CardDetailsLauncher;
import kz.zalvafen.mfs.common.launcher.card.limits.LimitsLauncher;
import kz.zalvafen.mfs.finance.api.presentation.screen.insurance.tabs.InsuranceTabsLauncher;
import kz.zalvafen.mfs.finance.api.presentation.screen.parking.ParkingLauncher;
import kz.zalvafen.mfs.finance.api.presentation.screen.payment.PaymentLauncher;
import kz.zalvafen.mfs.finance.api.presentation.screen.transfer.phone.PhoneTransferLauncher;
import kz.zalvafen.mfs.finance.impl.MfsNavGraphDirections;
import kz.zalvafen.mfs.finance.impl.R;
import kz.zalvafen.mfs.finance.impl.presentation.main.history.detail.HistoryDetailsLauncher;
import kz.zalvafen.mfs.finance.impl.presentation.payment.regular.categories.PaymentListLauncher;
import kz.zalvafen.mfs.finance.impl.presentation.result.ResultLauncher;
import kz.zalvafen.mfs.survey.api.presentation.screen.survey.SurveyLauncher;
import kz.zalvafen.mfs.trust.payment.api.presentation.screen.payment.TrustPaymentLauncher;
import kz.zalvafen.refillbalance.api.domain.model.RefillBalanceLauncher;
import kz.zalvafen.transfers.api.presentation.TransfersLauncher;
import kz.zalvafen.trustoptions.api.presentation.screen.main.TrustOptionsLauncher;

public class MainPageContainerFragmentDirections {
  /**
   * The private constructor leaves the static factory methods as the only way to use this class.
   */
  private MainPageContainerFragmentDirections() {
  }

  /**
   * The launcher is checked for null in the ToCardDetails constructor, so a null argument fails
   * here with IllegalArgumentException rather than later, when navigation reads the arguments.
   */
  @NonNull
  public static ToCardDetails toCardDetails(@NonNull CardDetailsLauncher launcher) {
    return new ToCardDetails(launcher);
  }

  /**
   * This action carries no arguments, so an ActionOnlyNavDirections holding only the action id is
   * enough, and its getArguments yields an empty Bundle.
   */
  @NonNull
  public static NavDirections toOpenDigitalCard() {
    return new ActionOnlyNavDirections(R.id.toOpenDigitalCard);
  }

  /**
   * Uses the local action id R.id.toRefillChooseFragment, while toMfsChooseRefillNavGraph further
   * down takes the same launcher type but goes through the graph-level action.
   */
  @NonNull
  public static ToRefillChooseFragment toRefillChooseFragment(@NonNull ChooseRefillLauncher launcher)
  {
    return new ToRefillChooseFragment(launcher);
  }

  /**
   * Builds the limits action with the same null check as the other two local actions, performed in
   * the ToLimitsFragment constructor.
   */
  @NonNull
  public static ToLimitsFragment toLimitsFragment(@NonNull LimitsLauncher launcher) {
    return new ToLimitsFragment(launcher);
  }

  /**
   * Wraps the one argument for the card details action. The launcher can be changed with
   * setLauncher, so equals and hashCode follow the current launcher and not the one passed at
   * construction.
   */
  public static class ToCardDetails implements NavDirections {
    /**
     * Keyed by argument name. Only "launcher" is ever put, and both the constructor and
     * setLauncher put it, so containsKey("launcher") is true for every instance.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Private, so instances come only from toCardDetails. A null launcher is rejected here because
     * getLauncher is declared to return a non-null value.
     */
    private ToCardDetails(@NonNull CardDetailsLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      arguments.put("launcher", launcher);
    }

    /**
     * Replaces the launcher and returns this so calls can be chained. Changing the launcher while
     * the object is a key in a hash-based collection changes its hashCode, and later lookups on
     * that collection would miss.
     */
    @NonNull
    public ToCardDetails setLauncher(@NonNull CardDetailsLauncher launcher) {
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
      // A new Bundle is built on each call, so changes a caller makes to it do not reach this
      // object's map.
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("launcher")) {
        CardDetailsLauncher launcher = (CardDetailsLauncher) arguments.get("launcher");
        // The type test uses the declared class CardDetailsLauncher, not the runtime object, so
        // the branch taken is fixed for the type. Because Parcelable is tested first, a type
        // implementing both interfaces is stored with putParcelable.
        if (Parcelable.class.isAssignableFrom(CardDetailsLauncher.class) || launcher == null) {
          __outBundle.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(CardDetailsLauncher.class)) {
          __outBundle.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
        } else {
          // A launcher type that is neither Parcelable nor Serializable fails when getArguments is
          // called, not when the action is created.
          throw new UnsupportedOperationException(CardDetailsLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      // The Bundle entry uses the same "launcher" key as the map, so the destination sees the
      // argument under that name.
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.toCardDetails;
    }

    /**
     * Casts the stored value back to its declared type. It is never null, because both the
     * constructor and setLauncher reject null.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public CardDetailsLauncher getLauncher() {
      return (CardDetailsLauncher) arguments.get("launcher");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      // Comparing getClass rather than using instanceof means an instance of a subclass is never
      // equal to a ToCardDetails.
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToCardDetails that = (ToCardDetails) object;
      // Checks that the argument is present on both sides before comparing values. Every instance
      // holds the key, so this check passes whenever both objects are of this class.
      if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
        return false;
      }
      // The ternary handles a null launcher on either side without calling equals on null.
      // Otherwise, equality follows the launcher's own equals method.
      if (getLauncher() != null ? !getLauncher().equals(that.getLauncher()) : that.getLauncher() != null) {
        return false;
      }
      // Both objects return the same constant id, so this comparison always matches for two
      // instances of this class.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Example: a launcher whose hashCode is 5 gives 31 * 1 + 5 = 36, and the next line adds 31 *
      // 36 plus the action id. Both fields that equals compares feed the hash, so equal actions
      // hash alike.
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Includes the action id and the launcher's own toString, which makes the action readable in
      // logs.
      return "ToCardDetails(actionId=" + getActionId() + "){launcher=" + getLauncher() + "}";
    }
  }

  /**
   * Same argument, Bundle and equality rules as ToCardDetails, with ChooseRefillLauncher as the
   * argument type and R.id.toRefillChooseFragment as the action id.
   */
  public static class ToRefillChooseFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Only toRefillChooseFragment creates these. The null check keeps getLauncher non-null.
     */
    private ToRefillChooseFragment(@NonNull ChooseRefillLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      arguments.put("launcher", launcher);
    }

    /**
     * Returns this for chaining. A new launcher changes both equality and the hash.
     */
    @NonNull
    public ToRefillChooseFragment setLauncher(@NonNull ChooseRefillLauncher launcher) {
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
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("launcher")) {
        ChooseRefillLauncher launcher = (ChooseRefillLauncher) arguments.get("launcher");
        // The branch is chosen from the declared ChooseRefillLauncher type, with Parcelable
        // preferred over Serializable.
        if (Parcelable.class.isAssignableFrom(ChooseRefillLauncher.class) || launcher == null) {
          __outBundle.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(ChooseRefillLauncher.class)) {
          __outBundle.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
        } else {
          // Thrown at navigation time if ChooseRefillLauncher implements neither interface.
          throw new UnsupportedOperationException(ChooseRefillLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.toRefillChooseFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ChooseRefillLauncher getLauncher() {
      return (ChooseRefillLauncher) arguments.get("launcher");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      // Equal only when both launchers are equal; the action id is the same constant on both
      // sides.
      ToRefillChooseFragment that = (ToRefillChooseFragment) object;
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
      // Same 31-based combination as ToCardDetails, so equal instances give equal hashes.
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToRefillChooseFragment(actionId=" + getActionId() + "){launcher=" + getLauncher() + "}";
    }
  }

  /**
   * Same argument, Bundle and equality rules as ToCardDetails, with LimitsLauncher as the argument
   * type and R.id.toLimitsFragment as the action id.
   */
  public static class ToLimitsFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Only toLimitsFragment creates these. A null launcher is rejected up front.
     */
    private ToLimitsFragment(@NonNull LimitsLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      arguments.put("launcher", launcher);
    }

    /**
     * Chained setter with the same null check, so the map never holds a null value.
     */
    @NonNull
    public ToLimitsFragment setLauncher(@NonNull LimitsLauncher launcher) {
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
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("launcher")) {
        LimitsLauncher launcher = (LimitsLauncher) arguments.get("launcher");
        // The branch is chosen from the declared LimitsLauncher type, with Parcelable preferred
        // over Serializable.
        if (Parcelable.class.isAssignableFrom(LimitsLauncher.class) || launcher == null) {
          __outBundle.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(LimitsLauncher.class)) {
          __outBundle.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
        } else {
          // Thrown at navigation time if LimitsLauncher implements neither interface.
          throw new UnsupportedOperationException(LimitsLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.toLimitsFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public LimitsLauncher getLauncher() {
      // Never null, because both the constructor and setLauncher reject null.
      return (LimitsLauncher) arguments.get("launcher");
    }

    @Override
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
      // Equal only when both launchers are equal under LimitsLauncher's equals.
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
      // Combines the launcher hash and the action id in the same order that equals checks them.
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToLimitsFragment(actionId=" + getActionId() + "){launcher=" + getLauncher() + "}";
    }
  }

  /**
   * Forwards to MfsNavGraphDirections, so the graph-level survey action is reachable from this
   * screen. The returned object and its argument handling come from that class.
   */
  @NonNull
  public static kz.zalvafen.mfs.finance.impl.MfsNavGraphDirections.ToSurveyNavGraph toSurveyNavGraph(
      @NonNull SurveyLauncher surveyLauncher) {
    return MfsNavGraphDirections.toSurveyNavGraph(surveyLauncher);
  }

  @NonNull
  public static kz.zalvafen.mfs.finance.impl.MfsNavGraphDirections.ToMfsBalanceNavGraph toMfsBalanceNavGraph(
      @NonNull BalanceLauncher launcher) {
    return MfsNavGraphDirections.toMfsBalanceNavGraph(launcher);
  }

  @NonNull
  public static kz.zalvafen.mfs.finance.impl.MfsNavGraphDirections.ToTrustPaymentFragment toTrustPaymentFragment(
      @NonNull TrustPaymentLauncher trustPaymentLauncher) {
    return MfsNavGraphDirections.toTrustPaymentFragment(trustPaymentLauncher);
  }

  @NonNull
  public static kz.zalvafen.mfs.finance.impl.MfsNavGraphDirections.ToTrustOptionsNavGraph toTrustOptionsNavGraph(
      @NonNull TrustOptionsLauncher trustOptionsLauncher) {
    return MfsNavGraphDirections.toTrustOptionsNavGraph(trustOptionsLauncher);
  }

  @NonNull
  public static kz.zalvafen.mfs.finance.impl.MfsNavGraphDirections.ToIdentificationNavGraph toIdentificationNavGraph(
      @NonNull IdentificationFaqLauncher launcher) {
    return MfsNavGraphDirections.toIdentificationNavGraph(launcher);
  }

  /**
   * Argument-free graph-level actions like this one return a plain NavDirections taken from
   * MfsNavGraphDirections.
   */
  @NonNull
  public static NavDirections toTrustGigabytesNavGraph() {
    return MfsNavGraphDirections.toTrustGigabytesNavGraph();
  }

  /**
   * Forwards with no arguments. The history destination is reached through the graph-level action,
   * not a local one.
   */
  @NonNull
  public static NavDirections toMfsHistory() {
    return MfsNavGraphDirections.toMfsHistory();
  }

  @NonNull
  public static NavDirections toMfsCreditBrokerNavGraph() {
    return MfsNavGraphDirections.toMfsCreditBrokerNavGraph();
  }

  /**
   * The parking launcher is passed through unchanged. Any checks on it happen in
   * MfsNavGraphDirections.
   */
  @NonNull
  public static kz.zalvafen.mfs.finance.impl.MfsNavGraphDirections.ToMfsParkingNavGraph toMfsParkingNavGraph(
      @NonNull ParkingLauncher parkingLauncher) {
    return MfsNavGraphDirections.toMfsParkingNavGraph(parkingLauncher);
  }

  @NonNull
  public static kz.zalvafen.mfs.finance.impl.MfsNavGraphDirections.ToInsuranceTabsFragment toInsuranceTabsFragment(
      @NonNull InsuranceTabsLauncher insuranceTabsLauncher) {
    return MfsNavGraphDirections.toInsuranceTabsFragment(insuranceTabsLauncher);
  }

  @NonNull
  public static NavDirections toScanQrFragment() {
    return MfsNavGraphDirections.toScanQrFragment();
  }

  @NonNull
  public static kz.zalvafen.mfs.finance.impl.MfsNavGraphDirections.ToPaymentFragment toPaymentFragment(
      @NonNull PaymentLauncher paymentLauncher) {
    return MfsNavGraphDirections.toPaymentFragment(paymentLauncher);
  }

  @NonNull
  public static kz.zalvafen.mfs.finance.impl.MfsNavGraphDirections.ToBannerFragment toBannerFragment(
      @NonNull BannerLauncher bannerLauncher) {
    return MfsNavGraphDirections.toBannerFragment(bannerLauncher);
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

  /**
   * Takes the same launcher type as toRefillChooseFragment but returns the graph-level action
   * type, whose action id comes from MfsNavGraphDirections and not R.id.toRefillChooseFragment.
   */
  @NonNull
  public static kz.zalvafen.mfs.finance.impl.MfsNavGraphDirections.ToMfsChooseRefillNavGraph toMfsChooseRefillNavGraph(
      @NonNull ChooseRefillLauncher launcher) {
    return MfsNavGraphDirections.toMfsChooseRefillNavGraph(launcher);
  }

  /**
   * Forwards the result launcher to the graph-level result action.
   */
  @NonNull
  public static kz.zalvafen.mfs.finance.impl.MfsNavGraphDirections.ToMfsResultFragment toMfsResultFragment(
      @NonNull ResultLauncher launcher) {
    return MfsNavGraphDirections.toMfsResultFragment(launcher);
  }

  @NonNull
  public static kz.zalvafen.mfs.finance.impl.MfsNavGraphDirections.ToPaymentListFragment toPaymentListFragment(
      @NonNull PaymentListLauncher paymentListLauncher) {
    return MfsNavGraphDirections.toPaymentListFragment(paymentListLauncher);
  }

  @NonNull
  public static kz.zalvafen.mfs.finance.impl.MfsNavGraphDirections.ToPhoneTransferFragment toPhoneTransferFragment(
      @NonNull PhoneTransferLauncher phoneTransferLauncher) {
    return MfsNavGraphDirections.toPhoneTransferFragment(phoneTransferLauncher);
  }

  @NonNull
  public static NavDirections toSim2CardTransferFragment() {
    return MfsNavGraphDirections.toSim2CardTransferFragment();
  }

  /**
   * Forwards the history details launcher as is. The returned type is declared in
   * MfsNavGraphDirections.
   */
  @NonNull
  public static kz.zalvafen.mfs.finance.impl.MfsNavGraphDirections.ToHistoryDetailsFragment toHistoryDetailsFragment(
      @NonNull HistoryDetailsLauncher launcher) {
    return MfsNavGraphDirections.toHistoryDetailsFragment(launcher);
  }

  @NonNull
  public static kz.zalvafen.mfs.finance.impl.MfsNavGraphDirections.ToRefillBalanceFragment toRefillBalanceFragment(
      @NonNull RefillBalanceLauncher launcher) {
    return MfsNavGraphDirections.toRefillBalanceFragment(launcher);
  }

  /**
   * Forwards the browser launcher to the graph-level browser action.
   */
  @NonNull
  public static kz.zalvafen.mfs.finance.impl.MfsNavGraphDirections.ToBrowser toBrowser(
      @NonNull BrowserLauncher launcher) {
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
  public static kz.zalvafen.mfs.finance.impl.MfsNavGraphDirections.ToTransfersFragment toTransfersFragment(
      @NonNull TransfersLauncher launcher) {
    return MfsNavGraphDirections.toTransfersFragment(launcher);
  }

  /**
   * Forwards the launcher to the graph-level check version action.
   */
  @NonNull
  public static kz.zalvafen.mfs.finance.impl.MfsNavGraphDirections.ToCheckVersionFragment toCheckVersionFragment(
      @NonNull CheckVersionLauncher checkVersionLauncher) {
    return MfsNavGraphDirections.toCheckVersionFragment(checkVersionLauncher);
  }

  /**
   * Last of the argument-free forwards. Like the others, it adds no behavior of its own beyond
   * calling MfsNavGraphDirections.
   */
  @NonNull
  public static NavDirections toMfsCreditCarNavGraph() {
    return MfsNavGraphDirections.toMfsCreditCarNavGraph();
  }
}
