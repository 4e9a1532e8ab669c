/*
 * Lists the navigation actions that leave this screen. One action goes to the new refill container
 * screen and carries a required RefillContainerLauncher. The other, to the refill graph, is
 * delegated to MfsRefillNavGraphDirections. ToNewRefillContainerFragment pairs a fixed action id
 * with a one-entry map, and getArguments packs that map into the Bundle the navigator passes to
 * the destination under the key "launcher".
 */
package kz.zalvafen.mfs.finance.impl.presentation.autorefill.nonexistent;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.mfs.finance.impl.MfsRefillNavGraphDirections;
import kz.zalvafen.mfs.finance.impl.R;
import kz.zalvafen.mfs.finance.impl.presentation.autorefill.create.RefillContainerLauncher;

public class RefillFaqFragmentDirections {
  /**
   * The private constructor means callers use only the static factory methods and never create an
   * instance.
   */
  private RefillFaqFragmentDirections() {
  }

  @NonNull
  public static ToNewRefillContainerFragment toNewRefillContainerFragment(
      @NonNull RefillContainerLauncher launcher) {
    return new ToNewRefillContainerFragment(launcher);
  }

  @NonNull
  public static NavDirections toMfsRefillNavGraph() {
    // Delegates to the graph-level directions, so this route's action id and arguments are defined
    // by MfsRefillNavGraphDirections.
    return MfsRefillNavGraphDirections.toMfsRefillNavGraph();
  }

  public static class ToNewRefillContainerFragment implements NavDirections {
    /**
     * Holds only "launcher", always non-null, because both the constructor and setLauncher throw
     * on null.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToNewRefillContainerFragment(@NonNull RefillContainerLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToNewRefillContainerFragment setLauncher(@NonNull RefillContainerLauncher launcher) {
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
        RefillContainerLauncher launcher = (RefillContainerLauncher) arguments.get("launcher");
        // The branch follows the declared type RefillContainerLauncher, so the destination always
        // finds the value stored with the same kind of put.
        if (Parcelable.class.isAssignableFrom(RefillContainerLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(RefillContainerLauncher.class)) {
          __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(RefillContainerLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // The navigator resolves this id in the navigation graph to find the target destination.
      return R.id.toNewRefillContainerFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public RefillContainerLauncher getLauncher() {
      return (RefillContainerLauncher) arguments.get("launcher");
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
      ToNewRefillContainerFragment that = (ToNewRefillContainerFragment) object;
      if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
        return false;
      }
      if (getLauncher() != null ? !getLauncher().equals(that.getLauncher()) : that.getLauncher() != null) {
        return false;
      }
      // The action id is fixed for this class, but it still takes part in equality, matching
      // hashCode.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      // Example: with launcher hash h and action id a, the result is (31 + h) * 31 + a.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToNewRefillContainerFragment(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }
}
