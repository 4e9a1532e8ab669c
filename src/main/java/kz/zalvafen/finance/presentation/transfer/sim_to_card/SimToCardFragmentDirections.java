/*
 * Builds navigation requests out of the sim-to-card transfer screen to three places: a web view
 * step that needs both the transfer data and an operation, the result screen, and a warning bottom
 * sheet. Each nested class implements NavDirections. It stores its arguments in a private map
 * under fixed string keys, returns a fixed action id, and turns the map into a new Bundle when
 * getArguments is called. Both the private constructors and the setters reject null arguments, so
 * a direction built through the static factories always carries every argument it declares. The
 * result route here uses a nested class of its own.
 */
package kz.zalvafen.finance.presentation.transfer.sim_to_card;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.finance.R;
import kz.zalvafen.finance.presentation.model.Operation;
import kz.zalvafen.finance.presentation.model.transfer.sim_to_card.SimToCardTransferUi;
import kz.zalvafen.finance.presentation.result.ResultLauncher;
import kz.zalvafen.finance.presentation.warning.WarningLauncher;

public class SimToCardFragmentDirections {
  /**
   * No instances; the static factories are the only entry points.
   */
  private SimToCardFragmentDirections() {
  }

  /**
   * Both arguments are required; a null in either throws IllegalArgumentException before any
   * object is returned.
   */
  @NonNull
  public static ToSimToCardWebViewFragment toSimToCardWebViewFragment(
      @NonNull SimToCardTransferUi simToCardTransfer, @NonNull Operation operation) {
    return new ToSimToCardWebViewFragment(simToCardTransfer, operation);
  }

  /**
   * Returns this file's own ToResultFragment, a class distinct from same-named types elsewhere, so
   * because of the getClass check in equals the two never compare equal.
   */
  @NonNull
  public static ToResultFragment toResultFragment(@NonNull ResultLauncher launcher) {
    return new ToResultFragment(launcher);
  }

  @NonNull
  public static ToWarningBottomSheetFragment toWarningBottomSheetFragment(
      @NonNull WarningLauncher launcher) {
    return new ToWarningBottomSheetFragment(launcher);
  }

  /**
   * Carries a single WarningLauncher under the key "launcher" and targets the warning bottom sheet
   * action.
   */
  public static class ToWarningBottomSheetFragment implements NavDirections {
    /**
     * Keys must stay identical to the ones read in getArguments and the getters; a mismatch yields
     * a Bundle without that value or a null from the getter, not an error.
     */
    private final HashMap arguments = new HashMap();

    private ToWarningBottomSheetFragment(@NonNull WarningLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public ToWarningBottomSheetFragment setLauncher(@NonNull WarningLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      // Overwrites the previous launcher; the object is mutable, so changing it after it has been
      // used as a map key or set element changes its hashCode.
      this.arguments.put("launcher", launcher);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      // Each call builds a new Bundle from the current map contents.
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("launcher")) {
        WarningLauncher launcher = (WarningLauncher) arguments.get("launcher");
        // The decision depends on WarningLauncher's declared type, so every call for this class
        // takes the same branch; Class.cast lets a null through unchanged.
        if (Parcelable.class.isAssignableFrom(WarningLauncher.class) || launcher == null) {
          __outBundle.putParcelable("launcher", Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(WarningLauncher.class)) {
          __outBundle.putSerializable("launcher", Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(WarningLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      // Fixed per class; equals and hashCode include it, so two directions with equal launchers
      // but different actions differ.
      return R.id.toWarningBottomSheetFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public WarningLauncher getLauncher() {
      return (WarningLauncher) arguments.get("launcher");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ToWarningBottomSheetFragment that = (ToWarningBottomSheetFragment) object;
      // Key presence is compared before the value, so an absent key and a stored null are still
      // told apart.
      if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
        return false;
      }
      // Launchers are compared with their own equals, so value equality depends on how
      // WarningLauncher defines it.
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
      // Seeds with 1, then multiplies by 31 and adds: a launcher hash of 10 and an action id of 3
      // give (31+10)*31+3 = 1274.
      int result = 1;
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Shown as ToWarningBottomSheetFragment(actionId=...){launcher=...}, with the action id as a
      // raw int.
      return "ToWarningBottomSheetFragment(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }

  /**
   * Direction to the result screen, carrying one ResultLauncher under "launcher".
   */
  public static class ToResultFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToResultFragment(@NonNull ResultLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      // The put happens only after the null check, so a rejected call leaves no partial state.
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public ToResultFragment setLauncher(@NonNull ResultLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      // Returns this so that several setters can be chained before navigating.
      this.arguments.put("launcher", launcher);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("launcher")) {
        ResultLauncher launcher = (ResultLauncher) arguments.get("launcher");
        // ResultLauncher is written as a Parcelable when its type implements Parcelable, otherwise
        // as a Serializable.
        if (Parcelable.class.isAssignableFrom(ResultLauncher.class) || launcher == null) {
          __outBundle.putParcelable("launcher", Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(ResultLauncher.class)) {
          __outBundle.putSerializable("launcher", Serializable.class.cast(launcher));
        } else {
          // Thrown from getArguments, so building the direction succeeds even when the launcher
          // type cannot be stored.
          throw new UnsupportedOperationException(ResultLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.toResultFragment;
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
      ToResultFragment that = (ToResultFragment) object;
      // Equal only if both hold the launcher key, their launchers are equal or both null, and
      // their action ids match.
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
      // Same 31-based mix as the other directions, over the launcher hash and the action id.
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The launcher's own toString decides how its contents appear here.
      return "ToResultFragment(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }

  /**
   * Direction to the sim-to-card web view, the only one in this file with two arguments: the
   * transfer data under "simToCardTransfer" and the operation under "operation".
   */
  public static class ToSimToCardWebViewFragment implements NavDirections {
    /**
     * Both values live in one map where each key appears once, so calling a setter replaces a
     * value rather than adding one.
     */
    private final HashMap arguments = new HashMap();

    private ToSimToCardWebViewFragment(@NonNull SimToCardTransferUi simToCardTransfer,
        @NonNull Operation operation) {
      // The transfer is checked and stored first; if the operation then turns out to be null, the
      // constructor throws and the half-filled object never reaches the caller.
      if (simToCardTransfer == null) {
        throw new IllegalArgumentException("Argument \"simToCardTransfer\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("simToCardTransfer", simToCardTransfer);
      if (operation == null) {
        throw new IllegalArgumentException("Argument \"operation\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("operation", operation);
    }

    /**
     * Each setter checks and replaces only its own key, leaving the other argument as it was.
     */
    @NonNull
    public ToSimToCardWebViewFragment setSimToCardTransfer(
        @NonNull SimToCardTransferUi simToCardTransfer) {
      if (simToCardTransfer == null) {
        throw new IllegalArgumentException("Argument \"simToCardTransfer\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("simToCardTransfer", simToCardTransfer);
      return this;
    }

    @NonNull
    public ToSimToCardWebViewFragment setOperation(@NonNull Operation operation) {
      if (operation == null) {
        throw new IllegalArgumentException("Argument \"operation\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("operation", operation);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // The two arguments are written independently under the same Parcelable-then-Serializable
      // rule; either one can throw UnsupportedOperationException because of its own type.
      if (arguments.containsKey("simToCardTransfer")) {
        SimToCardTransferUi simToCardTransfer = (SimToCardTransferUi) arguments.get("simToCardTransfer");
        // Chosen by SimToCardTransferUi's declared type, not by the runtime class of the stored
        // value.
        if (Parcelable.class.isAssignableFrom(SimToCardTransferUi.class) || simToCardTransfer == null) {
          __outBundle.putParcelable("simToCardTransfer", Parcelable.class.cast(simToCardTransfer));
        } else if (Serializable.class.isAssignableFrom(SimToCardTransferUi.class)) {
          __outBundle.putSerializable("simToCardTransfer", Serializable.class.cast(simToCardTransfer));
        } else {
          throw new UnsupportedOperationException(SimToCardTransferUi.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      // Handled after the transfer; a throw here discards the Bundle being built, so getArguments
      // never returns a partly filled one.
      if (arguments.containsKey("operation")) {
        Operation operation = (Operation) arguments.get("operation");
        if (Parcelable.class.isAssignableFrom(Operation.class) || operation == null) {
          __outBundle.putParcelable("operation", Parcelable.class.cast(operation));
        } else if (Serializable.class.isAssignableFrom(Operation.class)) {
          __outBundle.putSerializable("operation", Serializable.class.cast(operation));
        } else {
          throw new UnsupportedOperationException(Operation.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      // Action id for the web view route; equals and hashCode include it.
      return R.id.toSimToCardWebViewFragment;
    }

    /**
     * Never null for an object built by the factory, since both the constructor and the setter
     * reject null.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public SimToCardTransferUi getSimToCardTransfer() {
      return (SimToCardTransferUi) arguments.get("simToCardTransfer");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Operation getOperation() {
      return (Operation) arguments.get("operation");
    }

    /**
     * Checks key presence and value for the transfer, then for the operation, then the action id;
     * the first mismatch returns false.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ToSimToCardWebViewFragment that = (ToSimToCardWebViewFragment) object;
      if (arguments.containsKey("simToCardTransfer") != that.arguments.containsKey("simToCardTransfer")) {
        return false;
      }
      if (getSimToCardTransfer() != null ? !getSimToCardTransfer().equals(that.getSimToCardTransfer()) : that.getSimToCardTransfer() != null) {
        return false;
      }
      if (arguments.containsKey("operation") != that.arguments.containsKey("operation")) {
        return false;
      }
      if (getOperation() != null ? !getOperation().equals(that.getOperation()) : that.getOperation() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Folds three inputs in a fixed order; swapping the transfer and operation lines would change
     * every hash value.
     */
    @Override
    public int hashCode() {
      int result = 1;
      // Worked example: a transfer hash of 2, an operation hash of 3 and an action id of 4 give
      // 31+2 = 33, 33*31+3 = 1026, 1026*31+4 = 31810.
      result = 31 * result + (getSimToCardTransfer() != null ? getSimToCardTransfer().hashCode() : 0);
      result = 31 * result + (getOperation() != null ? getOperation().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Lists the transfer before the operation, each through its own toString.
      return "ToSimToCardWebViewFragment(actionId=" + getActionId() + "){"
          + "simToCardTransfer=" + getSimToCardTransfer()
          + ", operation=" + getOperation()
          + "}";
    }
  }
}
