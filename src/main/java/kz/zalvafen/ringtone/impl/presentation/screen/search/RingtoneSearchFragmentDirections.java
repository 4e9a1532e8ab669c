/*
 * Creates the navigation actions the ringtone search screen can take: to a ringtone menu, to an
 * artist page, to the expanded player, and to a bottom sheet. Each of the first three has a nested
 * NavDirections class that holds one required launcher, packs it into a Bundle under the key
 * "launcher" in getArguments, and reports its action id from R.id; a navigation controller reads
 * both to perform the move. The bottom sheet action is taken from RingtonesNavGraphDirections. The
 * static factories are the only way to create the nested objects, because their constructors are
 * private.
 */
package kz.zalvafen.ringtone.impl.presentation.screen.search;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.common.bottomsheet.presentation.screen.launcher.BottomSheetLauncher;
import kz.zalvafen.ringtone.impl.R;
import kz.zalvafen.ringtone.impl.RingtonesNavGraphDirections;
import kz.zalvafen.ringtone.impl.presentation.screen.artist.RingtoneArtistLauncher;
import kz.zalvafen.ringtone.impl.presentation.screen.menu.RingtoneMenuLauncher;
import kz.zalvafen.ringtone.impl.presentation.screen.player.expanded.ExpandedPlayerLauncher;

public class RingtoneSearchFragmentDirections {

    /**
     * Private because the class only groups static factories and is never instantiated.
     */
    private RingtoneSearchFragmentDirections() {
    }

    @NonNull
    public static ToRingtoneMenuFragment toRingtoneMenuFragment(@NonNull RingtoneMenuLauncher launcher) {
        // Returns a new action object on each call, so changing one with setLauncher does not
        // affect others.
        return new ToRingtoneMenuFragment(launcher);
    }

    @NonNull
    public static ToRingtoneArtistFragment toRingtoneArtistFragment(@NonNull RingtoneArtistLauncher launcher) {
        return new ToRingtoneArtistFragment(launcher);
    }

    @NonNull
    public static ToExpandedPlayerFragment toExpandedPlayerFragment(@NonNull ExpandedPlayerLauncher launcher) {
        return new ToExpandedPlayerFragment(launcher);
    }

    /**
     * Delegates to the graph-level action, so the bottom sheet id and argument packing come from
     * RingtonesNavGraphDirections and not from this class.
     */
    @NonNull
    public static RingtonesNavGraphDirections.ToBottomSheet toBottomSheet(@NonNull BottomSheetLauncher launcher) {
        return RingtonesNavGraphDirections.toBottomSheet(launcher);
    }

    public static class ToRingtoneMenuFragment implements NavDirections {

        /**
         * Raw map keyed by argument name, holding only "launcher".
         */
        private final HashMap arguments = new HashMap();

        /**
         * Private, so callers must go through toRingtoneMenuFragment. A null launcher is rejected
         * at runtime despite the annotation.
         */
        @SuppressWarnings("unchecked")
        private ToRingtoneMenuFragment(@NonNull RingtoneMenuLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("launcher", launcher);
        }

        /**
         * Mutates this action in place and returns it, so the change shows in the next
         * getArguments call on the same object.
         */
        @NonNull
        @SuppressWarnings("unchecked")
        public ToRingtoneMenuFragment setLauncher(@NonNull RingtoneMenuLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("launcher", launcher);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            // A new Bundle is built on every call, so changes to a returned bundle are not seen by
            // this object or by later calls.
            Bundle __result = new Bundle();
            if (arguments.containsKey("launcher")) {
                RingtoneMenuLauncher launcher = (RingtoneMenuLauncher) arguments.get("launcher");
                // Parcelable is tried first, so a launcher type that is both Parcelable and
                // Serializable is stored with putParcelable.
                if (Parcelable.class.isAssignableFrom(RingtoneMenuLauncher.class) || launcher == null) {
                    __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
                } else if (Serializable.class.isAssignableFrom(RingtoneMenuLauncher.class)) {
                    __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
                } else {
                    throw new UnsupportedOperationException(RingtoneMenuLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        /**
         * The navigation controller uses this id to find the matching action in the navigation
         * graph.
         */
        @Override
        public int getActionId() {
            return R.id.toRingtoneMenuFragment;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public RingtoneMenuLauncher getLauncher() {
            return (RingtoneMenuLauncher) arguments.get("launcher");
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
            ToRingtoneMenuFragment that = (ToRingtoneMenuFragment) object;
            // The key-presence check covers the case where one side stored nothing and the other
            // stored null, which getLauncher alone would treat as equal.
            if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
                return false;
            }
            if (getLauncher() != null ? !getLauncher().equals(that.getLauncher()) : that.getLauncher() != null) {
                return false;
            }
            // Between two objects of this class the id is always the same constant, so in practice
            // equality rests on the launcher.
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Example: a launcher hash of 7 gives 31 * 1 + 7 = 38, and the next step yields 31 *
            // 38 + actionId = 1178 + actionId.
            result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Produces text such as ToRingtoneMenuFragment(actionId=<id>){launcher=<launcher>} for
            // logging and debugging.
            return "ToRingtoneMenuFragment(actionId=" + getActionId() + "){" +
                    "launcher=" + getLauncher() +
                "}";
        }
    }

    public static class ToRingtoneArtistFragment implements NavDirections {

        private final HashMap arguments = new HashMap();

        /**
         * Reachable only through toRingtoneArtistFragment, and throws IllegalArgumentException on
         * a null launcher.
         */
        @SuppressWarnings("unchecked")
        private ToRingtoneArtistFragment(@NonNull RingtoneArtistLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("launcher", launcher);
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public ToRingtoneArtistFragment setLauncher(@NonNull RingtoneArtistLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("launcher", launcher);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            // Builds a fresh bundle each call, and an action without the key would produce an
            // empty bundle; the constructor prevents that case.
            Bundle __result = new Bundle();
            if (arguments.containsKey("launcher")) {
                RingtoneArtistLauncher launcher = (RingtoneArtistLauncher) arguments.get("launcher");
                // The interface check is made on the declared type, not on the runtime object, so
                // all launchers of this type take the same branch.
                if (Parcelable.class.isAssignableFrom(RingtoneArtistLauncher.class) || launcher == null) {
                    __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
                } else if (Serializable.class.isAssignableFrom(RingtoneArtistLauncher.class)) {
                    __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
                } else {
                    throw new UnsupportedOperationException(RingtoneArtistLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // Ties this object to the artist action in the navigation graph; equals and hashCode
            // include it.
            return R.id.toRingtoneArtistFragment;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public RingtoneArtistLauncher getLauncher() {
            return (RingtoneArtistLauncher) arguments.get("launcher");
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
            ToRingtoneArtistFragment that = (ToRingtoneArtistFragment) object;
            // Compares key presence first, because get returns null both for a missing key and for
            // a stored null.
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

        @Override
        public int hashCode() {
            int result = 1;
            // Same scheme as the menu action: with a launcher hash of 0 the result is 31 * 31 +
            // actionId = 961 + actionId.
            result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ToRingtoneArtistFragment(actionId=" + getActionId() + "){" +
                    "launcher=" + getLauncher() +
                "}";
        }
    }

    public static class ToExpandedPlayerFragment implements NavDirections {

        private final HashMap arguments = new HashMap();

        /**
         * Private, so the only entry point is toExpandedPlayerFragment, and a null launcher is
         * rejected before it is stored.
         */
        @SuppressWarnings("unchecked")
        private ToExpandedPlayerFragment(@NonNull ExpandedPlayerLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("launcher", launcher);
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public ToExpandedPlayerFragment setLauncher(@NonNull ExpandedPlayerLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("launcher", launcher);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            // The returned bundle holds the launcher under "launcher", the key the destination
            // reads its argument from.
            Bundle __result = new Bundle();
            if (arguments.containsKey("launcher")) {
                ExpandedPlayerLauncher launcher = (ExpandedPlayerLauncher) arguments.get("launcher");
                // Serializable is used only when the type is not Parcelable, and a type that
                // implements neither throws UnsupportedOperationException.
                if (Parcelable.class.isAssignableFrom(ExpandedPlayerLauncher.class) || launcher == null) {
                    __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
                } else if (Serializable.class.isAssignableFrom(ExpandedPlayerLauncher.class)) {
                    __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
                } else {
                    throw new UnsupportedOperationException(ExpandedPlayerLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // The id compared in equals and mixed into hashCode; it is the same constant for every
            // instance of this class.
            return R.id.toExpandedPlayerFragment;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ExpandedPlayerLauncher getLauncher() {
            return (ExpandedPlayerLauncher) arguments.get("launcher");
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
            ToExpandedPlayerFragment that = (ToExpandedPlayerFragment) object;
            // Both sides must agree on whether the key is present before the launchers themselves
            // are compared.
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

        @Override
        public int hashCode() {
            int result = 1;
            // The launcher hash goes in first and the action id second, so the result is 31 * (31
            // + launcherHash) + actionId.
            result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ToExpandedPlayerFragment(actionId=" + getActionId() + "){" +
                    "launcher=" + getLauncher() +
                "}";
        }
    }
}
