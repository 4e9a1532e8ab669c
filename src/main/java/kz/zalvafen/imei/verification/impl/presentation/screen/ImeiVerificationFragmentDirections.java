/*
 * Builds the action from the IMEI verification screen to the in-app browser. A launcher is
 * required at creation, kept in a map by argument name, and turned into a Bundle only when
 * navigation asks for arguments; equality and hashing follow the launcher and the action id.
 */
package kz.zalvafen.imei.verification.impl.presentation.screen;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.browser.api.presentation.screen.BrowserLauncher;
import kz.zalvafen.imei.verification.impl.R;

/**
 * Actions leaving the IMEI verification screen.
 */
public class ImeiVerificationFragmentDirections {
    /**
     * No instances; actions are built through the static factory.
     */
    private ImeiVerificationFragmentDirections() {
    }

    @NonNull
    public static ToBrowserFragment toBrowserFragment(@NonNull BrowserLauncher launcher) {
        return new ToBrowserFragment(launcher);
    }

    /**
     * Opens the in-app browser with a required launcher.
     */
    public static class ToBrowserFragment implements NavDirections {
        /**
         * Argument values keyed by name; getArguments and equality read from this map.
         */
        private final HashMap arguments = new HashMap();

        /**
         * Null is rejected here and in setLauncher, so the key is always present with a non-null
         * value.
         */
        private ToBrowserFragment(@NonNull BrowserLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("launcher", launcher);
        }

        @NonNull
        public ToBrowserFragment setLauncher(@NonNull BrowserLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("launcher", launcher);
            // Returns this so calls can be chained.
            return this;
        }

        @NonNull
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("launcher")) {
                BrowserLauncher launcher = (BrowserLauncher) this.arguments.get("launcher");
                // The check is on the declared launcher type, not the runtime object: a Parcelable
                // type goes in as Parcelable, otherwise a Serializable one goes in as
                // Serializable, and any other type makes the call throw.
                if (Parcelable.class.isAssignableFrom(BrowserLauncher.class) || launcher == null) {
                    bundle.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
                } else if (Serializable.class.isAssignableFrom(BrowserLauncher.class)) {
                    bundle.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
                } else {
                    throw new UnsupportedOperationException(BrowserLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return bundle;
        }

        public int getActionId() {
            return R.id.toBrowserFragment;
        }

        @NonNull
        public BrowserLauncher getLauncher() {
            return (BrowserLauncher) this.arguments.get("launcher");
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            ToBrowserFragment that = (ToBrowserFragment) obj;
            if (this.arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
                return false;
            }
            // Launchers are compared with equals, two nulls counting as equal, and then the action
            // ids must match.
            if (getLauncher() != null ? !getLauncher().equals(that.getLauncher()) : that.getLauncher() != null) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        public int hashCode() {
            // Example: a launcher hashing to 5 with action id a gives (31 + 5) * 31 + a = 1116 +
            // a; a null launcher counts as 0.
            return ((31 + (getLauncher() != null ? getLauncher().hashCode() : 0)) * 31) + getActionId();
        }

        public String toString() {
            return "ToBrowserFragment(actionId=" + getActionId() + "){launcher=" + getLauncher() + "}";
        }
    }
}
