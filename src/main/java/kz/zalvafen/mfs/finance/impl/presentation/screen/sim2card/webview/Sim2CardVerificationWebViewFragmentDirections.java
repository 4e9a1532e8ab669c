/*
 * Defines the navigation actions that leave the verification web view screen. toMfsResultFragment
 * wraps a required ResultLauncher in a ToMfsResultFragment. That object supplies its action id and
 * a Bundle with the launcher under "launcher" when navigation runs. toSim2CardTransferFragment
 * takes no arguments and returns the shared direction from MfsSim2CardNavGraphDirections.
 */
package kz.zalvafen.mfs.finance.impl.presentation.screen.sim2card.webview;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.mfs.finance.impl.MfsSim2CardNavGraphDirections;
import kz.zalvafen.mfs.finance.impl.R;
import kz.zalvafen.mfs.finance.impl.presentation.result.ResultLauncher;

public class Sim2CardVerificationWebViewFragmentDirections {
  private Sim2CardVerificationWebViewFragmentDirections() {
  }

  @NonNull
  public static ToMfsResultFragment toMfsResultFragment(@NonNull ResultLauncher launcher) {
    return new ToMfsResultFragment(launcher);
  }

  @NonNull
  public static NavDirections toSim2CardTransferFragment() {
    // Returns the same graph-level direction as the verification screen's directions, so both
    // screens use one transfer action.
    return MfsSim2CardNavGraphDirections.toSim2CardTransferFragment();
  }

  @SuppressWarnings("unchecked")
  public static class ToMfsResultFragment implements NavDirections {
    /**
     * Stores the result launcher under "launcher". getArguments packs whatever value is current
     * when it is called.
     */
    private final HashMap arguments = new HashMap();

    private ToMfsResultFragment(@NonNull ResultLauncher launcher) {
      // Null is refused here and in setLauncher, so every instance carries a non-null launcher.
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public ToMfsResultFragment setLauncher(@NonNull ResultLauncher launcher) {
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
        ResultLauncher launcher = (ResultLauncher) arguments.get("launcher");
        // Parcelable is preferred, then Serializable. A ResultLauncher that is neither makes this
        // throw UnsupportedOperationException on every call.
        if (Parcelable.class.isAssignableFrom(ResultLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(ResultLauncher.class)) {
          __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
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
      // Key presence is compared first, then the launchers by equals, then the action ids. The
      // action ids always match between two instances of this class.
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
      // 961 + 31h + a with int overflow wrapping.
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
}
