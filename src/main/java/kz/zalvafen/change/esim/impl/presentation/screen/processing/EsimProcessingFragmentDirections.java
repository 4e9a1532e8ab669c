/*
 * Builds the single navigation action leaving this screen. The static toEsimSetupPage factory
 * returns a ToEsimSetupPage, which keeps its launcher in a map and gives the navigation component
 * the action id R.id.to_esim_setup_page and a Bundle built anew on each getArguments call. The
 * launcher can be swapped with setLauncher before use. equals, hashCode and toString all go
 * through getLauncher and getActionId.
 */
package kz.zalvafen.change.esim.impl.presentation.screen.processing;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.setup.sim.api.presentation.screen.setup.EsimSetUpPageLauncher;
import kz.zalvafen.change.esim.impl.R;

/**
 * Exits from the eSIM processing screen: only the eSIM set-up page.
 */
public class EsimProcessingFragmentDirections {
  /**
   * No instances are made; the class only holds the static factory.
   */
  private EsimProcessingFragmentDirections() {
  }

  @NonNull
  public static ToEsimSetupPage toEsimSetupPage(@NonNull EsimSetUpPageLauncher launcher) {
    return new ToEsimSetupPage(launcher);
  }

  public static class ToEsimSetupPage implements NavDirections {
    /**
     * A raw map from argument name to value; only "launcher" is ever stored, and never as null.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToEsimSetupPage(@NonNull EsimSetUpPageLauncher launcher) {
      // @NonNull is only a hint to callers, so null is rejected here at run time.
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    /**
     * Replaces the launcher under the same null rule and returns this so calls can be chained.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ToEsimSetupPage setLauncher(@NonNull EsimSetUpPageLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      return this;
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Always true, since the constructor stores the key.
      if (arguments.containsKey("launcher")) {
        EsimSetUpPageLauncher launcher = (EsimSetUpPageLauncher) arguments.get("launcher");
        // The branch is chosen from the EsimSetUpPageLauncher interface type. A null would still go
        // through putParcelable, but the constructor and setter keep null out.
        if (Parcelable.class.isAssignableFrom(EsimSetUpPageLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(EsimSetUpPageLauncher.class)) {
          __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(EsimSetUpPageLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.to_esim_setup_page;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public EsimSetUpPageLauncher getLauncher() {
      // The cast cannot fail, because only EsimSetUpPageLauncher values are put into the map.
      return (EsimSetUpPageLauncher) arguments.get("launcher");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToEsimSetupPage that = (ToEsimSetupPage) object;
      // The action id is a constant, so two actions end up equal exactly when their launchers are
      // equal by equals.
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
      // Folds the launcher hash with the action id. A hash of 2 and an id of 5 give (31+2)*31+5 =
      // 1028.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Reads like ToEsimSetupPage(actionId=<id>){launcher=<launcher's toString>}.
      return "ToEsimSetupPage(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }
}
