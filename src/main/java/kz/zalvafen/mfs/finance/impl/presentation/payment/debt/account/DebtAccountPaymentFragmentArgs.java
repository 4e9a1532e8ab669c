/*
 * Holds the single required "launcher" argument for the debt-account payment screen and moves it
 * between a private HashMap, an Android Bundle and a SavedStateHandle. fromBundle and
 * fromSavedStateHandle read and check the value on the way in, and toBundle and toSavedStateHandle
 * write it back out under the same key. Builder either copies an existing instance's map or starts
 * from a launcher, and build hands that map to the private constructor. The outer class has no
 * setter, so an instance does not change after it is built. equals, hashCode and toString look
 * only at the launcher value.
 */
package kz.zalvafen.mfs.finance.impl.presentation.payment.debt.account;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class DebtAccountPaymentFragmentArgs implements NavArgs {
    /**
     * Raw map keyed by argument name, so every read casts the value back to
     * DebtAccountPaymentLauncher.
     */
    private final HashMap arguments = new HashMap();

    private DebtAccountPaymentFragmentArgs() {
    }

    /**
     * putAll copies the builder's entries, so a later setLauncher on the same Builder does not
     * change an instance already built.
     */
    private DebtAccountPaymentFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    public static DebtAccountPaymentFragmentArgs fromBundle(@NonNull Bundle bundle) {
        DebtAccountPaymentFragmentArgs result = new DebtAccountPaymentFragmentArgs();
        // Sets the class loader before any value is read, so a Parcelable launcher can be
        // unmarshalled with this module's classes instead of failing with ClassNotFoundException.
        bundle.setClassLoader(DebtAccountPaymentFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("launcher")) {
            // Checks the declared type, not the stored value, so this throws for any bundle that
            // has the key if DebtAccountPaymentLauncher is neither Parcelable nor Serializable.
            if (!Parcelable.class.isAssignableFrom(DebtAccountPaymentLauncher.class) && !Serializable.class.isAssignableFrom(DebtAccountPaymentLauncher.class)) {
                throw new UnsupportedOperationException(DebtAccountPaymentLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            } else {
                // A key that is present but mapped to null reaches the null check below; a value
                // of another type fails here with ClassCastException.
                DebtAccountPaymentLauncher launcher = (DebtAccountPaymentLauncher)bundle.get("launcher");
                if (launcher == null) {
                    throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
                } else {
                    result.arguments.put("launcher", launcher);
                    return result;
                }
            }
        } else {
            throw new IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue");
        }
    }

    @NonNull
    public static DebtAccountPaymentFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
        DebtAccountPaymentFragmentArgs result = new DebtAccountPaymentFragmentArgs();
        // Unlike fromBundle, sets no class loader and runs no Parcelable/Serializable check; the
        // stored object is cast directly.
        if (savedStateHandle.contains("launcher")) {
            DebtAccountPaymentLauncher launcher = (DebtAccountPaymentLauncher)savedStateHandle.get("launcher");
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            } else {
                result.arguments.put("launcher", launcher);
                return result;
            }
        } else {
            throw new IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue");
        }
    }

    @NonNull
    public DebtAccountPaymentLauncher getLauncher() {
        // Never null for a reachable instance, because every factory and Builder constructor
        // either stores a non-null launcher or throws.
        return (DebtAccountPaymentLauncher)this.arguments.get("launcher");
    }

    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (this.arguments.containsKey("launcher")) {
            DebtAccountPaymentLauncher launcher = (DebtAccountPaymentLauncher)this.arguments.get("launcher");
            // Parcelable wins when the type implements it; a null value also takes this branch
            // because null can be cast to either interface.
            if (Parcelable.class.isAssignableFrom(DebtAccountPaymentLauncher.class) || launcher == null) {
                __result.putParcelable("launcher", (Parcelable)Parcelable.class.cast(launcher));
            } else if (Serializable.class.isAssignableFrom(DebtAccountPaymentLauncher.class)) {
                __result.putSerializable("launcher", (Serializable)Serializable.class.cast(launcher));
            } else {
                throw new UnsupportedOperationException(DebtAccountPaymentLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }

        return __result;
    }

    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (this.arguments.containsKey("launcher")) {
            DebtAccountPaymentLauncher launcher = (DebtAccountPaymentLauncher)this.arguments.get("launcher");
            if (Parcelable.class.isAssignableFrom(DebtAccountPaymentLauncher.class) || launcher == null) {
                __result.set("launcher", (Parcelable)Parcelable.class.cast(launcher));
            } else if (Serializable.class.isAssignableFrom(DebtAccountPaymentLauncher.class)) {
                __result.set("launcher", (Serializable)Serializable.class.cast(launcher));
            } else {
                throw new UnsupportedOperationException(DebtAccountPaymentLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }

        return __result;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object != null && this.getClass() == object.getClass()) {
            DebtAccountPaymentFragmentArgs that = (DebtAccountPaymentFragmentArgs)object;
            // Compares key presence first, so an instance holding the key never equals one that
            // lacks it, even if both launchers would read as null.
            if (this.arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
                return false;
            } else {
                return this.getLauncher() != null ? this.getLauncher().equals(that.getLauncher()) : that.getLauncher() == null;
            }
        } else {
            return false;
        }
    }

    public int hashCode() {
        int result = 1;
        // With a launcher hash h this yields 31 + h, and 31 when the launcher is null, which
        // matches equals treating two nulls as equal.
        result = 31 * result + (this.getLauncher() != null ? this.getLauncher().hashCode() : 0);
        return result;
    }

    @NonNull
    public String toString() {
        return "DebtAccountPaymentFragmentArgs{launcher=" + this.getLauncher() + "}";
    }

    /**
     * Mutable staging map for building a new instance, either from scratch or as an edited copy of
     * an existing one.
     */
    public static final class Builder {
        private final HashMap arguments;

        public Builder(@NonNull DebtAccountPaymentFragmentArgs original) {
            this.arguments = new HashMap();
            // Copies the entries, so setLauncher on this builder leaves the original instance
            // unchanged.
            this.arguments.putAll(original.arguments);
        }

        public Builder(@NonNull DebtAccountPaymentLauncher launcher) {
            this.arguments = new HashMap();
            // The annotation does not enforce anything at runtime, so null is rejected here
            // explicitly.
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("launcher", launcher);
            }
        }

        @NonNull
        public DebtAccountPaymentFragmentArgs build() {
            return new DebtAccountPaymentFragmentArgs(this.arguments);
        }

        @NonNull
        public DebtAccountPaymentFragmentArgs.Builder setLauncher(@NonNull DebtAccountPaymentLauncher launcher) {
            // Replaces the stored launcher and returns this so calls can be chained before build.
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("launcher", launcher);
                return this;
            }
        }

        @NonNull
        public DebtAccountPaymentLauncher getLauncher() {
            return (DebtAccountPaymentLauncher)this.arguments.get("launcher");
        }
    }
}
