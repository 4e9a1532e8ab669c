/*
 * Holds the one required navigation argument, an EsignInitLauncher under the key "launcher", and
 * moves it between a typed object and a Bundle or SavedStateHandle. fromBundle and
 * fromSavedStateHandle read it and throw if it is missing or null. toBundle and toSavedStateHandle
 * write it back, choosing Parcelable or Serializable storage from the launcher's declared class. A
 * single HashMap keyed by argument name holds all state, and the nested Builder fills its own map
 * and copies it into each instance it builds.
 */
package kz.zalvafen.esign.impl.presentation.screen.init;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.esign.api.presentation.screen.init.EsignInitLauncher;

public class EsignInitFragmentArgs implements NavArgs {
    /**
     * Only "launcher" is ever stored, and only with a non-null value, so this one entry fully
     * determines equals, hashCode and toString.
     */
    private final HashMap arguments = new HashMap();

    private EsignInitFragmentArgs() {
    }

    /**
     * Entries are copied, so the builder's map and this instance's map can change independently
     * afterwards.
     */
    private EsignInitFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    public static EsignInitFragmentArgs fromBundle(Bundle bundle) {
        EsignInitFragmentArgs __result = new EsignInitFragmentArgs();
        // Supplies this class's loader so the Bundle can find the launcher's class when it
        // unparcels the value read below.
        bundle.setClassLoader(EsignInitFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("launcher")) {
            // Checks the declared type, not the stored value, so the outcome never varies between
            // calls; a type that is neither Parcelable nor Serializable raises
            // UnsupportedOperationException.
            if (Parcelable.class.isAssignableFrom(EsignInitLauncher.class) || Serializable.class.isAssignableFrom(EsignInitLauncher.class)) {
                EsignInitLauncher launcher = (EsignInitLauncher) bundle.get("launcher");
                // A key that is present but holds null is rejected with IllegalArgumentException,
                // the same exception type used for a missing key.
                if (launcher != null) {
                    __result.arguments.put("launcher", launcher);
                } else {
                    throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
                }
            } else {
                throw new UnsupportedOperationException(EsignInitLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    /**
     * Applies the same presence and non-null checks as fromBundle, but casts the handle's value
     * directly, with no class-loader or type-capability step.
     */
    public static EsignInitFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        EsignInitFragmentArgs __result = new EsignInitFragmentArgs();
        if (savedStateHandle.contains("launcher")) {
            EsignInitLauncher launcher = (EsignInitLauncher) savedStateHandle.get("launcher");
            if (launcher != null) {
                __result.arguments.put("launcher", launcher);
            } else {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    public EsignInitLauncher getLauncher() {
        return (EsignInitLauncher) this.arguments.get("launcher");
    }

    /**
     * Uses the same key that fromBundle reads; if the map lacks the key, the returned Bundle is
     * simply empty.
     */
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (this.arguments.containsKey("launcher")) {
            EsignInitLauncher launcher = (EsignInitLauncher) this.arguments.get("launcher");
            // Parcelable wins when the type implements both interfaces, and a null value also
            // lands here since casting null always succeeds.
            if (Parcelable.class.isAssignableFrom(EsignInitLauncher.class) || launcher == null) {
                __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
            } else if (Serializable.class.isAssignableFrom(EsignInitLauncher.class)) {
                __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
            } else {
                throw new UnsupportedOperationException(EsignInitLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    /**
     * Follows toBundle's branch order, but targets a new SavedStateHandle in the layout that
     * fromSavedStateHandle reads.
     */
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (this.arguments.containsKey("launcher")) {
            EsignInitLauncher launcher = (EsignInitLauncher) this.arguments.get("launcher");
            if (Parcelable.class.isAssignableFrom(EsignInitLauncher.class) || launcher == null) {
                __result.set("launcher", (Parcelable) Parcelable.class.cast(launcher));
            } else if (Serializable.class.isAssignableFrom(EsignInitLauncher.class)) {
                __result.set("launcher", (Serializable) Serializable.class.cast(launcher));
            } else {
                throw new UnsupportedOperationException(EsignInitLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        EsignInitFragmentArgs that = (EsignInitFragmentArgs) object;
        // Presence of the key is compared first, then the launchers through their own equals; two
        // instances both without the key are equal.
        if (this.arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
            return false;
        }
        if (getLauncher() != null) {
            if (!getLauncher().equals(that.getLauncher())) {
                return false;
            }
        } else if (that.getLauncher() != null) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Example: a launcher hashCode of 7 gives 31 + 7 = 38, and an absent launcher gives 31;
        // only the launcher feeds the hash, matching equals.
        return 31 + (getLauncher() != null ? getLauncher().hashCode() : 0);
    }

    public String toString() {
        return "EsignInitFragmentArgs{launcher=" + getLauncher() + "}";
    }

    /**
     * Collects arguments before building an EsignInitFragmentArgs; the null check happens when the
     * launcher is set, not in build.
     */
    public static final class Builder {
        private final HashMap arguments = new HashMap();

        /**
         * With the launcher required up front, no builder can ever produce an instance that lacks
         * it.
         */
        public Builder(EsignInitLauncher launcher) {
            if (launcher != null) {
                this.arguments.put("launcher", launcher);
                return;
            }
            throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
        }

        /**
         * Takes a copy of the original's entries, so changes made through this builder never reach
         * the original.
         */
        public Builder(EsignInitFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        /**
         * Every call returns a fresh instance with its own map copy, so one builder may be built
         * from repeatedly.
         */
        public EsignInitFragmentArgs build() {
            return new EsignInitFragmentArgs(this.arguments);
        }

        public Builder setLauncher(EsignInitLauncher launcher) {
            if (launcher != null) {
                this.arguments.put("launcher", launcher);
                return this;
            }
            throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
        }

        public EsignInitLauncher getLauncher() {
            return (EsignInitLauncher) this.arguments.get("launcher");
        }
    }
}
