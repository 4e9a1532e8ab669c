/*
 * Builds typed navigation actions out of the order form screen, one each for the order calendar,
 * edit person, holder operations, delete holder, edit holder and order fee screens, plus one for
 * the result screen. Each static factory wraps a non-null launcher in a small NavDirections
 * object. That object pairs a fixed action id from R.id with a "launcher" entry in its own
 * HashMap. A NavController navigating with one of these objects uses the action id to pick the
 * destination and getArguments to get a fresh Bundle for the target screen. The result-screen
 * action is not built here; it is taken from MfsInsuranceNavGraphDirections.
 */
package kz.zalvafen.mfs.finance.impl.presentation.insurance.order.form;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.mfs.edit.person.api.presentation.screen.edit.EditPersonLauncher;
import kz.zalvafen.mfs.finance.impl.MfsInsuranceNavGraphDirections;
import kz.zalvafen.mfs.finance.impl.R;
import kz.zalvafen.mfs.finance.impl.presentation.insurance.order.calendar.OrderCalendarLauncher;
import kz.zalvafen.mfs.finance.impl.presentation.insurance.order.fee.OrderFeeLauncher;
import kz.zalvafen.mfs.finance.impl.presentation.insurance.order.holder.delete.DeleteHolderLauncher;
import kz.zalvafen.mfs.finance.impl.presentation.insurance.order.holder.edit.EditHolderLauncher;
import kz.zalvafen.mfs.finance.impl.presentation.insurance.order.holder.operations.HolderOperationsLauncher;
import kz.zalvafen.mfs.finance.impl.presentation.result.ResultLauncher;

public class OrderFormFragmentDirections {
  /**
   * Private, so the class is used only through its static factory methods.
   */
  private OrderFormFragmentDirections() {
  }

  @NonNull
  public static ToOrderCalendarFragment toOrderCalendarFragment(
      @NonNull OrderCalendarLauncher launcher) {
    // The direction classes have private constructors, so these factories are the only way to
    // create them. Each factory throws IllegalArgumentException for a null launcher.
    return new ToOrderCalendarFragment(launcher);
  }

  @NonNull
  public static ToEditPersonFragment toEditPersonFragment(@NonNull EditPersonLauncher launcher) {
    return new ToEditPersonFragment(launcher);
  }

  @NonNull
  public static ToHolderOperationsFragment toHolderOperationsFragment(
      @NonNull HolderOperationsLauncher launcher) {
    return new ToHolderOperationsFragment(launcher);
  }

  @NonNull
  public static ToDeleteHolderFragment toDeleteHolderFragment(
      @NonNull DeleteHolderLauncher launcher) {
    return new ToDeleteHolderFragment(launcher);
  }

  @NonNull
  public static ToEditHolderFragment toEditHolderFragment(@NonNull EditHolderLauncher launcher) {
    return new ToEditHolderFragment(launcher);
  }

  @NonNull
  public static ToOrderFeeFragment toOrderFeeFragment(@NonNull OrderFeeLauncher launcher) {
    return new ToOrderFeeFragment(launcher);
  }

  @NonNull
  public static MfsInsuranceNavGraphDirections.ToMfsResultFragment toMfsResultFragment(@NonNull ResultLauncher launcher) {
    // Delegates to MfsInsuranceNavGraphDirections, so the returned object, its type and its action
    // id come from that class and not from this one.
    return MfsInsuranceNavGraphDirections.toMfsResultFragment(launcher);
  }

  /**
   * Navigation action to the order calendar screen, carrying one OrderCalendarLauncher. It is
   * equal only to another instance of the same class with an equal launcher and the same action
   * id.
   */
  public static class ToOrderCalendarFragment implements NavDirections {
    /**
     * Holds the launcher under the key "launcher". getArguments writes the same key into the
     * Bundle, so the receiving screen must read that key.
     */
    private final HashMap arguments = new HashMap();

    private ToOrderCalendarFragment(@NonNull OrderCalendarLauncher launcher) {
      // @NonNull is not enforced at runtime, so this explicit check is what keeps a null launcher
      // out of the map.
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToOrderCalendarFragment setLauncher(@NonNull OrderCalendarLauncher launcher) {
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
      // A new Bundle is built on every call, so editing the returned Bundle does not change this
      // object or later results.
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("launcher")) {
        OrderCalendarLauncher launcher = (OrderCalendarLauncher) arguments.get("launcher");
        // The put method is chosen by the declared OrderCalendarLauncher type: Parcelable first,
        // then Serializable, otherwise UnsupportedOperationException.
        if (Parcelable.class.isAssignableFrom(OrderCalendarLauncher.class) || launcher == null) {
          __outBundle.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(OrderCalendarLauncher.class)) {
          __outBundle.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(OrderCalendarLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      // Fixed for the class. It identifies the navigation action and also takes part in equals,
      // hashCode and toString.
      return R.id.toOrderCalendarFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public OrderCalendarLauncher getLauncher() {
      return (OrderCalendarLauncher) arguments.get("launcher");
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
      ToOrderCalendarFragment that = (ToOrderCalendarFragment) object;
      if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
        return false;
      }
      if (getLauncher() != null ? !getLauncher().equals(that.getLauncher()) : that.getLauncher() != null) {
        return false;
      }
      // Both objects are of the same class by this point, and the id is fixed per class, so this
      // check matches whenever the launcher check has.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // With a launcher hashCode of 7 and an action id of A, the result is (31 * 1 + 7) * 31 + A =
      // 1178 + A.
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Produces text such as ToOrderCalendarFragment(actionId=<id>){launcher=<launcher text>},
      // where the launcher part comes from the launcher's own toString.
      return "ToOrderCalendarFragment(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }

  /**
   * Navigation action to the edit person screen. Its launcher type is imported from a separate api
   * package, but it is stored and written out the same way as the other launchers in this file.
   */
  public static class ToEditPersonFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToEditPersonFragment(@NonNull EditPersonLauncher launcher) {
      // Throws before anything is stored, so an instance never exists without a launcher in its
      // map.
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToEditPersonFragment setLauncher(@NonNull EditPersonLauncher launcher) {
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
        EditPersonLauncher launcher = (EditPersonLauncher) arguments.get("launcher");
        // EditPersonLauncher goes to putParcelable if its type is Parcelable, else to
        // putSerializable if it is Serializable. Otherwise the call fails at the time the
        // arguments are requested.
        if (Parcelable.class.isAssignableFrom(EditPersonLauncher.class) || launcher == null) {
          __outBundle.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(EditPersonLauncher.class)) {
          __outBundle.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(EditPersonLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.toEditPersonFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public EditPersonLauncher getLauncher() {
      return (EditPersonLauncher) arguments.get("launcher");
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
      ToEditPersonFragment that = (ToEditPersonFragment) object;
      // If only one side holds the key, the objects are unequal before the launchers are even
      // compared.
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
      // Same scheme as the other actions: (31 + launcher hash) * 31 + action id, with 0 used in
      // place of a null launcher's hash.
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToEditPersonFragment(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }

  /**
   * Navigation action to the holder operations screen, carrying a HolderOperationsLauncher.
   */
  public static class ToHolderOperationsFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToHolderOperationsFragment(@NonNull HolderOperationsLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToHolderOperationsFragment setLauncher(@NonNull HolderOperationsLauncher launcher) {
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
      // The constructor has already stored the key, so the Bundle gets a launcher entry unless the
      // type check below throws.
      if (arguments.containsKey("launcher")) {
        HolderOperationsLauncher launcher = (HolderOperationsLauncher) arguments.get("launcher");
        if (Parcelable.class.isAssignableFrom(HolderOperationsLauncher.class) || launcher == null) {
          __outBundle.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(HolderOperationsLauncher.class)) {
          __outBundle.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
        } else {
          // This is thrown when the arguments are requested, not when the object is created, if
          // HolderOperationsLauncher is neither Parcelable nor Serializable.
          throw new UnsupportedOperationException(HolderOperationsLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.toHolderOperationsFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public HolderOperationsLauncher getLauncher() {
      // The cast cannot fail, because this class only ever puts HolderOperationsLauncher values
      // under this key.
      return (HolderOperationsLauncher) arguments.get("launcher");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      // Uses getClass, so instances of two different action classes are never equal, even when
      // they hold the same launcher object.
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToHolderOperationsFragment that = (ToHolderOperationsFragment) object;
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
      // Example: a launcher hash of 3 gives (31 + 3) * 31 + A = 1054 + A, where A is this action's
      // id.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToHolderOperationsFragment(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }

  /**
   * Navigation action to the delete holder screen, carrying a DeleteHolderLauncher.
   */
  public static class ToDeleteHolderFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToDeleteHolderFragment(@NonNull DeleteHolderLauncher launcher) {
      // Same non-null rule as the factory. The exception message names the "launcher" argument so
      // the failing call can be found.
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToDeleteHolderFragment setLauncher(@NonNull DeleteHolderLauncher launcher) {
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
        DeleteHolderLauncher launcher = (DeleteHolderLauncher) arguments.get("launcher");
        // Makes the same Parcelable-then-Serializable choice, based on the declared
        // DeleteHolderLauncher type.
        if (Parcelable.class.isAssignableFrom(DeleteHolderLauncher.class) || launcher == null) {
          __outBundle.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(DeleteHolderLauncher.class)) {
          __outBundle.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(DeleteHolderLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.toDeleteHolderFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public DeleteHolderLauncher getLauncher() {
      return (DeleteHolderLauncher) arguments.get("launcher");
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
      ToDeleteHolderFragment that = (ToDeleteHolderFragment) object;
      if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
        return false;
      }
      // Launchers are compared with their own equals, so two distinct but equal launcher objects
      // give equal actions.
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
      // The null branch keeps this safe, although the constructor and setLauncher already rule out
      // a null launcher.
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToDeleteHolderFragment(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }

  /**
   * Navigation action to the edit holder screen, carrying an EditHolderLauncher.
   */
  public static class ToEditHolderFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToEditHolderFragment(@NonNull EditHolderLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToEditHolderFragment setLauncher(@NonNull EditHolderLauncher launcher) {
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
      // A fresh Bundle is built on each call. With a Parcelable EditHolderLauncher type, it holds
      // one Parcelable entry under "launcher".
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("launcher")) {
        EditHolderLauncher launcher = (EditHolderLauncher) arguments.get("launcher");
        if (Parcelable.class.isAssignableFrom(EditHolderLauncher.class) || launcher == null) {
          __outBundle.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(EditHolderLauncher.class)) {
          __outBundle.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(EditHolderLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      // The action id is fixed for the class and does not depend on the launcher value.
      return R.id.toEditHolderFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public EditHolderLauncher getLauncher() {
      return (EditHolderLauncher) arguments.get("launcher");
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
      ToEditHolderFragment that = (ToEditHolderFragment) object;
      if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
        return false;
      }
      // The ternary compares launchers null-safely: two nulls count as equal, and one null against
      // a non-null counts as different.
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
      // Example: a launcher whose hashCode is 0 gives (31 * 1 + 0) * 31 + A = 961 + A.
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToEditHolderFragment(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }

  /**
   * Navigation action to the order fee screen, carrying an OrderFeeLauncher. It is created only
   * through toOrderFeeFragment.
   */
  public static class ToOrderFeeFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToOrderFeeFragment(@NonNull OrderFeeLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToOrderFeeFragment setLauncher(@NonNull OrderFeeLauncher launcher) {
      // Validates before writing, so a failed call leaves the previously stored launcher in place.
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
        OrderFeeLauncher launcher = (OrderFeeLauncher) arguments.get("launcher");
        // The declared OrderFeeLauncher type picks putParcelable or putSerializable. A type that
        // is neither makes this method throw UnsupportedOperationException.
        if (Parcelable.class.isAssignableFrom(OrderFeeLauncher.class) || launcher == null) {
          __outBundle.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(OrderFeeLauncher.class)) {
          __outBundle.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(OrderFeeLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      // Sent together with the Bundle from getArguments, so the target screen receives the
      // launcher through this action.
      return R.id.toOrderFeeFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public OrderFeeLauncher getLauncher() {
      return (OrderFeeLauncher) arguments.get("launcher");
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
      ToOrderFeeFragment that = (ToOrderFeeFragment) object;
      if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
        return false;
      }
      // Compares launcher values, not references, so rebuilding the action with an equal launcher
      // yields an equal object.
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
      // Folding the action id into the hash keeps it consistent with equals, which also compares
      // action ids.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The output names the class and the action id, so actions that carry the same launcher can
      // still be told apart in logs.
      return "ToOrderFeeFragment(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }
}
