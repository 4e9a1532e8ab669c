/*
 * Builds the navigation requests that leave the service refill screen. Five destinations each take
 * one launcher object; one more forwards to the refill service graph's own directions. Each static
 * factory wraps its launcher in a small NavDirections class that pairs a fixed action id from R.id
 * with a Bundle holding the launcher under the key "launcher". The launcher must be non-null both
 * at construction and on every setLauncher call, so getArguments always has a value to write.
 * Equality and hashing cover the launcher and the action id, so two requests for the same action
 * with equal launchers compare equal.
 */
package kz.zalvafen.mfs.finance.impl.presentation.autorefill.service;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.common.bottomsheet.presentation.screen.launcher.BottomSheetLauncher;
import kz.zalvafen.mfs.finance.impl.MfsRefillServiceNavGraphDirections;
import kz.zalvafen.mfs.finance.impl.R;
import kz.zalvafen.mfs.finance.impl.presentation.card.web.AddCardWebViewLauncher;
import kz.zalvafen.mfs.finance.impl.presentation.confirm.ConfirmLauncher;
import kz.zalvafen.mfs.finance.impl.presentation.refill.balance.card.PickCardLauncher;
import kz.zalvafen.mfs.finance.impl.presentation.result.ResultLauncher;

/**
 * The private constructor means no instances of this holder exist; all use goes through the static
 * factories.
 */
public class ServiceRefillFragmentDirections {
  private ServiceRefillFragmentDirections() {
  }

  @NonNull
  public static ToBottomSheet toBottomSheet(@NonNull BottomSheetLauncher launcher) {
    // A null launcher fails here with IllegalArgumentException, raised in the request's
    // constructor. The same applies to the other launcher-taking factories below.
    return new ToBottomSheet(launcher);
  }

  @NonNull
  public static ToMfsResultFragment toMfsResultFragment(@NonNull ResultLauncher launcher) {
    return new ToMfsResultFragment(launcher);
  }

  @NonNull
  public static ToPickCardBottomSheetFragment toPickCardBottomSheetFragment(
      @NonNull PickCardLauncher launcher) {
    return new ToPickCardBottomSheetFragment(launcher);
  }

  @NonNull
  public static ToConfirmFragment toConfirmFragment(@NonNull ConfirmLauncher launcher) {
    return new ToConfirmFragment(launcher);
  }

  @NonNull
  public static NavDirections toMfsRefillServiceNavGraph() {
    // Takes no argument and returns whatever NavDirections the refill service graph's directions
    // supply, so no launcher check happens on this path.
    return MfsRefillServiceNavGraphDirections.toMfsRefillServiceNavGraph();
  }

  @NonNull
  public static ToAddCardWebViewFragment toAddCardWebViewFragment(
      @NonNull AddCardWebViewLauncher launcher) {
    return new ToAddCardWebViewFragment(launcher);
  }

  /**
   * Request for action R.id.toBottomSheet. Its constructor is private, so only toBottomSheet
   * creates it, and it stays mutable through setLauncher.
   */
  public static class ToBottomSheet implements NavDirections {
    @NonNull
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToBottomSheet(@NonNull BottomSheetLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ToBottomSheet setLauncher(@NonNull BottomSheetLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      // Replaces the value in place and returns this, so every holder of this same request object
      // sees the new launcher.
      this.arguments.put("launcher", launcher);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A fresh Bundle is built on each call; removing or replacing entries in it leaves this
      // request's map unchanged.
      Bundle __result = new Bundle();
      if (arguments.containsKey("launcher")) {
        // The test is on the declared type BottomSheetLauncher, not on the instance. Construction
        // and setLauncher reject null, so the null test never picks the branch here. Parcelable is
        // chosen first when the type implements both.
        if (Parcelable.class.isAssignableFrom(BottomSheetLauncher.class) || arguments.get("launcher") == null) {
          __result.putParcelable("launcher", Parcelable.class.cast(arguments.get("launcher")));
        } else if (Serializable.class.isAssignableFrom(BottomSheetLauncher.class)) {
          __result.putSerializable("launcher", Serializable.class.cast(arguments.get("launcher")));
        } else {
          // Reached only when BottomSheetLauncher implements neither interface. The failure then
          // happens each time the arguments are read, not at construction.
          throw new UnsupportedOperationException(BottomSheetLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.toBottomSheet;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public BottomSheetLauncher getLauncher() {
      return (BottomSheetLauncher) arguments.get("launcher");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToBottomSheet that = (ToBottomSheet) object;
      if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
        return false;
      }
      if (getLauncher() != null ? !getLauncher().equals(that.getLauncher()) : that.getLauncher() != null) {
        return false;
      }
      // Always equal for two instances of this class, because getActionId returns one constant;
      // equals and hashCode both include it.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      // Example: a launcher hash of 5 gives 31 * (31 * 1 + 5) = 1116, and then the action id is
      // added to that.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints as ToBottomSheet(actionId=<id>){launcher=<launcher's toString>}.
      return "ToBottomSheet(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }

  /**
   * Same shape as ToBottomSheet, but carries a ResultLauncher for action R.id.toMfsResultFragment.
   */
  public static class ToMfsResultFragment implements NavDirections {
    @NonNull
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToMfsResultFragment(@NonNull ResultLauncher launcher) {
      // Rejecting null here and again in setLauncher is what lets getLauncher return a non-null
      // ResultLauncher.
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ToMfsResultFragment setLauncher(@NonNull ResultLauncher launcher) {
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
        // The storage format follows ResultLauncher's declared interfaces. Parcelable is tried
        // first, so a type implementing both is written as a parcel.
        if (Parcelable.class.isAssignableFrom(ResultLauncher.class) || arguments.get("launcher") == null) {
          __result.putParcelable("launcher", Parcelable.class.cast(arguments.get("launcher")));
        } else if (Serializable.class.isAssignableFrom(ResultLauncher.class)) {
          __result.putSerializable("launcher", Serializable.class.cast(arguments.get("launcher")));
        } else {
          throw new UnsupportedOperationException(ResultLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.toMfsResultFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ResultLauncher getLauncher() {
      return (ResultLauncher) arguments.get("launcher");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToMfsResultFragment that = (ToMfsResultFragment) object;
      // The constructor always puts the key, so for two instances of this class the launcher
      // comparison below is what decides.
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
      // Equal launchers give equal hashes here, since the action id added is the same constant for
      // every instance of this class.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToMfsResultFragment(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }

  /**
   * Request for action R.id.toPickCardBottomSheetFragment carrying a PickCardLauncher, built and
   * compared the same way as the other request classes here.
   */
  public static class ToPickCardBottomSheetFragment implements NavDirections {
    @NonNull
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToPickCardBottomSheetFragment(@NonNull PickCardLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ToPickCardBottomSheetFragment setLauncher(@NonNull PickCardLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      // Allows chained calls such as toPickCardBottomSheetFragment(a).setLauncher(b), where b
      // replaces a in the same object.
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("launcher")) {
        // Parcelable first, Serializable second. A PickCardLauncher type implementing neither
        // makes every getArguments call throw.
        if (Parcelable.class.isAssignableFrom(PickCardLauncher.class) || arguments.get("launcher") == null) {
          __result.putParcelable("launcher", Parcelable.class.cast(arguments.get("launcher")));
        } else if (Serializable.class.isAssignableFrom(PickCardLauncher.class)) {
          __result.putSerializable("launcher", Serializable.class.cast(arguments.get("launcher")));
        } else {
          throw new UnsupportedOperationException(PickCardLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.toPickCardBottomSheetFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public PickCardLauncher getLauncher() {
      // The cast is unchecked against the raw map. Only the constructor and setLauncher write the
      // key, and both take a PickCardLauncher, so the stored value always has that type.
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
      // Uses the launcher's own equals, so value-equal launchers make equal requests even when
      // they are different objects.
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
      return "ToPickCardBottomSheetFragment(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }

  /**
   * Request for action R.id.toConfirmFragment carrying a ConfirmLauncher.
   */
  public static class ToConfirmFragment implements NavDirections {
    @NonNull
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToConfirmFragment(@NonNull ConfirmLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ToConfirmFragment setLauncher(@NonNull ConfirmLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      // Overwrites the single entry; the map never holds more than the "launcher" key.
      this.arguments.put("launcher", launcher);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("launcher")) {
        // With the launcher always non-null, the choice here depends only on whether
        // ConfirmLauncher implements Parcelable.
        if (Parcelable.class.isAssignableFrom(ConfirmLauncher.class) || arguments.get("launcher") == null) {
          __result.putParcelable("launcher", Parcelable.class.cast(arguments.get("launcher")));
        } else if (Serializable.class.isAssignableFrom(ConfirmLauncher.class)) {
          __result.putSerializable("launcher", Serializable.class.cast(arguments.get("launcher")));
        } else {
          throw new UnsupportedOperationException(ConfirmLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.toConfirmFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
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
      if (getLauncher() != null ? !getLauncher().equals(that.getLauncher()) : that.getLauncher() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        // Always true for two ToConfirmFragment objects, since the action id is a per-class
        // constant.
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
      // Prints as ToConfirmFragment(actionId=<id>){launcher=<launcher's toString>}.
      return "ToConfirmFragment(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }

  /**
   * Request for action R.id.toAddCardWebViewFragment carrying an AddCardWebViewLauncher.
   */
  public static class ToAddCardWebViewFragment implements NavDirections {
    @NonNull
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToAddCardWebViewFragment(@NonNull AddCardWebViewLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ToAddCardWebViewFragment setLauncher(@NonNull AddCardWebViewLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      // Mutates this request in place rather than making a copy.
      this.arguments.put("launcher", launcher);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("launcher")) {
        if (Parcelable.class.isAssignableFrom(AddCardWebViewLauncher.class) || arguments.get("launcher") == null) {
          // Same format choice as the other request classes: Parcelable when
          // AddCardWebViewLauncher implements it, otherwise Serializable.
          __result.putParcelable("launcher", Parcelable.class.cast(arguments.get("launcher")));
        } else if (Serializable.class.isAssignableFrom(AddCardWebViewLauncher.class)) {
          __result.putSerializable("launcher", Serializable.class.cast(arguments.get("launcher")));
        } else {
          // Raised on each read of the arguments when the launcher type implements neither
          // interface; construction itself succeeds.
          throw new UnsupportedOperationException(AddCardWebViewLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.toAddCardWebViewFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public AddCardWebViewLauncher getLauncher() {
      // Non-null for every instance, because both writers of the key reject null.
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
      // Example: a launcher hash of 0 gives 31 * 31 = 961, and then the action id is added to
      // that.
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints as ToAddCardWebViewFragment(actionId=<id>){launcher=<launcher's toString>}.
      return "ToAddCardWebViewFragment(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }
}
