/*
 * Defines the navigation actions that leave the FAQ screen: to the web view fragment, to the
 * result graph, and to the identification graph. The first two are inner classes that keep their
 * launcher in a private map under "launcher". They expose it as a Bundle through getArguments and
 * pair it with a resource action id from getActionId, which together tell Navigation where to go
 * and with what. The third action is delegated to MfsIdentificationNavGraphDirections, so the
 * object returned is that class's type. The inner classes have private constructors, so the static
 * factories here are the only way to create them.
 */
package kz.zalvafen.identification.impl.presentation.screen.faq;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.identification.api.presentation.screen.faq.IdentificationFaqLauncher;
import kz.zalvafen.identification.api.presentation.screen.webview.IdentificationWebViewLauncher;
import kz.zalvafen.identification.impl.MfsIdentificationNavGraphDirections;
import kz.zalvafen.identification.impl.R;
import kz.zalvafen.result.api.presentation.launcher.ResultLauncher;

public class IdentificationFaqFragmentDirections {
  /**
   * No instances; the class only holds static factories.
   */
  private IdentificationFaqFragmentDirections() {
  }

  @NonNull
  public static ToIdentificationWebViewFragment toIdentificationWebViewFragment(
      @NonNull IdentificationWebViewLauncher launcher) {
    return new ToIdentificationWebViewFragment(launcher);
  }

  @NonNull
  public static ToResultNavGraph toResultNavGraph(@NonNull ResultLauncher launcher) {
    return new ToResultNavGraph(launcher);
  }

  /**
   * Reuses the graph-level action instead of defining a second one, so this screen navigates with
   * the same action id and argument handling as the rest of the graph.
   */
  @NonNull
  public static MfsIdentificationNavGraphDirections.ToIdentificationNavGraph toIdentificationNavGraph(
      @NonNull IdentificationFaqLauncher launcher) {
    return MfsIdentificationNavGraphDirections.toIdentificationNavGraph(launcher);
  }

  public static class ToIdentificationWebViewFragment implements NavDirections {
    /**
     * Raw map keyed by argument name; getLauncher and getArguments cast the stored value back to
     * IdentificationWebViewLauncher.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToIdentificationWebViewFragment(@NonNull IdentificationWebViewLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    /**
     * Replaces the stored launcher in place and returns this, so a caller can adjust an action it
     * got from the factory before navigating.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public ToIdentificationWebViewFragment setLauncher(
        @NonNull IdentificationWebViewLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      // A fresh Bundle is built on each call from the current map, so it reflects the latest
      // setLauncher call.
      Bundle __result = new Bundle();
      if (arguments.containsKey("launcher")) {
        IdentificationWebViewLauncher launcher = (IdentificationWebViewLauncher) arguments.get("launcher");
        // Parcelable is checked before Serializable, so a type implementing both is put as a
        // Parcelable; a type implementing neither throws only when the arguments are requested.
        if (Parcelable.class.isAssignableFrom(IdentificationWebViewLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(IdentificationWebViewLauncher.class)) {
          __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(IdentificationWebViewLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Resource id of the navigation action; Navigation resolves it against the current
      // destination when this object is passed to navigate.
      return R.id.toIdentificationWebViewFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public IdentificationWebViewLauncher getLauncher() {
      return (IdentificationWebViewLauncher) arguments.get("launcher");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ToIdentificationWebViewFragment that = (ToIdentificationWebViewFragment) object;
      if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
        return false;
      }
      if (getLauncher() != null ? !getLauncher().equals(that.getLauncher()) : that.getLauncher() != null) {
        return false;
      }
      // Action ids also take part in equality, though every instance of this class returns the
      // same id.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      // Folds the action id in after the launcher hash; for example, a launcher hash of 7 gives 31
      // * 1 + 7 = 38, then 31 * 38 + actionId = 1178 + actionId.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The action id is printed as a raw integer resource id, not as its resource name.
      return "ToIdentificationWebViewFragment(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }

  /**
   * Same structure as ToIdentificationWebViewFragment, but carries a ResultLauncher and targets
   * the result graph action.
   */
  public static class ToResultNavGraph implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToResultNavGraph(@NonNull ResultLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ToResultNavGraph setLauncher(@NonNull ResultLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("launcher")) {
        ResultLauncher launcher = (ResultLauncher) arguments.get("launcher");
        // The same Parcelable-first rule applies, decided by the ResultLauncher type rather than
        // the runtime value.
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
      // Points at the action that enters the result graph, so the launcher is delivered to that
      // graph's start destination.
      return R.id.toResultNavGraph;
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
      ToResultNavGraph that = (ToResultNavGraph) object;
      if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
        return false;
      }
      // Launchers are compared with their own equals, so two actions match when their launchers
      // are equal even if they are distinct objects.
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
      return "ToResultNavGraph(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }
}
