/*
 * Builds the navigation requests that leave the service detail screen, each pairing an action id
 * from R.id with the argument Bundle the target expects. Each static factory covers one
 * destination. Six of them create a nested NavDirections class that stores a required launcher in
 * a HashMap under "launcher" and writes it into a new Bundle in getArguments. toContacts returns
 * an ActionOnlyNavDirections with no arguments, and toServiceDetail delegates to
 * ServiceDetailNavGraphDirections. NavController.navigate accepts these objects and uses their
 * action id and arguments, so each key written here must match the key its destination reads.
 */
package kz.zalvafen.service.impl.presentation.screen.detail;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.browser.api.presentation.screen.BrowserLauncher;
import kz.zalvafen.calllogs.api.presentation.screen.call.logs.CallLogsLauncher;
import kz.zalvafen.chooserefill.api.presentation.choose.ChooseRefillLauncher;
import kz.zalvafen.ringtone.api.presentation.screen.list.RingtoneListLauncher;
import kz.zalvafen.ringtone.api.presentation.screen.main.RingtonesLauncher;
import kz.zalvafen.service.api.presentation.screen.detail.ServiceDetailLauncher;
import kz.zalvafen.service.api.presentation.screen.operation.ServiceOperationLauncher;
import kz.zalvafen.service.impl.R;
import kz.zalvafen.service.impl.ServiceDetailNavGraphDirections;

public class ServiceDetailFragmentDirections {
    /**
     * The constructor is private; callers use the static factories only.
     */
    private ServiceDetailFragmentDirections() {
    }

    @NonNull
    public static ToBrowser toBrowser(@NonNull BrowserLauncher launcher) {
        // The ToBrowser constructor rejects a null launcher with IllegalArgumentException, so that
        // failure surfaces at this call and not later, at navigation time.
        return new ToBrowser(launcher);
    }

    @NonNull
    public static ToServiceOperationBottomSheet toServiceOperationBottomSheet(
            @NonNull ServiceOperationLauncher launcher) {
        return new ToServiceOperationBottomSheet(launcher);
    }

    @NonNull
    public static ToRingtonesList toRingtonesList(@NonNull RingtoneListLauncher launcher) {
        return new ToRingtonesList(launcher);
    }

    @NonNull
    public static ToRingtones toRingtones(@NonNull RingtonesLauncher launcher) {
        return new ToRingtones(launcher);
    }

    @NonNull
    public static NavDirections toContacts() {
        // No arguments are attached: the returned object gives an empty Bundle from getArguments,
        // and only R.id.toContacts identifies the target.
        return new ActionOnlyNavDirections(R.id.toContacts);
    }

    @NonNull
    public static ToCallLogs toCallLogs(@NonNull CallLogsLauncher launcher) {
        return new ToCallLogs(launcher);
    }

    @NonNull
    public static ToMfsChooseRefill toMfsChooseRefill(@NonNull ChooseRefillLauncher launcher) {
        return new ToMfsChooseRefill(launcher);
    }

    @NonNull
    public static ServiceDetailNavGraphDirections.ToServiceDetail toServiceDetail(
            @NonNull ServiceDetailLauncher launcher) {
        // Delegates to ServiceDetailNavGraphDirections, so the action id and the argument handling
        // for this route come from that class.
        return ServiceDetailNavGraphDirections.toServiceDetail(launcher);
    }

    /**
     * A request to open the service operation bottom sheet, holding one required
     * ServiceOperationLauncher. It stays mutable: setLauncher can replace the value after
     * construction.
     */
    public static class ToServiceOperationBottomSheet implements NavDirections {
        /**
         * The constructor always puts "launcher" here, and setLauncher refuses null, so
         * getLauncher never returns null for an instance made by the factory.
         */
        private final HashMap arguments = new HashMap();

        private ToServiceOperationBottomSheet(@NonNull ServiceOperationLauncher launcher) {
            // Null is rejected here and in setLauncher, which keeps the @NonNull contract of
            // getLauncher true.
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("launcher", launcher);
        }

        @NonNull
        public ToServiceOperationBottomSheet setLauncher(@NonNull ServiceOperationLauncher launcher
        ) {
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("launcher", launcher);
            // Returns this so calls can be chained. The value is replaced in place, so anyone
            // holding this object sees the new launcher.
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        @Override
        public Bundle getArguments() {
            // A new Bundle is made on each call, so changes to it do not flow back into this
            // object's map.
            Bundle __result = new Bundle();
            if (arguments.containsKey("launcher")) {
                ServiceOperationLauncher launcher = (ServiceOperationLauncher) arguments.get("launcher");
                // The branch is chosen from the declared ServiceOperationLauncher type. If it
                // extends Parcelable, putParcelable is used; otherwise putSerializable is used if
                // it extends Serializable; otherwise UnsupportedOperationException is thrown. A
                // null value also takes the Parcelable branch.
                if (Parcelable.class.isAssignableFrom(ServiceOperationLauncher.class) || launcher == null) {
                    __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
                } else if (Serializable.class.isAssignableFrom(ServiceOperationLauncher.class)) {
                    __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
                } else {
                    throw new UnsupportedOperationException(ServiceOperationLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // A fixed resource id per class. The navigation graph resolves it to the target
            // destination.
            return R.id.toServiceOperationBottomSheet;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ServiceOperationLauncher getLauncher() {
            return (ServiceOperationLauncher) arguments.get("launcher");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToServiceOperationBottomSheet that = (ToServiceOperationBottomSheet) object;
            // Key presence is compared first, then the launchers by their own equals, then the
            // action id. All three must agree for two requests to be equal.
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
            result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
            // Example: a launcher hashCode of 5 and an action id of 7 give 31 * (31 * 1 + 5) + 7 =
            // 1123. The int arithmetic wraps silently on overflow.
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Prints the numeric action id, not its resource name, followed by the launcher's own
            // toString.
            return "ToServiceOperationBottomSheet(actionId=" + getActionId() + "){"
                    + "launcher=" + getLauncher()
                    + "}";
        }
    }

    /**
     * A request for action R.id.toRingtonesList carrying a required RingtoneListLauncher. It is
     * created only through toRingtonesList, because the constructor is private.
     */
    public static class ToRingtonesList implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ToRingtonesList(@NonNull RingtoneListLauncher launcher) {
            // A null launcher throws IllegalArgumentException before anything is stored, so no
            // request without a launcher can exist.
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("launcher", launcher);
        }

        @NonNull
        public ToRingtonesList setLauncher(@NonNull RingtoneListLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            // The map holds one value per key, so this overwrites the previous launcher rather
            // than adding a second one.
            this.arguments.put("launcher", launcher);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("launcher")) {
                RingtoneListLauncher launcher = (RingtoneListLauncher) arguments.get("launcher");
                // Chooses putParcelable or putSerializable from the interfaces
                // RingtoneListLauncher declares. The receiving screen must read the value back
                // under "launcher" as the same kind.
                if (Parcelable.class.isAssignableFrom(RingtoneListLauncher.class) || launcher == null) {
                    __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
                } else if (Serializable.class.isAssignableFrom(RingtoneListLauncher.class)) {
                    __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
                } else {
                    throw new UnsupportedOperationException(RingtoneListLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.toRingtonesList;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public RingtoneListLauncher getLauncher() {
            return (RingtoneListLauncher) arguments.get("launcher");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToRingtonesList that = (ToRingtonesList) object;
            // Both sides always hold the key once built through the factory, so in practice
            // equality comes down to the launcher comparison and the action id.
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
            // The launcher hash is mixed in before the action id. Example: a launcher hash of 0
            // and an action id of 7 give 31 * 31 + 7 = 968.
            result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Used only for display and logging; it has no part in equals or in the Bundle
            // contents.
            return "ToRingtonesList(actionId=" + getActionId() + "){"
                    + "launcher=" + getLauncher()
                    + "}";
        }
    }

    /**
     * A request for action R.id.toRingtones carrying a required RingtonesLauncher. It is distinct
     * from ToRingtonesList in both its launcher type and its action id.
     */
    public static class ToRingtones implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ToRingtones(@NonNull RingtonesLauncher launcher) {
            // Fails fast on null, so getArguments always has a launcher to write for instances of
            // this class.
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("launcher", launcher);
        }

        @NonNull
        public ToRingtones setLauncher(@NonNull RingtonesLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            // Replaces the stored launcher and returns the same object for chaining. No copy of
            // the request is made.
            this.arguments.put("launcher", launcher);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("launcher")) {
                RingtonesLauncher launcher = (RingtonesLauncher) arguments.get("launcher");
                // The RingtonesLauncher type decides between Parcelable and Serializable storage.
                // A type with neither makes this call throw, and so does navigation that asks for
                // the arguments.
                if (Parcelable.class.isAssignableFrom(RingtonesLauncher.class) || launcher == null) {
                    __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
                } else if (Serializable.class.isAssignableFrom(RingtonesLauncher.class)) {
                    __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
                } else {
                    throw new UnsupportedOperationException(RingtonesLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // The same constant for every instance, so equals and hashCode both include it
            // alongside the launcher.
            return R.id.toRingtones;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public RingtonesLauncher getLauncher() {
            // The cast cannot fail for objects of this class, because only the constructor and
            // setLauncher write to the map and both accept only RingtonesLauncher.
            return (RingtonesLauncher) arguments.get("launcher");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToRingtones that = (ToRingtones) object;
            if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
                return false;
            }
            // A null-safe comparison: two null launchers count as equal, and a null launcher never
            // equals a non-null one.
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
            result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ToRingtones(actionId=" + getActionId() + "){"
                    + "launcher=" + getLauncher()
                    + "}";
        }
    }

    /**
     * A request for action R.id.toMfsChooseRefill carrying a required ChooseRefillLauncher. The
     * factory toMfsChooseRefill is the only way to create one.
     */
    public static class ToMfsChooseRefill implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ToMfsChooseRefill(@NonNull ChooseRefillLauncher launcher) {
            // A null launcher is refused with IllegalArgumentException, which keeps the @NonNull
            // promise of getLauncher.
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("launcher", launcher);
        }

        @NonNull
        public ToMfsChooseRefill setLauncher(@NonNull ChooseRefillLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            // Overwrites the single "launcher" entry; the previous value is dropped from this
            // request.
            this.arguments.put("launcher", launcher);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("launcher")) {
                ChooseRefillLauncher launcher = (ChooseRefillLauncher) arguments.get("launcher");
                // Writes the launcher as Parcelable when ChooseRefillLauncher extends Parcelable,
                // otherwise as Serializable. If it extends neither, UnsupportedOperationException
                // is thrown here.
                if (Parcelable.class.isAssignableFrom(ChooseRefillLauncher.class) || launcher == null) {
                    __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
                } else if (Serializable.class.isAssignableFrom(ChooseRefillLauncher.class)) {
                    __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
                } else {
                    throw new UnsupportedOperationException(ChooseRefillLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.toMfsChooseRefill;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ChooseRefillLauncher getLauncher() {
            return (ChooseRefillLauncher) arguments.get("launcher");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToMfsChooseRefill that = (ToMfsChooseRefill) object;
            // Presence of the key is checked before the values, then the action id, in the same
            // order as the other request classes here.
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
            // Starts from 1 and folds in the launcher hash, then the action id. Equal requests
            // therefore get equal hashes, as HashMap and HashSet require.
            result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ToMfsChooseRefill(actionId=" + getActionId() + "){"
                    + "launcher=" + getLauncher()
                    + "}";
        }
    }

    /**
     * A request for action R.id.toCallLogs carrying a required CallLogsLauncher, built only
     * through toCallLogs.
     */
    public static class ToCallLogs implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ToCallLogs(@NonNull CallLogsLauncher launcher) {
            // Null is rejected before storing, so the map never lacks "launcher" for an object of
            // this class.
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("launcher", launcher);
        }

        @NonNull
        public ToCallLogs setLauncher(@NonNull CallLogsLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            // Replaces the value under "launcher" and returns this, so setLauncher can be chained
            // right after toCallLogs.
            this.arguments.put("launcher", launcher);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("launcher")) {
                CallLogsLauncher launcher = (CallLogsLauncher) arguments.get("launcher");
                // The branch depends on the interfaces CallLogsLauncher declares. Parcelable wins
                // when both apply, and a null value is also written through putParcelable.
                if (Parcelable.class.isAssignableFrom(CallLogsLauncher.class) || launcher == null) {
                    __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
                } else if (Serializable.class.isAssignableFrom(CallLogsLauncher.class)) {
                    __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
                } else {
                    throw new UnsupportedOperationException(CallLogsLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // The resource id the navigation graph uses to find the call logs destination from
            // this screen.
            return R.id.toCallLogs;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public CallLogsLauncher getLauncher() {
            return (CallLogsLauncher) arguments.get("launcher");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToCallLogs that = (ToCallLogs) object;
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
            result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
            // Example: a launcher hash of 10 and an action id of 3 give 31 * (31 + 10) + 3 = 1274.
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ToCallLogs(actionId=" + getActionId() + "){"
                    + "launcher=" + getLauncher()
                    + "}";
        }
    }

    /**
     * A request for action R.id.toBrowser carrying a required BrowserLauncher, created through
     * toBrowser.
     */
    public static class ToBrowser implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ToBrowser(@NonNull BrowserLauncher launcher) {
            // The same null rule as the other requests: IllegalArgumentException, with nothing
            // stored.
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("launcher", launcher);
        }

        @NonNull
        public ToBrowser setLauncher(@NonNull BrowserLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            // The new launcher takes effect on the next getArguments call, because the Bundle is
            // built fresh each time.
            this.arguments.put("launcher", launcher);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("launcher")) {
                BrowserLauncher launcher = (BrowserLauncher) arguments.get("launcher");
                // Chooses storage from BrowserLauncher's declared interfaces. The destination has
                // to read "launcher" back with the matching Parcelable or Serializable getter.
                if (Parcelable.class.isAssignableFrom(BrowserLauncher.class) || launcher == null) {
                    __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
                } else if (Serializable.class.isAssignableFrom(BrowserLauncher.class)) {
                    __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
                } else {
                    throw new UnsupportedOperationException(BrowserLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.toBrowser;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public BrowserLauncher getLauncher() {
            return (BrowserLauncher) arguments.get("launcher");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToBrowser that = (ToBrowser) object;
            // Compares key presence, then launchers by equals, then action ids. Any mismatch
            // returns false at once.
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
            result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
            // The action id is added last, so two requests with the same launcher but different
            // classes would still differ here. equals already separates them by class.
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Shows the action id as a number and the launcher through its own toString.
            return "ToBrowser(actionId=" + getActionId() + "){"
                    + "launcher=" + getLauncher()
                    + "}";
        }
    }
}
