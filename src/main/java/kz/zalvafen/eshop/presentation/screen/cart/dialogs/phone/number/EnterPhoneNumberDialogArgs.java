/*
 * Carries the single required launcher argument of the phone number entry dialog between
 * navigation bundles, saved state and Java code. The from* factories and the Builder each reject a
 * missing or null launcher, so every instance holds a non-null value under the key "launcher".
 * toBundle and toSavedStateHandle write that value back out, as Parcelable when its type
 * implements Parcelable and as Serializable otherwise. equals, hashCode and toString all read
 * through getLauncher.
 */
package kz.zalvafen.eshop.presentation.screen.cart.dialogs.phone.number;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class EnterPhoneNumberDialogArgs implements NavArgs {
  /**
   * Only the "launcher" key is ever stored, and the raw map type is why each read needs a cast.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used only by the from* factories, which fill the map before returning.
   */
  private EnterPhoneNumberDialogArgs() {
  }

  /**
   * Copies the Builder's entries so later Builder changes do not reach the built instance; the
   * launcher object itself is shared.
   */
  private EnterPhoneNumberDialogArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static EnterPhoneNumberDialogArgs fromBundle(Bundle bundle) {
    EnterPhoneNumberDialogArgs __result = new EnterPhoneNumberDialogArgs();
    // The class loader must be set before bundle.get so that a custom Parcelable launcher class
    // can be resolved while unparcelling.
    bundle.setClassLoader(EnterPhoneNumberDialogArgs.class.getClassLoader());
    if (bundle.containsKey("launcher")) {
      // The check is on the declared type, not the value: a bundle can only carry the launcher if
      // its class is Parcelable or Serializable.
      if (Parcelable.class.isAssignableFrom(EnterPhoneNumberLauncher.class) || Serializable.class.isAssignableFrom(EnterPhoneNumberLauncher.class)) {
        EnterPhoneNumberLauncher launcher = (EnterPhoneNumberLauncher) bundle.get("launcher");
        if (launcher == null) {
          throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("launcher", launcher);
      } else {
        throw new UnsupportedOperationException(EnterPhoneNumberLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  /**
   * Unlike fromBundle, this sets no class loader and checks no interface; it enforces only
   * presence and a non-null value.
   */
  @SuppressWarnings("unchecked")
  public static EnterPhoneNumberDialogArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
    EnterPhoneNumberDialogArgs __result = new EnterPhoneNumberDialogArgs();
    if (savedStateHandle.contains("launcher")) {
      EnterPhoneNumberLauncher launcher = savedStateHandle.get("launcher");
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
  public EnterPhoneNumberLauncher getLauncher() {
    // Non-null for any built instance, since every creating path stores a non-null launcher.
    return (EnterPhoneNumberLauncher) arguments.get("launcher");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("launcher")) {
      EnterPhoneNumberLauncher launcher = (EnterPhoneNumberLauncher) arguments.get("launcher");
      // Parcelable wins when the type implements both interfaces; the null test routes a null
      // value here, where casting null succeeds.
      if (Parcelable.class.isAssignableFrom(EnterPhoneNumberLauncher.class) || launcher == null) {
        __result.putParcelable("launcher", Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(EnterPhoneNumberLauncher.class)) {
        __result.putSerializable("launcher", Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(EnterPhoneNumberLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    // Makes the same Parcelable-then-Serializable choice as toBundle, under the same key
    // fromSavedStateHandle reads.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("launcher")) {
      EnterPhoneNumberLauncher launcher = (EnterPhoneNumberLauncher) arguments.get("launcher");
      if (Parcelable.class.isAssignableFrom(EnterPhoneNumberLauncher.class) || launcher == null) {
        __result.set("launcher", Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(EnterPhoneNumberLauncher.class)) {
        __result.set("launcher", Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(EnterPhoneNumberLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    EnterPhoneNumberDialogArgs that = (EnterPhoneNumberDialogArgs) object;
    // Presence is compared first because getLauncher returns null both for a missing key and for a
    // stored null.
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
    // Example: a launcher hashing to 5 gives 31 * 1 + 5 = 36; a null launcher gives 31.
    result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "EnterPhoneNumberDialogArgs{"
        + "launcher=" + getLauncher()
        + "}";
  }

  /**
   * Starts from an existing instance or a launcher; each build() call snapshots the current map
   * into a new instance.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(EnterPhoneNumberDialogArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(EnterPhoneNumberLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public EnterPhoneNumberDialogArgs build() {
      EnterPhoneNumberDialogArgs result = new EnterPhoneNumberDialogArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setLauncher(@NonNull EnterPhoneNumberLauncher launcher) {
      // @NonNull is only an annotation, so this explicit check keeps null out of the map when
      // callers ignore it.
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public EnterPhoneNumberLauncher getLauncher() {
      return (EnterPhoneNumberLauncher) arguments.get("launcher");
    }
  }
}
