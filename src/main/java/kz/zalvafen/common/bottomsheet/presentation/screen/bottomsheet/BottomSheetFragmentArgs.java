/*
 * Carries the single required "launcher" argument, a BottomSheetLauncher, between a navigation
 * destination and its fragment. Callers build an instance either with Builder or by reading it
 * back through fromBundle or fromSavedStateHandle. They then turn it into a Bundle or a
 * SavedStateHandle for transport. Each reader requires the key to be present and non-null, and the
 * writers choose Parcelable or Serializable storage from the launcher's type.
 */
package kz.zalvafen.common.bottomsheet.presentation.screen.bottomsheet;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.common.bottomsheet.presentation.screen.launcher.BottomSheetLauncher;

public class BottomSheetFragmentArgs implements NavArgs {

    /**
     * Holds at most the "launcher" entry; an instance made by the private no-arg constructor
     * starts with the key absent until a reader puts it.
     */
    private final HashMap arguments = new HashMap();

    private BottomSheetFragmentArgs() {
    }

    /**
     * Copies the builder's map, so later setLauncher calls on that builder leave an already built
     * instance unchanged.
     */
    private BottomSheetFragmentArgs(HashMap hashMap) {
        arguments.putAll(hashMap);
    }

    public static BottomSheetFragmentArgs fromBundle(Bundle bundle) {
        BottomSheetFragmentArgs bottomSheetFragmentArgs = new BottomSheetFragmentArgs();
        // Sets the class loader before any read so the Bundle can rebuild the stored launcher
        // object as its own class.
        bundle.setClassLoader(BottomSheetFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("launcher")) {
            // Rejects the read up front when BottomSheetLauncher implements neither interface,
            // since neither putParcelable nor putSerializable could have stored it.
            if (!Parcelable.class.isAssignableFrom(BottomSheetLauncher.class) &&
                    !Serializable.class.isAssignableFrom(BottomSheetLauncher.class)) {
                throw new UnsupportedOperationException(BottomSheetLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            BottomSheetLauncher bottomSheetLauncher = (BottomSheetLauncher) bundle.get("launcher");
            if (bottomSheetLauncher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            bottomSheetFragmentArgs.arguments.put("launcher", bottomSheetLauncher);
        } else {
            throw new IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue");
        }
        return bottomSheetFragmentArgs;
    }

    /**
     * Applies the same presence and non-null rules as fromBundle, but sets no class loader and
     * makes no type check, because the handle already holds live objects.
     */
    public static BottomSheetFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        BottomSheetFragmentArgs bottomSheetFragmentArgs = new BottomSheetFragmentArgs();
        if (savedStateHandle.contains("launcher")) {
            BottomSheetLauncher bottomSheetLauncher = (BottomSheetLauncher) savedStateHandle.get("launcher");
            if (bottomSheetLauncher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            bottomSheetFragmentArgs.arguments.put("launcher", bottomSheetLauncher);
        } else {
            throw new IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue");
        }
        return bottomSheetFragmentArgs;
    }

    public BottomSheetLauncher getLauncher() {
        return (BottomSheetLauncher) arguments.get("launcher");
    }

    /**
     * Writes the launcher only if the key is present; an instance without it yields an empty
     * Bundle, which fromBundle would then reject as missing.
     */
    @SuppressWarnings("unchecked")
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("launcher")) {
            BottomSheetLauncher launcher = (BottomSheetLauncher) arguments.get("launcher");
            // Parcelable is tried first, so a type implementing both interfaces is stored with
            // putParcelable and Serializable is used only when Parcelable is not implemented.
            if (Parcelable.class.isAssignableFrom(BottomSheetLauncher.class) || launcher == null) {
                __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
            } else if (Serializable.class.isAssignableFrom(BottomSheetLauncher.class)) {
                __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
            } else {
                throw new UnsupportedOperationException(BottomSheetLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    /**
     * Chooses the storage type in the same order as toBundle, so both outputs hold the launcher in
     * the same form.
     */
    @SuppressWarnings("unchecked")
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("launcher")) {
            BottomSheetLauncher launcher = (BottomSheetLauncher) arguments.get("launcher");
            if (Parcelable.class.isAssignableFrom(BottomSheetLauncher.class) || launcher == null) {
                __result.set("launcher", (Parcelable) Parcelable.class.cast(launcher));
            } else if (Serializable.class.isAssignableFrom(BottomSheetLauncher.class)) {
                __result.set("launcher", (Serializable) Serializable.class.cast(launcher));
            } else {
                throw new UnsupportedOperationException(BottomSheetLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
        BottomSheetFragmentArgs that = (BottomSheetFragmentArgs) object;
        // Compares key presence first, so an instance with no key and one holding the key are
        // unequal even before their launchers are compared.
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
        // Hashes only the launcher: with result starting at 1, a launcher hashing to 5 gives 31 *
        // 1 + 5 = 36, and a missing launcher gives 31.
        result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "BottomSheetFragmentArgs{"
                + "launcher=" + getLauncher()
                + "}";
    }

    /**
     * Accumulates arguments before build(); either constructor leaves the launcher set, so build()
     * always produces an instance holding the key.
     */
    public static final class Builder {

        private final HashMap arguments = new HashMap();

        /**
         * Starts from a copy of an existing instance's map, so changes made here do not alter the
         * original.
         */
        public Builder(BottomSheetFragmentArgs original) {
            arguments.putAll(original.arguments);
        }

        /**
         * Fails at once on null, so the launcher can never be stored as null through the builder.
         */
        public Builder(BottomSheetLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            arguments.put("launcher", launcher);
        }

        public BottomSheetFragmentArgs build() {
            return new BottomSheetFragmentArgs(arguments);
        }

        public Builder setLauncher(BottomSheetLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            arguments.put("launcher", launcher);
            return this;
        }

        public BottomSheetLauncher getLauncher() {
            return (BottomSheetLauncher) arguments.get("launcher");
        }
    }
}
