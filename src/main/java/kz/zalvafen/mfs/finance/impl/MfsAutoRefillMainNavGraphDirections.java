/*
 * Builds the navigation actions that leave the auto-refill main graph: one to the result fragment,
 * which must carry a ResultLauncher, and one into the auto-refill graph, whose
 * AutoRefillMainPageLauncher is optional. A caller gets an action from a static factory, may
 * replace its launcher with setLauncher, and then hands it to the navigation library. The library
 * reads getActionId for the route and getArguments for the destination's bundle. Each action keeps
 * its launcher under "launcher" in a private map, and equals, hashCode and toString are derived
 * from that map and the action id.
 */
package kz.zalvafen.mfs.finance.impl;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.mfs.finance.impl.presentation.result.ResultLauncher;
import kz.zalvafen.mfs.finance.impl.presentation.screen.autorefill.main.AutoRefillMainPageLauncher;

public class MfsAutoRefillMainNavGraphDirections {
    private MfsAutoRefillMainNavGraphDirections() {
    }

    /**
     * The action starts with an empty map, and a launcher is added only if setLauncher is called.
     */
    @NonNull
    public static ToMfsAutoRefillNavGraph toMfsAutoRefillNavGraph() {
        return new ToMfsAutoRefillNavGraph();
    }

    /**
     * A null launcher throws IllegalArgumentException here, at creation, instead of later at
     * navigation time.
     */
    @NonNull
    public static ToMfsResultFragment toMfsResultFragment(@NonNull ResultLauncher resultLauncher) {
        return new ToMfsResultFragment(resultLauncher);
    }

    public static class ToMfsResultFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * The constructor is private, so instances come only from the static factory, which makes
         * sure a launcher is stored from the start.
         */
        private ToMfsResultFragment(@NonNull ResultLauncher resultLauncher) {
            if (resultLauncher != null) {
                this.arguments.put("launcher", resultLauncher);
                return;
            }
            throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
        }

        @NonNull
        public ToMfsResultFragment setLauncher(@NonNull ResultLauncher resultLauncher) {
            if (resultLauncher != null) {
                this.arguments.put("launcher", resultLauncher);
                return this;
            }
            throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
        }

        @NonNull
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("launcher")) {
                ResultLauncher resultLauncher = (ResultLauncher) this.arguments.get("launcher");
                // The bundle form is chosen by the launcher's declared type, trying Parcelable
                // first and then Serializable. A type that is neither makes this method throw, so
                // the failure shows up when the navigation library asks for the arguments.
                if (Parcelable.class.isAssignableFrom(ResultLauncher.class) || resultLauncher == null) {
                    bundle.putParcelable("launcher", (Parcelable) Parcelable.class.cast(resultLauncher));
                } else if (Serializable.class.isAssignableFrom(ResultLauncher.class)) {
                    bundle.putSerializable("launcher", (Serializable) Serializable.class.cast(resultLauncher));
                } else {
                    throw new UnsupportedOperationException(ResultLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return bundle;
        }

        public int getActionId() {
            // The id comes from this package's R.id, and equals and hashCode include it, so two
            // actions with equal launchers but different ids differ.
            return R.id.toMfsResultFragment;
        }

        @NonNull
        public ResultLauncher getLauncher() {
            return (ResultLauncher) this.arguments.get("launcher");
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            ToMfsResultFragment toMfsResultFragment = (ToMfsResultFragment) obj;
            if (this.arguments.containsKey("launcher") != toMfsResultFragment.arguments.containsKey("launcher")) {
                return false;
            }
            if (getLauncher() != null) {
                if (!getLauncher().equals(toMfsResultFragment.getLauncher())) {
                    return false;
                }
            } else if (toMfsResultFragment.getLauncher() != null) {
                return false;
            }
            // Because of the getClass check above, this action never equals the same-named action
            // nested in another directions class.
            return getActionId() == toMfsResultFragment.getActionId();
        }

        public int hashCode() {
            // Example: a launcher whose hashCode is 5 gives (5 + 31) * 31 + actionId = 1116 +
            // actionId, and a null launcher gives 961 + actionId. The arithmetic wraps on int
            // overflow.
            return (((getLauncher() != null ? getLauncher().hashCode() : 0) + 31) * 31) + getActionId();
        }

        public String toString() {
            return "ToMfsResultFragment(actionId=" + getActionId() + "){launcher=" + getLauncher() + "}";
        }
    }

    public static class ToMfsAutoRefillNavGraph implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ToMfsAutoRefillNavGraph() {
        }

        /**
         * Null is accepted and stored, which puts the key into the map. That is not the same as
         * never calling setLauncher.
         */
        @NonNull
        public ToMfsAutoRefillNavGraph setLauncher(@Nullable AutoRefillMainPageLauncher autoRefillMainPageLauncher) {
            this.arguments.put("launcher", autoRefillMainPageLauncher);
            return this;
        }

        @NonNull
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("launcher")) {
                AutoRefillMainPageLauncher autoRefillMainPageLauncher = (AutoRefillMainPageLauncher) this.arguments.get("launcher");
                if (Parcelable.class.isAssignableFrom(AutoRefillMainPageLauncher.class) || autoRefillMainPageLauncher == null) {
                    bundle.putParcelable("launcher", (Parcelable) Parcelable.class.cast(autoRefillMainPageLauncher));
                } else if (Serializable.class.isAssignableFrom(AutoRefillMainPageLauncher.class)) {
                    bundle.putSerializable("launcher", (Serializable) Serializable.class.cast(autoRefillMainPageLauncher));
                } else {
                    throw new UnsupportedOperationException(AutoRefillMainPageLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // If no launcher was ever set, the bundle still gets the "launcher" key with a
                // null value, so the destination finds the key present either way.
                bundle.putSerializable("launcher", null);
            }
            return bundle;
        }

        public int getActionId() {
            return R.id.toMfsAutoRefillNavGraph;
        }

        @Nullable
        public AutoRefillMainPageLauncher getLauncher() {
            return (AutoRefillMainPageLauncher) this.arguments.get("launcher");
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            ToMfsAutoRefillNavGraph toMfsAutoRefillNavGraph = (ToMfsAutoRefillNavGraph) obj;
            // Key presence is compared before the values. An untouched action and one given
            // setLauncher(null) both return null from getLauncher, yet they are unequal because
            // only the second holds the key, even though their hashCodes match.
            if (this.arguments.containsKey("launcher") != toMfsAutoRefillNavGraph.arguments.containsKey("launcher")) {
                return false;
            }
            if (getLauncher() != null) {
                if (!getLauncher().equals(toMfsAutoRefillNavGraph.getLauncher())) {
                    return false;
                }
            } else if (toMfsAutoRefillNavGraph.getLauncher() != null) {
                return false;
            }
            return getActionId() == toMfsAutoRefillNavGraph.getActionId();
        }

        public int hashCode() {
            // Same formula as the result action. Because a null launcher counts as 0, an action
            // with no launcher hashes to 961 + actionId.
            return (((getLauncher() != null ? getLauncher().hashCode() : 0) + 31) * 31) + getActionId();
        }

        public String toString() {
            return "ToMfsAutoRefillNavGraph(actionId=" + getActionId() + "){launcher=" + getLauncher() + "}";
        }
    }
}
