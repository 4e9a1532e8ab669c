/*
 * Builds the navigation action from the insurance graph to the result fragment, which requires a
 * ResultLauncher argument. The static factory creates the action with its launcher stored under
 * "launcher" in a private map, and setLauncher may replace it. The navigation library reads
 * getActionId for the route and getArguments for the destination's bundle, and equality, hash and
 * text form are derived from the launcher and the action id.
 */
package kz.zalvafen.mfs.finance.impl;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.mfs.finance.impl.presentation.result.ResultLauncher;

public class MfsInsuranceNavGraphDirections {
    private MfsInsuranceNavGraphDirections() {
    }

    @NonNull
    public static ToMfsResultFragment toMfsResultFragment(@NonNull ResultLauncher resultLauncher) {
        return new ToMfsResultFragment(resultLauncher);
    }

    public static class ToMfsResultFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * Rejecting null keeps the key always present, so getLauncher never returns null on this
         * action.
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
                // The launcher is stored as Parcelable when its declared type allows it, and as
                // Serializable otherwise. A type that is neither makes getArguments throw
                // UnsupportedOperationException when the navigation library asks for the
                // arguments.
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
            // The id comes from this package's R.id. It feeds equals, hashCode and toString as
            // well as the navigation route.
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
            // Because of the getClass check above, this action never equals the same-named action
            // in MfsAutoRefillMainNavGraphDirections, even with the same launcher and the same id.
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
            return getActionId() == toMfsResultFragment.getActionId();
        }

        public int hashCode() {
            // Example: a launcher whose hashCode is 5 gives (5 + 31) * 31 + actionId = 1116 +
            // actionId, and the result wraps on int overflow.
            return (((getLauncher() != null ? getLauncher().hashCode() : 0) + 31) * 31) + getActionId();
        }

        public String toString() {
            return "ToMfsResultFragment(actionId=" + getActionId() + "){launcher=" + getLauncher() + "}";
        }
    }
}
