/*
 * Builds the navigation instructions for every action that leaves the main ecosystem subscription
 * screen. Each instruction pairs a resource action id with the argument Bundle the navigation
 * controller hands to the destination. Static factories do one of three things: wrap a bare id in
 * ActionOnlyNavDirections, delegate to the graph-level directions, or construct one of five nested
 * classes that each keep a single non-null launcher under the key "launcher". The launcher is
 * converted into a Bundle only when getArguments is called, and storage is chosen as Parcelable or
 * Serializable from the launcher's declared type. Equality and hashing cover the launcher and the
 * action id.
 */
package kz.zalvafen.ecosystemsub.impl.presentation.screens.main;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.common.bottomsheet.presentation.screen.launcher.BottomSheetLauncher;
import kz.zalvafen.ecosystemsub.api.presentation.screens.main.EcosystemSubLauncher;
import kz.zalvafen.ecosystemsub.impl.EcosystemSubNavGraphDirections;
import kz.zalvafen.ecosystemsub.impl.R;
import kz.zalvafen.ecosystemsub.impl.presentation.screens.connection.YandexConnectionLauncher;
import kz.zalvafen.ecosystemsub.impl.presentation.screens.service.details.SubServiceDetailsLauncher;
import kz.zalvafen.ecosystemsub.impl.presentation.screens.service.info.SubServiceInfoLauncher;
import kz.zalvafen.ecosystemsub.impl.presentation.screens.settings.SubscriptionSettingsLauncher;

public class EcosystemSubFragmentDirections {

    /**
     * Private, so the class serves only as a holder for the static factories and is never
     * instantiated.
     */
    private EcosystemSubFragmentDirections() {
    }

    /**
     * Returns a new object on each call. A null launcher fails at once with
     * IllegalArgumentException from the private constructor, not later when navigation happens.
     */
    @NonNull
    public static ToServiceInfoFragment toServiceInfoFragment(
            @NonNull SubServiceInfoLauncher launcher) {
        return new ToServiceInfoFragment(launcher);
    }

    /**
     * Same contract as toServiceInfoFragment, but it takes a SubServiceDetailsLauncher and yields
     * action R.id.toServiceDetailsFragment.
     */
    @NonNull
    public static ToServiceDetailsFragment toServiceDetailsFragment(
            @NonNull SubServiceDetailsLauncher launcher) {
        return new ToServiceDetailsFragment(launcher);
    }

    /**
     * Same pattern with a SubscriptionSettingsLauncher; the settings screen receives it under the
     * key "launcher".
     */
    @NonNull
    public static ToSettingsFragment toSettingsFragment(
            @NonNull SubscriptionSettingsLauncher launcher) {
        return new ToSettingsFragment(launcher);
    }

    /**
     * Same pattern with a BottomSheetLauncher, which lives in a shared bottom-sheet package rather
     * than in this module.
     */
    @NonNull
    public static ToBottomSheetFragment toBottomSheetFragment(
            @NonNull BottomSheetLauncher launcher) {
        return new ToBottomSheetFragment(launcher);
    }

    /**
     * Same pattern for the connection screen; the launcher is checked for null before anything is
     * stored.
     */
    @NonNull
    public static ToYandexConnectionFragment toYandexConnectionFragment(
            @NonNull YandexConnectionLauncher launcher) {
        return new ToYandexConnectionFragment(launcher);
    }

    /**
     * Destinations reached without data. ActionOnlyNavDirections carries only the action id and
     * supplies an empty argument bundle, so there is nothing to validate here.
     */
    @NonNull
    public static NavDirections toReplenishBalanceFragment() {
        return new ActionOnlyNavDirections(R.id.toReplenishBalanceFragment);
    }

    @NonNull
    public static NavDirections toQuizFragment() {
        return new ActionOnlyNavDirections(R.id.toQuizFragment);
    }

    @NonNull
    public static NavDirections toLoyaltyFragment() {
        return new ActionOnlyNavDirections(R.id.toLoyaltyFragment);
    }

    /**
     * Delegates to EcosystemSubNavGraphDirections so this screen can start the graph-level
     * subscription action. The returned type and its argument handling belong to that class, not
     * to this one.
     */
    @NonNull
    public static EcosystemSubNavGraphDirections.ToEcosystemSubscription toEcosystemSubscription(
            @NonNull EcosystemSubLauncher launcher) {
        return EcosystemSubNavGraphDirections.toEcosystemSubscription(launcher);
    }

    /**
     * Wraps the service info action with one required launcher argument; the instance is mutable
     * through setLauncher until it is handed to navigation.
     */
    public static class ToServiceInfoFragment implements NavDirections {
        /**
         * Raw map keyed by argument name that only ever holds the "launcher" entry. The
         * constructor always puts it and setLauncher replaces it, so every instance built here
         * contains the key.
         */
        private final HashMap arguments = new HashMap();

        private ToServiceInfoFragment(@NonNull SubServiceInfoLauncher launcher) {
            // Explicit runtime check because @NonNull is only an annotation. Without it a null
            // would be stored, and getLauncher would return it despite its own @NonNull marking.
            if (launcher == null) {
                throw new IllegalArgumentException(
                        "Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("launcher", launcher);
        }

        @NonNull
        public ToServiceInfoFragment setLauncher(@NonNull SubServiceInfoLauncher launcher) {
            // Overwrites the previous launcher and returns this for chaining. For example,
            // toServiceInfoFragment(a).setLauncher(b) navigates with b.
            if (launcher == null) {
                throw new IllegalArgumentException(
                        "Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("launcher", launcher);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            // A new Bundle is built on each call, so a setLauncher made after an earlier call
            // shows up in the next bundle and does not alter one already returned.
            Bundle __result = new Bundle();
            if (arguments.containsKey("launcher")) {
                SubServiceInfoLauncher launcher = (SubServiceInfoLauncher) arguments
                        .get("launcher");
                // The branch depends on the declared class, not on the runtime object. If
                // SubServiceInfoLauncher is a Parcelable type, every value goes through
                // putParcelable. A null value would also land here, because Class.cast(null)
                // returns null.
                if (Parcelable.class.isAssignableFrom(SubServiceInfoLauncher.class)
                        || launcher == null) {
                    __result.putParcelable("launcher", Parcelable.class.cast(launcher));
                } else if (Serializable.class.isAssignableFrom(SubServiceInfoLauncher.class)) {
                    __result.putSerializable("launcher", Serializable.class.cast(launcher));
                } else {
                    // Raised when arguments are requested, typically at navigation time, not when
                    // the directions object is created.
                    throw new UnsupportedOperationException(
                            SubServiceInfoLauncher.class.getName()
                                    + " must implement Parcelable or Serializable or must" +
                                    " be an Enum.");
                }
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // Fixed id for this action, used both by the navigation controller and by equals and
            // hashCode below.
            return R.id.toServiceInfoFragment;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public SubServiceInfoLauncher getLauncher() {
            // Returns the value last stored by the constructor or setLauncher, which the checks
            // there keep non-null.
            return (SubServiceInfoLauncher) arguments.get("launcher");
        }

        @Override
        public boolean equals(Object object) {
            // Two directions are equal when they are of the same class, hold equal launchers, and
            // have the same action id.
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToServiceInfoFragment that = (ToServiceInfoFragment) object;
            // Every instance holds the key, so this check never differs for two objects of this
            // class; the launcher comparison below decides.
            if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
                return false;
            }
            // Null-aware comparison through the launcher's own equals, so the outcome depends on
            // how the launcher type defines equality.
            if (getLauncher() != null
                    ? !getLauncher().equals(that.getLauncher()) : that.getLauncher() != null) {
                return false;
            }
            // The action id is a constant, so for two objects of the same class this is always
            // true.
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            // Starts at 1 and folds in the launcher hash and then the action id. For example, a
            // launcher hash of 5 and an action id of 7 give 31*1+5=36, then 36*31+7=1123.
            int result = 1;
            result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Produces text such as ToServiceInfoFragment(actionId=N){launcher=...}, where the
            // launcher part comes from the launcher's own toString.
            return "ToServiceInfoFragment(actionId=" + getActionId() + "){"
                    + "launcher=" + getLauncher()
                    + "}";
        }
    }

    /**
     * Same structure as ToServiceInfoFragment, but it carries a SubServiceDetailsLauncher for the
     * service details action.
     */
    public static class ToServiceDetailsFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ToServiceDetailsFragment(@NonNull SubServiceDetailsLauncher launcher) {
            // Rejects null here so the map entry, and therefore getLauncher, never holds null.
            if (launcher == null) {
                throw new IllegalArgumentException(
                        "Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("launcher", launcher);
        }

        @NonNull
        public ToServiceDetailsFragment setLauncher(@NonNull SubServiceDetailsLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException(
                        "Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            // Replaces the stored launcher in place; the change affects every later getArguments,
            // equals and hashCode call on this object.
            this.arguments.put("launcher", launcher);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("launcher")) {
                SubServiceDetailsLauncher launcher = (SubServiceDetailsLauncher) arguments
                        .get("launcher");
                // Parcelable storage is picked from SubServiceDetailsLauncher's declared type,
                // whichever subclass the stored object is.
                if (Parcelable.class.isAssignableFrom(SubServiceDetailsLauncher.class)
                        || launcher == null) {
                    __result.putParcelable("launcher", Parcelable.class.cast(launcher));
                } else if (Serializable.class.isAssignableFrom(SubServiceDetailsLauncher.class)) {
                    __result.putSerializable("launcher", Serializable.class.cast(launcher));
                } else {
                    // Thrown only when the launcher type is neither Parcelable nor Serializable,
                    // and only once arguments are requested.
                    throw new UnsupportedOperationException(
                            SubServiceDetailsLauncher.class.getName()
                                    + " must implement Parcelable or Serializable or must" +
                                    " be an Enum.");
                }
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // Constant id that separates this action from the others; it is also mixed into
            // equality and the hash.
            return R.id.toServiceDetailsFragment;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public SubServiceDetailsLauncher getLauncher() {
            return (SubServiceDetailsLauncher) arguments.get("launcher");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToServiceDetailsFragment that = (ToServiceDetailsFragment) object;
            // Cannot differ for two instances of this class, since both constructors and setters
            // always store the key.
            if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
                return false;
            }
            if (getLauncher() != null
                    ? !getLauncher().equals(that.getLauncher())
                    : that.getLauncher() != null) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Same hash formula as the other directions; because the action id term differs
            // between actions, equal launchers still tend to hash differently.
            result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Debug text shows the action id and the launcher's own string form.
            return "ToServiceDetailsFragment(actionId=" + getActionId() + "){"
                    + "launcher=" + getLauncher()
                    + "}";
        }
    }

    /**
     * Carries a SubscriptionSettingsLauncher for the settings action, with the same validation and
     * bundling rules as the other launcher-bearing directions.
     */
    public static class ToSettingsFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ToSettingsFragment(@NonNull SubscriptionSettingsLauncher launcher) {
            // A null launcher fails here, before the map is touched, so the object never holds a
            // missing value.
            if (launcher == null) {
                throw new IllegalArgumentException(
                        "Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("launcher", launcher);
        }

        @NonNull
        public ToSettingsFragment setLauncher(@NonNull SubscriptionSettingsLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException(
                        "Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            // Stores the replacement under the same key, so only one launcher ever exists per
            // instance.
            this.arguments.put("launcher", launcher);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("launcher")) {
                SubscriptionSettingsLauncher launcher = (SubscriptionSettingsLauncher) arguments
                        .get("launcher");
                // Parcelable is tested first, so a type that is both Parcelable and Serializable
                // is always written with putParcelable.
                if (Parcelable.class.isAssignableFrom(SubscriptionSettingsLauncher.class)
                        || launcher == null) {
                    __result.putParcelable("launcher", Parcelable.class.cast(launcher));
                } else if (Serializable.class.isAssignableFrom(SubscriptionSettingsLauncher.class)) {
                    __result.putSerializable("launcher", Serializable.class.cast(launcher));
                } else {
                    throw new UnsupportedOperationException(
                            SubscriptionSettingsLauncher.class.getName()
                                    + " must implement Parcelable or Serializable or must" +
                                    " be an Enum.");
                }
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // Fixed id identifying the settings action for the navigation controller.
            return R.id.toSettingsFragment;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public SubscriptionSettingsLauncher getLauncher() {
            return (SubscriptionSettingsLauncher) arguments.get("launcher");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToSettingsFragment that = (ToSettingsFragment) object;
            if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
                return false;
            }
            // Equality of settings directions rests on the launcher's equals; two distinct
            // launcher objects that compare equal give equal directions.
            if (getLauncher() != null
                    ? !getLauncher().equals(that.getLauncher()) : that.getLauncher() != null) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
            // Combines the launcher hash with the action id so that it agrees with equals above.
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ToSettingsFragment(actionId=" + getActionId() + "){"
                    + "launcher=" + getLauncher()
                    + "}";
        }
    }

    /**
     * Carries a BottomSheetLauncher for opening the bottom-sheet destination from the main screen.
     */
    public static class ToBottomSheetFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * The launcher is mandatory; there is no constructor without it, and the static factory is
         * the only way to create one outside this class.
         */
        private ToBottomSheetFragment(@NonNull BottomSheetLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException(
                        "Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("launcher", launcher);
        }

        @NonNull
        public ToBottomSheetFragment setLauncher(@NonNull BottomSheetLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException(
                        "Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            // Accepts only a non-null BottomSheetLauncher and returns the same object for further
            // chaining.
            this.arguments.put("launcher", launcher);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("launcher")) {
                BottomSheetLauncher launcher = (BottomSheetLauncher) arguments.get("launcher");
                // The type test uses BottomSheetLauncher.class, so the result is fixed for this
                // class regardless of which implementation is stored.
                if (Parcelable.class.isAssignableFrom(BottomSheetLauncher.class)
                        || launcher == null) {
                    __result.putParcelable("launcher", Parcelable.class.cast(launcher));
                } else if (Serializable.class.isAssignableFrom(BottomSheetLauncher.class)) {
                    __result.putSerializable("launcher", Serializable.class.cast(launcher));
                } else {
                    // The error message names the launcher's class, which helps when a launcher
                    // type cannot be bundled.
                    throw new UnsupportedOperationException(
                            BottomSheetLauncher.class.getName()
                                    + " must implement Parcelable or Serializable or must" +
                                    " be an Enum.");
                }
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.toBottomSheetFragment;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public BottomSheetLauncher getLauncher() {
            // Returns the launcher stored last; the cast matches what the constructor and setter
            // put in.
            return (BottomSheetLauncher) arguments.get("launcher");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToBottomSheetFragment that = (ToBottomSheetFragment) object;
            if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
                return false;
            }
            if (getLauncher() != null
                    ? !getLauncher().equals(that.getLauncher()) : that.getLauncher() != null) {
                return false;
            }
            // Always true once the classes match, because the id is a constant of this class.
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ToBottomSheetFragment(actionId=" + getActionId() + "){"
                    + "launcher=" + getLauncher()
                    + "}";
        }
    }

    /**
     * Carries the connection screen's launcher and follows the same rules as the other four
     * launcher-bearing directions.
     */
    public static class ToYandexConnectionFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ToYandexConnectionFragment(@NonNull YandexConnectionLauncher launcher) {
            // Guards the stored value so getLauncher honours its @NonNull promise.
            if (launcher == null) {
                throw new IllegalArgumentException(
                        "Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("launcher", launcher);
        }

        @NonNull
        public ToYandexConnectionFragment setLauncher(@NonNull YandexConnectionLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException(
                        "Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            // Overwrites the entry under "launcher"; calling it twice with different launchers
            // leaves only the second.
            this.arguments.put("launcher", launcher);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("launcher")) {
                YandexConnectionLauncher launcher = (YandexConnectionLauncher) arguments
                        .get("launcher");
                // Chooses Parcelable or Serializable storage from the declared launcher type; the
                // Bundle key stays "launcher" either way.
                if (Parcelable.class.isAssignableFrom(YandexConnectionLauncher.class)
                        || launcher == null) {
                    __result.putParcelable("launcher", Parcelable.class.cast(launcher));
                } else if (Serializable.class.isAssignableFrom(YandexConnectionLauncher.class)) {
                    __result.putSerializable("launcher", Serializable.class.cast(launcher));
                } else {
                    // Failure surfaces when the navigation controller asks for arguments, not at
                    // creation.
                    throw new UnsupportedOperationException(
                            YandexConnectionLauncher.class.getName()
                                    + " must implement Parcelable or Serializable or must" +
                                    " be an Enum.");
                }
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // Constant id for the connection action, returned unchanged for every instance.
            return R.id.toYandexConnectionFragment;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public YandexConnectionLauncher getLauncher() {
            return (YandexConnectionLauncher) arguments.get("launcher");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToYandexConnectionFragment that = (ToYandexConnectionFragment) object;
            if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
                return false;
            }
            // Compares launchers with their own equals, so directions to the same connection
            // target compare equal.
            if (getLauncher() != null
                    ? !getLauncher().equals(that.getLauncher()) : that.getLauncher() != null) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Adds the action id last; for example, a null launcher would contribute 0, giving 31
            // plus the id.
            result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Builds a debugging string from the action id and the launcher's toString.
            return "ToYandexConnectionFragment(actionId=" + getActionId() + "){"
                    + "launcher=" + getLauncher()
                    + "}";
        }
    }
}
