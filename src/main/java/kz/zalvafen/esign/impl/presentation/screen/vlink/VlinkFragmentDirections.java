/*
 * Describes the single navigation action from the vlink screen to the status screen. It pairs the
 * R.id action id with a required EsignStatusLauncher stored under "launcher". That is the same key
 * that EsignStatusFragmentArgs.fromBundle reads, so the launcher passed here is what the status
 * screen's getLauncher returns. The static factory is the only way to create the action.
 */
package kz.zalvafen.esign.impl.presentation.screen.vlink;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.eshop.esign.impl.R;
import kz.zalvafen.esign.impl.presentation.screen.status.EsignStatusLauncher;

/**
 * Static factory holder; instances are blocked by the private constructor.
 */
public class VlinkFragmentDirections {
  private VlinkFragmentDirections() {
  }

  @NonNull
  public static ToEsignStatusScreen toEsignStatusScreen(@NonNull EsignStatusLauncher launcher) {
    return new ToEsignStatusScreen(launcher);
  }

  public static class ToEsignStatusScreen implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * The null check keeps "launcher" always present, which EsignStatusFragmentArgs.fromBundle
     * requires on the other side.
     */
    private ToEsignStatusScreen(@NonNull EsignStatusLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    /**
     * Swaps the launcher before navigation and returns this for chaining.
     */
    @NonNull
    public ToEsignStatusScreen setLauncher(@NonNull EsignStatusLauncher launcher) {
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
      // A fresh Bundle on every call. Its "launcher" entry must stay under that exact key for the
      // status screen to find it.
      Bundle __result = new Bundle();
      if (arguments.containsKey("launcher")) {
        EsignStatusLauncher launcher = (EsignStatusLauncher) arguments.get("launcher");
        // The declared EsignStatusLauncher type picks the storage, Parcelable before Serializable,
        // the same way EsignStatusFragmentArgs.toBundle does.
        if (Parcelable.class.isAssignableFrom(EsignStatusLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(EsignStatusLauncher.class)) {
          __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(EsignStatusLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Int id of the navigation action that leads to the status screen.
      return R.id.toEsignStatusScreen;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public EsignStatusLauncher getLauncher() {
      return (EsignStatusLauncher) arguments.get("launcher");
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(@Nullable Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ToEsignStatusScreen that = (ToEsignStatusScreen) object;
      if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
        return false;
      }
      // Two null launchers count as equal; otherwise EsignStatusLauncher.equals decides.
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
      // The hash folds the launcher hash and then the action id with multiplier 31. For example, 0
      // and 9 give 31 * 31 + 9 = 970.
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToEsignStatusScreen(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }
}
