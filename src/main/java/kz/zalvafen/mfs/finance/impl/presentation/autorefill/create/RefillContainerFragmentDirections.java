/*
 * Builds the navigation actions that leave the refill container screen. Four static factories each
 * wrap a required launcher into its own NavDirections type, and a fifth returns the graph-level
 * action from MfsRefillNavGraphDirections unchanged. Each direction keeps its launcher in a
 * private HashMap under the key "launcher". The navigation component reads it through
 * getArguments, which copies the map into a Bundle, and through getActionId, which names the
 * action resource. Null launchers are rejected both at construction and in setLauncher, so every
 * direction built here holds one non-null launcher.
 */
package kz.zalvafen.mfs.finance.impl.presentation.autorefill.create;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.mfs.finance.impl.MfsRefillNavGraphDirections;
import kz.zalvafen.mfs.finance.impl.R;
import kz.zalvafen.mfs.finance.impl.presentation.autorefill.create.phone.SelectPhoneLauncher;
import kz.zalvafen.mfs.finance.impl.presentation.card.web.AddCardWebViewLauncher;
import kz.zalvafen.mfs.finance.impl.presentation.confirm.ConfirmLauncher;
import kz.zalvafen.mfs.finance.impl.presentation.refill.balance.card.PickCardLauncher;

public class RefillContainerFragmentDirections {
  /**
   * Private, so the class serves only as a holder for the static factories below.
   */
  private RefillContainerFragmentDirections() {
  }

  @NonNull
  public static ToSelectPhoneFragment toSelectPhoneFragment(
      @NonNull SelectPhoneLauncher launcher) {
    // The null check runs inside the ToSelectPhoneFragment constructor, so a null launcher fails
    // here with IllegalArgumentException rather than later at navigation time.
    return new ToSelectPhoneFragment(launcher);
  }

  @NonNull
  public static ToPickCardBottomSheetFragment toPickCardBottomSheetFragment(
      @NonNull PickCardLauncher launcher) {
    // The constructor is private, so this factory is the way outside code obtains the action. The
    // same null rule applies.
    return new ToPickCardBottomSheetFragment(launcher);
  }

  @NonNull
  public static ToConfirmFragment toConfirmFragment(@NonNull ConfirmLauncher launcher) {
    return new ToConfirmFragment(launcher);
  }

  @NonNull
  public static ToAddCardWebViewFragment toAddCardWebViewFragment(
      @NonNull AddCardWebViewLauncher launcher) {
    return new ToAddCardWebViewFragment(launcher);
  }

  @NonNull
  public static NavDirections toMfsRefillNavGraph() {
    // Delegates to the graph-level directions, so this screen offers the action object that
    // MfsRefillNavGraphDirections builds, with no launcher attached.
    return MfsRefillNavGraphDirections.toMfsRefillNavGraph();
  }

  /**
   * Navigation action to the phone selection screen carrying one SelectPhoneLauncher. Instances
   * come from toSelectPhoneFragment, because the constructor is private.
   */
  public static class ToSelectPhoneFragment implements NavDirections {
    /**
     * Raw map keyed by argument name. "launcher" is its only key, and only the constructor and
     * setLauncher write it, so every containsKey check below is true for any instance.
     */
    @NonNull
    private final HashMap arguments = new HashMap();

    private ToSelectPhoneFragment(@NonNull SelectPhoneLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    /**
     * Replaces the launcher in place and returns this same instance for chaining. It keeps the
     * constructor's non-null rule, so an existing direction can be pointed at a different
     * launcher.
     */
    @NonNull
    public ToSelectPhoneFragment setLauncher(@NonNull SelectPhoneLauncher launcher) {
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
      // A new Bundle is built on each call, so one caller's changes to it do not reach the next
      // caller.
      Bundle __result = new Bundle();
      if (arguments.containsKey("launcher")) {
        SelectPhoneLauncher launcher = (SelectPhoneLauncher) arguments.get("launcher");
        // The branch is chosen by the declared type SelectPhoneLauncher, not by the runtime
        // object. If that type implements Parcelable, the value goes in through putParcelable;
        // otherwise, if it implements Serializable, through putSerializable. A null launcher also
        // takes the Parcelable branch, because Parcelable.class.cast accepts null.
        if (Parcelable.class.isAssignableFrom(SelectPhoneLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(SelectPhoneLauncher.class)) {
          __result.putSerializable("launcher", Serializable.class.cast(launcher));
        } else {
          // Reached only when SelectPhoneLauncher implements neither interface. The failure then
          // surfaces when the arguments are read, not when the direction is built.
          throw new UnsupportedOperationException(SelectPhoneLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      // Fixed for this class. NavController.navigate uses this id to find the action, and the
      // destination it reaches receives getArguments().
      return R.id.toSelectPhoneFragment;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public SelectPhoneLauncher getLauncher() {
      // The unchecked cast holds because the only writers of this key, the constructor and
      // setLauncher, both store a SelectPhoneLauncher.
      return (SelectPhoneLauncher) arguments.get("launcher");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToSelectPhoneFragment that = (ToSelectPhoneFragment) object;
      // Key presence is compared first, then the two launchers by their own equals, with two nulls
      // counting as equal. The action id check comes last, though instances of one class share the
      // same id.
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
      // Worked example: for a launcher whose hashCode is h, result becomes 31 + h, and then 31 *
      // (31 + h) + actionId = 961 + 31h + actionId. A null launcher contributes 0 instead of h.
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Debug text that embeds the launcher's own toString after the action id.
      return "ToSelectPhoneFragment(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }

  /**
   * Same shape as ToSelectPhoneFragment, but it carries a PickCardLauncher and uses the
   * toPickCardBottomSheetFragment action.
   */
  public static class ToPickCardBottomSheetFragment implements NavDirections {
    @NonNull
    private final HashMap arguments = new HashMap();

    private ToPickCardBottomSheetFragment(@NonNull PickCardLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public ToPickCardBottomSheetFragment setLauncher(@NonNull PickCardLauncher launcher) {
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
        PickCardLauncher launcher = (PickCardLauncher) arguments.get("launcher");
        // Storage is picked by whether the PickCardLauncher type implements Parcelable or
        // Serializable. An unsupported type throws only when getArguments runs.
        if (Parcelable.class.isAssignableFrom(PickCardLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(PickCardLauncher.class)) {
          __result.putSerializable("launcher", Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(PickCardLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.toPickCardBottomSheetFragment;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public PickCardLauncher getLauncher() {
      // Never null for a built instance, because both writers of the key refuse null.
      return (PickCardLauncher) arguments.get("launcher");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToPickCardBottomSheetFragment that = (ToPickCardBottomSheetFragment) object;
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
      // Same formula as the other directions: 961 + 31h + actionId for a launcher hash h.
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToPickCardBottomSheetFragment(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }

  /**
   * Action to the confirmation screen carrying a ConfirmLauncher, with the same null and storage
   * rules as the other directions.
   */
  public static class ToConfirmFragment implements NavDirections {
    @NonNull
    private final HashMap arguments = new HashMap();

    private ToConfirmFragment(@NonNull ConfirmLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public ToConfirmFragment setLauncher(@NonNull ConfirmLauncher launcher) {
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
        ConfirmLauncher launcher = (ConfirmLauncher) arguments.get("launcher");
        // Declared-type check on ConfirmLauncher: Parcelable first, then Serializable, otherwise
        // UnsupportedOperationException.
        if (Parcelable.class.isAssignableFrom(ConfirmLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(ConfirmLauncher.class)) {
          __result.putSerializable("launcher", Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(ConfirmLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.toConfirmFragment;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ConfirmLauncher getLauncher() {
      return (ConfirmLauncher) arguments.get("launcher");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToConfirmFragment that = (ToConfirmFragment) object;
      if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
        return false;
      }
      // Launchers are compared with ConfirmLauncher's own equals, so two directions are equal only
      // when that method says their launchers match.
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
      return "ToConfirmFragment(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }

  /**
   * Action to the card-adding web screen carrying an AddCardWebViewLauncher. It follows the same
   * construction, serialization and equality rules as the classes above.
   */
  public static class ToAddCardWebViewFragment implements NavDirections {
    @NonNull
    private final HashMap arguments = new HashMap();

    private ToAddCardWebViewFragment(@NonNull AddCardWebViewLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public ToAddCardWebViewFragment setLauncher(@NonNull AddCardWebViewLauncher launcher) {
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
        AddCardWebViewLauncher launcher = (AddCardWebViewLauncher) arguments.get("launcher");
        // An unsupported AddCardWebViewLauncher type is detected here at argument-building time,
        // since the constructor checks only for null.
        if (Parcelable.class.isAssignableFrom(AddCardWebViewLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(AddCardWebViewLauncher.class)) {
          __result.putSerializable("launcher", Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(AddCardWebViewLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.toAddCardWebViewFragment;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public AddCardWebViewLauncher getLauncher() {
      return (AddCardWebViewLauncher) arguments.get("launcher");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToAddCardWebViewFragment that = (ToAddCardWebViewFragment) object;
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
      // For a launcher hash h the value is 961 + 31h + actionId, matching equals, which compares
      // launcher and id.
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToAddCardWebViewFragment(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }
}
