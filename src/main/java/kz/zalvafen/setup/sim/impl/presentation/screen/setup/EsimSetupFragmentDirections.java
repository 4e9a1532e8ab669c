/*
 * Describes the one navigation action offered here: the action id to_esim_setup_by_qr_page plus
 * the required EsimSetUpPageLauncher it carries. toEsimSetupByQrPage creates the action object,
 * and setLauncher can replace its launcher. The navigation library then reads getActionId and
 * getArguments to perform the move. The launcher travels in a Bundle under the key "launcher".
 */
package kz.zalvafen.setup.sim.impl.presentation.screen.setup;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.setup.sim.api.presentation.screen.setup.EsimSetUpPageLauncher;
import kz.zalvafen.setup.sim.impl.R;

public class EsimSetupFragmentDirections {
  /**
   * Private, so the class serves only as a holder for the static factory.
   */
  private EsimSetupFragmentDirections() {
  }

  @NonNull
  public static ToEsimSetupByQrPage toEsimSetupByQrPage(@NonNull EsimSetUpPageLauncher launcher) {
    return new ToEsimSetupByQrPage(launcher);
  }

  public static class ToEsimSetupByQrPage implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Because this constructor is private, the factory method is the only way to create an action,
     * and a null launcher is refused here.
     */
    private ToEsimSetupByQrPage(@NonNull EsimSetUpPageLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public ToEsimSetupByQrPage setLauncher(@NonNull EsimSetUpPageLauncher launcher) {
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
      // A new Bundle is built on each call, so changes to the returned Bundle do not reach the
      // stored map. Parcelable storage is chosen first, then Serializable, judged from the
      // declared launcher type; a type that is neither throws.
      Bundle __result = new Bundle();
      if (arguments.containsKey("launcher")) {
        EsimSetUpPageLauncher launcher = (EsimSetUpPageLauncher) arguments.get("launcher");
        if (Parcelable.class.isAssignableFrom(EsimSetUpPageLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(EsimSetUpPageLauncher.class)) {
          __result.putSerializable("launcher", Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(EsimSetUpPageLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // The resource id of this action, which the navigation library uses to find the destination.
      return R.id.to_esim_setup_by_qr_page;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public EsimSetUpPageLauncher getLauncher() {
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
      ToEsimSetupByQrPage that = (ToEsimSetupByQrPage) object;
      // Actions match only when both have or both lack the entry, their launchers are equal by
      // equals with two nulls counting as equal, and their action ids agree.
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
      // The action id is folded in after the launcher hash. With a launcher hash of 7, the result
      // is 31 * (31 + 7) + actionId, that is 1178 plus the id.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints the id and the launcher, as in
      // ToEsimSetupByQrPage(actionId=<id>){launcher=<launcher>}.
      return "ToEsimSetupByQrPage(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }
}
