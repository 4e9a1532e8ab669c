/*
 * Carries the one required launcher argument of the tariff selection dialog and moves it between a
 * Bundle, a SavedStateHandle and this object. The two static factories rebuild an instance and
 * reject a missing or null launcher with IllegalArgumentException. toBundle and toSavedStateHandle
 * pick Parcelable or Serializable storage from the interfaces the launcher type implements. The
 * Builder creates a fresh instance or copies an existing one, and each creating path puts a
 * non-null launcher under the "launcher" key.
 */
package kz.zalvafen.tariff.impl.presentation.screen.select.tariff;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.tariff.api.presentation.screen.select.tariff.SelectTariffPageLauncher;

public class SelectTariffDialogArgs implements NavArgs {
    /**
     * Maps argument names to values and holds only the "launcher" entry; getLauncher, the
     * converters, equals and hashCode all read it from here.
     */
    @SuppressLint("RestrictedApi")
    private final HashMap arguments = new HashMap();

    /**
     * Reached only from fromBundle and fromSavedStateHandle, which either put the launcher into
     * the map or throw.
     */
    @SuppressLint("RestrictedApi")
    private SelectTariffDialogArgs() {
    }

    @SuppressLint("RestrictedApi")
    private SelectTariffDialogArgs(HashMap argumentsMap) {
        // Takes its own copy of the builder's entries, so changing the Builder afterwards does not
        // alter the result of an earlier build.
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    @SuppressLint("RestrictedApi")
    public static SelectTariffDialogArgs fromBundle(@NonNull Bundle bundle) {
        SelectTariffDialogArgs __result = new SelectTariffDialogArgs();
        // Must come before the value is read, so the Bundle unparcels the launcher with a loader
        // that can find its class.
        bundle.setClassLoader(SelectTariffDialogArgs.class.getClassLoader());
        if (bundle.containsKey("launcher")) {
            // Checks the declared type rather than the stored object; since enums are always
            // Serializable, an enum launcher type passes.
            if (!Parcelable.class.isAssignableFrom(SelectTariffPageLauncher.class) && !Serializable.class.isAssignableFrom(SelectTariffPageLauncher.class)) {
                throw new UnsupportedOperationException(SelectTariffPageLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            SelectTariffPageLauncher launcher = (SelectTariffPageLauncher) bundle.get("launcher");
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("launcher", launcher);
        } else {
            // Missing and null are treated alike: the argument has no default value, so
            // construction cannot continue.
            throw new IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    @SuppressLint("RestrictedApi")
    public static SelectTariffDialogArgs fromSavedStateHandle(
            @NonNull SavedStateHandle savedStateHandle) {
        SelectTariffDialogArgs __result = new SelectTariffDialogArgs();
        // No class loader is set and no interface check is made here; a stored value of the wrong
        // type fails at the cast with ClassCastException.
        if (savedStateHandle.contains("launcher")) {
            SelectTariffPageLauncher launcher = (SelectTariffPageLauncher) savedStateHandle.get("launcher");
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
    public SelectTariffPageLauncher getLauncher() {
        // Never returns null for instances produced by this class, because each factory and
        // Builder path rejects a null launcher.
        return (SelectTariffPageLauncher) arguments.get("launcher");
    }

    @SuppressWarnings("unchecked")
    @SuppressLint("RestrictedApi")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // Holds for every instance built here; if the key were absent, an empty Bundle would come
        // back.
        if (arguments.containsKey("launcher")) {
            SelectTariffPageLauncher launcher = (SelectTariffPageLauncher) arguments.get("launcher");
            // The Parcelable test comes first, so a launcher type that is both Parcelable and
            // Serializable is stored with putParcelable.
            if (Parcelable.class.isAssignableFrom(SelectTariffPageLauncher.class) || launcher == null) {
                __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
            } else if (Serializable.class.isAssignableFrom(SelectTariffPageLauncher.class)) {
                __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
            } else {
                throw new UnsupportedOperationException(SelectTariffPageLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @SuppressLint("RestrictedApi")
    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        // Same branching as toBundle; fromSavedStateHandle reads the value back under the same
        // key.
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("launcher")) {
            SelectTariffPageLauncher launcher = (SelectTariffPageLauncher) arguments.get("launcher");
            if (Parcelable.class.isAssignableFrom(SelectTariffPageLauncher.class) || launcher == null) {
                __result.set("launcher", (Parcelable) Parcelable.class.cast(launcher));
            } else if (Serializable.class.isAssignableFrom(SelectTariffPageLauncher.class)) {
                __result.set("launcher", (Serializable) Serializable.class.cast(launcher));
            } else {
                throw new UnsupportedOperationException(SelectTariffPageLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
        SelectTariffDialogArgs that = (SelectTariffDialogArgs)object;
        // Comparing key presence first keeps an instance without the launcher from equalling one
        // that has it.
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
        // Consistent with equals: a launcher hash of 7 yields 31 * 1 + 7 = 38, and a null launcher
        // yields 31.
        result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
        return result;
    }

    @Override
    @SuppressWarnings("unchecked")
    @SuppressLint("RestrictedApi")
    public String toString() {
        return "SelectTariffDialogArgs{"
                + "launcher=" + getLauncher()
                + "}";
    }

    public static final class Builder {
        @SuppressLint("RestrictedApi")
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        public Builder(SelectTariffDialogArgs original) {
            // The map is copied, but the launcher object is shared with the original.
            this.arguments.putAll(original.arguments);
        }

        @SuppressWarnings("unchecked")
        public Builder(@NonNull SelectTariffPageLauncher launcher) {
            // Guard kept at run time since the @NonNull annotation does not stop Java callers from
            // passing null.
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("launcher", launcher);
        }

        @NonNull
        @SuppressWarnings("unchecked")
        @SuppressLint("RestrictedApi")
        public SelectTariffDialogArgs build() {
            SelectTariffDialogArgs result = new SelectTariffDialogArgs(arguments);
            return result;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public Builder setLauncher(@NonNull SelectTariffPageLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            // Overwrites the previous launcher; returning this allows chained calls before build.
            this.arguments.put("launcher", launcher);
            return this;
        }

        @SuppressWarnings({"unchecked","GetterOnBuilder"})
        @NonNull
        public SelectTariffPageLauncher getLauncher() {
            return (SelectTariffPageLauncher) arguments.get("launcher");
        }
    }
}
