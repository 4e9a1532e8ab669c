/*
 * Describes the navigation from the info screen to the number porting screen as an object a
 * NavController can act on. The static factory wraps a required PhoneNumberPortingLauncher in the
 * action, which reports its destination through getActionId and its payload through getArguments.
 * getArguments packs the launcher into a fresh Bundle under the key "launcher" each time it runs.
 * Equality and hashing cover both the launcher and the action id.
 */
package kz.zalvafen.mnp.impl.presentation.screen.info;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.mnp.api.presentation.screen.porting.PhoneNumberPortingLauncher;
import kz.zalvafen.mnp.impl.R;

import org.jetbrains.annotations.NotNull;

public class MnpInfoFragmentDirections {
    /**
     * Private because the class only holds the static factory.
     */
    private MnpInfoFragmentDirections() {
    }

    /**
     * A null launcher fails here at once with IllegalArgumentException, thrown by the action's
     * constructor.
     */
    @NotNull
    public static MnpInfoFragmentDirections.ActionMnpInfoToPhoneNumberPorting actionMnpInfoToPhoneNumberPorting(@NotNull PhoneNumberPortingLauncher launcher) {
        return new MnpInfoFragmentDirections.ActionMnpInfoToPhoneNumberPorting(launcher);
    }

    public static class ActionMnpInfoToPhoneNumberPorting implements NavDirections {
        /**
         * Holds only the "launcher" entry; the constructor and setLauncher both refuse null, so
         * the entry is present and non-null from construction on.
         */
        @SuppressWarnings("MismatchedQueryAndUpdateOfCollection")
        private final HashMap arguments = new HashMap();

        private ActionMnpInfoToPhoneNumberPorting(@NotNull PhoneNumberPortingLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("launcher", launcher);
            }
        }

        /**
         * Changes this action in place and returns the same object, so any holder of this instance
         * sees the new launcher.
         */
        @SuppressWarnings("unchecked")
        @NotNull
        public MnpInfoFragmentDirections.ActionMnpInfoToPhoneNumberPorting setLauncher(@NotNull PhoneNumberPortingLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("launcher", launcher);
                return this;
            }
        }

        /**
         * Builds a new Bundle on each call, so a caller can change the result without touching
         * this action. A launcher type implementing neither Parcelable nor Serializable makes this
         * throw UnsupportedOperationException.
         */
        @Override
        @SuppressWarnings("unchecked")
        @NotNull
        public Bundle getArguments() {
            Bundle result = new Bundle();
            if (arguments.containsKey("launcher")) {
                PhoneNumberPortingLauncher launcher = (PhoneNumberPortingLauncher) arguments.get("launcher");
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
         * Resource id of this transition in the navigation graph; NavController uses it to find
         * the destination.
         */
        @Override
        public int getActionId() {
            return R.id.action_mnp_info_to_phone_number_porting;
        }

        @SuppressWarnings("ConstantConditions")
        @NotNull
        public PhoneNumberPortingLauncher getLauncher() {
            return (PhoneNumberPortingLauncher) arguments.get("launcher");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            MnpInfoFragmentDirections.ActionMnpInfoToPhoneNumberPorting that = (MnpInfoFragmentDirections.ActionMnpInfoToPhoneNumberPorting) object;
            if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
                return false;
            }
            if (getLauncher() != null ? !getLauncher().equals(that.getLauncher()) : that.getLauncher() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        /**
         * Folds in the launcher, then the action id: a launcher hash of 5 and an action id of 100
         * give (31 + 5) * 31 + 100 = 1216.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @SuppressWarnings("ConstantConditions")
        @Override
        public String toString() {
            return "ActionMnpInfoToPhoneNumberPorting(actionId=" + getActionId() + "){" +
                    "launcher=" + getLauncher() +
                    "}";
        }
    }
}
