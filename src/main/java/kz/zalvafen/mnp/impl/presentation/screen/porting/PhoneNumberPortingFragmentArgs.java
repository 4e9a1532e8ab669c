/*
 * Holds the one required launcher argument of the number porting destination and converts it to
 * and from the containers navigation and saved state use, always under the key "launcher". Reading
 * goes through fromBundle or fromSavedStateHandle, which refuse a missing key or a null value with
 * IllegalArgumentException. Writing goes through toBundle or toSavedStateHandle, which pick the
 * Parcelable or Serializable form by the launcher's declared type. Builder offers a way to create
 * or copy instances in code, and every path that creates one stores a non-null launcher.
 */
package kz.zalvafen.mnp.impl.presentation.screen.porting;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.mnp.api.presentation.screen.porting.PhoneNumberPortingLauncher;

import org.jetbrains.annotations.NotNull;

public class PhoneNumberPortingFragmentArgs implements NavArgs {
    /**
     * Raw map with the single "launcher" entry; values come back out through casts to
     * PhoneNumberPortingLauncher.
     */
    @SuppressWarnings("MismatchedQueryAndUpdateOfCollection")
    private final HashMap arguments = new HashMap();

    /**
     * Called only from the static factories, which either store a launcher or throw before
     * returning.
     */
    private PhoneNumberPortingFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    private PhoneNumberPortingFragmentArgs(HashMap argumentsMap) {
        // Takes a copy of the Builder's entries, so an instance already built is unaffected by
        // later Builder calls.
        this.arguments.putAll(argumentsMap);
    }

    /**
     * Throws IllegalArgumentException for a missing key or a null value, and
     * UnsupportedOperationException if the launcher type is neither Parcelable nor Serializable.
     */
    @NotNull
    public static PhoneNumberPortingFragmentArgs fromBundle(@NotNull Bundle bundle) {
        PhoneNumberPortingFragmentArgs result = new PhoneNumberPortingFragmentArgs();
        // The Bundle needs this class loader before the get below to recreate the launcher's class
        // while unparcelling.
        bundle.setClassLoader(PhoneNumberPortingFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("launcher")) {
            // Evaluated on the declared class, so for a given launcher type this always takes the
            // same branch.
            if (Parcelable.class.isAssignableFrom(PhoneNumberPortingLauncher.class)
                    || Serializable.class.isAssignableFrom(PhoneNumberPortingLauncher.class)) {
                // A value of some other type under the key makes this cast throw
                // ClassCastException.
                PhoneNumberPortingLauncher launcher = (PhoneNumberPortingLauncher) bundle.get("launcher");
                if (launcher == null) {
                    throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
                } else {
                    result.arguments.put("launcher", launcher);
                }
            } else {
                throw new UnsupportedOperationException(PhoneNumberPortingLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue");
        }
        return result;
    }

    /**
     * Mirrors fromBundle without the interface test; the unchecked generic get means a wrongly
     * typed value fails with ClassCastException at this assignment.
     */
    @SuppressWarnings("ConstantConditions")
    @NotNull
    public static PhoneNumberPortingFragmentArgs fromSavedStateHandle(@NotNull SavedStateHandle savedStateHandle) {
        PhoneNumberPortingFragmentArgs result = new PhoneNumberPortingFragmentArgs();
        if (savedStateHandle.contains("launcher")) {
            PhoneNumberPortingLauncher launcher = savedStateHandle.get("launcher");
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
     * No check is needed: the factories and the Builder all reject null, so the entry is always
     * set.
     */
    @SuppressWarnings("ConstantConditions")
    @NotNull
    public PhoneNumberPortingLauncher getLauncher() {
        return (PhoneNumberPortingLauncher) arguments.get("launcher");
    }

    /**
     * Uses the key fromBundle expects. Because Parcelable is checked first, a launcher type
     * implementing both interfaces is stored with putParcelable.
     */
    @SuppressWarnings("unchecked")
    @NotNull
    public Bundle toBundle() {
        Bundle result = new Bundle();
        if (arguments.containsKey("launcher")) {
            PhoneNumberPortingLauncher launcher = (PhoneNumberPortingLauncher) arguments.get("launcher");
            // For a Parcelable launcher type the first test is true and putParcelable runs; only a
            // launcher type that is Serializable but not Parcelable reaches putSerializable.
            if (Parcelable.class.isAssignableFrom(PhoneNumberPortingLauncher.class) || launcher == null) {
                result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
            } else if (Serializable.class.isAssignableFrom(PhoneNumberPortingLauncher.class)) {
                result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
            } else {
                throw new UnsupportedOperationException(PhoneNumberPortingLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return result;
    }

    /**
     * Returns a new SavedStateHandle with the launcher under "launcher", using the same
     * Parcelable-then-Serializable order as toBundle.
     */
    @SuppressWarnings("unchecked")
    @NotNull
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle result = new SavedStateHandle();
        if (arguments.containsKey("launcher")) {
            PhoneNumberPortingLauncher launcher = (PhoneNumberPortingLauncher) arguments.get("launcher");
            if (Parcelable.class.isAssignableFrom(PhoneNumberPortingLauncher.class) || launcher == null) {
                result.set("launcher", (Parcelable) Parcelable.class.cast(launcher));
            } else if (Serializable.class.isAssignableFrom(PhoneNumberPortingLauncher.class)) {
                result.set("launcher", (Serializable) Serializable.class.cast(launcher));
            } else {
                throw new UnsupportedOperationException(PhoneNumberPortingLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return result;
    }

    /**
     * Two instances are equal only if they have exactly the same class and equal launchers;
     * subclasses never compare equal.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        PhoneNumberPortingFragmentArgs that = (PhoneNumberPortingFragmentArgs) object;
        if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
            return false;
        }
        if (getLauncher() != null ? !getLauncher().equals(that.getLauncher()) : that.getLauncher() != null) {
            return false;
        }
        return true;
    }

    /**
     * Depends only on the launcher, matching equals: a launcher hash of 12 yields 31 * 1 + 12 =
     * 43.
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
        return "PhoneNumberPortingFragmentArgs{" +
                "launcher=" + getLauncher() +
                "}";
    }

    /**
     * Mutable companion for creating instances in code; build copies its map, so the builder stays
     * reusable.
     */
    public static final class Builder {
        @SuppressWarnings("MismatchedQueryAndUpdateOfCollection")
        private final HashMap arguments = new HashMap();

        public Builder(@NotNull PhoneNumberPortingLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("launcher", launcher);
            }
        }

        /**
         * Copies the original's entries rather than sharing the map, so changes here never reach
         * the original instance.
         */
        public Builder(@NotNull PhoneNumberPortingFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        @SuppressWarnings("ConstantConditions")
        @NotNull
        public PhoneNumberPortingFragmentArgs build() {
            PhoneNumberPortingFragmentArgs result = new PhoneNumberPortingFragmentArgs(arguments);
            return result;
        }

        /**
         * Overwrites the current launcher and returns this builder for chaining; null fails with
         * IllegalArgumentException.
         */
        @NotNull
        public PhoneNumberPortingFragmentArgs.Builder setLauncher(@NotNull PhoneNumberPortingLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("launcher", launcher);
                return this;
            }
        }

        @SuppressWarnings("ConstantConditions")
        @NotNull
        public PhoneNumberPortingLauncher getLauncher() {
            return (PhoneNumberPortingLauncher) arguments.get("launcher");
        }
    }
}
