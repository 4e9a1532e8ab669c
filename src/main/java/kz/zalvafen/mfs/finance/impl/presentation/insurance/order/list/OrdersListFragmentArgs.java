/*
 * Wraps the single required argument of the orders list destination, an OrdersListLauncher under
 * the key "launcher", and converts it to and from Bundle and SavedStateHandle. Both readers refuse
 * a missing key or a null value, and throw IllegalArgumentException. Both writers pick Parcelable
 * storage before Serializable. Builder lets callers construct args directly or copy and alter
 * existing ones, and each build() copies its map into a fresh instance. equals, hashCode and
 * toString all go through getLauncher().
 */
package kz.zalvafen.mfs.finance.impl.presentation.insurance.order.list;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

@SuppressWarnings("unused")
public class OrdersListFragmentArgs implements NavArgs {

    /**
     * Only ever holds the "launcher" entry. The readers, the Builder constructors and setLauncher
     * all refuse null, so a present value is non-null.
     */
    private final HashMap arguments = new HashMap();

    private OrdersListFragmentArgs() {
    }

    /**
     * Copies the map passed in, so the instance keeps its own entries however the source map
     * changes later.
     */
    private OrdersListFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    public static OrdersListFragmentArgs fromBundle(Bundle bundle) {
        OrdersListFragmentArgs __result = new OrdersListFragmentArgs();
        // Setting the loader first lets the bundle resolve the launcher class when it is
        // unparcelled.
        bundle.setClassLoader(OrdersListFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("launcher")) {
            // This check depends only on the OrdersListLauncher class, not on the stored object.
            // If the class is neither Parcelable nor Serializable, this always throws
            // UnsupportedOperationException.
            if (Parcelable.class.isAssignableFrom(OrdersListLauncher.class)
                    || Serializable.class.isAssignableFrom(OrdersListLauncher.class)) {
                OrdersListLauncher launcher = (OrdersListLauncher) bundle.get("launcher");
                if (launcher == null) {
                    throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
                }
                __result.arguments.put("launcher", launcher);
            } else {
                throw new UnsupportedOperationException(OrdersListLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            // The argument has no default, so its absence is an error rather than an empty args
            // object.
            throw new IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    /**
     * Mirrors fromBundle without the class check. A stored object of the wrong type surfaces as
     * ClassCastException on the typed assignment.
     */
    public static OrdersListFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        OrdersListFragmentArgs __result = new OrdersListFragmentArgs();
        if (savedStateHandle.contains("launcher")) {
            OrdersListLauncher launcher = savedStateHandle.get("launcher");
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
    public OrdersListLauncher getLauncher() {
        // The cast is unchecked at the map level, but every stored value went in as an
        // OrdersListLauncher.
        return (OrdersListLauncher) arguments.get("launcher");
    }

    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("launcher")) {
            OrdersListLauncher launcher = (OrdersListLauncher) arguments.get("launcher");
            // A null launcher is sent down the Parcelable branch, so null never reaches the
            // Serializable check.
            if (Parcelable.class.isAssignableFrom(OrdersListLauncher.class)
                    || launcher == null) {
                __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
            } else if (Serializable.class.isAssignableFrom(OrdersListLauncher.class)) {
                __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
            } else {
                throw new UnsupportedOperationException(OrdersListLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        // Writes nothing when the key is absent and returns an empty handle.
        if (arguments.containsKey("launcher")) {
            OrdersListLauncher launcher = (OrdersListLauncher) arguments.get("launcher");
            if (Parcelable.class.isAssignableFrom(OrdersListLauncher.class)
                    || launcher == null) {
                __result.set("launcher", (Parcelable) Parcelable.class.cast(launcher));
            } else if (Serializable.class.isAssignableFrom(OrdersListLauncher.class)) {
                __result.set("launcher", (Serializable) Serializable.class.cast(launcher));
            } else {
                throw new UnsupportedOperationException(OrdersListLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
        OrdersListFragmentArgs that = (OrdersListFragmentArgs) object;
        // Key presence is checked before comparing values. Two instances that both lack the key
        // are equal.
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
        // For example, a launcher hash of 9 gives 31*1+9 = 40. A null launcher contributes 0,
        // giving 31.
        result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "OrdersListFragmentArgs{"
                + "launcher=" + getLauncher()
                + "}";
    }

    public static final class Builder {
        /**
         * Separate from the args' own map. build() copies it, so the builder stays reusable after
         * building.
         */
        private final HashMap arguments = new HashMap();

        public Builder(OrdersListFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        /**
         * Seeds the builder with a required non-null launcher, so build() always yields args with
         * the key set.
         */
        public Builder(OrdersListLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("launcher", launcher);
        }

        public OrdersListFragmentArgs build() {
            OrdersListFragmentArgs result = new OrdersListFragmentArgs(arguments);
            return result;
        }

        /**
         * Overwrites any earlier value and returns this for chaining.
         */
        public Builder setLauncher(OrdersListLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("launcher", launcher);
            return this;
        }

        @SuppressWarnings("unchecked")
        public OrdersListLauncher getLauncher() {
            return (OrdersListLauncher) arguments.get("launcher");
        }
    }
}
