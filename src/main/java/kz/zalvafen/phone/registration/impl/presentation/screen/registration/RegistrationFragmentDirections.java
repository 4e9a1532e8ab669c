/*
 * Builds the navigation requests the registration screen can issue: one to the IIN screen, one to
 * the error screen, one to the passport screen and one to a bottom sheet. Each static factory
 * wraps a required launcher object in a small NavDirections value that pairs an action resource ID
 * with that launcher. A NavController reads getActionId to pick the destination and getArguments
 * to get a Bundle holding the launcher under the key "launcher". The four nested classes share no
 * state. Each keeps its launcher in its own map, and equals and hashCode treat two requests with
 * an equal launcher and the same action as interchangeable.
 */
package kz.zalvafen.phone.registration.impl.presentation.screen.registration;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.common.bottomsheet.presentation.screen.launcher.BottomSheetLauncher;
import kz.zalvafen.phone.registration.api.presentation.screen.error.ErrorLauncher;
import kz.zalvafen.phone.registration.api.presentation.screen.iin.IinLauncher;
import kz.zalvafen.phone.registration.api.presentation.screen.passport.PassportLauncher;
import kz.zalvafen.phone.registration.impl.R;

public class RegistrationFragmentDirections {
  /**
   * Only the static factories are meant to be used; the private constructor stops the holder from
   * being instantiated.
   */
  private RegistrationFragmentDirections() {
  }

  /**
   * Entry point for the IIN route. A null launcher is rejected by the ToIin constructor with
   * IllegalArgumentException, so a returned object holds a non-null launcher.
   */
  @NonNull
  public static ToIin toIin(@NonNull IinLauncher launcher) {
    return new ToIin(launcher);
  }

  @NonNull
  public static ToError toError(@NonNull ErrorLauncher launcher) {
    return new ToError(launcher);
  }

  @NonNull
  public static ToPassport toPassport(@NonNull PassportLauncher launcher) {
    return new ToPassport(launcher);
  }

  @NonNull
  public static ToBottomSheet toBottomSheet(@NonNull BottomSheetLauncher launcher) {
    return new ToBottomSheet(launcher);
  }

  /**
   * Request for the IIN destination. The launcher is its only argument, so a value is fully
   * described by that launcher plus the fixed action ID.
   */
  public static class ToIin implements NavDirections {
    /**
     * Keyed by argument name. Raw types let one map hold any argument type, with a cast at each
     * read. Only "launcher" is stored here, and both writers reject null, so from construction on
     * the key is present with a non-null value.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToIin(@NonNull IinLauncher launcher) {
      // Java does not enforce @NonNull at runtime, so this explicit check is what keeps a null
      // from reaching getArguments.
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    /**
     * Replaces the launcher in place and returns this same object so calls can be chained; the
     * action ID does not change.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ToIin setLauncher(@NonNull IinLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      return this;
    }

    /**
     * Packs the launcher for the navigation framework. The branch depends on the declared
     * IinLauncher type, not on the runtime class of the stored object. If IinLauncher itself
     * extends Parcelable, the launcher goes in through putParcelable; otherwise, if it extends
     * Serializable, through putSerializable. Otherwise every call throws
     * UnsupportedOperationException.
     */
    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("launcher")) {
        IinLauncher launcher = (IinLauncher) arguments.get("launcher");
        // The launcher == null test sends a null to putParcelable, where
        // Parcelable.class.cast(null) yields null. Because of the null checks above, this class's
        // own methods never store a null.
        if (Parcelable.class.isAssignableFrom(IinLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(IinLauncher.class)) {
          __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(IinLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Action resource ID that the NavController resolves against the navigation graph to find
      // the destination.
      return R.id.toIin;
    }

    /**
     * Returns the stored launcher through an unchecked cast; it is non-null because the
     * constructor and setLauncher both reject null.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public IinLauncher getLauncher() {
      return (IinLauncher) arguments.get("launcher");
    }

    /**
     * Equal only to another ToIin with the same key presence, a launcher that is equal by its own
     * equals, and the same action ID. Using getClass rather than instanceof keeps subclasses and
     * other direction classes unequal.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToIin that = (ToIin) object;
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
     * Combines the launcher hash and the action ID with the usual multiplier 31, over the same
     * values equals compares. For a launcher hash of 2 and an action ID of 5: 31*1+2 = 33, then
     * 31*33+5 = 1028.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Text for logs and debugging in the form ToIin(actionId=...){launcher=...}, using the
     * launcher's own toString.
     */
    @Override
    public String toString() {
      return "ToIin(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }

  /**
   * Same shape as ToIin, for the error destination with an ErrorLauncher; the rules on null,
   * Bundle packing and equality are the same.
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
        // As in ToIin, the choice between Parcelable and Serializable follows the declared
        // ErrorLauncher type. Changing that type's supertypes changes how the launcher is stored,
        // or makes this method throw.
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
   * Same shape as ToIin, for the passport destination with a PassportLauncher.
   */
  public static class ToPassport implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToPassport(@NonNull PassportLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToPassport setLauncher(@NonNull PassportLauncher launcher) {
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
        PassportLauncher launcher = (PassportLauncher) arguments.get("launcher");
        if (Parcelable.class.isAssignableFrom(PassportLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(PassportLauncher.class)) {
          __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(PassportLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.toPassport;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public PassportLauncher getLauncher() {
      return (PassportLauncher) arguments.get("launcher");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToPassport that = (ToPassport) object;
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
      return "ToPassport(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }

  /**
   * Same shape as ToIin, for a bottom sheet destination. BottomSheetLauncher comes from the
   * common.bottomsheet package rather than the registration api package, but it goes into the
   * Bundle under the same "launcher" key.
   */
  public static class ToBottomSheet implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToBottomSheet(@NonNull BottomSheetLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToBottomSheet setLauncher(@NonNull BottomSheetLauncher launcher) {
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
        BottomSheetLauncher launcher = (BottomSheetLauncher) arguments.get("launcher");
        if (Parcelable.class.isAssignableFrom(BottomSheetLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(BottomSheetLauncher.class)) {
          __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(BottomSheetLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Each of the four classes returns a different action ID, and the navigation graph uses that
      // ID to tell the requests apart.
      return R.id.toBottomSheet;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public BottomSheetLauncher getLauncher() {
      return (BottomSheetLauncher) arguments.get("launcher");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToBottomSheet that = (ToBottomSheet) object;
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
      return "ToBottomSheet(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }
}
