/*
 * Builds navigation requests that move from the transfer screen to a verification screen, a web
 * view screen, a warning bottom sheet or a generic bottom sheet, each carrying a single launcher
 * object as its argument. Each static factory wraps its launcher in a small NavDirections holder;
 * the navigation library later reads the action id and asks for a Bundle, which is when the
 * launcher is written into it. The four holder classes share one pattern: a private map keyed
 * "launcher", null checks on entry, and value-based equality. The last factory adds nothing of its
 * own and returns the graph-level direction to the transfer screen.
 */
package kz.zalvafen.mfs.finance.impl.presentation.screen.transfer.sim2card;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.common.bottomsheet.presentation.screen.launcher.BottomSheetLauncher;
import kz.zalvafen.mfs.finance.impl.MfsSim2CardNavGraphDirections;
import kz.zalvafen.mfs.finance.impl.R;
import kz.zalvafen.mfs.finance.impl.presentation.screen.sim2card.verification.Sim2CardVerificationLauncher;
import kz.zalvafen.mfs.finance.impl.presentation.transfer.simtocard.Sim2CardWebViewLauncher;
import kz.zalvafen.mfs.finance.impl.presentation.warning.WarningLauncher;

/**
 * The class has only static members and a private constructor, so it serves as a namespace of
 * factories.
 */
@SuppressWarnings("unused")
public class Sim2CardTransferFragmentDirections {
  /**
   * No instances are needed because every entry point is static.
   */
  private Sim2CardTransferFragmentDirections() {
  }

  /**
   * The launcher must be non-null; the holder's constructor throws IllegalArgumentException
   * otherwise, so a null is caught here rather than at navigation time.
   */
  @NonNull
  public static ToSim2CardVerificationFragment toSim2CardVerificationFragment(
      Sim2CardVerificationLauncher launcher) {
    return new ToSim2CardVerificationFragment(launcher);
  }

  /**
   * Same contract as the verification factory: a null launcher throws immediately, and the
   * returned holder can still be changed through its setLauncher.
   */
  @NonNull
  public static ToSimToCardWebViewFragment toSimToCardWebViewFragment(
      Sim2CardWebViewLauncher launcher) {
    return new ToSimToCardWebViewFragment(launcher);
  }

  /**
   * Null is rejected with IllegalArgumentException before any navigation happens.
   */
  @NonNull
  public static ToWarningBottomSheetFragment toWarningBottomSheetFragment(WarningLauncher launcher) {
    return new ToWarningBottomSheetFragment(launcher);
  }

  /**
   * The returned holder keeps this launcher and writes it into a Bundle only when getArguments is
   * called.
   */
  @NonNull
  public static ToBottomSheetFragment toBottomSheetFragment(BottomSheetLauncher launcher) {
    return new ToBottomSheetFragment(launcher);
  }

  /**
   * Returns the direction defined on the enclosing navigation graph instead of a local holder, so
   * it takes no arguments and its action id comes from that graph.
   */
  @NonNull
  public static NavDirections toSim2CardTransferFragment() {
    return MfsSim2CardNavGraphDirections.toSim2CardTransferFragment();
  }

  /**
   * Holder for the verification-screen navigation; the constructor and setLauncher together keep a
   * non-null launcher in the map at all times.
   */
  public static class ToSim2CardVerificationFragment implements NavDirections {
    /**
     * Raw map used as an argument store; the single key "launcher" is also the Bundle key, so the
     * destination must read it under that exact name.
     */
    private final HashMap arguments = new HashMap();

    /**
     * The constructor is private so callers go through the static factory, and it rejects null to
     * keep the map's non-null invariant.
     */
    @SuppressWarnings("unchecked")
    private ToSim2CardVerificationFragment(Sim2CardVerificationLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    /**
     * Replaces the stored launcher and returns this for chaining; null is rejected just as in the
     * constructor, so the invariant holds after any sequence of calls.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ToSim2CardVerificationFragment setLauncher(Sim2CardVerificationLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      return this;
    }

    /**
     * Builds a fresh Bundle on each call, so later setLauncher calls are reflected the next time
     * the navigator asks for arguments.
     */
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // Because the constructor always stores a launcher, this branch is taken for every instance
      // and the returned Bundle always holds the key.
      if (this.arguments.containsKey("launcher")) {
        Sim2CardVerificationLauncher launcher = (Sim2CardVerificationLauncher) this.arguments.get("launcher");
        // The choice depends on the declared launcher type, checked once at class level: a
        // Parcelable type is stored with putParcelable, which Android can rebuild without Java
        // serialization.
        if (Parcelable.class.isAssignableFrom(Sim2CardVerificationLauncher.class) || launcher == null) {
          __outBundle.putParcelable("launcher", Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(Sim2CardVerificationLauncher.class)) {
          // Used only when the type is Serializable but not Parcelable; putSerializable goes
          // through Java serialization, so the class's serialized form must stay readable on the
          // receiving side.
          __outBundle.putSerializable("launcher", Serializable.class.cast(launcher));
        } else {
          // Reached only if the launcher type is neither Parcelable nor Serializable, and then
          // every call to getArguments fails with this exception.
          throw new UnsupportedOperationException(Sim2CardVerificationLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      // The action id ties this holder to the matching action in the navigation resource; if that
      // action is removed, this constant stops compiling.
      return R.id.toSim2CardVerificationFragment;
    }

    /**
     * Returns the stored launcher as-is, with no copy, so changes to a mutable launcher object
     * show up here and in any Bundle built afterwards.
     */
    @SuppressWarnings("unchecked")
    @Nullable
    public Sim2CardVerificationLauncher getLauncher() {
      return (Sim2CardVerificationLauncher) this.arguments.get("launcher");
    }

    /**
     * Two holders are equal when they are of the same class, agree on whether a launcher is
     * present, hold equal launchers and share an action id.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToSim2CardVerificationFragment that = (ToSim2CardVerificationFragment) object;
      // Checks key presence separately from the value, so a missing key and a key mapped to null
      // would not count as equal.
      if (this.arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
        return false;
      }
      // Null-aware comparison that delegates to the launcher type's own equals, so equality is
      // only as strict as that implementation.
      if (getLauncher() != null ? !getLauncher().equals(that.getLauncher()) : that.getLauncher() != null) {
        return false;
      }
      // The action id is a constant per class, so after the class check it never differs; it is
      // compared anyway to mirror hashCode.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Combines the launcher hash and the action id with the usual factor 31, which keeps it
     * consistent with equals.
     */
    @Override
    public int hashCode() {
      int result = 1;
      // Worked example: a launcher hash of 2 gives 31 * 1 + 2 = 33 here, and an action id of 5
      // then gives 33 * 31 + 5 = 1028; int overflow simply wraps.
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Output relies on the launcher's own toString, so its fields may end up in logs if this is
      // logged.
      return "ToSim2CardVerificationFragment(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }

  /**
   * Holder for the web view navigation; it follows the same rules as the verification holder, only
   * with a different launcher type and action id.
   */
  public static class ToSimToCardWebViewFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToSimToCardWebViewFragment(Sim2CardWebViewLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToSimToCardWebViewFragment setLauncher(Sim2CardWebViewLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      return this;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (this.arguments.containsKey("launcher")) {
        Sim2CardWebViewLauncher launcher = (Sim2CardWebViewLauncher) this.arguments.get("launcher");
        // Same serialization choice as above, based on the declared class of this launcher type.
        if (Parcelable.class.isAssignableFrom(Sim2CardWebViewLauncher.class) || launcher == null) {
          __outBundle.putParcelable("launcher", Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(Sim2CardWebViewLauncher.class)) {
          __outBundle.putSerializable("launcher", Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(Sim2CardWebViewLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.toSimToCardWebViewFragment;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public Sim2CardWebViewLauncher getLauncher() {
      return (Sim2CardWebViewLauncher) this.arguments.get("launcher");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToSimToCardWebViewFragment that = (ToSimToCardWebViewFragment) object;
      if (this.arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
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
      return "ToSimToCardWebViewFragment(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }

  /**
   * Holder for the warning bottom sheet, carrying a WarningLauncher under the same "launcher" key.
   */
  public static class ToWarningBottomSheetFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToWarningBottomSheetFragment(WarningLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToWarningBottomSheetFragment setLauncher(WarningLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      return this;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (this.arguments.containsKey("launcher")) {
        WarningLauncher launcher = (WarningLauncher) this.arguments.get("launcher");
        // Parcelable is preferred over Serializable when the declared type supports both.
        if (Parcelable.class.isAssignableFrom(WarningLauncher.class) || launcher == null) {
          __outBundle.putParcelable("launcher", Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(WarningLauncher.class)) {
          __outBundle.putSerializable("launcher", Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(WarningLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.toWarningBottomSheetFragment;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public WarningLauncher getLauncher() {
      return (WarningLauncher) this.arguments.get("launcher");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToWarningBottomSheetFragment that = (ToWarningBottomSheetFragment) object;
      if (this.arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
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
      return "ToWarningBottomSheetFragment(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }

  /**
   * Holder for the generic bottom sheet; its launcher type comes from the shared bottom sheet
   * module and not from this feature.
   */
  public static class ToBottomSheetFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToBottomSheetFragment(BottomSheetLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToBottomSheetFragment setLauncher(BottomSheetLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      return this;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (this.arguments.containsKey("launcher")) {
        BottomSheetLauncher launcher = (BottomSheetLauncher) this.arguments.get("launcher");
        // If the launcher type is neither Parcelable nor Serializable, the exception below is
        // thrown at navigation time, not when the holder is created.
        if (Parcelable.class.isAssignableFrom(BottomSheetLauncher.class) || launcher == null) {
          __outBundle.putParcelable("launcher", Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(BottomSheetLauncher.class)) {
          __outBundle.putSerializable("launcher", Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(BottomSheetLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.toBottomSheetFragment;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public BottomSheetLauncher getLauncher() {
      return (BottomSheetLauncher) this.arguments.get("launcher");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToBottomSheetFragment that = (ToBottomSheetFragment) object;
      // Equality follows the same order as the other holders: class, key presence, launcher, then
      // action id.
      if (this.arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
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
      // The action id is added last, so holders of different classes with equal launchers usually
      // get different hashes.
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Shows the numeric action id rather than the resource name, so reading it in logs needs the
      // generated R values.
      return "ToBottomSheetFragment(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }
}
