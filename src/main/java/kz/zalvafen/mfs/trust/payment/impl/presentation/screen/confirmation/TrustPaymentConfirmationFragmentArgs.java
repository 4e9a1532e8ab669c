/*
 * Carries the single required launcher argument of the confirmation screen and converts it between
 * a Bundle, a SavedStateHandle and a typed object. On the receiving side, fromBundle and
 * fromSavedStateHandle read it and throw when the launcher is missing or null. On the sending
 * side, Builder assembles it, and toBundle or toSavedStateHandle writes it out. All state sits in
 * one private map under the key "launcher", and every way in refuses null, so a built instance
 * always holds a non-null launcher.
 */
package kz.zalvafen.mfs.trust.payment.impl.presentation.screen.confirmation;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class TrustPaymentConfirmationFragmentArgs implements NavArgs {
    /**
     * Keyed by argument name; only "launcher" is ever stored.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Used only by the two factory methods, which either fill the map or throw, so no empty
     * instance is returned.
     */
    private TrustPaymentConfirmationFragmentArgs() {
    }

    /**
     * Copies the builder's map, so later changes to the builder do not alter the built instance.
     */
    private TrustPaymentConfirmationFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    public static TrustPaymentConfirmationFragmentArgs fromBundle(Bundle bundle) {
        TrustPaymentConfirmationFragmentArgs __result = new TrustPaymentConfirmationFragmentArgs();
        // Sets the class loader before reading, so the Bundle can rebuild the launcher class when
        // it unparcels its contents.
        bundle.setClassLoader(TrustPaymentConfirmationFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("launcher")) {
            // Checks run in order: the key is present, then the launcher type is Parcelable or
            // Serializable, then the value is non-null. Each failure throws its own exception
            // instead of returning a partial instance.
            if (Parcelable.class.isAssignableFrom(TrustPaymentConfirmationLauncher.class) || Serializable.class.isAssignableFrom(TrustPaymentConfirmationLauncher.class)) {
                TrustPaymentConfirmationLauncher launcher = (TrustPaymentConfirmationLauncher)bundle.get("launcher");
                if (launcher == null) {
                    throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
                } else {
                    __result.arguments.put("launcher", launcher);
                    return __result;
                }
            } else {
                throw new UnsupportedOperationException(TrustPaymentConfirmationLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue");
        }
    }

    public static TrustPaymentConfirmationFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        TrustPaymentConfirmationFragmentArgs __result = new TrustPaymentConfirmationFragmentArgs();
        if (savedStateHandle.contains("launcher")) {
            // Unlike fromBundle, this path makes no type check; the cast alone fails if the stored
            // value has another type.
            TrustPaymentConfirmationLauncher launcher = (TrustPaymentConfirmationLauncher)savedStateHandle.get("launcher");
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            } else {
                __result.arguments.put("launcher", launcher);
                return __result;
            }
        } else {
            throw new IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue");
        }
    }

    public TrustPaymentConfirmationLauncher getLauncher() {
        return (TrustPaymentConfirmationLauncher)this.arguments.get("launcher");
    }

    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (this.arguments.containsKey("launcher")) {
            TrustPaymentConfirmationLauncher launcher = (TrustPaymentConfirmationLauncher)this.arguments.get("launcher");
            // Parcelable wins when the type implements both interfaces. A null launcher would also
            // take this branch, but the map never holds null.
            if (Parcelable.class.isAssignableFrom(TrustPaymentConfirmationLauncher.class) || launcher == null) {
                __result.putParcelable("launcher", (Parcelable)Parcelable.class.cast(launcher));
            } else {
                if (!Serializable.class.isAssignableFrom(TrustPaymentConfirmationLauncher.class)) {
                    throw new UnsupportedOperationException(TrustPaymentConfirmationLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }

                __result.putSerializable("launcher", (Serializable)Serializable.class.cast(launcher));
            }
        }

        return __result;
    }

    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (this.arguments.containsKey("launcher")) {
            TrustPaymentConfirmationLauncher launcher = (TrustPaymentConfirmationLauncher)this.arguments.get("launcher");
            if (Parcelable.class.isAssignableFrom(TrustPaymentConfirmationLauncher.class) || launcher == null) {
                // Mirrors toBundle but writes into a fresh SavedStateHandle under the same key, so
                // fromSavedStateHandle can read it back.
                __result.set("launcher", (Parcelable)Parcelable.class.cast(launcher));
            } else {
                if (!Serializable.class.isAssignableFrom(TrustPaymentConfirmationLauncher.class)) {
                    throw new UnsupportedOperationException(TrustPaymentConfirmationLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }

                __result.set("launcher", (Serializable)Serializable.class.cast(launcher));
            }
        }

        return __result;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object != null && this.getClass() == object.getClass()) {
            TrustPaymentConfirmationFragmentArgs that = (TrustPaymentConfirmationFragmentArgs)object;
            if (this.arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
                return false;
            } else {
                // Equal when both hold a launcher and the launchers are equal by their own equals.
                // The null branch covers a launcher that is absent.
                return this.getLauncher() != null ? this.getLauncher().equals(that.getLauncher()) : that.getLauncher() == null;
            }
        } else {
            return false;
        }
    }

    public int hashCode() {
        int __result = 1;
        // Gives 31 + h for a launcher hash h, and 31 when no launcher is stored.
        __result = 31 * __result + (this.getLauncher() != null ? this.getLauncher().hashCode() : 0);
        return __result;
    }

    public String toString() {
        return "TrustPaymentConfirmationFragmentArgs{"
            + "launcher=" + this.getLauncher()
            + "}";
    }

    public static final class Builder {
        private final HashMap arguments;

        /**
         * Copies the original's map, so setting a launcher here leaves the original unchanged.
         */
        public Builder(TrustPaymentConfirmationFragmentArgs original) {
            this.arguments = new HashMap();
            this.arguments.putAll(original.arguments);
        }

        /**
         * Requires a launcher up front, so build can never produce an instance without one.
         */
        public Builder(TrustPaymentConfirmationLauncher launcher) {
            this.arguments = new HashMap();
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("launcher", launcher);
            }
        }

        /**
         * Each call returns a new instance with its own copy of the current arguments.
         */
        public TrustPaymentConfirmationFragmentArgs build() {
            TrustPaymentConfirmationFragmentArgs __result = new TrustPaymentConfirmationFragmentArgs(this.arguments);
            return __result;
        }

        public Builder setLauncher(TrustPaymentConfirmationLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("launcher", launcher);
                return this;
            }
        }

        public TrustPaymentConfirmationLauncher getLauncher() {
            return (TrustPaymentConfirmationLauncher)this.arguments.get("launcher");
        }
    }
}
