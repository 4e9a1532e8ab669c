/*
 * Builds the navigation requests that leave the face-scan screen, one for each destination:
 * liveliness scan, status, error and justification. Each static factory wraps its launcher in a
 * NavDirections object that stores it under the "launcher" key of that object's own map. A
 * navigator reads getActionId to pick the action declared in the navigation resources, and
 * getArguments to get a Bundle that carries the launcher under the same key. The four direction
 * classes share no state, and each differs from the others only in its launcher type and action
 * id.
 */
package kz.zalvafen.phone.registration.impl.presentation.screen.face;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.liveliness.api.presentation.screen.scan.LivelinessScanLauncher;
import kz.zalvafen.phone.registration.api.presentation.screen.error.ErrorLauncher;
import kz.zalvafen.phone.registration.api.presentation.screen.justification.JustificationLauncher;
import kz.zalvafen.phone.registration.api.presentation.screen.status.StatusLauncher;
import kz.zalvafen.phone.registration.impl.R;

public class FaceScanFragmentDirections {
  /**
   * Private so the class is never instantiated; callers use only the static factories below.
   */
  private FaceScanFragmentDirections() {
  }

  /**
   * Passing null here is rejected at run time by the direction's constructor with
   * IllegalArgumentException, not merely flagged by the annotation.
   */
  @NonNull
  public static ToLiveliness toLiveliness(@NonNull LivelinessScanLauncher launcher) {
    return new ToLiveliness(launcher);
  }

  @NonNull
  public static ToStatus toStatus(@NonNull StatusLauncher launcher) {
    return new ToStatus(launcher);
  }

  @NonNull
  public static ToError toError(@NonNull ErrorLauncher launcher) {
    return new ToError(launcher);
  }

  @NonNull
  public static ToJustification toJustification(@NonNull JustificationLauncher launcher) {
    return new ToJustification(launcher);
  }

  /**
   * A direction holding one required launcher; it stays mutable through setLauncher, so a caller
   * holding a reference can swap the launcher before navigating.
   */
  public static class ToLiveliness implements NavDirections {
    /**
     * Raw map from argument name to value; "launcher" is the only key ever put, and getArguments
     * reuses that same name as the Bundle key the destination reads.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToLiveliness(@NonNull LivelinessScanLauncher launcher) {
      // @NonNull is only a hint to tools, so this explicit check is what actually stops a null
      // launcher from being stored.
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToLiveliness setLauncher(@NonNull LivelinessScanLauncher launcher) {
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
      // A new Bundle is built on every call, so changes to the returned Bundle never reach this
      // object's map.
      Bundle __result = new Bundle();
      if (arguments.containsKey("launcher")) {
        LivelinessScanLauncher launcher = (LivelinessScanLauncher) arguments.get("launcher");
        // The storage path is chosen by testing the declared class, not the instance. Parcelable
        // wins if the type implements both interfaces. A null value also goes this way, because
        // casting null to Parcelable succeeds for any type.
        if (Parcelable.class.isAssignableFrom(LivelinessScanLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(LivelinessScanLauncher.class)) {
          __result.putSerializable("launcher", Serializable.class.cast(launcher));
        } else {
          // A type implementing neither interface cannot go into a Bundle, and this only fails
          // here, when the arguments are read, not when the direction is created.
          throw new UnsupportedOperationException(LivelinessScanLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Resource id of the action in the navigation graph; equals and hashCode both include it.
      return R.id.toLiveliness;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public LivelinessScanLauncher getLauncher() {
      // Returns the stored instance itself, so changes made to it are visible through this
      // direction.
      return (LivelinessScanLauncher) arguments.get("launcher");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToLiveliness that = (ToLiveliness) object;
      // Comparing key presence first keeps a direction with no stored launcher from matching one
      // that stores an explicit null.
      if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
        return false;
      }
      // Launchers are compared with their own equals, so two directions holding equal but distinct
      // launcher objects count as equal.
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
      // Hash combines the launcher hash and the action id: with a launcher hash of 5 and an action
      // id of 100, the result is 31*(31*1+5)+100 = 1216.
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Produces text such as "ToLiveliness(actionId=<id>){launcher=<launcher.toString()>}", for
      // logging only.
      return "ToLiveliness(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }

  /**
   * Same structure and rules as ToLiveliness, but it carries a StatusLauncher and uses the status
   * action.
   */
  public static class ToStatus implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToStatus(@NonNull StatusLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToStatus setLauncher(@NonNull StatusLauncher launcher) {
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
      Bundle __result = new Bundle();
      if (arguments.containsKey("launcher")) {
        StatusLauncher launcher = (StatusLauncher) arguments.get("launcher");
        // Same Parcelable-first routing as ToLiveliness, this time decided by the StatusLauncher
        // class.
        if (Parcelable.class.isAssignableFrom(StatusLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(StatusLauncher.class)) {
          __result.putSerializable("launcher", Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(StatusLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Distinct action id, so a ToStatus never equals a direction for another action, even apart
      // from the class check in equals.
      return R.id.toStatus;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public StatusLauncher getLauncher() {
      return (StatusLauncher) arguments.get("launcher");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToStatus that = (ToStatus) object;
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
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToStatus(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }

  /**
   * Same structure as ToLiveliness, carrying an ErrorLauncher to the error destination.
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
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("launcher")) {
        ErrorLauncher launcher = (ErrorLauncher) arguments.get("launcher");
        // Routing into the Bundle depends only on whether ErrorLauncher is declared Parcelable or
        // Serializable.
        if (Parcelable.class.isAssignableFrom(ErrorLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(ErrorLauncher.class)) {
          __result.putSerializable("launcher", Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(ErrorLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Resolved from this module's resources; the same name in another screen's directions may
      // refer to a different action in that screen's graph.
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

  /**
   * Same structure as ToLiveliness, carrying a JustificationLauncher to the justification
   * destination.
   */
  public static class ToJustification implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToJustification(@NonNull JustificationLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToJustification setLauncher(@NonNull JustificationLauncher launcher) {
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
      Bundle __result = new Bundle();
      if (arguments.containsKey("launcher")) {
        JustificationLauncher launcher = (JustificationLauncher) arguments.get("launcher");
        // Same Parcelable-first routing, decided by the JustificationLauncher class.
        if (Parcelable.class.isAssignableFrom(JustificationLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(JustificationLauncher.class)) {
          __result.putSerializable("launcher", Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(JustificationLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Action id used both for navigation and in equals and hashCode.
      return R.id.toJustification;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public JustificationLauncher getLauncher() {
      return (JustificationLauncher) arguments.get("launcher");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToJustification that = (ToJustification) object;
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
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToJustification(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }
}
