/*
 * Holds the one required launcher argument for the plug ringtone screen and converts it between a
 * Bundle, a SavedStateHandle and this object. fromBundle and fromSavedStateHandle read the value
 * under the key "launcher" and throw on a missing or null entry, so every instance they return
 * carries a launcher. toBundle and toSavedStateHandle write it back under the same key. The
 * Builder keeps its own map, starts from an existing instance or a non-null launcher, and build
 * passes that map to the private constructor. equals and hashCode look only at the launcher.
 */
package kz.zalvafen.ringtone.impl.presentation.screen.plug;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class PlugRingtoneFragmentArgs implements NavArgs {

    /**
     * Keyed by argument name, and "launcher" is the only key read or written in this class. The
     * map is raw, so each read casts back to PlugRingtoneLauncher.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Private, so instances only come from fromBundle, fromSavedStateHandle or Builder.build, and
     * each of these enforces the non-null launcher rule.
     */
    private PlugRingtoneFragmentArgs() {
    }

    /**
     * Copies the builder's entries into this object's own map, so a later setLauncher on the
     * builder does not change instances already built. The launcher object itself is shared, not
     * cloned.
     */
    @SuppressWarnings("unchecked")
    private PlugRingtoneFragmentArgs(HashMap argumentsMap) {
        arguments.putAll(argumentsMap);
    }

    public static PlugRingtoneFragmentArgs fromBundle(Bundle bundle) {
        PlugRingtoneFragmentArgs __result = new PlugRingtoneFragmentArgs();
        // Sets this class's loader on the bundle before reading, so unparceling an app-defined
        // launcher class does not rely on a loader that cannot find it.
        bundle.setClassLoader(PlugRingtoneFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("launcher")) {
            // Fails before any read when the launcher type can be stored in neither form.
            if (!Parcelable.class.isAssignableFrom(PlugRingtoneLauncher.class) &&
                    !Serializable.class.isAssignableFrom(PlugRingtoneLauncher.class)) {
                throw new UnsupportedOperationException(PlugRingtoneLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // Bundle.get returns Object, so this cast throws ClassCastException if something other
            // than a PlugRingtoneLauncher was stored under the key.
            PlugRingtoneLauncher launcher = (PlugRingtoneLauncher) bundle.get("launcher");
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("launcher", launcher);
        } else {
            // A missing key is an error rather than a fallback, because the argument has no
            // default value.
            throw new IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static PlugRingtoneFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
        PlugRingtoneFragmentArgs __result = new PlugRingtoneFragmentArgs();
        if (savedStateHandle.contains("launcher")) {
            // The generic get takes PlugRingtoneLauncher from the assignment target, so a value of
            // the wrong type surfaces as a ClassCastException here.
            PlugRingtoneLauncher launcher = savedStateHandle.get("launcher");
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("launcher", launcher);
        } else {
            throw new IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    /**
     * Returns null only if the key was never set, and neither the factories nor the Builder
     * produce such an instance.
     */
    @SuppressWarnings("unchecked")
    public PlugRingtoneLauncher getLauncher() {
        return (PlugRingtoneLauncher) arguments.get("launcher");
    }

    @SuppressWarnings("unchecked")
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("launcher")) {
            PlugRingtoneLauncher launcher = (PlugRingtoneLauncher) arguments.get("launcher");
            // Parcelable is checked first, so a type that implements both interfaces is written
            // with putParcelable. A null launcher also takes this branch.
            if (Parcelable.class.isAssignableFrom(PlugRingtoneLauncher.class) || launcher == null) {
                __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
            } else if (Serializable.class.isAssignableFrom(PlugRingtoneLauncher.class)) {
                __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
            } else {
                throw new UnsupportedOperationException(PlugRingtoneLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        // Mirrors toBundle but stores the value with SavedStateHandle.set under the same key, so
        // fromSavedStateHandle can read it back.
        if (arguments.containsKey("launcher")) {
            PlugRingtoneLauncher launcher = (PlugRingtoneLauncher) arguments.get("launcher");
            if (Parcelable.class.isAssignableFrom(PlugRingtoneLauncher.class) || launcher == null) {
                __result.set("launcher", (Parcelable) Parcelable.class.cast(launcher));
            } else if (Serializable.class.isAssignableFrom(PlugRingtoneLauncher.class)) {
                __result.set("launcher", (Serializable) Serializable.class.cast(launcher));
            } else {
                throw new UnsupportedOperationException(PlugRingtoneLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
        PlugRingtoneFragmentArgs that = (PlugRingtoneFragmentArgs) object;
        // Key presence is compared on its own because get returns null both for an absent key and
        // for a stored null.
        if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
            return false;
        }
        // Null-safe comparison that defers to the launcher's own equals.
        if (getLauncher() != null ? !getLauncher().equals(that.getLauncher()) : that.getLauncher() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Example: a launcher whose hashCode is 7 gives 31 * 1 + 7 = 38, and a null launcher gives
        // 31.
        result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "PlugRingtoneFragmentArgs{" +
                "launcher=" + getLauncher() +
                "}";
    }

    public static final class Builder {

        private final HashMap arguments = new HashMap();

        /**
         * Starts from a copy of an existing instance's entries, so changes made through the
         * builder leave the original untouched.
         */
        public Builder(@NonNull PlugRingtoneFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        @SuppressWarnings("unchecked")
        public Builder(@NonNull PlugRingtoneLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("launcher", launcher);
        }

        @NonNull
        public PlugRingtoneFragmentArgs build() {
            PlugRingtoneFragmentArgs result = new PlugRingtoneFragmentArgs(arguments);
            return result;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public Builder setLauncher(@NonNull PlugRingtoneLauncher launcher) {
            // Replaces any launcher already set and returns this, so calls can be chained before
            // build.
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("launcher", launcher);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public PlugRingtoneLauncher getLauncher() {
            return (PlugRingtoneLauncher) arguments.get("launcher");
        }
    }
}
