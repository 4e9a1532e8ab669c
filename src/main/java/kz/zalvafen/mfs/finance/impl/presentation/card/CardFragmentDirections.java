/*
 * Builds the three navigation actions that leave the card screen, to the add-card web view, the
 * refill choice screen and the confirm screen, each carrying one required launcher of its own
 * type. All three classes follow the same pattern. A private map keyed "launcher" is filled by a
 * null-checked constructor or setter. getArguments writes that value into a Bundle as Parcelable
 * or Serializable, depending on the launcher's declared type. Equality and hash combine the
 * launcher and the action id. A caller gets an action from a static factory and may replace the
 * launcher with setLauncher. Navigation then reads getActionId and getArguments.
 */
package kz.zalvafen.mfs.finance.impl.presentation.card;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.chooserefill.api.presentation.choose.ChooseRefillLauncher;
import kz.zalvafen.mfs.finance.impl.R;
import kz.zalvafen.mfs.finance.impl.presentation.card.web.AddCardWebViewLauncher;
import kz.zalvafen.mfs.finance.impl.presentation.confirm.ConfirmLauncher;

public class CardFragmentDirections {
    @SuppressLint({"RestrictedApi"})
    private CardFragmentDirections() {
    }

    @SuppressLint({"RestrictedApi"})
    @NonNull
    public static ToAddCardWebViewFragment toAddCardWebViewFragment(@NonNull AddCardWebViewLauncher launcher) {
        // A null launcher is rejected by the constructor with IllegalArgumentException, so every
        // action returned holds one.
        return new ToAddCardWebViewFragment(launcher);
    }

    @SuppressLint({"RestrictedApi"})
    @NonNull
    public static ToRefillChooseFragment toRefillChooseFragment(@NonNull ChooseRefillLauncher launcher) {
        // Same contract as the other factories, but the argument type comes from the separate
        // choose-refill API package.
        return new ToRefillChooseFragment(launcher);
    }

    @SuppressLint({"RestrictedApi"})
    @NonNull
    public static ToConfirmFragment toConfirmFragment(@NonNull ConfirmLauncher launcher) {
        // Builds the action toward the confirm screen; the launcher is required exactly as for the
        // other two actions.
        return new ToConfirmFragment(launcher);
    }

    public static class ToAddCardWebViewFragment implements NavDirections {
        /**
         * Holds the single "launcher" entry; only the constructor and setLauncher write it, and
         * both refuse null.
         */
        private final HashMap arguments = new HashMap();

        @SuppressLint({"RestrictedApi"})
        private ToAddCardWebViewFragment(@NonNull AddCardWebViewLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("launcher", launcher);
            }
        }

        @SuppressLint({"RestrictedApi"})
        @NonNull
        public ToAddCardWebViewFragment setLauncher(@NonNull AddCardWebViewLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            } else {
                // Replaces the stored launcher in place, so the same action object can be reused
                // with a different argument.
                this.arguments.put("launcher", launcher);
                return this;
            }
        }

        @SuppressLint({"RestrictedApi"})
        @NonNull
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            if (this.arguments.containsKey("launcher")) {
                AddCardWebViewLauncher launcher = (AddCardWebViewLauncher)this.arguments.get("launcher");
                // Decided by the AddCardWebViewLauncher class itself, so every instance is written
                // the same way; a null value would also land in putParcelable as null.
                if (Parcelable.class.isAssignableFrom(AddCardWebViewLauncher.class) || launcher == null) {
                    __outBundle.putParcelable("launcher", (Parcelable)Parcelable.class.cast(launcher));
                } else {
                    if (!Serializable.class.isAssignableFrom(AddCardWebViewLauncher.class)) {
                        // Thrown only when navigation asks for arguments and the type implements
                        // neither interface; construction does not detect it.
                        throw new UnsupportedOperationException(AddCardWebViewLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }

                    __outBundle.putSerializable("launcher", (Serializable)Serializable.class.cast(launcher));
                }
            }

            return __outBundle;
        }

        @SuppressLint({"RestrictedApi"})
        public int getActionId() {
            // Identifies this action in the navigation graph and is part of equality, so actions
            // to different targets never compare equal.
            return R.id.toAddCardWebViewFragment;
        }

        @NonNull
        public AddCardWebViewLauncher getLauncher() {
            // Raw-map lookup with an unchecked cast; the typed setter keeps the stored value an
            // AddCardWebViewLauncher.
            return (AddCardWebViewLauncher)this.arguments.get("launcher");
        }

        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                ToAddCardWebViewFragment that = (ToAddCardWebViewFragment)object;
                // Key presence must match on both sides before launcher values are compared.
                if (this.arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
                    return false;
                } else {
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
            // Null launchers contribute 0, so a null launcher with action id N would hash to
            // 31*31+N = 961+N.
            result = 31 * result + (this.getLauncher() != null ? this.getLauncher().hashCode() : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        public String toString() {
            return "ToAddCardWebViewFragment(actionId=" + this.getActionId() + "){launcher=" + this.getLauncher() + "}";
        }
    }

    public static class ToRefillChooseFragment implements NavDirections {
        /**
         * Same single-entry argument map as the web view action, here holding a
         * ChooseRefillLauncher.
         */
        private final HashMap arguments = new HashMap();

        @SuppressLint({"RestrictedApi"})
        private ToRefillChooseFragment(@NonNull ChooseRefillLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            } else {
                // Stored only after the null check, so the map never holds a null launcher.
                this.arguments.put("launcher", launcher);
            }
        }

        @SuppressLint({"RestrictedApi"})
        @NonNull
        public ToRefillChooseFragment setLauncher(@NonNull ChooseRefillLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            } else {
                // Each call overwrites the previous value under "launcher".
                this.arguments.put("launcher", launcher);
                return this;
            }
        }

        @SuppressLint({"RestrictedApi"})
        @NonNull
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            if (this.arguments.containsKey("launcher")) {
                ChooseRefillLauncher launcher = (ChooseRefillLauncher)this.arguments.get("launcher");
                // Parcelable is preferred over Serializable whenever the declared
                // ChooseRefillLauncher type implements it.
                if (Parcelable.class.isAssignableFrom(ChooseRefillLauncher.class) || launcher == null) {
                    __outBundle.putParcelable("launcher", (Parcelable)Parcelable.class.cast(launcher));
                } else {
                    if (!Serializable.class.isAssignableFrom(ChooseRefillLauncher.class)) {
                        throw new UnsupportedOperationException(ChooseRefillLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }

                    // Reached only for a non-Parcelable type that does implement Serializable.
                    __outBundle.putSerializable("launcher", (Serializable)Serializable.class.cast(launcher));
                }
            }

            return __outBundle;
        }

        @SuppressLint({"RestrictedApi"})
        public int getActionId() {
            // This id, not the launcher, selects the destination.
            return R.id.toRefillChooseFragment;
        }

        @NonNull
        public ChooseRefillLauncher getLauncher() {
            return (ChooseRefillLauncher)this.arguments.get("launcher");
        }

        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                ToRefillChooseFragment that = (ToRefillChooseFragment)object;
                if (this.arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
                    return false;
                } else {
                    // Launchers are compared with their own equals, so the result depends on how
                    // ChooseRefillLauncher defines equality.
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
            // Example: launcher hash 2 and action id 5 give 31*1+2 = 33, then 31*33+5 = 1028.
            result = 31 * result + (this.getLauncher() != null ? this.getLauncher().hashCode() : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        public String toString() {
            return "ToRefillChooseFragment(actionId=" + this.getActionId() + "){launcher=" + this.getLauncher() + "}";
        }
    }

    public static class ToConfirmFragment implements NavDirections {
        /**
         * Argument map for the confirm action, keyed "launcher" and holding a ConfirmLauncher.
         */
        private final HashMap arguments = new HashMap();

        @SuppressLint({"RestrictedApi"})
        private ToConfirmFragment(@NonNull ConfirmLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("launcher", launcher);
            }
        }

        @SuppressLint({"RestrictedApi"})
        @NonNull
        public ToConfirmFragment setLauncher(@NonNull ConfirmLauncher launcher) {
            // Null is rejected with the same message as in the constructor, so it cannot be
            // swapped in later either.
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("launcher", launcher);
                return this;
            }
        }

        @SuppressLint({"RestrictedApi"})
        @NonNull
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            if (this.arguments.containsKey("launcher")) {
                ConfirmLauncher launcher = (ConfirmLauncher)this.arguments.get("launcher");
                // A Parcelable ConfirmLauncher is stored with putParcelable under "launcher".
                if (Parcelable.class.isAssignableFrom(ConfirmLauncher.class) || launcher == null) {
                    __outBundle.putParcelable("launcher", (Parcelable)Parcelable.class.cast(launcher));
                } else {
                    if (!Serializable.class.isAssignableFrom(ConfirmLauncher.class)) {
                        // Fails at navigation time with the launcher class name in the message.
                        throw new UnsupportedOperationException(ConfirmLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }

                    __outBundle.putSerializable("launcher", (Serializable)Serializable.class.cast(launcher));
                }
            }

            return __outBundle;
        }

        @SuppressLint({"RestrictedApi"})
        public int getActionId() {
            // Resource id of the confirm action, also used by equals, hashCode and toString.
            return R.id.toConfirmFragment;
        }

        @NonNull
        public ConfirmLauncher getLauncher() {
            // Returns the stored launcher; with the constructor and setter checks it is non-null,
            // matching the annotation.
            return (ConfirmLauncher)this.arguments.get("launcher");
        }

        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                ToConfirmFragment that = (ToConfirmFragment)object;
                if (this.arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
                    return false;
                } else {
                    if (this.getLauncher() != null) {
                        if (!this.getLauncher().equals(that.getLauncher())) {
                            return false;
                        }
                    } else if (that.getLauncher() != null) {
                        return false;
                    }

                    // Both instances share the constant id, so once the launchers match this
                    // comparison always succeeds.
                    return this.getActionId() == that.getActionId();
                }
            } else {
                return false;
            }
        }

        public int hashCode() {
            int result = 1;
            // Mixes the launcher hash with the constant action id using multiplier 31, as the
            // other two action classes do.
            result = 31 * result + (this.getLauncher() != null ? this.getLauncher().hashCode() : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        public String toString() {
            // The output names the confirm action so log lines can be told apart from the other
            // two actions.
            return "ToConfirmFragment(actionId=" + this.getActionId() + "){launcher=" + this.getLauncher() + "}";
        }
    }
}
