/*
 * Builds the navigation actions that leave the service refill sections screen. One action carries
 * a required ServiceRefillLauncher argument. The other opens the refill service graph and takes no
 * argument here. The launcher sits in a private map under the key "launcher", is null-checked on
 * construction and on every set, and becomes a Bundle only when getArguments is called. Equality
 * and hash combine the launcher with the action id.
 */
package kz.zalvafen.mfs.finance.impl.presentation.autorefill.service.sections;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.mfs.finance.impl.MfsRefillServiceNavGraphDirections;
import kz.zalvafen.mfs.finance.impl.R;
import kz.zalvafen.mfs.finance.impl.presentation.autorefill.service.ServiceRefillLauncher;

public class ServiceRefillSectionsFragmentDirections {
    /**
     * Private so the class serves only as a holder of static factories.
     */
    private ServiceRefillSectionsFragmentDirections() {
    }

    @NonNull
    public static ToServiceRefillFragment toServiceRefillFragment(@NonNull ServiceRefillLauncher launcher) {
        // A null launcher fails here with IllegalArgumentException from the constructor, before
        // any navigation can happen.
        return new ToServiceRefillFragment(launcher);
    }

    @NonNull
    public static NavDirections toMfsRefillServiceNavGraph() {
        // Delegates to the graph-level directions, so the action id and arguments are whatever
        // that factory returns.
        return MfsRefillServiceNavGraphDirections.toMfsRefillServiceNavGraph();
    }

    public static class ToServiceRefillFragment implements NavDirections {
        /**
         * Raw map from argument name to value; the constructor and setter are the only writers,
         * and both reject null, so the single "launcher" entry is always present and non-null.
         */
        private final HashMap arguments = new HashMap();

        private ToServiceRefillFragment(@NonNull ServiceRefillLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("launcher", launcher);
            }
        }

        @NonNull
        public ToServiceRefillFragment setLauncher(@NonNull ServiceRefillLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            } else {
                // Overwrites the same key, and returning this lets calls be chained after the
                // factory.
                this.arguments.put("launcher", launcher);
                return this;
            }
        }

        @NonNull
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            // Always true given the constructor, but the Bundle stays empty if the key were ever
            // absent.
            if (this.arguments.containsKey("launcher")) {
                ServiceRefillLauncher launcher = (ServiceRefillLauncher)this.arguments.get("launcher");
                // The check is on the declared class, not the instance, so every launcher of this
                // type takes the same branch. A null value also goes to putParcelable, because
                // Class.cast(null) returns null.
                if (Parcelable.class.isAssignableFrom(ServiceRefillLauncher.class) || launcher == null) {
                    __outBundle.putParcelable("launcher", (Parcelable)Parcelable.class.cast(launcher));
                } else {
                    // Reached only for a non-null launcher whose type is not Parcelable; if it is
                    // not Serializable either, navigation fails here rather than at construction.
                    if (!Serializable.class.isAssignableFrom(ServiceRefillLauncher.class)) {
                        throw new UnsupportedOperationException(ServiceRefillLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }

                    __outBundle.putSerializable("launcher", (Serializable)Serializable.class.cast(launcher));
                }
            }

            return __outBundle;
        }

        public int getActionId() {
            // Resource id of the action in the navigation graph; equals and hashCode also compare
            // it.
            return R.id.toServiceRefillFragment;
        }

        @NonNull
        public ServiceRefillLauncher getLauncher() {
            // Unchecked cast from the raw map; the setter's parameter type keeps the stored value
            // a ServiceRefillLauncher.
            return (ServiceRefillLauncher)this.arguments.get("launcher");
        }

        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                ToServiceRefillFragment that = (ToServiceRefillFragment)object;
                // Differing presence of the key makes the actions unequal even before values are
                // compared.
                if (this.arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
                    return false;
                } else {
                    // Null-safe comparison: two null launchers count as equal, one null and one
                    // not do not.
                    if (this.getLauncher() != null) {
                        if (!this.getLauncher().equals(that.getLauncher())) {
                            return false;
                        }
                    } else if (that.getLauncher() != null) {
                        return false;
                    }

                    return this.getActionId() == that.getActionId();
                }
            } else {
                return false;
            }
        }

        public int hashCode() {
            int result = 1;
            // Example: launcher hash 7 and action id 100 give 31*1+7 = 38, then 31*38+100 = 1278.
            result = 31 * result + (this.getLauncher() != null ? this.getLauncher().hashCode() : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        public String toString() {
            // Prints the action id and the launcher's own toString, for example
            // "ToServiceRefillFragment(actionId=…){launcher=…}".
            return "ToServiceRefillFragment(actionId=" + this.getActionId() + "){launcher=" + this.getLauncher() + "}";
        }
    }
}
