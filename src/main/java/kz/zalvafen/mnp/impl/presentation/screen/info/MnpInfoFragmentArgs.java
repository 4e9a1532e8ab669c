/*
 * Carries the one required launcher argument of a navigation destination, moving it between a
 * Bundle or SavedStateHandle and a typed object under the key "launcher" in each container.
 * fromBundle and fromSavedStateHandle read and validate the value, and toBundle and
 * toSavedStateHandle write it back under the same key. Builder assembles instances directly,
 * either from a launcher or by copying an existing instance, and hands its map to the private
 * constructor. Each path that creates an instance stores a non-null launcher, which getLauncher,
 * equals and hashCode rely on.
 */
package kz.zalvafen.mnp.impl.presentation.screen.info;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.mnp.api.presentation.screen.info.MnpInfoLauncher;

import org.jetbrains.annotations.NotNull;

public class MnpInfoFragmentArgs implements NavArgs {
    /**
     * Raw map whose only entry is the "launcher" key; every reader casts the value back to
     * MnpInfoLauncher.
     */
    @SuppressWarnings("MismatchedQueryAndUpdateOfCollection")
    private final HashMap arguments = new HashMap();

    /**
     * Reached only through the two static factories, which fill the map before returning or else
     * throw.
     */
    private MnpInfoFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    private MnpInfoFragmentArgs(HashMap argumentsMap) {
        // Copies the Builder's entries into this instance's own map, so later Builder calls do not
        // change an instance already built.
        this.arguments.putAll(argumentsMap);
    }

    /**
     * Throws IllegalArgumentException when the key is absent or maps to null, and
     * UnsupportedOperationException when the launcher type implements neither Parcelable nor
     * Serializable.
     */
    @NotNull
    public static MnpInfoFragmentArgs fromBundle(@NotNull Bundle bundle) {
        MnpInfoFragmentArgs result = new MnpInfoFragmentArgs();
        // Set before the get below so the Bundle can rebuild the launcher's class when it
        // unparcels its contents.
        bundle.setClassLoader(MnpInfoFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("launcher")) {
            // Tests the declared class, not the stored value, so the outcome is the same for every
            // bundle passed in.
            if (Parcelable.class.isAssignableFrom(MnpInfoLauncher.class) || Serializable.class.isAssignableFrom(MnpInfoLauncher.class)) {
                // A value of some other type under this key makes the cast throw
                // ClassCastException.
                MnpInfoLauncher launcher = (MnpInfoLauncher) bundle.get("launcher");
                if (launcher == null) {
                    throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
                } else {
                    result.arguments.put("launcher", launcher);
                }
            } else {
                throw new UnsupportedOperationException(MnpInfoLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue");
        }
        return result;
    }

    /**
     * Same contract as fromBundle, but without the Parcelable or Serializable test; a stored value
     * of the wrong type fails with ClassCastException at the assignment.
     */
    @SuppressWarnings("ConstantConditions")
    @NotNull
    public static MnpInfoFragmentArgs fromSavedStateHandle(@NotNull SavedStateHandle savedStateHandle) {
        MnpInfoFragmentArgs result = new MnpInfoFragmentArgs();
        if (savedStateHandle.contains("launcher")) {
            MnpInfoLauncher launcher = savedStateHandle.get("launcher");
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            } else {
                result.arguments.put("launcher", launcher);
            }
        } else {
            throw new IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue");
        }
        return result;
    }

    /**
     * Returns the stored launcher without checking; it is non-null because both factories and the
     * Builder reject null.
     */
    @SuppressWarnings("ConstantConditions")
    @NotNull
    public MnpInfoLauncher getLauncher() {
        return (MnpInfoLauncher) arguments.get("launcher");
    }

    /**
     * Writes the launcher under the key fromBundle reads. Parcelable is tested first, so a
     * launcher type implementing both interfaces goes through putParcelable.
     */
    @SuppressWarnings("unchecked")
    @NotNull
    public Bundle toBundle() {
        Bundle result = new Bundle();
        if (arguments.containsKey("launcher")) {
            MnpInfoLauncher launcher = (MnpInfoLauncher) arguments.get("launcher");
            // For a launcher type that is Serializable but not Parcelable, both parts of this test
            // are false for a stored launcher, so control falls to putSerializable.
            if (Parcelable.class.isAssignableFrom(MnpInfoLauncher.class) || launcher == null) {
                result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
            } else if (Serializable.class.isAssignableFrom(MnpInfoLauncher.class)) {
                result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
            } else {
                throw new UnsupportedOperationException(MnpInfoLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return result;
    }

    /**
     * Returns a new handle holding the launcher under "launcher", choosing the Parcelable or
     * Serializable cast in the same order as toBundle.
     */
    @SuppressWarnings("unchecked")
    @NotNull
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle result = new SavedStateHandle();
        if (arguments.containsKey("launcher")) {
            MnpInfoLauncher launcher = (MnpInfoLauncher) arguments.get("launcher");
            if (Parcelable.class.isAssignableFrom(MnpInfoLauncher.class) || launcher == null) {
                result.set("launcher", (Parcelable) Parcelable.class.cast(launcher));
            } else if (Serializable.class.isAssignableFrom(MnpInfoLauncher.class)) {
                result.set("launcher", (Serializable) Serializable.class.cast(launcher));
            } else {
                throw new UnsupportedOperationException(MnpInfoLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return result;
    }

    /**
     * The getClass comparison keeps a subclass instance from ever equalling this one; key presence
     * is compared before the launchers themselves.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        MnpInfoFragmentArgs that = (MnpInfoFragmentArgs) object;
        if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
            return false;
        }
        if (getLauncher() != null ? !getLauncher().equals(that.getLauncher()) : that.getLauncher() != null) {
            return false;
        }
        return true;
    }

    /**
     * Consistent with equals, which compares only the launcher: a launcher whose hashCode is 7
     * gives 31 * 1 + 7 = 38.
     */
    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
        return result;
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public String toString() {
        return "MnpInfoFragmentArgs{" +
                "launcher=" + getLauncher() +
                "}";
    }

    /**
     * Its map is copied on build, so one builder can produce several instances and later changes
     * leave earlier ones as they were.
     */
    public static final class Builder {
        @SuppressWarnings("MismatchedQueryAndUpdateOfCollection")
        private final HashMap arguments = new HashMap();

        public Builder(@NotNull MnpInfoLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("launcher", launcher);
            }
        }

        /**
         * Copies the original's entries, so setLauncher here leaves the original untouched.
         */
        public Builder(@NotNull MnpInfoFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        @SuppressWarnings("ConstantConditions")
        @NotNull
        public MnpInfoFragmentArgs build() {
            MnpInfoFragmentArgs result = new MnpInfoFragmentArgs(arguments);
            return result;
        }

        /**
         * Replaces any launcher already set and returns this builder for chaining; null is
         * rejected with IllegalArgumentException.
         */
        @NotNull
        public MnpInfoFragmentArgs.Builder setLauncher(@NotNull MnpInfoLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("launcher", launcher);
                return this;
            }
        }

        @SuppressWarnings("ConstantConditions")
        @NotNull
        public MnpInfoLauncher getLauncher() {
            return (MnpInfoLauncher) arguments.get("launcher");
        }
    }
}
