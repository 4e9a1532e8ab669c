/*
 * Holds the one required "launcher" argument of the insurance tabs screen, using a launcher type
 * from the finance api package. The static factories restore it from a Bundle or a
 * SavedStateHandle and throw if the key is missing or maps to null. toBundle and
 * toSavedStateHandle store it under the same key, choosing the Parcelable form over the
 * Serializable one. The Builder is the other way to create an instance; it refuses null and hands
 * its map to the private constructor. Equality and hashing look only at the launcher.
 */
package kz.zalvafen.mfs.finance.impl.presentation.insurance.tabs;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.mfs.finance.api.presentation.screen.insurance.tabs.InsuranceTabsLauncher;

@SuppressWarnings("unused")
public class InsuranceTabsFragmentArgs implements NavArgs {
  /**
   * Name-to-value map whose only key is "launcher". No method here removes it once it is set.
   */
  private final HashMap arguments = new HashMap();

  private InsuranceTabsFragmentArgs() {
  }

  /**
   * Copies the Builder's map, so the Builder can be changed and reused without affecting objects
   * it has already built.
   */
  private InsuranceTabsFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static InsuranceTabsFragmentArgs fromBundle(Bundle bundle) {
    InsuranceTabsFragmentArgs __result = new InsuranceTabsFragmentArgs();
    // Installs this class's loader before reading, so the app-defined launcher class can be
    // unmarshalled from the Bundle.
    bundle.setClassLoader(InsuranceTabsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("launcher")) {
      // Checked before the value is read. An unsuitable launcher type fails with
      // UnsupportedOperationException even for a Bundle that holds the key.
      if (!Parcelable.class.isAssignableFrom(InsuranceTabsLauncher.class) && !Serializable.class.isAssignableFrom(InsuranceTabsLauncher.class)) {
        throw new UnsupportedOperationException(InsuranceTabsLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      InsuranceTabsLauncher launcher;
      // A key mapped to null yields null here, which the next check rejects. A value of the wrong
      // class throws ClassCastException at this cast.
      launcher = (InsuranceTabsLauncher)bundle.get("launcher");
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("launcher", launcher);
    } else {
      // No default exists for this argument, so its absence is an error and never yields an empty
      // args object.
      throw new IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public static InsuranceTabsFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
    InsuranceTabsFragmentArgs __result = new InsuranceTabsFragmentArgs();
    // Does no class loader setup or type check; only the presence and non-null rules are enforced.
    if (savedStateHandle.contains("launcher")) {
      InsuranceTabsLauncher launcher;
      launcher = (InsuranceTabsLauncher)savedStateHandle.get("launcher");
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
  public InsuranceTabsLauncher getLauncher() {
    // Null only if the key is missing, which no public creation path allows.
    return (InsuranceTabsLauncher) arguments.get("launcher");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("launcher")) {
      InsuranceTabsLauncher launcher = (InsuranceTabsLauncher) arguments.get("launcher");
      // A launcher type that is both Parcelable and Serializable is written as Parcelable. A null
      // value also goes through putParcelable.
      if (Parcelable.class.isAssignableFrom(InsuranceTabsLauncher.class) || launcher == null) {
        __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(InsuranceTabsLauncher.class)) {
        // Used only when the type is Serializable and not Parcelable, such as an enum.
        __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(InsuranceTabsLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    // Returns a new Bundle each time, independent of this object's map.
    return __result;
  }

  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("launcher")) {
      InsuranceTabsLauncher launcher = (InsuranceTabsLauncher) arguments.get("launcher");
      // Mirrors toBundle's choice, so the value read back through fromSavedStateHandle has the
      // same form as after fromBundle.
      if (Parcelable.class.isAssignableFrom(InsuranceTabsLauncher.class) || launcher == null) {
        __result.set("launcher", (Parcelable) Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(InsuranceTabsLauncher.class)) {
        __result.set("launcher", (Serializable) Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(InsuranceTabsLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    InsuranceTabsFragmentArgs that = (InsuranceTabsFragmentArgs) object;
    // Key presence is compared before the values, so an object with no entry cannot equal one that
    // has it.
    if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
      return false;
    }
    // Null-safe check that relies on the launcher's equals.
    if (getLauncher() != null ? !getLauncher().equals(that.getLauncher()) : that.getLauncher() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Consistent with equals. A null launcher yields 31; a launcher with hash 5 yields 31 + 5 =
    // 36.
    result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Relies on the launcher's own toString for the value shown.
    return "InsuranceTabsFragmentArgs{"
        + "launcher=" + getLauncher()
        + "}";
  }

  /**
   * Mutable builder. build() can be called many times, each time producing an independent
   * snapshot.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Fails fast on null, so every object this Builder builds holds a launcher.
     */
    public Builder(InsuranceTabsLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    /**
     * Copy-builder that starts with the original's entries. Building without changes yields an
     * object equal to the original.
     */
    public Builder(InsuranceTabsFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public InsuranceTabsFragmentArgs build() {
      InsuranceTabsFragmentArgs result = new InsuranceTabsFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    public Builder setLauncher(InsuranceTabsLauncher launcher) {
      // The same null rule as the constructor. Returns this so calls can be chained.
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      return this;
    }

    @SuppressWarnings("unchecked")
    public InsuranceTabsLauncher getLauncher() {
      return (InsuranceTabsLauncher) arguments.get("launcher");
    }
  }
}
