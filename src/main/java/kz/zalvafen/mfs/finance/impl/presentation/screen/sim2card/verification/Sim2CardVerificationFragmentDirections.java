/*
 * Defines the navigation actions that leave the verification screen.
 * toSim2CardVerificationWebViewFragment wraps a required web view launcher in a
 * ToSim2CardVerificationWebViewFragment. That object reports its action id and packs the launcher
 * into a Bundle under "launcher" when navigation asks for its arguments.
 * toSim2CardTransferFragment takes no arguments and returns the direction from
 * MfsSim2CardNavGraphDirections.
 */
package kz.zalvafen.mfs.finance.impl.presentation.screen.sim2card.verification;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.mfs.finance.impl.MfsSim2CardNavGraphDirections;
import kz.zalvafen.mfs.finance.impl.R;
import kz.zalvafen.mfs.finance.impl.presentation.screen.sim2card.webview.Sim2CardVerificationWebViewLauncher;

public class Sim2CardVerificationFragmentDirections {
  private Sim2CardVerificationFragmentDirections() {
  }

  @NonNull
  public static ToSim2CardVerificationWebViewFragment toSim2CardVerificationWebViewFragment(
      @NonNull Sim2CardVerificationWebViewLauncher launcher) {
    return new ToSim2CardVerificationWebViewFragment(launcher);
  }

  @NonNull
  public static NavDirections toSim2CardTransferFragment() {
    // This delegates to the graph-level direction, which the web view screen's directions also
    // return, so both screens reach the transfer screen through the same action.
    return MfsSim2CardNavGraphDirections.toSim2CardTransferFragment();
  }

  @SuppressWarnings("unchecked")
  public static class ToSim2CardVerificationWebViewFragment implements NavDirections {
    /**
     * Holds the launcher under "launcher". getArguments reads it only when called, so a
     * setLauncher call made after construction still takes effect.
     */
    private final HashMap arguments = new HashMap();

    private ToSim2CardVerificationWebViewFragment(
        @NonNull Sim2CardVerificationWebViewLauncher launcher) {
      // Null is rejected here and in setLauncher, so getLauncher returns a non-null value for
      // every instance.
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public ToSim2CardVerificationWebViewFragment setLauncher(
        @NonNull Sim2CardVerificationWebViewLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("launcher")) {
        Sim2CardVerificationWebViewLauncher launcher = (Sim2CardVerificationWebViewLauncher) arguments.get("launcher");
        // Parcelable is tried first, then Serializable. A type that is neither makes every call
        // throw UnsupportedOperationException.
        if (Parcelable.class.isAssignableFrom(Sim2CardVerificationWebViewLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(Sim2CardVerificationWebViewLauncher.class)) {
          __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(Sim2CardVerificationWebViewLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // The action id is fixed for this class, so two instances of it can differ only in their
      // launcher.
      return R.id.toSim2CardVerificationWebViewFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Sim2CardVerificationWebViewLauncher getLauncher() {
      return (Sim2CardVerificationWebViewLauncher) arguments.get("launcher");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToSim2CardVerificationWebViewFragment that = (ToSim2CardVerificationWebViewFragment) object;
      // Key presence is checked before value equality, the same order the argument classes use.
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
      // Example: with launcher hash h and action id a, the result is 31 * (31 + h) + a, which is
      // 961 + 31h + a with int wrapping.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToSim2CardVerificationWebViewFragment(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }
}
