/*
 * Lists the navigation actions leaving the orders list. A local action goes to the product
 * contacts destination as ToProductContactsFragment, and the graph-level result action is
 * delegated to MfsInsuranceNavGraphDirections. ToProductContactsFragment holds a non-null
 * ProductContactsLauncher in a map. When the navigation library calls getArguments, it turns that
 * map into a Bundle, and getActionId supplies the action's resource id from R. Equality and hash
 * cover both the launcher and the action id.
 */
package kz.zalvafen.mfs.finance.impl.presentation.insurance.order.list;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.mfs.finance.impl.MfsInsuranceNavGraphDirections;
import kz.zalvafen.mfs.finance.impl.R;
import kz.zalvafen.mfs.finance.impl.presentation.insurance.product.contacts.ProductContactsLauncher;
import kz.zalvafen.mfs.finance.impl.presentation.result.ResultLauncher;

@SuppressWarnings("unused")
public class OrdersListFragmentDirections {
    private OrdersListFragmentDirections() {
    }

    /**
     * A null launcher is rejected here through the constructor, so no action object exists without
     * one.
     */
    public static ToProductContactsFragment toProductContactsFragment(ProductContactsLauncher launcher) {
        return new ToProductContactsFragment(launcher);
    }

    public static MfsInsuranceNavGraphDirections.ToMfsResultFragment toMfsResultFragment(ResultLauncher launcher) {
        return MfsInsuranceNavGraphDirections.toMfsResultFragment(launcher);
    }

    @SuppressWarnings("unused")
    public static class ToProductContactsFragment implements NavDirections {
        /**
         * The only key stored is "launcher", and its value is never null because both the
         * constructor and setLauncher refuse null.
         */
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unused")
        private ToProductContactsFragment(ProductContactsLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("launcher", launcher);
        }

        /**
         * Mutates and returns this same object, so a caller holding a reference sees the change.
         */
        public ToProductContactsFragment setLauncher(ProductContactsLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("launcher", launcher);
            return this;
        }

        @Override
        @SuppressWarnings("unused")
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("launcher")) {
                ProductContactsLauncher launcher = (ProductContactsLauncher) arguments.get("launcher");
                // Parcelable takes priority when the launcher class is both Parcelable and
                // Serializable.
                if (Parcelable.class.isAssignableFrom(ProductContactsLauncher.class)
                        || launcher == null) {
                    __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
                } else if (Serializable.class.isAssignableFrom(ProductContactsLauncher.class)) {
                    __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
                } else {
                    // The type check runs only when arguments are requested, so an unsupported
                    // launcher class fails at navigation time, not at construction.
                    throw new UnsupportedOperationException(ProductContactsLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // Resource id of the action in the navigation graph, which the navigation library uses
            // to find the target destination.
            return R.id.toProductContactsFragment;
        }

        @SuppressWarnings("unchecked")
        public ProductContactsLauncher getLauncher() {
            return (ProductContactsLauncher) arguments.get("launcher");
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
            ToProductContactsFragment that = (ToProductContactsFragment) object;
            if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
                return false;
            }
            if (getLauncher() != null ? !getLauncher().equals(that.getLauncher()) : that.getLauncher() != null) {
                return false;
            }
            // Compared after the launcher. The id comes from the same R constant for every
            // instance of this class.
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
            // For example, a launcher hash of 7 gives 31*1+7 = 38, and the result is then 38*31
            // plus the action id.
            result = 31 * result + getActionId();
            return result;
        }

        @SuppressWarnings("unchecked")
        @Override
        public String toString() {
            // Puts the action id before the launcher so log output shows which action it is.
            return "ToProductContactsFragment(actionId=" + getActionId() + "){"
                    + "launcher=" + getLauncher()
                    + "}";
        }
    }
}
