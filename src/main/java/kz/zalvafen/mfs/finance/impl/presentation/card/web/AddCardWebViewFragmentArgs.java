/*
 * Carries the one required "launcher" argument of the add-card web view screen between navigation
 * Bundles, SavedStateHandles and typed code. Values come in through fromBundle,
 * fromSavedStateHandle or the Builder, are kept in a private map under the key "launcher", and go
 * out through getLauncher, toBundle or toSavedStateHandle. Both static readers throw
 * IllegalArgumentException when the key is missing or its value is null, so every instance they
 * return holds a non-null launcher. The Builder keeps its own map, and build copies that map into
 * the new instance.
 */
package kz.zalvafen.mfs.finance.impl.presentation.card.web;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class AddCardWebViewFragmentArgs implements NavArgs {
  /**
   * Keyed by argument name, and every put in this class uses "launcher". The constructors are
   * private, so only the static readers and the Builder fill it.
   */
  private final HashMap arguments = new HashMap();

  private AddCardWebViewFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private AddCardWebViewFragmentArgs(@NonNull HashMap argumentsMap) {
    // Copies the entries instead of sharing the Builder's map, so a later setLauncher on that
    // Builder does not change an object that build has already returned.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static AddCardWebViewFragmentArgs fromBundle(@NonNull Bundle bundle) {
    AddCardWebViewFragmentArgs __result = new AddCardWebViewFragmentArgs();
    // The class loader is set before any read so that launcher objects of app classes can be
    // unmarshalled from the Bundle's parcelled data.
    bundle.setClassLoader(AddCardWebViewFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("launcher")) {
      // The type check runs before the read: a launcher class that is neither Parcelable nor
      // Serializable fails here with UnsupportedOperationException rather than later with a cast
      // error.
      if (!Parcelable.class.isAssignableFrom(AddCardWebViewLauncher.class) && !Serializable.class.isAssignableFrom(AddCardWebViewLauncher.class)) {
        throw new UnsupportedOperationException(AddCardWebViewLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      AddCardWebViewLauncher launcher = (AddCardWebViewLauncher) bundle.get("launcher");
      // Reached when the key is present but mapped to null, which is a different case from a
      // missing key.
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
  @SuppressWarnings("unchecked")
  public static AddCardWebViewFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    AddCardWebViewFragmentArgs __result = new AddCardWebViewFragmentArgs();
    if (savedStateHandle.contains("launcher")) {
      AddCardWebViewLauncher launcher;
      // Unlike fromBundle, there is no class loader step and no type check: the handle hands back
      // the stored object as it is, and only null is rejected.
      if ((launcher = savedStateHandle.get("launcher")) == null) {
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
  public AddCardWebViewLauncher getLauncher() {
    return (AddCardWebViewLauncher) arguments.get("launcher");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __outBundle = new Bundle();
    if (arguments.containsKey("launcher")) {
      AddCardWebViewLauncher launcher = (AddCardWebViewLauncher) arguments.get("launcher");
      // Parcelable is chosen when the launcher class implements it, Serializable otherwise, and a
      // class with neither throws. Because the value is stored under the same key, fromBundle can
      // read it back with Bundle.get.
      if (Parcelable.class.isAssignableFrom(AddCardWebViewLauncher.class) || launcher == null) {
        __outBundle.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(AddCardWebViewLauncher.class)) {
        __outBundle.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(AddCardWebViewLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __outBundle;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __outSavedStateHandle = new SavedStateHandle();
    if (arguments.containsKey("launcher")) {
      AddCardWebViewLauncher launcher = (AddCardWebViewLauncher) arguments.get("launcher");
      // Makes the same Parcelable-then-Serializable choice as toBundle, so both outputs hold the
      // launcher in the same form.
      if (Parcelable.class.isAssignableFrom(AddCardWebViewLauncher.class) || launcher == null) {
        __outSavedStateHandle.set("launcher", (Parcelable) Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(AddCardWebViewLauncher.class)) {
        __outSavedStateHandle.set("launcher", (Serializable) Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(AddCardWebViewLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __outSavedStateHandle;
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    AddCardWebViewFragmentArgs that = (AddCardWebViewFragmentArgs) object;
    // Key presence is compared first, so an instance that lacks the key never equals one that has
    // it.
    if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
      return false;
    }
    // Launchers are compared with their own equals, so two args objects built from equal but
    // distinct launchers are equal.
    if (getLauncher() != null ? !getLauncher().equals(that.getLauncher()) : that.getLauncher() != null) {
      return false;
    }
    return true;
  }

  @Override
  @SuppressWarnings("unchecked")
  public int hashCode() {
    int result = 1;
    // The hash is 31 plus the launcher's hash; for example, a launcher hash of 5 gives 31 * 1 + 5
    // = 36. Like equals, it depends only on the launcher.
    result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
    return result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public String toString() {
    return "AddCardWebViewFragmentArgs{"
        + "launcher=" + getLauncher()
        + "}";
  }

  /**
   * Creates or edits args; the launcher constructor and setLauncher both reject null before
   * storing.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull AddCardWebViewFragmentArgs original) {
      // Copies the entries of the original, so edits made through this builder leave the original
      // instance unchanged.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull AddCardWebViewLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public AddCardWebViewFragmentArgs build() {
      AddCardWebViewFragmentArgs result = new AddCardWebViewFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setLauncher(@NonNull AddCardWebViewLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public AddCardWebViewLauncher getLauncher() {
      return (AddCardWebViewLauncher) arguments.get("launcher");
    }
  }
}
