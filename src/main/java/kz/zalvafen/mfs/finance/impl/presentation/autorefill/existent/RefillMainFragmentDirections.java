/*
 * Offers the navigation actions leading away from one screen: each static factory wraps a required
 * launcher in a NavDirections object that pairs a fixed action id from R.id with a Bundle holding
 * that launcher under the key "launcher". The six nested classes repeat one pattern: the private
 * constructor and setLauncher reject null with IllegalArgumentException, getArguments converts the
 * stored launcher to Parcelable or Serializable form according to its declared type, and equals
 * and hashCode cover both the launcher and the action id. Every nested constructor is private, so
 * the static factories are the only way to create these objects. toMfsRefillNavGraph takes no
 * argument and returns the directions built by MfsRefillNavGraphDirections.
 */
package kz.zalvafen.mfs.finance.impl.presentation.autorefill.existent;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.mfs.finance.impl.MfsRefillNavGraphDirections;
import kz.zalvafen.mfs.finance.impl.R;
import kz.zalvafen.mfs.finance.impl.presentation.autorefill.create.RefillContainerLauncher;
import kz.zalvafen.mfs.finance.impl.presentation.autorefill.edit.balance.RefillByBalanceEditLauncher;
import kz.zalvafen.mfs.finance.impl.presentation.autorefill.edit.tariff.RefillByTariffEditLauncher;
import kz.zalvafen.mfs.finance.impl.presentation.autorefill.nonexistent.RefillFaqLauncher;
import kz.zalvafen.mfs.finance.impl.presentation.card.web.AddCardWebViewLauncher;
import kz.zalvafen.mfs.finance.impl.presentation.confirm.ConfirmLauncher;

public class RefillMainFragmentDirections {
    /**
     * The private constructor keeps the class to its static factories; it is never instantiated.
     */
    private RefillMainFragmentDirections() {
    }

    /**
     * Each factory only forwards to the private constructor, so a null launcher fails here with
     * IllegalArgumentException rather than later, when navigating.
     */
    @NonNull
    public static ToRefillFaqFragment toRefillFaqFragment(@NonNull RefillFaqLauncher launcher) {
        return new ToRefillFaqFragment(launcher);
    }

    @NonNull
    public static ToNewRefillContainerFragment toNewRefillContainerFragment(
            @NonNull RefillContainerLauncher launcher) {
        return new ToNewRefillContainerFragment(launcher);
    }

    @NonNull
    public static ToRefillByBalanceEditFragment toRefillByBalanceEditFragment(
            @NonNull RefillByBalanceEditLauncher launcher) {
        return new ToRefillByBalanceEditFragment(launcher);
    }

    @NonNull
    public static ToRefillByTariffEditFragment toRefillByTariffEditFragment(
            @NonNull RefillByTariffEditLauncher launcher) {
        return new ToRefillByTariffEditFragment(launcher);
    }

    @NonNull
    public static ToAddCardWebViewFragment toAddCardWebViewFragment(
            @NonNull AddCardWebViewLauncher launcher) {
        return new ToAddCardWebViewFragment(launcher);
    }

    @NonNull
    public static ToConfirmFragment toConfirmFragment(@NonNull ConfirmLauncher launcher) {
        return new ToConfirmFragment(launcher);
    }

    /**
     * Returns plain NavDirections, so callers get no typed setter or getter for arguments through
     * this method.
     */
    @NonNull
    public static NavDirections toMfsRefillNavGraph() {
        return MfsRefillNavGraphDirections.toMfsRefillNavGraph();
    }

    /**
     * Directions to the FAQ destination; the launcher is the only argument and the action id is
     * R.id.toRefillFaqFragment.
     */
    public static class ToRefillFaqFragment implements NavDirections {
        /**
         * Holds at most one entry, "launcher"; setLauncher replaces it in place, so one instance
         * can be reused with another launcher.
         */
        private final HashMap arguments = new HashMap();

        private ToRefillFaqFragment(@NonNull RefillFaqLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("launcher", launcher);
        }

        @NonNull
        public ToRefillFaqFragment setLauncher(@NonNull RefillFaqLauncher launcher) {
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
            Bundle __result = new Bundle();
            // The constructor always stores the key, so in practice this branch always runs and
            // the Bundle is never empty.
            if (arguments.containsKey("launcher")) {
                RefillFaqLauncher launcher = (RefillFaqLauncher) arguments.get("launcher");
                // The branch depends on the launcher's declared type, not on the instance; a null
                // value would also be written as a null Parcelable.
                if (Parcelable.class.isAssignableFrom(RefillFaqLauncher.class) || launcher == null) {
                    __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
                } else if (Serializable.class.isAssignableFrom(RefillFaqLauncher.class)) {
                    __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
                } else {
                    throw new UnsupportedOperationException(RefillFaqLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // NavController reads this resource id together with getArguments to choose the
            // navigation action and its arguments.
            return R.id.toRefillFaqFragment;
        }

        @NonNull
        public RefillFaqLauncher getLauncher() {
            return (RefillFaqLauncher) arguments.get("launcher");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToRefillFaqFragment that = (ToRefillFaqFragment) object;
            if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
                return false;
            }
            // Null-safe comparison: two null launchers count as equal, and otherwise the
            // launcher's own equals decides.
            if (getLauncher() != null ? !getLauncher().equals(that.getLauncher()) : that.getLauncher() != null) {
                return false;
            }
            // For two objects of this class the id is the same constant, so this check never
            // decides the result on its own.
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
            // Example: launcher hashCode 5 and action id 7 give 31 * (31 + 5) + 7 = 1123; a
            // different id alone changes the hash.
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Prints the numeric action id and the launcher's own toString, e.g.
            // "ToRefillFaqFragment(actionId=7){launcher=...}".
            return "ToRefillFaqFragment(actionId=" + getActionId() + "){" +
                    "launcher=" + getLauncher() +
                    "}";
        }
    }

    /**
     * Directions to the tariff-based edit destination, carrying a RefillByTariffEditLauncher and
     * using R.id.toRefillByTariffEditFragment as the action id.
     */
    public static class ToRefillByTariffEditFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ToRefillByTariffEditFragment(@NonNull RefillByTariffEditLauncher launcher) {
            // Rejecting null at construction keeps getLauncher's non-null contract true from the
            // start.
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("launcher", launcher);
        }

        @NonNull
        public ToRefillByTariffEditFragment setLauncher(
                @NonNull RefillByTariffEditLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            // put overwrites the earlier launcher, so the map still holds exactly one entry after
            // any number of calls.
            this.arguments.put("launcher", launcher);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("launcher")) {
                RefillByTariffEditLauncher launcher =
                        (RefillByTariffEditLauncher) arguments.get("launcher");
                // If RefillByTariffEditLauncher implements both Parcelable and Serializable, the
                // Parcelable branch wins because it is tested first.
                if (Parcelable.class.isAssignableFrom(RefillByTariffEditLauncher.class)
                        || launcher == null) {
                    __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
                } else if (Serializable.class.isAssignableFrom(RefillByTariffEditLauncher.class)) {
                    __result.putSerializable("launcher",
                            (Serializable) Serializable.class.cast(launcher));
                } else {
                    throw new UnsupportedOperationException(
                            RefillByTariffEditLauncher.class.getName()
                                    + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // The action id is fixed per class and cannot be changed through setLauncher or any
            // other member.
            return R.id.toRefillByTariffEditFragment;
        }

        @NonNull
        public RefillByTariffEditLauncher getLauncher() {
            return (RefillByTariffEditLauncher) arguments.get("launcher");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToRefillByTariffEditFragment that = (ToRefillByTariffEditFragment) object;
            // An object whose map lacks the key differs from one that holds it before any launcher
            // comparison happens.
            if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
                return false;
            }
            if (getLauncher() != null ? !getLauncher().equals(that.getLauncher())
                    : that.getLauncher() != null) {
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
            // The launcher is hashed first and the action id second, matching the order of the
            // checks in equals.
            result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ToRefillByTariffEditFragment(actionId=" + getActionId() + "){" +
                    "launcher=" + getLauncher() +
                    "}";
        }
    }

    /**
     * Directions to the balance-based edit destination, carrying a RefillByBalanceEditLauncher and
     * the action id R.id.toRefillByBalanceEditFragment.
     */
    public static class ToRefillByBalanceEditFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ToRefillByBalanceEditFragment(@NonNull RefillByBalanceEditLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            // After this put the map holds one entry, and getArguments will always write it into
            // the Bundle.
            this.arguments.put("launcher", launcher);
        }

        @NonNull
        public ToRefillByBalanceEditFragment setLauncher(
                @NonNull RefillByBalanceEditLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            // The launcher is replaced in place; an object already used as a hash key would report
            // a new hashCode after this call.
            this.arguments.put("launcher", launcher);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("launcher")) {
                RefillByBalanceEditLauncher launcher =
                        (RefillByBalanceEditLauncher) arguments.get("launcher");
                // A launcher type that is neither Parcelable nor Serializable reaches the final
                // branch and throws UnsupportedOperationException on every call.
                if (Parcelable.class.isAssignableFrom(RefillByBalanceEditLauncher.class)
                        || launcher == null) {
                    __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
                } else if (Serializable.class.isAssignableFrom(RefillByBalanceEditLauncher.class)) {
                    __result.putSerializable("launcher",
                            (Serializable) Serializable.class.cast(launcher));
                } else {
                    throw new UnsupportedOperationException(
                            RefillByBalanceEditLauncher.class.getName()
                                    + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.toRefillByBalanceEditFragment;
        }

        @NonNull
        public RefillByBalanceEditLauncher getLauncher() {
            return (RefillByBalanceEditLauncher) arguments.get("launcher");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToRefillByBalanceEditFragment that = (ToRefillByBalanceEditFragment) object;
            if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
                return false;
            }
            // Equality relies on the launcher's equals; with a launcher that keeps Object's
            // identity equality, two separately built objects differ.
            if (getLauncher() != null ? !getLauncher().equals(that.getLauncher())
                    : that.getLauncher() != null) {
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
            result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
            // With the launcher hash as h, the result is 31 * (31 + h) + actionId, matching the
            // formula used by the other nested classes.
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ToRefillByBalanceEditFragment(actionId=" + getActionId() + "){" +
                    "launcher=" + getLauncher() +
                    "}";
        }
    }

    /**
     * Directions to the screen for creating a new refill, carrying a RefillContainerLauncher and
     * using R.id.toNewRefillContainerFragment.
     */
    public static class ToNewRefillContainerFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ToNewRefillContainerFragment(@NonNull RefillContainerLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            // The launcher is stored only after the null check passes, so a failed call leaves no
            // half-built object behind.
            this.arguments.put("launcher", launcher);
        }

        @NonNull
        public ToNewRefillContainerFragment setLauncher(@NonNull RefillContainerLauncher launcher) {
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
            Bundle __result = new Bundle();
            if (arguments.containsKey("launcher")) {
                RefillContainerLauncher launcher =
                        (RefillContainerLauncher) arguments.get("launcher");
                // The Parcelable test comes first; Serializable storage is used only for a type
                // that implements Serializable but not Parcelable.
                if (Parcelable.class.isAssignableFrom(RefillContainerLauncher.class)
                        || launcher == null) {
                    __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
                } else if (Serializable.class.isAssignableFrom(RefillContainerLauncher.class)) {
                    __result.putSerializable("launcher",
                            (Serializable) Serializable.class.cast(launcher));
                } else {
                    throw new UnsupportedOperationException(
                            RefillContainerLauncher.class.getName()
                                    + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // Each call returns the same resource id, so equals and hashCode stay stable for a
            // given launcher.
            return R.id.toNewRefillContainerFragment;
        }

        @NonNull
        public RefillContainerLauncher getLauncher() {
            return (RefillContainerLauncher) arguments.get("launcher");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToNewRefillContainerFragment that = (ToNewRefillContainerFragment) object;
            if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
                return false;
            }
            // Compares by the launcher's equals and not by reference, so two directions built from
            // equal launchers are equal.
            if (getLauncher() != null ? !getLauncher().equals(that.getLauncher())
                    : that.getLauncher() != null) {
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
            result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ToNewRefillContainerFragment(actionId=" + getActionId() + "){" +
                    "launcher=" + getLauncher() +
                    "}";
        }
    }

    /**
     * Directions to the confirmation destination, carrying a ConfirmLauncher and using
     * R.id.toConfirmFragment as the action id.
     */
    public static class ToConfirmFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ToConfirmFragment(@NonNull ConfirmLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("launcher", launcher);
        }

        @NonNull
        public ToConfirmFragment setLauncher(@NonNull ConfirmLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            // Reuse rule: calling setLauncher on an object already passed to navigation changes
            // only what later getArguments calls return.
            this.arguments.put("launcher", launcher);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("launcher")) {
                ConfirmLauncher launcher = (ConfirmLauncher) arguments.get("launcher");
                // As in the other classes, the storage form is decided by ConfirmLauncher's
                // declared interfaces, not by the runtime class of the value.
                if (Parcelable.class.isAssignableFrom(ConfirmLauncher.class)
                        || launcher == null) {
                    __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
                } else if (Serializable.class.isAssignableFrom(ConfirmLauncher.class)) {
                    __result.putSerializable("launcher",
                            (Serializable) Serializable.class.cast(launcher));
                } else {
                    throw new UnsupportedOperationException(
                            ConfirmLauncher.class.getName()
                                    + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.toConfirmFragment;
        }

        @NonNull
        public ConfirmLauncher getLauncher() {
            return (ConfirmLauncher) arguments.get("launcher");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToConfirmFragment that = (ToConfirmFragment) object;
            if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
                return false;
            }
            if (getLauncher() != null ? !getLauncher().equals(that.getLauncher())
                    : that.getLauncher() != null) {
                return false;
            }
            // This check follows the launcher comparison, so it runs only when the launchers
            // already match.
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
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
            return "ToConfirmFragment(actionId=" + getActionId() + "){" +
                    "launcher=" + getLauncher() +
                    "}";
        }
    }

    /**
     * Directions to the web view screen for adding a card, carrying an AddCardWebViewLauncher and
     * the action id R.id.toAddCardWebViewFragment.
     */
    public static class ToAddCardWebViewFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ToAddCardWebViewFragment(@NonNull AddCardWebViewLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            // The map starts empty and receives its single entry here, after the null check
            // passes.
            this.arguments.put("launcher", launcher);
        }

        @NonNull
        public ToAddCardWebViewFragment setLauncher(@NonNull AddCardWebViewLauncher launcher) {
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
            Bundle __result = new Bundle();
            if (arguments.containsKey("launcher")) {
                AddCardWebViewLauncher launcher = (AddCardWebViewLauncher) arguments.get("launcher");
                // When AddCardWebViewLauncher implements Parcelable, putParcelable stores it;
                // otherwise a Serializable type goes through putSerializable.
                if (Parcelable.class.isAssignableFrom(AddCardWebViewLauncher.class)
                        || launcher == null) {
                    __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
                } else if (Serializable.class.isAssignableFrom(AddCardWebViewLauncher.class)) {
                    __result.putSerializable("launcher",
                            (Serializable) Serializable.class.cast(launcher));
                } else {
                    throw new UnsupportedOperationException(
                            AddCardWebViewLauncher.class.getName()
                                    + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.toAddCardWebViewFragment;
        }

        @NonNull
        public AddCardWebViewLauncher getLauncher() {
            // The cast cannot fail for values stored by this class, because the constructor and
            // setLauncher accept only AddCardWebViewLauncher.
            return (AddCardWebViewLauncher) arguments.get("launcher");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToAddCardWebViewFragment that = (ToAddCardWebViewFragment) object;
            if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
                return false;
            }
            if (getLauncher() != null ? !getLauncher().equals(that.getLauncher())
                    : that.getLauncher() != null) {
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
            result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
            // Example: launcher hashCode 0 and action id 4 give 31 * 31 + 4 = 965, the same result
            // as a null launcher with that id.
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // The output has the same layout as in the other classes, so log lines can be told
            // apart only by the class name and action id.
            return "ToAddCardWebViewFragment(actionId=" + getActionId() + "){" +
                    "launcher=" + getLauncher() +
                    "}";
        }
    }
}
