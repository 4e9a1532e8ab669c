/*
 * Describes the navigation step from the tariff selection dialog to the tariff details page.
 * toTariffDetailsPage wraps a required TariffDetailsLauncher in a ToTariffDetailsPage. Through
 * getActionId and getArguments, that object supplies the action resource id and a Bundle holding
 * the launcher under the "launcher" key. That is the key TariffDetailsDialogArgs.fromBundle reads,
 * so the details side can rebuild its arguments from this Bundle.
 */
package kz.zalvafen.tariff.impl.presentation.screen.select.tariff;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.tariff.impl.R;
import kz.zalvafen.tariff.api.presentation.screen.details.TariffDetailsLauncher;

public class SelectTariffDialogDirections {
    /**
     * Private so that the static factory is the only way to get directions.
     */
    private SelectTariffDialogDirections() {
    }

    @NonNull
    public static ToTariffDetailsPage toTariffDetailsPage(@NonNull TariffDetailsLauncher launcher) {
        return new ToTariffDetailsPage(launcher);
    }

    /**
     * Holds the launcher in a map keyed by argument name; a NavController navigating with it uses
     * getActionId and getArguments.
     */
    public static class ToTariffDetailsPage implements NavDirections {
        @SuppressLint("RestrictedApi")
        private final HashMap arguments = new HashMap();

        @SuppressLint("RestrictedApi")
        private ToTariffDetailsPage(@NonNull TariffDetailsLauncher launcher) {
            // Rejects null at creation, so the launcher is present and non-null from then on.
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("launcher", launcher);
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ToTariffDetailsPage setLauncher(@NonNull TariffDetailsLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("launcher", launcher);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @SuppressLint("RestrictedApi")
        @NonNull
        public Bundle getArguments() {
            // A new Bundle is built on each call, so later setLauncher calls show up in the next
            // call's result.
            Bundle __result = new Bundle();
            if (arguments.containsKey("launcher")) {
                TariffDetailsLauncher launcher = (TariffDetailsLauncher) arguments.get("launcher");
                // Parcelable takes priority over Serializable; the branch depends on the declared
                // launcher type, not the instance.
                if (Parcelable.class.isAssignableFrom(TariffDetailsLauncher.class) || launcher == null) {
                    __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
                } else if (Serializable.class.isAssignableFrom(TariffDetailsLauncher.class)) {
                    __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
                } else {
                    throw new UnsupportedOperationException(TariffDetailsLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // Fixed action id, also included in equals and hashCode, so directions for different
            // actions never compare equal.
            return R.id.to_tariff_details_page;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public TariffDetailsLauncher getLauncher() {
            return (TariffDetailsLauncher) arguments.get("launcher");
        }

        @Override
        @SuppressWarnings("unchecked")
        @SuppressLint("RestrictedApi")
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToTariffDetailsPage that = (ToTariffDetailsPage) object;
            if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
                return false;
            }
            // Launchers are compared with equals, with null equal only to null.
            if (getLauncher() != null ? !getLauncher().equals(that.getLauncher()) : that.getLauncher() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        @SuppressWarnings("unchecked")
        @SuppressLint("RestrictedApi")
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
            // With a launcher hash of 0 the result is 31 * (31 * 1 + 0) + actionId, that is 961 +
            // actionId.
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        @SuppressWarnings("unchecked")
        @SuppressLint("RestrictedApi")
        public String toString() {
            // Prints the action id ahead of the launcher, for example
            // "ToTariffDetailsPage(actionId=...){launcher=...}".
            return "ToTariffDetailsPage(actionId=" + getActionId() + "){"
                    + "launcher=" + getLauncher()
                    + "}";
        }
    }
}
