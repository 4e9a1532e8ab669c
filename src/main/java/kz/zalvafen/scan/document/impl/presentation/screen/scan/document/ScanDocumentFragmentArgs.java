/*
 * Moves the scan screen's launcher between a Bundle, a SavedStateHandle and the typed holder,
 * writing it back under the same key it is read from. The read factories throw
 * IllegalArgumentException for a missing or null launcher, the writers use putParcelable or set,
 * and Builder starts from a launcher or copies existing args.
 */
package kz.zalvafen.scan.document.impl.presentation.screen.scan.document;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.scan.document.api.presentation.screen.scan.document.ScanDocumentLauncher;

/**
 * Typed view of the arguments the document scan screen receives. The single required argument is the
 * launcher under the key "launcher", matching what the sending side writes.
 */
public class ScanDocumentFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private ScanDocumentFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private ScanDocumentFragmentArgs(@NonNull HashMap argumentsMap) {
    // Copies the entries, so changes made to the Builder after build do not reach this object; the
    // launcher is shared by reference.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static ScanDocumentFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ScanDocumentFragmentArgs __result = new ScanDocumentFragmentArgs();
    // Setting the class loader first lets the bundle unmarshal the app's Parcelable launcher class
    // instead of failing to find it.
    bundle.setClassLoader(ScanDocumentFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("launcher")) {
      // ScanDocumentLauncher is a Parcelable data class, so this check passes and the
      // UnsupportedOperationException branch is not reached for it.
      if (Parcelable.class.isAssignableFrom(ScanDocumentLauncher.class) || Serializable.class.isAssignableFrom(ScanDocumentLauncher.class)) {
        ScanDocumentLauncher launcher = (ScanDocumentLauncher) bundle.get("launcher");
        // A present key with a null value gets the same treatment as a missing key, so the holder
        // never stores null.
        if (launcher == null) {
          throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("launcher", launcher);
      } else {
        throw new UnsupportedOperationException(ScanDocumentLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static ScanDocumentFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
    ScanDocumentFragmentArgs __result = new ScanDocumentFragmentArgs();
    if (savedStateHandle.contains("launcher")) {
      // A value of another type stored under the key throws ClassCastException at this cast; a
      // stored null turns into IllegalArgumentException below.
      ScanDocumentLauncher launcher = (ScanDocumentLauncher) savedStateHandle.get("launcher");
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
  public ScanDocumentLauncher getLauncher() {
    return (ScanDocumentLauncher) arguments.get("launcher");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("launcher")) {
      ScanDocumentLauncher launcher = (ScanDocumentLauncher) arguments.get("launcher");
      // Because ScanDocumentLauncher implements Parcelable, this branch is the one taken and the
      // launcher goes in with putParcelable; the Serializable branch is reached only by a
      // non-Parcelable type.
      if (Parcelable.class.isAssignableFrom(ScanDocumentLauncher.class) || launcher == null) {
        __result.putParcelable("launcher", Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(ScanDocumentLauncher.class)) {
        __result.putSerializable("launcher", Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(ScanDocumentLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("launcher")) {
      ScanDocumentLauncher launcher = (ScanDocumentLauncher) arguments.get("launcher");
      if (Parcelable.class.isAssignableFrom(ScanDocumentLauncher.class) || launcher == null) {
        // Same choice as toBundle, so the handle holds the launcher as a Parcelable under
        // "launcher", where fromSavedStateHandle looks for it.
        __result.set("launcher", Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(ScanDocumentLauncher.class)) {
        __result.set("launcher", Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(ScanDocumentLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    ScanDocumentFragmentArgs that = (ScanDocumentFragmentArgs) object;
    if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
      return false;
    }
    // Delegates to the data class equals of ScanDocumentLauncher, so two args are equal when their
    // document types and result keys are equal.
    if (getLauncher() != null ? !getLauncher().equals(that.getLauncher()) : that.getLauncher() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Built from the launcher alone, matching equals: a launcher hash of 10 gives 31 * 1 + 10 =
    // 41.
    result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ScanDocumentFragmentArgs{"
        + "launcher=" + getLauncher()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(ScanDocumentFragmentArgs original) {
      // Copies the given args' entries, so setLauncher here leaves them unchanged; the launcher
      // object itself is shared.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull ScanDocumentLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public ScanDocumentFragmentArgs build() {
      // Each call builds from a copy of the current map, so several builds give independent
      // instances.
      ScanDocumentFragmentArgs result = new ScanDocumentFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setLauncher(@NonNull ScanDocumentLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ScanDocumentLauncher getLauncher() {
      return (ScanDocumentLauncher) arguments.get("launcher");
    }
  }
}
