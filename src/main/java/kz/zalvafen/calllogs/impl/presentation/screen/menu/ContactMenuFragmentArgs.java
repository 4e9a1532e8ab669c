/*
 * Carries the contact menu screen's one required launcher argument between navigation bundles,
 * saved state and code. fromBundle and fromSavedStateHandle rebuild it and throw if the "launcher"
 * key is absent or holds null. Builder assembles instances from a launcher or a copy of an
 * existing one. toBundle and toSavedStateHandle write the value back under the same key. Since
 * each construction path either stores a non-null launcher or throws, getLauncher on a built
 * instance does not return null.
 */
package kz.zalvafen.calllogs.impl.presentation.screen.menu;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class ContactMenuFragmentArgs implements NavArgs {
  /**
   * Map from argument name to value; "launcher" is the only key used.
   */
  private final HashMap arguments = new HashMap();

  private ContactMenuFragmentArgs() {
  }

  /**
   * Copies the builder's map, so reusing the Builder after build leaves earlier instances
   * unchanged.
   */
  @SuppressWarnings("unchecked")
  private ContactMenuFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ContactMenuFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ContactMenuFragmentArgs __result = new ContactMenuFragmentArgs();
    // Needed before reading so the bundle resolves the launcher's class with this code's class
    // loader when unmarshalling.
    bundle.setClassLoader(ContactMenuFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("launcher")) {
      // Tests the declared type once per call; the result does not depend on the bundle's
      // contents.
      if (!Parcelable.class.isAssignableFrom(ContactMenuLauncher.class) && !Serializable.class.isAssignableFrom(ContactMenuLauncher.class)) {
        throw new UnsupportedOperationException(ContactMenuLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      ContactMenuLauncher launcher;
      launcher = (ContactMenuLauncher) bundle.get("launcher");
      // A key that is present but null fails here rather than producing an instance with no
      // launcher.
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("launcher", launcher);
    } else {
      // With no default value available, a missing key always ends in this exception.
      throw new IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ContactMenuFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
    ContactMenuFragmentArgs __result = new ContactMenuFragmentArgs();
    if (savedStateHandle.contains("launcher")) {
      ContactMenuLauncher launcher;
      // The handle returns the stored object itself, so no class loader setup is needed before
      // this read.
      launcher = savedStateHandle.get("launcher");
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("launcher", launcher);
    } else {
      throw new IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public ContactMenuLauncher getLauncher() {
    return (ContactMenuLauncher) arguments.get("launcher");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("launcher")) {
      ContactMenuLauncher launcher = (ContactMenuLauncher) arguments.get("launcher");
      // Parcelable is preferred when the type allows it; null would also take this branch since
      // casting null succeeds, and Serializable is the fallback.
      if (Parcelable.class.isAssignableFrom(ContactMenuLauncher.class) || launcher == null) {
        __result.putParcelable("launcher", Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(ContactMenuLauncher.class)) {
        __result.putSerializable("launcher", Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(ContactMenuLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("launcher")) {
      ContactMenuLauncher launcher = (ContactMenuLauncher) arguments.get("launcher");
      // Uses the same branch order as toBundle, so the saved-state copy and the bundle store the
      // launcher the same way.
      if (Parcelable.class.isAssignableFrom(ContactMenuLauncher.class) || launcher == null) {
        __result.set("launcher", Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(ContactMenuLauncher.class)) {
        __result.set("launcher", Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(ContactMenuLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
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
    ContactMenuFragmentArgs that = (ContactMenuFragmentArgs) object;
    // Differing key presence makes two instances unequal before their values are compared.
    if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
      return false;
    }
    // Two null launchers count as equal; otherwise the launcher's own equals decides.
    if (getLauncher() != null ? !getLauncher().equals(that.getLauncher()) : that.getLauncher() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // For a launcher hash of 7: 31 * 1 + 7 = 38; a null launcher contributes 0, giving 31.
    result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ContactMenuFragmentArgs{"
        + "launcher=" + getLauncher()
        + "}";
  }

  /**
   * Mutable assembler of the arguments; every setter rejects null, so build never receives a map
   * without a launcher.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull ContactMenuFragmentArgs original) {
      // Takes over the original's launcher, so a Builder made this way already holds a valid
      // value.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull ContactMenuLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public ContactMenuFragmentArgs build() {
      ContactMenuFragmentArgs result = new ContactMenuFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setLauncher(@NonNull ContactMenuLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ContactMenuLauncher getLauncher() {
      return (ContactMenuLauncher) arguments.get("launcher");
    }
  }
}
