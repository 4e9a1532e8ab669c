/*
 * Holds the one required "launcher" argument of the verification web view screen and converts it
 * between a Bundle, a SavedStateHandle and a typed getter. The two static factories read the value
 * when the screen starts and throw IllegalArgumentException if the key is absent or holds null.
 * The to methods write it back under the same key, preferring Parcelable over Serializable. The
 * nested Builder assembles or edits instances, and build copies its map into each result.
 */
package kz.zalvafen.mfs.finance.impl.presentation.screen.sim2card.webview;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class Sim2CardVerificationWebViewFragmentArgs implements NavArgs {
  /**
   * The only key is "launcher". The factories, writers, equals and the Builder all depend on that
   * exact spelling.
   */
  private final HashMap arguments = new HashMap();

  private Sim2CardVerificationWebViewFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private Sim2CardVerificationWebViewFragmentArgs(HashMap argumentsMap) {
    // Entries are copied rather than the map being shared, so an instance built by the Builder is
    // not changed by later Builder calls. The launcher reference itself is shared.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static Sim2CardVerificationWebViewFragmentArgs fromBundle(@NonNull Bundle bundle) {
    Sim2CardVerificationWebViewFragmentArgs __result = new Sim2CardVerificationWebViewFragmentArgs();
    // The class loader must be set before bundle.get so that a parceled launcher type from this
    // module can be resolved.
    bundle.setClassLoader(Sim2CardVerificationWebViewFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("launcher")) {
      // The type check is on the declared class, so its result never varies between calls. A type
      // that is neither Parcelable nor Serializable makes the else branch throw
      // UnsupportedOperationException.
      if (Parcelable.class.isAssignableFrom(Sim2CardVerificationWebViewLauncher.class) || Serializable.class.isAssignableFrom(Sim2CardVerificationWebViewLauncher.class)) {
        Sim2CardVerificationWebViewLauncher launcher = (Sim2CardVerificationWebViewLauncher) bundle.get("launcher");
        // An explicit null under the key fails the same way as a missing key, which keeps
        // getLauncher non-null for instances made here.
        if (launcher == null) {
          throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("launcher", launcher);
      } else {
        throw new UnsupportedOperationException(Sim2CardVerificationWebViewLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static Sim2CardVerificationWebViewFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    Sim2CardVerificationWebViewFragmentArgs __result = new Sim2CardVerificationWebViewFragmentArgs();
    if (savedStateHandle.contains("launcher")) {
      // No Parcelable or Serializable check is made on this path; the handle's value is taken
      // directly as the launcher type.
      Sim2CardVerificationWebViewLauncher launcher = savedStateHandle.get("launcher");
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("launcher", launcher);
    } else {
      throw new IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  public Sim2CardVerificationWebViewLauncher getLauncher() {
    // This can return null only if the map has no "launcher" entry, which both factories and the
    // launcher-taking Builder constructor prevent.
    return (Sim2CardVerificationWebViewLauncher) arguments.get("launcher");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Without the key, the result is an empty Bundle rather than an exception.
    if (arguments.containsKey("launcher")) {
      Sim2CardVerificationWebViewLauncher launcher = (Sim2CardVerificationWebViewLauncher) arguments.get("launcher");
      // Parcelable wins over Serializable when the type is both. A null launcher also lands here
      // and is put as a null Parcelable.
      if (Parcelable.class.isAssignableFrom(Sim2CardVerificationWebViewLauncher.class) || launcher == null) {
        __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(Sim2CardVerificationWebViewLauncher.class)) {
        __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(Sim2CardVerificationWebViewLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("launcher")) {
      Sim2CardVerificationWebViewLauncher launcher = (Sim2CardVerificationWebViewLauncher) arguments.get("launcher");
      // The branch order matches toBundle, so a value written by either method is stored in the
      // same form under the same key.
      if (Parcelable.class.isAssignableFrom(Sim2CardVerificationWebViewLauncher.class) || launcher == null) {
        __result.set("launcher", (Parcelable) Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(Sim2CardVerificationWebViewLauncher.class)) {
        __result.set("launcher", (Serializable) Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(Sim2CardVerificationWebViewLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    Sim2CardVerificationWebViewFragmentArgs that = (Sim2CardVerificationWebViewFragmentArgs) object;
    // Presence of the key is compared before the values. An instance holding null under the key
    // therefore differs from one without the key, though both getLauncher calls return null.
    if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
      return false;
    }
    if (getLauncher() != null ? !getLauncher().equals(that.getLauncher()) : that.getLauncher() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: with no launcher the result is 31 * 1 + 0 = 31. With a launcher of hash h it is 31
    // + h, wrapping on int overflow.
    result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "Sim2CardVerificationWebViewFragmentArgs{"
        + "launcher=" + getLauncher()
        + "}";
  }

  /**
   * A mutable builder for these arguments. Both ways of setting the launcher, the constructor and
   * setLauncher, throw on null.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull Sim2CardVerificationWebViewFragmentArgs original) {
      // Copies the source's entries, so changes made through this builder never reach the source
      // instance.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull Sim2CardVerificationWebViewLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public Sim2CardVerificationWebViewFragmentArgs build() {
      // Every build call produces a fresh instance with its own copy of the map, so one builder
      // can produce several independent results.
      Sim2CardVerificationWebViewFragmentArgs result = new Sim2CardVerificationWebViewFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setLauncher(@NonNull Sim2CardVerificationWebViewLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Sim2CardVerificationWebViewLauncher getLauncher() {
      return (Sim2CardVerificationWebViewLauncher) arguments.get("launcher");
    }
  }
}
