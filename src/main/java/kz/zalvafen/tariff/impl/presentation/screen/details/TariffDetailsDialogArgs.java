/*
 * Holds the one required launcher argument for the tariff details dialog and converts it between
 * an Android Bundle, a SavedStateHandle and this object. fromBundle and fromSavedStateHandle read
 * the launcher back and throw IllegalArgumentException when the key is missing or its value is
 * null. toBundle and toSavedStateHandle write it out as Parcelable or Serializable, depending on
 * what the launcher type implements. The nested Builder creates or copies instances, and every
 * path that creates one stores a non-null launcher under the "launcher" key.
 */
package kz.zalvafen.tariff.impl.presentation.screen.details;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.tariff.api.presentation.screen.details.TariffDetailsLauncher;

public class TariffDetailsDialogArgs implements NavArgs {
    /**
     * Maps argument names to values; only the "launcher" key is ever stored, and every accessor,
     * converter and equality method goes through this map.
     */
    @SuppressLint("RestrictedApi")
    private final HashMap arguments = new HashMap();

    /**
     * Used only by the two static factories, which fill the map themselves or throw before
     * returning.
     */
    @SuppressLint("RestrictedApi")
    private TariffDetailsDialogArgs() {
    }

    @SuppressLint("RestrictedApi")
    private TariffDetailsDialogArgs(HashMap argumentsMap) {
        // Copies the builder's entries into this instance's own map, so later setLauncher calls on
        // that Builder leave an already built instance unchanged.
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    @SuppressLint("RestrictedApi")
    public static TariffDetailsDialogArgs fromBundle(@NonNull Bundle bundle) {
        TariffDetailsDialogArgs __result = new TariffDetailsDialogArgs();
        // Set before any read so that unparcelling the launcher can resolve its class through this
        // class's loader.
        bundle.setClassLoader(TariffDetailsDialogArgs.class.getClassLoader());
        if (bundle.containsKey("launcher")) {
            // The test runs on the declared launcher type, not on the stored value; an enum passes
            // because every Java enum is Serializable.
            if (!Parcelable.class.isAssignableFrom(TariffDetailsLauncher.class) && !Serializable.class.isAssignableFrom(TariffDetailsLauncher.class)) {
                throw new UnsupportedOperationException(TariffDetailsLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            TariffDetailsLauncher launcher = (TariffDetailsLauncher) bundle.get("launcher");
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("launcher", launcher);
        } else {
            // A missing key and a null value are both rejected, because there is no default value
            // to fall back on.
            throw new IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    @SuppressLint("RestrictedApi")
    public static TariffDetailsDialogArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
        TariffDetailsDialogArgs __result = new TariffDetailsDialogArgs();
        // Unlike fromBundle, this path sets no class loader and makes no type check; a value of
        // another type fails at the cast with ClassCastException.
        if (savedStateHandle.contains("launcher")) {
            TariffDetailsLauncher launcher = (TariffDetailsLauncher) savedStateHandle.get("launcher");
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
    public TariffDetailsLauncher getLauncher() {
        // Never null on an instance made by this class, since every creating path stores a
        // checked, non-null launcher.
        return (TariffDetailsLauncher) arguments.get("launcher");
    }

    @SuppressWarnings("unchecked")
    @SuppressLint("RestrictedApi")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // Always true for instances made here; without the key the returned Bundle would be empty.
        if (arguments.containsKey("launcher")) {
            TariffDetailsLauncher launcher = (TariffDetailsLauncher) arguments.get("launcher");
            // Parcelable is tried before Serializable, so a type implementing both is written with
            // putParcelable; the branch depends only on the declared type.
            if (Parcelable.class.isAssignableFrom(TariffDetailsLauncher.class) || launcher == null) {
                __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
            } else if (Serializable.class.isAssignableFrom(TariffDetailsLauncher.class)) {
                __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
            } else {
                throw new UnsupportedOperationException(TariffDetailsLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @SuppressLint("RestrictedApi")
    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        // Mirrors toBundle, but the result can be read back by fromSavedStateHandle.
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("launcher")) {
            TariffDetailsLauncher launcher = (TariffDetailsLauncher) arguments.get("launcher");
            if (Parcelable.class.isAssignableFrom(TariffDetailsLauncher.class) || launcher == null) {
                __result.set("launcher", (Parcelable) Parcelable.class.cast(launcher));
            } else if (Serializable.class.isAssignableFrom(TariffDetailsLauncher.class)) {
                __result.set("launcher", (Serializable) Serializable.class.cast(launcher));
            } else {
                throw new UnsupportedOperationException(TariffDetailsLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @Override
    @SuppressWarnings("unchecked")
    @SuppressLint("RestrictedApi")
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        TariffDetailsDialogArgs that = (TariffDetailsDialogArgs) object;
        // Key presence is compared first, so an instance holding a launcher never equals one
        // without the key.
        if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
            return false;
        }
        return getLauncher() == null ? that.getLauncher() == null : getLauncher().equals(that.getLauncher());
    }

    @Override
    @SuppressWarnings("unchecked")
    @SuppressLint("RestrictedApi")
    public int hashCode() {
        int result = 1;
        // Matches equals: a launcher whose hash is 5 gives 31 * 1 + 5 = 36, and a null launcher
        // gives 31.
        result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
        return result;
    }

    @Override
    @SuppressWarnings("unchecked")
    @SuppressLint("RestrictedApi")
    public String toString() {
        return "TariffDetailsDialogArgs{"
                + "launcher=" + getLauncher()
                + "}";
    }

    public static final class Builder {
        @SuppressLint("RestrictedApi")
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        public Builder(TariffDetailsDialogArgs original) {
            // Copies only the map; the launcher object itself is shared with the original.
            this.arguments.putAll(original.arguments);
        }

        @SuppressWarnings("unchecked")
        public Builder(@NonNull TariffDetailsLauncher launcher) {
            // Checked at run time because @NonNull is not enforced for Java callers.
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("launcher", launcher);
        }

        @NonNull
        @SuppressWarnings("unchecked")
        @SuppressLint("RestrictedApi")
        public TariffDetailsDialogArgs build() {
            TariffDetailsDialogArgs result = new TariffDetailsDialogArgs(arguments);
            return result;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public Builder setLauncher(@NonNull TariffDetailsLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            // Replaces any earlier launcher and returns this Builder so calls can be chained
            // before build.
            this.arguments.put("launcher", launcher);
            return this;
        }

        @SuppressWarnings({"unchecked","GetterOnBuilder"})
        @NonNull
        public TariffDetailsLauncher getLauncher() {
            return (TariffDetailsLauncher) arguments.get("launcher");
        }
    }
}
