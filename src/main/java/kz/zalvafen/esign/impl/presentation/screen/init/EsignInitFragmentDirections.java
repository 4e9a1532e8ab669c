/*
 * Defines the single navigation action from this screen to the vlink screen, pairing the action id
 * R.id.to_esign_vlink_screen with a required VlinkLauncher argument. toEsignVlinkScreen creates a
 * ToEsignVlinkScreen, setLauncher can replace the launcher, and getArguments packs it into a
 * Bundle under "launcher". equals and hashCode take both the launcher and the action id into
 * account.
 */
package kz.zalvafen.esign.impl.presentation.screen.init;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.eshop.esign.impl.R;
import kz.zalvafen.esign.impl.presentation.screen.vlink.VlinkLauncher;

public class EsignInitFragmentDirections {
    private EsignInitFragmentDirections() {
    }

    /**
     * A null launcher is rejected in the constructor with IllegalArgumentException, so each
     * returned action already carries its argument.
     */
    public static ToEsignVlinkScreen toEsignVlinkScreen(VlinkLauncher launcher) {
        return new ToEsignVlinkScreen(launcher);
    }

    public static class ToEsignVlinkScreen implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ToEsignVlinkScreen(VlinkLauncher launcher) {
            if (launcher != null) {
                this.arguments.put("launcher", launcher);
                return;
            }
            throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
        }

        /**
         * Returns this for chaining; refusing null keeps the "launcher" entry present and non-null
         * from construction onward.
         */
        public ToEsignVlinkScreen setLauncher(VlinkLauncher launcher) {
            if (launcher != null) {
                this.arguments.put("launcher", launcher);
                return this;
            }
            throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
        }

        /**
         * A new Bundle is made per call; the Parcelable form is used when VlinkLauncher supports
         * it, and a type supporting neither interface raises UnsupportedOperationException.
         */
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("launcher")) {
                VlinkLauncher launcher = (VlinkLauncher) this.arguments.get("launcher");
                if (Parcelable.class.isAssignableFrom(VlinkLauncher.class) || launcher == null) {
                    __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
                } else if (Serializable.class.isAssignableFrom(VlinkLauncher.class)) {
                    __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
                } else {
                    throw new UnsupportedOperationException(VlinkLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        public int getActionId() {
            return R.id.to_esign_vlink_screen;
        }

        public VlinkLauncher getLauncher() {
            return (VlinkLauncher) this.arguments.get("launcher");
        }

        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToEsignVlinkScreen that = (ToEsignVlinkScreen) object;
            if (this.arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
                return false;
            }
            if (getLauncher() != null) {
                if (!getLauncher().equals(that.getLauncher())) {
                    return false;
                }
            } else if (that.getLauncher() != null) {
                return false;
            }
            // The action id is the same constant for every instance, so equality effectively rests
            // on the launcher check above.
            if (getActionId() == that.getActionId()) {
                return true;
            }
            return false;
        }

        public int hashCode() {
            // Example: a launcher hashCode of 7 gives (7 + 31) * 31 + actionId = 1178 + actionId;
            // with no launcher it is 961 + actionId.
            return (((getLauncher() != null ? getLauncher().hashCode() : 0) + 31) * 31) + getActionId();
        }

        public String toString() {
            return "ToEsignVlinkScreen(actionId=" + getActionId() + "){launcher=" + getLauncher() + "}";
        }
    }
}
