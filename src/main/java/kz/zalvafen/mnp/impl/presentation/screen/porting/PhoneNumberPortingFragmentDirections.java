/*
 * Describes the two navigations out of the number porting screen, one to the cart and one to a PDF
 * viewer page, as objects a NavController can act on. Each static factory wraps its required
 * launcher in the matching action class. Both action classes hold the launcher in a map under
 * "launcher", rebuild a fresh Bundle from it in getArguments, and report a fixed destination id
 * through getActionId. Equality and hashing in both combine the launcher with the action id.
 */
package kz.zalvafen.mnp.impl.presentation.screen.porting;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.content.api.presentation.screen.pdf.PdfViewerLauncher;
import kz.zalvafen.mnp.impl.R;
import kz.zalvafen.mnp.impl.presentation.screen.cart.MnpCartLauncher;

import org.jetbrains.annotations.NotNull;

public class PhoneNumberPortingFragmentDirections {
    /**
     * Private because the class only hosts the two static factories.
     */
    private PhoneNumberPortingFragmentDirections() {
    }

    /**
     * Passing null fails at once with IllegalArgumentException from the action's constructor.
     */
    @NotNull
    public static PhoneNumberPortingFragmentDirections.ActionPhoneNumberPortingToMnpCart actionPhoneNumberPortingToMnpCart(@NotNull MnpCartLauncher launcher) {
        return new PhoneNumberPortingFragmentDirections.ActionPhoneNumberPortingToMnpCart(launcher);
    }

    /**
     * Builds the PDF viewer navigation; a null launcher throws IllegalArgumentException straight
     * away.
     */
    @NotNull
    public static PhoneNumberPortingFragmentDirections.ToPdfViewerPage toPdfViewerPage(@NotNull PdfViewerLauncher launcher) {
        return new PhoneNumberPortingFragmentDirections.ToPdfViewerPage(launcher);
    }

    public static class ToPdfViewerPage implements NavDirections {
        /**
         * Only the "launcher" entry lives here; both the constructor and setLauncher refuse null,
         * so it is set from construction on.
         */
        @SuppressWarnings("MismatchedQueryAndUpdateOfCollection")
        private final HashMap arguments = new HashMap();

        private ToPdfViewerPage(@NotNull PdfViewerLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            arguments.put("launcher", launcher);
        }

        /**
         * Replaces the launcher on this action in place and returns the same object for chaining.
         */
        @SuppressWarnings("unchecked")
        @NotNull
        public PhoneNumberPortingFragmentDirections.ToPdfViewerPage setLauncher(@NotNull PdfViewerLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("launcher", launcher);
                return this;
            }
        }

        /**
         * Produces a new Bundle on every call, so callers may alter it freely. A launcher type
         * implementing neither Parcelable nor Serializable causes UnsupportedOperationException.
         */
        @Override
        @SuppressWarnings("unchecked")
        @NotNull
        public Bundle getArguments() {
            Bundle result = new Bundle();
            if (arguments.containsKey("launcher")) {
                PdfViewerLauncher launcher = (PdfViewerLauncher) arguments.get("launcher");
                // Parcelable wins when the launcher type implements both interfaces.
                if (Parcelable.class.isAssignableFrom(PdfViewerLauncher.class) || launcher == null) {
                    result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
                } else if (Serializable.class.isAssignableFrom(PdfViewerLauncher.class)) {
                    result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
                } else {
                    throw new UnsupportedOperationException(PdfViewerLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return result;
        }

        /**
         * Destination id in the navigation graph that NavController resolves when this action is
         * followed.
         */
        @Override
        public int getActionId() {
            return R.id.to_pdf_viewer_page;
        }

        @SuppressWarnings("ConstantConditions")
        @NotNull
        public PdfViewerLauncher getLauncher() {
            return (PdfViewerLauncher) arguments.get("launcher");
        }

        /**
         * Compares exact class, key presence, launcher equality and action id in that order,
         * returning false at the first difference.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            PhoneNumberPortingFragmentDirections.ToPdfViewerPage that = (PhoneNumberPortingFragmentDirections.ToPdfViewerPage) object;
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
         * Launcher first, then action id: a launcher hash of 2 and an action id of 10 give (31 +
         * 2) * 31 + 10 = 1033.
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
            return "ToPdfViewerPage(actionId=" + getActionId() + "){" +
                    "launcher=" + getLauncher() +
                    "}";
        }
    }

    public static class ActionPhoneNumberPortingToMnpCart implements NavDirections {
        /**
         * Holds the single "launcher" entry; null is refused on every write, so getLauncher
         * returns a non-null value.
         */
        @SuppressWarnings("MismatchedQueryAndUpdateOfCollection")
        private final HashMap arguments = new HashMap();

        private ActionPhoneNumberPortingToMnpCart(@NotNull MnpCartLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            arguments.put("launcher", launcher);
        }

        /**
         * Modifies this action in place; any code still holding it will navigate with the new
         * launcher.
         */
        @SuppressWarnings("unchecked")
        @NotNull
        public PhoneNumberPortingFragmentDirections.ActionPhoneNumberPortingToMnpCart setLauncher(@NotNull MnpCartLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("launcher", launcher);
                return this;
            }
        }

        /**
         * Each call returns a new Bundle with the launcher under "launcher", stored with
         * putParcelable when the type is Parcelable and with putSerializable when it is only
         * Serializable.
         */
        @Override
        @SuppressWarnings("unchecked")
        @NotNull
        public Bundle getArguments() {
            Bundle result = new Bundle();
            if (arguments.containsKey("launcher")) {
                MnpCartLauncher launcher = (MnpCartLauncher) arguments.get("launcher");
                if (Parcelable.class.isAssignableFrom(MnpCartLauncher.class) || launcher == null) {
                    result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
                } else if (Serializable.class.isAssignableFrom(MnpCartLauncher.class)) {
                    result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
                } else {
                    throw new UnsupportedOperationException(MnpCartLauncher.class.getName()
                            + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return result;
        }

        /**
         * Resource id of the cart transition in the navigation graph, used by NavController to
         * find the destination.
         */
        @Override
        public int getActionId() {
            return R.id.action_phone_number_porting_to_mnp_cart;
        }

        @SuppressWarnings("ConstantConditions")
        @NotNull
        public MnpCartLauncher getLauncher() {
            return (MnpCartLauncher) arguments.get("launcher");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            PhoneNumberPortingFragmentDirections.ActionPhoneNumberPortingToMnpCart that = (PhoneNumberPortingFragmentDirections.ActionPhoneNumberPortingToMnpCart) object;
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
         * Combines the launcher hash with the action id using the same 31-based scheme as the
         * other action, keeping it consistent with equals.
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
            return "ActionPhoneNumberPortingToMnpCart(actionId=" + getActionId() + "){" +
                    "launcher=" + getLauncher() +
                    "}";
        }
    }
}
