/*
 * Builds the single navigation request the status screen can issue, to the error screen. toError
 * wraps a required ErrorLauncher in a ToError value. Its getActionId names the action, and its
 * getArguments places the launcher in a Bundle under "launcher".
 */
package kz.zalvafen.phone.registration.impl.presentation.screen.status;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.phone.registration.api.presentation.screen.error.ErrorLauncher;
import kz.zalvafen.phone.registration.impl.R;

public class StatusFragmentDirections {
  private StatusFragmentDirections() {
  }

  /**
   * A null launcher is rejected by the constructor with IllegalArgumentException.
   */
  @NonNull
  public static ToError toError(@NonNull ErrorLauncher launcher) {
    return new ToError(launcher);
  }

  /**
   * It has the same name, action ID and launcher type as the registration screen's ToError, but it
   * is a separate class. Because equals compares getClass, instances of the two classes are never
   * equal.
   */
  public static class ToError implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToError(@NonNull ErrorLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToError setLauncher(@NonNull ErrorLauncher launcher) {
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
      if (arguments.containsKey("launcher")) {
        ErrorLauncher launcher = (ErrorLauncher) arguments.get("launcher");
        // The declared ErrorLauncher type picks putParcelable or putSerializable, and a type that
        // is neither makes every call throw UnsupportedOperationException. The null branch is not
        // reached, because both writers reject null.
        if (Parcelable.class.isAssignableFrom(ErrorLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(ErrorLauncher.class)) {
          __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(ErrorLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.toError;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ErrorLauncher getLauncher() {
      return (ErrorLauncher) arguments.get("launcher");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToError that = (ToError) object;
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

    /**
     * Hashes the launcher and then the action ID, the same values equals compares. A launcher hash
     * of 3 and an action ID of 4 give 31*(31+3)+4 = 1058.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToError(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }
}
