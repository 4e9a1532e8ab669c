/*
 * Carries the single required "launcher" argument for the mobile-number cart screen, converting
 * between a Bundle or SavedStateHandle and a typed object. fromBundle and fromSavedStateHandle
 * read the key, reject a missing or null value, and fill the private map. toBundle and
 * toSavedStateHandle write the value back, choosing Parcelable or Serializable storage from the
 * launcher class. The nested Builder either copies an existing map or seeds a new one, then hands
 * it to the private map constructor, so instances from the public entry points hold a non-null
 * launcher. equals, hashCode and toString all read the value through getLauncher.
 */
package kz.zalvafen.eshop.presentation.screen.mobile.numbers.cart;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class MobileNumberSalesCartFragmentArgs implements NavArgs {
    /**
     * Keyed by argument name; "launcher" is the only key ever stored.
     */
    private final HashMap arguments = new HashMap();

    private MobileNumberSalesCartFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    private MobileNumberSalesCartFragmentArgs(HashMap argumentsMap) {
        // putAll copies the entries, so later puts on the builder's map do not reach this
        // instance.
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static MobileNumberSalesCartFragmentArgs fromBundle(@NonNull Bundle bundle) {
        MobileNumberSalesCartFragmentArgs __result = new MobileNumberSalesCartFragmentArgs();
        // Setting this class's loader lets the Bundle unparcel the launcher type, which the
        // framework's default loader may not be able to see.
        bundle.setClassLoader(MobileNumberSalesCartFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("launcher")) {
            MobileNumbersCartLauncher launcher;
            // Whether Bundle.get can return the launcher is decided at run time. A class that is
            // neither Parcelable nor Serializable fails here with UnsupportedOperationException,
            // not later with a ClassCastException.
            if (Parcelable.class.isAssignableFrom(MobileNumbersCartLauncher.class) || Serializable.class.isAssignableFrom(MobileNumbersCartLauncher.class)) {
                launcher = (MobileNumbersCartLauncher) bundle.get("launcher");
            } else {
                throw new UnsupportedOperationException(MobileNumbersCartLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // A key that is present but mapped to null is rejected too, because the launcher is
            // required to be non-null.
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("launcher", launcher);
        } else {
            // No default value exists, so a missing key is an error rather than a fallback.
            throw new IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static MobileNumberSalesCartFragmentArgs fromSavedStateHandle(
            @NonNull SavedStateHandle savedStateHandle) {
        MobileNumberSalesCartFragmentArgs __result = new MobileNumberSalesCartFragmentArgs();
        // Unlike fromBundle, this path sets no class loader and makes no type check; the stored
        // object is cast on assignment.
        if (savedStateHandle.contains("launcher")) {
            MobileNumbersCartLauncher launcher;
            launcher = savedStateHandle.get("launcher");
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
    @NonNull
    public MobileNumbersCartLauncher getLauncher() {
        // Yields null only when the key is absent, which neither the factories nor the Builder
        // allow.
        return (MobileNumbersCartLauncher) arguments.get("launcher");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // A missing key leaves the Bundle empty instead of throwing.
        if (arguments.containsKey("launcher")) {
            MobileNumbersCartLauncher launcher = (MobileNumbersCartLauncher) arguments.get("launcher");
            // A null launcher takes this branch because Parcelable.class.cast(null) returns null,
            // so the key is written with a null value. Parcelable is tested first, so a class
            // implementing both interfaces is stored as Parcelable.
            if (Parcelable.class.isAssignableFrom(MobileNumbersCartLauncher.class) || launcher == null) {
                __result.putParcelable("launcher", Parcelable.class.cast(launcher));
            } else if (Serializable.class.isAssignableFrom(MobileNumbersCartLauncher.class)) {
                __result.putSerializable("launcher", Serializable.class.cast(launcher));
            } else {
                throw new UnsupportedOperationException(MobileNumbersCartLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("launcher")) {
            MobileNumbersCartLauncher launcher = (MobileNumbersCartLauncher) arguments.get("launcher");
            // Uses the same branch order as toBundle, so both targets store the launcher the same
            // way.
            if (Parcelable.class.isAssignableFrom(MobileNumbersCartLauncher.class) || launcher == null) {
                __result.set("launcher", Parcelable.class.cast(launcher));
            } else if (Serializable.class.isAssignableFrom(MobileNumbersCartLauncher.class)) {
                __result.set("launcher", Serializable.class.cast(launcher));
            } else {
                throw new UnsupportedOperationException(MobileNumbersCartLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
        MobileNumberSalesCartFragmentArgs that = (MobileNumberSalesCartFragmentArgs) object;
        // Key presence is compared first because an absent key and a key mapped to null both make
        // getLauncher return null.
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
        // Example: with a launcher whose hash is h, the result is 31 * 1 + h = 31 + h; with no
        // launcher it is 31.
        result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "MobileNumberSalesCartFragmentArgs{"
                + "launcher=" + getLauncher()
                + "}";
    }

    /**
     * Mutable holder used to create a new argument set or change an existing one before build.
     */
    public static final class Builder {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        public Builder(@NonNull MobileNumberSalesCartFragmentArgs original) {
            // Starts from a copy of another instance's arguments, so its launcher can be replaced
            // without altering that instance.
            this.arguments.putAll(original.arguments);
        }

        @SuppressWarnings("unchecked")
        public Builder(@NonNull MobileNumbersCartLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("launcher", launcher);
        }

        @NonNull
        public MobileNumberSalesCartFragmentArgs build() {
            // The constructor copies this map, so calling setLauncher and then build again leaves
            // earlier results unchanged.
            MobileNumberSalesCartFragmentArgs result = new MobileNumberSalesCartFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setLauncher(@NonNull MobileNumbersCartLauncher launcher) {
            // The explicit check enforces @NonNull at run time, because the annotation by itself
            // does not stop a caller from passing null.
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("launcher", launcher);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public MobileNumbersCartLauncher getLauncher() {
            return (MobileNumbersCartLauncher) arguments.get("launcher");
        }
    }
}
