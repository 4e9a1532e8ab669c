/*
 * Turns the one required "launcher" argument of a PDF viewer screen into a typed object and back.
 * The two static factories read it from a Bundle or a SavedStateHandle, reject a missing or null
 * value, and store it in the private map. The to-methods write it back under the same key. Builder
 * creates instances in code and hands over a copy of its entries on build, so each instance owns
 * its own map.
 */
package kz.zalvafen.content.impl.presentation.screen.pdf;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.content.api.presentation.screen.pdf.PdfViewerLauncher;

public class PdfViewerFragmentArgs implements NavArgs {
  /**
   * Keyed by argument name. The only key used is "launcher", and each insertion in this class
   * first checks the value for null.
   */
  @NonNull
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unused")
  private PdfViewerFragmentArgs() {
  }

  /**
   * Used only by Builder.build, and takes a snapshot of the builder's entries.
   */
  private PdfViewerFragmentArgs(@NonNull HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static PdfViewerFragmentArgs fromBundle(@NonNull Bundle bundle) {
    PdfViewerFragmentArgs __result = new PdfViewerFragmentArgs();
    // Without this, unparceling a custom launcher class could fail to find it. The Bundle resolves
    // classes through the loader set here.
    bundle.setClassLoader(PdfViewerFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("launcher")) {
      // The check is on the PdfViewerLauncher type itself, so it passes or fails the same way for
      // every call.
      if (!Parcelable.class.isAssignableFrom(PdfViewerLauncher.class) && !Serializable.class.isAssignableFrom(PdfViewerLauncher.class)) {
        throw new UnsupportedOperationException(PdfViewerLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      PdfViewerLauncher launcher;
      launcher = (PdfViewerLauncher) bundle.get("launcher");
      // A present but null value throws, so getLauncher never returns null for an instance made
      // here.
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
  public static PdfViewerFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    PdfViewerFragmentArgs __result = new PdfViewerFragmentArgs();
    // Only presence and non-null are enforced here. There is no class-loader setup or
    // Parcelable/Serializable check as in fromBundle.
    if (savedStateHandle.contains("launcher")) {
      PdfViewerLauncher launcher;
      launcher = (PdfViewerLauncher) savedStateHandle.get("launcher");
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
  public PdfViewerLauncher getLauncher() {
    return (PdfViewerLauncher) arguments.get("launcher");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("launcher")) {
      PdfViewerLauncher launcher = (PdfViewerLauncher) arguments.get("launcher");
      // If the type implements Parcelable, that branch is taken even when it is also Serializable.
      // putSerializable is reached only for a Serializable-only type.
      if (Parcelable.class.isAssignableFrom(PdfViewerLauncher.class) || launcher == null) {
        __result.putParcelable("launcher", Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(PdfViewerLauncher.class)) {
        __result.putSerializable("launcher", Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(PdfViewerLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("launcher")) {
      PdfViewerLauncher launcher = (PdfViewerLauncher) arguments.get("launcher");
      if (Parcelable.class.isAssignableFrom(PdfViewerLauncher.class) || launcher == null) {
        // Writes under the same key and in the same branch order as toBundle, so
        // fromSavedStateHandle can read the result back.
        __result.set("launcher", Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(PdfViewerLauncher.class)) {
        __result.set("launcher", Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(PdfViewerLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    PdfViewerFragmentArgs that = (PdfViewerFragmentArgs) object;
    // Presence of the key is compared first, then the launchers by equals, with two nulls counting
    // as equal.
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
    // For example, a launcher hashCode of 12 gives 31 * 1 + 12 = 43. A missing launcher
    // contributes 0, giving 31.
    result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PdfViewerFragmentArgs{"
        + "launcher=" + getLauncher()
        + "}";
  }

  /**
   * Requires a non-null launcher in its first constructor, or copies one from existing args, so
   * every built instance has the key.
   */
  public static final class Builder {
    @NonNull
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull PdfViewerLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    public Builder(@NonNull PdfViewerFragmentArgs original) {
      // Copies the entries rather than sharing the map, so later setLauncher calls on this builder
      // leave original untouched.
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public PdfViewerFragmentArgs build() {
      PdfViewerFragmentArgs result = new PdfViewerFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setLauncher(@NonNull PdfViewerLauncher launcher) {
      // Rejects null the same way as the constructor, keeping the map free of null values.
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public PdfViewerLauncher getLauncher() {
      return (PdfViewerLauncher) arguments.get("launcher");
    }
  }
}
