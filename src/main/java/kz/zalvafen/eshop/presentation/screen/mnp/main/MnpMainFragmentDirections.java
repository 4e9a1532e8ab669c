/*
 * Builds the navigation requests that leave the number-porting main screen, and each request
 * carries a single launcher object to the next screen. The static factories are the only way to
 * create the nested NavDirections classes, because their constructors are private. A caller takes
 * one from a factory, may swap its launcher with setLauncher, and hands it to the Navigation
 * library, which reads getActionId for the action resource and getArguments for the Bundle. Every
 * nested class keeps its launcher in its own map under the key "launcher", and both equality and
 * hashing combine that launcher with the action id.
 */
package kz.zalvafen.eshop.presentation.screen.mnp.main;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.content.api.presentation.screen.contacts.SupportContactsLauncher;
import kz.zalvafen.delivery.api.presentation.screen.city.SelectCityLauncher;
import kz.zalvafen.eshop.EshopMobileNumbersNavGraphDirections;
import kz.zalvafen.eshop.R;
import kz.zalvafen.eshop.presentation.screen.mnp.main.order.MobileNumbersOrderDetailsLauncher;
import kz.zalvafen.eshop.presentation.screen.mobile.numbers.catalogue.MobileNumbersCatalogueLauncher;
import kz.zalvafen.mnp.api.presentation.screen.info.MnpInfoLauncher;
import kz.zalvafen.mnp.api.presentation.screen.porting.PhoneNumberPortingLauncher;

public class MnpMainFragmentDirections {
  /**
   * Private, so no instance can be made; the class serves only as a holder of static factories.
   */
  private MnpMainFragmentDirections() {
  }

  /**
   * Wraps a launcher into a direction for the info action; a null launcher fails here with
   * IllegalArgumentException from the nested constructor, not later at navigation time.
   */
  @NonNull
  public static ActionMnpMainPageToMnpInfo actionMnpMainPageToMnpInfo(MnpInfoLauncher launcher) {
    return new ActionMnpMainPageToMnpInfo(launcher);
  }

  /**
   * The launcher passed here is the object that getArguments later writes into the Bundle under
   * "launcher" for the city picker action.
   */
  @NonNull
  public static ActionMnpMainPageToSelectCityPage actionMnpMainPageToSelectCityPage(
      SelectCityLauncher launcher) {
    return new ActionMnpMainPageToSelectCityPage(launcher);
  }

  /**
   * The caller keeps the returned object and can still replace its launcher through setLauncher
   * before navigating.
   */
  @NonNull
  public static ActionMnpMainPageToOrderDetailsPage actionMnpMainPageToOrderDetailsPage(
      MobileNumbersOrderDetailsLauncher launcher) {
    return new ActionMnpMainPageToOrderDetailsPage(launcher);
  }

  /**
   * The destination is reached through the action id returned by the nested class's getActionId,
   * not through anything stored in the launcher.
   */
  @NonNull
  public static ActionMnpMainPageDestinationToSupportContactsPage actionMnpMainPageDestinationToSupportContactsPage(
      SupportContactsLauncher launcher) {
    return new ActionMnpMainPageDestinationToSupportContactsPage(launcher);
  }

  /**
   * Each call builds a fresh object, so two calls with equal launchers give directions that are
   * equal by equals but are not the same instance.
   */
  @NonNull
  public static ActionMnpMainToMobileNumberCataloguePage actionMnpMainToMobileNumberCataloguePage(
      MobileNumbersCatalogueLauncher launcher) {
    return new ActionMnpMainToMobileNumberCataloguePage(launcher);
  }

  /**
   * The nested constructor checks the porting launcher for null in the same way as the other
   * directions.
   */
  @NonNull
  public static ActionMnpEnterNumberPage actionMnpEnterNumberPage(PhoneNumberPortingLauncher launcher) {
    return new ActionMnpEnterNumberPage(launcher);
  }

  /**
   * Takes no launcher and returns whatever EshopMobileNumbersNavGraphDirections.toMnpMainNavGraph
   * returns, so no class of its own is needed for this direction.
   */
  @NonNull
  public static NavDirections toMnpMainNavGraph() {
    return EshopMobileNumbersNavGraphDirections.toMnpMainNavGraph();
  }

  /**
   * Direction to the mobile number catalogue action. The constructor and the setter both refuse
   * null, so after construction the entry under "launcher" is present and non-null for the
   * object's whole life.
   */
  public static class ActionMnpMainToMobileNumberCataloguePage implements NavDirections {
    /**
     * Raw map from argument name to value; it is private, and only this class writes to it, always
     * with the single key "launcher".
     */
    private final HashMap arguments = new HashMap();

    private ActionMnpMainToMobileNumberCataloguePage(MobileNumbersCatalogueLauncher launcher) {
      // Rejecting null here keeps getLauncher's non-null contract and means getArguments never
      // meets a missing launcher for an object built through the factory.
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    /**
     * Replaces the stored launcher in place and returns this same object so calls can be chained;
     * put overwrites the key, so the old launcher is dropped.
     */
    @NonNull
    public ActionMnpMainToMobileNumberCataloguePage setLauncher(
        @NonNull MobileNumbersCatalogueLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      return this;
    }

    /**
     * Builds a new Bundle on each call, so changing the launcher afterwards does not alter a
     * Bundle already returned.
     */
    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("launcher")) {
        MobileNumbersCatalogueLauncher launcher = (MobileNumbersCatalogueLauncher) arguments.get("launcher");
        // The test is on the declared class, not on the runtime object, so the same branch is
        // taken on every call; a Parcelable type goes through putParcelable, a null value would
        // too, and only otherwise is Serializable tried.
        if (Parcelable.class.isAssignableFrom(MobileNumbersCatalogueLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(MobileNumbersCatalogueLauncher.class)) {
          __result.putSerializable("launcher", Serializable.class.cast(launcher));
        } else {
          // Reached only when the declared launcher type is neither Parcelable nor Serializable,
          // and in that case every getArguments call throws.
          throw new UnsupportedOperationException(MobileNumbersCatalogueLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    /**
     * The resource id the Navigation library uses to find the action; it also takes part in equals
     * and hashCode.
     */
    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_mnp_main_to_mobile_number_catalogue_page;
    }

    /**
     * The cast cannot fail, because only the typed constructor and setter of this class put the
     * entry.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public MobileNumbersCatalogueLauncher getLauncher() {
      return (MobileNumbersCatalogueLauncher) arguments.get("launcher");
    }

    /**
     * Two directions are equal when they are of exactly the same class, agree on whether a
     * launcher is stored, hold equal launchers (or both null) and have the same action id.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionMnpMainToMobileNumberCataloguePage that = (ActionMnpMainToMobileNumberCataloguePage) object;
      // With the constructor always storing the key, both sides report true here, so the result
      // rests on the launcher and action id checks below.
      if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
        return false;
      }
      // Null-aware comparison: if this launcher is null the other must be null too; otherwise the
      // launcher's own equals decides.
      if (getLauncher() != null ? !getLauncher().equals(that.getLauncher()) : that.getLauncher() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Folds in the launcher hash and the action id, the same values equals compares, so equal
     * objects hash equal. Example: a launcher hash of 5 and an action id of 10 give 31*1+5 = 36,
     * then 31*36+10 = 1126.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Produces text such as ActionMnpMainToMobileNumberCataloguePage(actionId=10){launcher=X},
     * where X is the launcher's own toString.
     */
    @Override
    public String toString() {
      return "ActionMnpMainToMobileNumberCataloguePage(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }

  /**
   * Direction to the city picker carrying a SelectCityLauncher; it has the same structure as the
   * catalogue direction, with a different launcher type and action id.
   */
  public static class ActionMnpMainPageToSelectCityPage implements NavDirections {
    /**
     * Holds one "launcher" entry; a second setLauncher call replaces it rather than adding
     * another.
     */
    private final HashMap arguments = new HashMap();

    private ActionMnpMainPageToSelectCityPage(SelectCityLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public ActionMnpMainPageToSelectCityPage setLauncher(@NonNull SelectCityLauncher launcher) {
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
        SelectCityLauncher launcher = (SelectCityLauncher) arguments.get("launcher");
        // Checked against SelectCityLauncher.class, so if only a subclass of the launcher
        // implements Parcelable, the object still takes the Serializable path, or the error path
        // if the declared type is not Serializable either.
        if (Parcelable.class.isAssignableFrom(SelectCityLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(SelectCityLauncher.class)) {
          __result.putSerializable("launcher", Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(SelectCityLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      // Returned unchanged on every call, so it acts as a constant for this class.
      return R.id.action_mnp_main_page_to_select_city_page;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SelectCityLauncher getLauncher() {
      return (SelectCityLauncher) arguments.get("launcher");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionMnpMainPageToSelectCityPage that = (ActionMnpMainPageToSelectCityPage) object;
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
      // Order matters: the launcher hash goes in first and the action id second, so swapping them
      // would change the resulting value.
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionMnpMainPageToSelectCityPage(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }

  /**
   * Direction to the order details action carrying a MobileNumbersOrderDetailsLauncher.
   */
  public static class ActionMnpMainPageToOrderDetailsPage implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionMnpMainPageToOrderDetailsPage(MobileNumbersOrderDetailsLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      // The launcher is stored by reference, so the direction refers to the same object the caller
      // passed.
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public ActionMnpMainPageToOrderDetailsPage setLauncher(
        @NonNull MobileNumbersOrderDetailsLauncher launcher) {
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
      // Starts empty; if the map lacked the key, the method would return this empty Bundle instead
      // of throwing.
      Bundle __result = new Bundle();
      if (arguments.containsKey("launcher")) {
        MobileNumbersOrderDetailsLauncher launcher = (MobileNumbersOrderDetailsLauncher) arguments.get("launcher");
        if (Parcelable.class.isAssignableFrom(MobileNumbersOrderDetailsLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(MobileNumbersOrderDetailsLauncher.class)) {
          __result.putSerializable("launcher", Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(MobileNumbersOrderDetailsLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_mnp_main_page_to_order_details_page;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public MobileNumbersOrderDetailsLauncher getLauncher() {
      return (MobileNumbersOrderDetailsLauncher) arguments.get("launcher");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      // The cast cannot fail, because the class check above has already matched the exact type.
      ActionMnpMainPageToOrderDetailsPage that = (ActionMnpMainPageToOrderDetailsPage) object;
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
      // The launcher is non-null for objects built through the factory, so the 0 fallback does not
      // come into play for them.
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionMnpMainPageToOrderDetailsPage(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }

  /**
   * Direction to the MNP info action carrying an MnpInfoLauncher.
   */
  public static class ActionMnpMainPageToMnpInfo implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionMnpMainPageToMnpInfo(MnpInfoLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public ActionMnpMainPageToMnpInfo setLauncher(@NonNull MnpInfoLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      // Re-checking null here as well as in the constructor keeps the non-null rule true after any
      // later change of launcher.
      this.arguments.put("launcher", launcher);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("launcher")) {
        MnpInfoLauncher launcher = (MnpInfoLauncher) arguments.get("launcher");
        // Only a Parcelable declared type, a Serializable declared type or a null value avoids the
        // exception below.
        if (Parcelable.class.isAssignableFrom(MnpInfoLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(MnpInfoLauncher.class)) {
          __result.putSerializable("launcher", Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(MnpInfoLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      // Differs from the other directions only in this id and the launcher type, which is why
      // equals also compares the action id.
      return R.id.action_mnp_main_page_to_mnp_info;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public MnpInfoLauncher getLauncher() {
      return (MnpInfoLauncher) arguments.get("launcher");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionMnpMainPageToMnpInfo that = (ActionMnpMainPageToMnpInfo) object;
      if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
        return false;
      }
      // Launchers are compared with equals, so two distinct launcher objects that are equal make
      // the directions equal.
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
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionMnpMainPageToMnpInfo(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }

  /**
   * Direction to the support contacts action carrying a SupportContactsLauncher.
   */
  public static class ActionMnpMainPageDestinationToSupportContactsPage implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionMnpMainPageDestinationToSupportContactsPage(SupportContactsLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public ActionMnpMainPageDestinationToSupportContactsPage setLauncher(
        @NonNull SupportContactsLauncher launcher) {
      // A null argument throws before put, so the previous launcher stays in place when the call
      // fails.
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
        SupportContactsLauncher launcher = (SupportContactsLauncher) arguments.get("launcher");
        // A Parcelable declared type writes the launcher with putParcelable under the same
        // "launcher" key the map uses.
        if (Parcelable.class.isAssignableFrom(SupportContactsLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(SupportContactsLauncher.class)) {
          __result.putSerializable("launcher", Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(SupportContactsLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_mnp_main_page_destination_to_support_contacts_page;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SupportContactsLauncher getLauncher() {
      return (SupportContactsLauncher) arguments.get("launcher");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionMnpMainPageDestinationToSupportContactsPage that = (ActionMnpMainPageDestinationToSupportContactsPage) object;
      // Class equality was checked above, so a support contacts direction never equals another
      // direction type even when the launchers match.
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
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionMnpMainPageDestinationToSupportContactsPage(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }

  /**
   * Direction to the number entry action carrying a PhoneNumberPortingLauncher; the action id
   * below is its only link to the destination.
   */
  public static class ActionMnpEnterNumberPage implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionMnpEnterNumberPage(PhoneNumberPortingLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public ActionMnpEnterNumberPage setLauncher(@NonNull PhoneNumberPortingLauncher launcher) {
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
        PhoneNumberPortingLauncher launcher = (PhoneNumberPortingLauncher) arguments.get("launcher");
        if (Parcelable.class.isAssignableFrom(PhoneNumberPortingLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(PhoneNumberPortingLauncher.class)) {
          __result.putSerializable("launcher", Serializable.class.cast(launcher));
        } else {
          // The message names the declared launcher class, which shows which type lacks a
          // supported Bundle form.
          throw new UnsupportedOperationException(PhoneNumberPortingLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_mnp_enter_number_page;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public PhoneNumberPortingLauncher getLauncher() {
      return (PhoneNumberPortingLauncher) arguments.get("launcher");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionMnpEnterNumberPage that = (ActionMnpEnterNumberPage) object;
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
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Gives text of the form ActionMnpEnterNumberPage(actionId=...){launcher=...}, with the id
      // shown as its raw integer value.
      return "ActionMnpEnterNumberPage(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }
}
