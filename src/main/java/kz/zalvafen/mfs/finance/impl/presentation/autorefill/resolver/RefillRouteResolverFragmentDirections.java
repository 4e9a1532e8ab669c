/*
 * Defines the four navigation actions that leave the route resolver screen. Two carry a required
 * launcher: one to the FAQ screen and one to the main refill screen. The third goes to the result
 * screen with no arguments, and the fourth goes to the refill graph through
 * MfsRefillNavGraphDirections. Each launcher-carrying class keeps a one-entry map that its
 * constructor and setter fill with a non-null value, and getArguments packs it under "launcher",
 * the key RefillFaqFragmentArgs.fromBundle reads. Their equals and hashCode combine the launcher
 * with the fixed action id.
 */
package kz.zalvafen.mfs.finance.impl.presentation.autorefill.resolver;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.mfs.finance.impl.MfsRefillNavGraphDirections;
import kz.zalvafen.mfs.finance.impl.R;
import kz.zalvafen.mfs.finance.impl.presentation.autorefill.existent.RefillMainLauncher;
import kz.zalvafen.mfs.finance.impl.presentation.autorefill.nonexistent.RefillFaqLauncher;

public class RefillRouteResolverFragmentDirections {
  /**
   * The private constructor means callers use only the static factory methods.
   */
  private RefillRouteResolverFragmentDirections() {
  }

  @NonNull
  public static ToRefillFaqFragment toRefillFaqFragment(@NonNull RefillFaqLauncher launcher) {
    return new ToRefillFaqFragment(launcher);
  }

  @NonNull
  public static ToRefillMainFragment toRefillMainFragment(@NonNull RefillMainLauncher launcher) {
    return new ToRefillMainFragment(launcher);
  }

  @NonNull
  public static NavDirections toMfsResultFragment() {
    // ActionOnlyNavDirections carries only the action id and an empty argument Bundle, because
    // this route takes no arguments.
    return new ActionOnlyNavDirections(R.id.toMfsResultFragment);
  }

  @NonNull
  public static NavDirections toMfsRefillNavGraph() {
    // Delegates to the graph-level directions, so the action id and arguments for this route come
    // from MfsRefillNavGraphDirections.
    return MfsRefillNavGraphDirections.toMfsRefillNavGraph();
  }

  public static class ToRefillFaqFragment implements NavDirections {
    /**
     * Holds only "launcher", always non-null, because both the constructor and setLauncher throw
     * on null.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToRefillFaqFragment(@NonNull RefillFaqLauncher launcher) {
      // The check runs at runtime because @NonNull is only an annotation and does not stop a
      // caller from passing null.
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToRefillFaqFragment setLauncher(@NonNull RefillFaqLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      // Returns this so the launcher can be replaced in a chained call before navigating.
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("launcher")) {
        RefillFaqLauncher launcher = (RefillFaqLauncher) arguments.get("launcher");
        // The branch follows the declared type RefillFaqLauncher, the same type that
        // RefillFaqFragmentArgs.fromBundle checks when it reads the Bundle back.
        if (Parcelable.class.isAssignableFrom(RefillFaqLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(RefillFaqLauncher.class)) {
          __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(RefillFaqLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // The navigator resolves this id in the graph to find the FAQ destination.
      return R.id.toRefillFaqFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public RefillFaqLauncher getLauncher() {
      return (RefillFaqLauncher) arguments.get("launcher");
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
      ToRefillFaqFragment that = (ToRefillFaqFragment) object;
      if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
        return false;
      }
      if (getLauncher() != null ? !getLauncher().equals(that.getLauncher()) : that.getLauncher() != null) {
        return false;
      }
      // The action id is constant for this class but is still compared, so equals stays consistent
      // with hashCode.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Example: with launcher hash h and action id a, the result is (31 + h) * 31 + a.
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToRefillFaqFragment(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }

  /**
   * Has the same shape as ToRefillFaqFragment but carries a RefillMainLauncher and its own action
   * id; instances of the two classes are never equal because equals compares classes.
   */
  public static class ToRefillMainFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToRefillMainFragment(@NonNull RefillMainLauncher launcher) {
      // Rejects null at runtime, so getArguments never writes a null launcher for this route.
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToRefillMainFragment setLauncher(@NonNull RefillMainLauncher launcher) {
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
        RefillMainLauncher launcher = (RefillMainLauncher) arguments.get("launcher");
        // The branch follows the declared type RefillMainLauncher, not the runtime object, so the
        // destination always reads the value stored with the same kind of put.
        if (Parcelable.class.isAssignableFrom(RefillMainLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(RefillMainLauncher.class)) {
          __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(RefillMainLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // The navigator resolves this id in the graph to find the main refill destination.
      return R.id.toRefillMainFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public RefillMainLauncher getLauncher() {
      return (RefillMainLauncher) arguments.get("launcher");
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
      ToRefillMainFragment that = (ToRefillMainFragment) object;
      if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
        return false;
      }
      if (getLauncher() != null ? !getLauncher().equals(that.getLauncher()) : that.getLauncher() != null) {
        return false;
      }
      // The action id is included in equality so that equals and hashCode use the same fields.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Example: with launcher hash h and action id a, the result is (31 + h) * 31 + a; a null
      // launcher would contribute 0 in place of h.
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToRefillMainFragment(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }
}
