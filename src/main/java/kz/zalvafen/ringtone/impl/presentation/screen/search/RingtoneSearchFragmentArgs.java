/*
 * Holds the one required launcher argument for the ringtone search screen and converts it between
 * a Bundle, a SavedStateHandle and this object. The two static readers look up the key "launcher"
 * and throw when it is absent or null, so a returned instance always has a launcher. The two
 * writers put it back under the same key. The Builder builds or edits the same map before passing
 * it to the private constructor. Equality and hashing depend only on the launcher.
 */
package kz.zalvafen.ringtone.impl.presentation.screen.search;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class RingtoneSearchFragmentArgs implements NavArgs {
    
    /**
     * Argument name to value. "launcher" is the only key used, and each read casts the raw value
     * back to RingtoneSearchLauncher.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Private, so an instance only comes from the static readers or Builder.build, and each of
     * these rejects a missing launcher.
     */
    private RingtoneSearchFragmentArgs() {
    }

    /**
     * Takes its own copy of the builder's map, so building and then calling setLauncher on the
     * builder leaves the built instance unchanged.
     */
    @SuppressWarnings("unchecked")
    private RingtoneSearchFragmentArgs(HashMap argumentsMap) {
        arguments.putAll(argumentsMap);
    }

    public static RingtoneSearchFragmentArgs fromBundle(Bundle bundle) {
        RingtoneSearchFragmentArgs __result = new RingtoneSearchFragmentArgs();
        // The class loader is set before any read so a custom Parcelable launcher can be
        // reconstructed from the bundle.
        bundle.setClassLoader(RingtoneSearchFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("launcher")) {
            // The type check runs before the value is read, so an unstorable launcher type fails
            // the same way whether or not the value would deserialize.
            if (!Parcelable.class.isAssignableFrom(RingtoneSearchLauncher.class) &&
                    !Serializable.class.isAssignableFrom(RingtoneSearchLauncher.class)) {
                throw new UnsupportedOperationException(RingtoneSearchLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // The cast from Object throws ClassCastException if the key holds a value of another
            // type.
            RingtoneSearchLauncher launcher = (RingtoneSearchLauncher)bundle.get("launcher");
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("launcher", launcher);
        } else {
            // The argument has no default, so an absent key is rejected rather than filled in.
            throw new IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }
    @NonNull
    @SuppressWarnings("unchecked")
    public static RingtoneSearchFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
        RingtoneSearchFragmentArgs __result = new RingtoneSearchFragmentArgs();
        if (savedStateHandle.contains("launcher")) {
            // The value's type comes from the assignment target; a mismatched stored value fails
            // here with ClassCastException.
            RingtoneSearchLauncher launcher =  savedStateHandle.get("launcher");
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
    public RingtoneSearchLauncher getLauncher() {
        // Never null for instances made through the readers or the Builder, since all of them
        // require the key.
        return (RingtoneSearchLauncher) arguments.get("launcher");
    }

    @SuppressWarnings("unchecked")
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("launcher")) {
            RingtoneSearchLauncher launcher = (RingtoneSearchLauncher) arguments.get("launcher");
            // Parcelable wins over Serializable when the type implements both, and a null value is
            // also routed to putParcelable.
            if (Parcelable.class.isAssignableFrom(RingtoneSearchLauncher.class) || launcher == null) {
                __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
            } else if (Serializable.class.isAssignableFrom(RingtoneSearchLauncher.class)) {
                __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
            } else {
                throw new UnsupportedOperationException(RingtoneSearchLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        // Same branching as toBundle, but the result goes into a fresh SavedStateHandle, which
        // fromSavedStateHandle accepts.
        if (arguments.containsKey("launcher")) {
            RingtoneSearchLauncher launcher = (RingtoneSearchLauncher) arguments.get("launcher");
            if (Parcelable.class.isAssignableFrom(RingtoneSearchLauncher.class) || launcher == null) {
                __result.set("launcher", (Parcelable) Parcelable.class.cast(launcher));
            } else if (Serializable.class.isAssignableFrom(RingtoneSearchLauncher.class)) {
                __result.set("launcher", (Serializable) Serializable.class.cast(launcher));
            } else {
                throw new UnsupportedOperationException(RingtoneSearchLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
        RingtoneSearchFragmentArgs that = (RingtoneSearchFragmentArgs) object;
        // Presence of the key is checked separately because getLauncher cannot tell an absent key
        // from a stored null.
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
        // Example: a launcher hash of 12 gives 31 * 1 + 12 = 43. Without a launcher the result is
        // 31.
        result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "RingtoneSearchFragmentArgs{" +
                "launcher=" + getLauncher() +
            "}";
    }

    public static final class Builder {
        private final HashMap arguments = new HashMap();

        /**
         * Copies the entries of an existing instance so it can be changed without touching the
         * original.
         */
        public Builder(@NonNull RingtoneSearchFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        /**
         * Checks null at runtime because the annotation alone does not prevent a null argument.
         */
        @SuppressWarnings("unchecked")
        public Builder(@NonNull RingtoneSearchLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("launcher", launcher);
        }

        @NonNull
        public RingtoneSearchFragmentArgs build() {
            RingtoneSearchFragmentArgs result = new RingtoneSearchFragmentArgs(arguments);
            return result;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public Builder setLauncher(@NonNull RingtoneSearchLauncher launcher) {
            // Overwrites the stored launcher and returns the same builder for chaining.
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("launcher", launcher);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public RingtoneSearchLauncher getLauncher() {
            return (RingtoneSearchLauncher) arguments.get("launcher");
        }
    }
}
