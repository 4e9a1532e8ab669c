/*
 * Converts the single required "launcher" argument of the justification screen between a Bundle or
 * SavedStateHandle and a typed object. The two static factories read the "launcher" key, throw
 * IllegalArgumentException when it is missing or null, and keep the value in a private map.
 * getLauncher returns that value, and toBundle and toSavedStateHandle write it back as Parcelable
 * or Serializable, depending on what JustificationLauncher implements. Builder copies or seeds the
 * same map to produce a modified instance, and equals, hashCode and toString depend only on that
 * entry.
 */
package kz.zalvafen.mobile.number.impl.presentation.screen.justification;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class JustificationFragmentArgs implements NavArgs {
    /**
     * Argument storage keyed by name. Only "launcher" is used, and every insert checks for null
     * first.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Starts empty; fromBundle and fromSavedStateHandle always fill it or throw before returning
     * it.
     */
    private JustificationFragmentArgs() {
    }

    /**
     * Reached only from Builder.build. The entries are copied, so the new instance is detached
     * from the Builder's map.
     */
    private JustificationFragmentArgs(HashMap argumentsMap) {
        arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static JustificationFragmentArgs fromBundle(@NonNull Bundle bundle) {
        JustificationFragmentArgs __result = new JustificationFragmentArgs();
        // Must come before bundle.get so that unparcelling can resolve the JustificationLauncher
        // class.
        bundle.setClassLoader(JustificationFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("launcher")) {
            // Decided by the declared type, not the runtime value. If JustificationLauncher
            // implements neither interface, any bundle that carries the key throws
            // UnsupportedOperationException.
            if (Parcelable.class.isAssignableFrom(JustificationLauncher.class) || Serializable.class.isAssignableFrom(JustificationLauncher.class)) {
                JustificationLauncher launcher = (JustificationLauncher) bundle.get("launcher");
                // A present but null value is refused just like an absent key.
                if (launcher == null) {
                    throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
                }
                __result.arguments.put("launcher", launcher);
            } else {
                throw new UnsupportedOperationException(JustificationLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static JustificationFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
        JustificationFragmentArgs __result = new JustificationFragmentArgs();
        // No class loader step is needed for a SavedStateHandle. A value of the wrong type
        // surfaces as ClassCastException from the cast.
        if (savedStateHandle.contains("launcher")) {
            JustificationLauncher launcher = (JustificationLauncher) savedStateHandle.get("launcher");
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
    public JustificationLauncher getLauncher() {
        // Returns without checks, relying on the map always holding a non-null launcher.
        return (JustificationLauncher) arguments.get("launcher");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("launcher")) {
            JustificationLauncher launcher = (JustificationLauncher) arguments.get("launcher");
            // Prefers Parcelable when the type implements it, falls back to Serializable, and
            // otherwise throws UnsupportedOperationException.
            if (Parcelable.class.isAssignableFrom(JustificationLauncher.class) || launcher == null) {
                __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
            } else if (Serializable.class.isAssignableFrom(JustificationLauncher.class)) {
                __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
            } else {
                throw new UnsupportedOperationException(JustificationLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("launcher")) {
            JustificationLauncher launcher = (JustificationLauncher) arguments.get("launcher");
            // Mirrors toBundle's branch order, so fromSavedStateHandle on the result rebuilds an
            // equal instance.
            if (Parcelable.class.isAssignableFrom(JustificationLauncher.class) || launcher == null) {
                __result.set("launcher", (Parcelable) Parcelable.class.cast(launcher));
            } else if (Serializable.class.isAssignableFrom(JustificationLauncher.class)) {
                __result.set("launcher", (Serializable) Serializable.class.cast(launcher));
            } else {
                throw new UnsupportedOperationException(JustificationLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        JustificationFragmentArgs that = (JustificationFragmentArgs) object;
        // Differing key presence makes the objects unequal before any value is compared.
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
        // With a launcher hashing to 5 the result is 31 + 5 = 36; with no launcher it is 31.
        result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "JustificationFragmentArgs{" +
                "launcher=" + getLauncher() +
                "}";
    }

    /**
     * Mutable copy of the argument map for changing the launcher. build turns its current state
     * into a new args object.
     */
    public static final class Builder {
        private final HashMap arguments = new HashMap();

        public Builder(JustificationFragmentArgs original) {
            // Copies the original's entries, so edits made through this Builder leave the original
            // untouched.
            this.arguments.putAll(original.arguments);
        }

        public Builder(@NonNull JustificationLauncher launcher) {
            // Rejects null at runtime, since @NonNull alone does not stop a Java caller.
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("launcher", launcher);
        }

        @NonNull
        public JustificationFragmentArgs build() {
            // Every call yields a fresh instance that is equal to the others as long as the
            // launcher has not changed.
            JustificationFragmentArgs result = new JustificationFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setLauncher(@NonNull JustificationLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("launcher", launcher);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public JustificationLauncher getLauncher() {
            return (JustificationLauncher) arguments.get("launcher");
        }
    }
}
