/*
 * Builds navigation actions: each static factory takes one launcher value and returns a
 * NavDirections object that pairs a fixed action id from R with that launcher, stored under the
 * key "launcher". The ten nested classes each hold one launcher in a private map. They turn it
 * into a fresh Bundle only when getArguments is called, choosing Parcelable or Serializable
 * storage from the launcher's declared type. Four more factories forward to
 * EshopMainNavGraphDirections and return whatever it builds, so callers reach those actions
 * through this one class too. Every nested object compares and hashes by its launcher and action
 * id, so two objects built from equal launchers are equal.
 */
package kz.zalvafen.eshop.presentation.screen.cart;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.content.api.presentation.screen.pdf.PdfViewerLauncher;
import kz.zalvafen.delivery.api.presentation.screen.delivery.SelectDeliveryOptionLauncher;
import kz.zalvafen.eshop.EshopMainNavGraphDirections;
import kz.zalvafen.eshop.R;
import kz.zalvafen.eshop.presentation.screen.cart.dialogs.phone.number.EnterPhoneNumberLauncher;
import kz.zalvafen.eshop.presentation.screen.cart.gift.GiftDetailsLauncher;
import kz.zalvafen.eshop.presentation.screen.order.success.OrderSuccessLauncher;
import kz.zalvafen.eshop.presentation.screen.products.verification.main.VerificationLauncher;
import kz.zalvafen.otp.api.presentation.screen.otp.OtpLauncher;
import kz.zalvafen.payment.api.presentation.screen.process.PaymentProcessLauncher;
import kz.zalvafen.payment.api.presentation.screen.select.SelectPaymentTypeLauncher;
import kz.zalvafen.scoring.api.presentation.screen.scoring.ScoringLauncher;
import kz.zalvafen.tariff.api.presentation.screen.details.TariffDetailsLauncher;

public class DeviceCartFragmentDirections {

    /**
     * With a private constructor the class is never instantiated; callers use only the static
     * factories.
     */
    private DeviceCartFragmentDirections() {

    }

    /**
     * Wraps the launcher in a ToSelectDeliveryOptionPage; a null launcher makes the nested
     * constructor throw IllegalArgumentException here, at creation, rather than later at
     * navigation.
     */
    @NonNull
    public static ToSelectDeliveryOptionPage toSelectDeliveryOptionPage(@NonNull SelectDeliveryOptionLauncher launcher) {
        return new ToSelectDeliveryOptionPage(launcher);
    }

    /**
     * Takes a PaymentProcessLauncher, not a ScoringLauncher; the bank scoring action and the
     * scoring init action further down carry different launcher types, so the two are not
     * interchangeable.
     */
    @NonNull
    public static ToBankScoringPage toBankScoringPage(@NonNull PaymentProcessLauncher launcher) {
        return new ToBankScoringPage(launcher);
    }

    @NonNull
    public static ToTariffDetailsPage toTariffDetailsPage(@NonNull TariffDetailsLauncher launcher) {
        return new ToTariffDetailsPage(launcher);
    }

    @NonNull
    public static ToEnterPhoneNumberPage toEnterPhoneNumberPage(@NonNull EnterPhoneNumberLauncher launcher) {
        return new ToEnterPhoneNumberPage(launcher);
    }

    @NonNull
    public static ToPdfViewerPage toPdfViewerPage(@NonNull PdfViewerLauncher launcher) {
        return new ToPdfViewerPage(launcher);
    }

    @NonNull
    public static ToGiftDetailsPage toGiftDetailsPage(@NonNull GiftDetailsLauncher launcher) {
        return new ToGiftDetailsPage(launcher);
    }

    @NonNull
    public static ToSelectPaymentTypePage toSelectPaymentTypePage(@NonNull SelectPaymentTypeLauncher launcher) {
        return new ToSelectPaymentTypePage(launcher);
    }

    /**
     * The returned object's action id is R.id.to_verification_destination, whose name ends in
     * "destination" rather than "page" like its neighbours; callers must use the id as it stands.
     */
    @NonNull
    public static ToVerificationDestination toVerificationDestination(@NonNull VerificationLauncher launcher) {
        return new ToVerificationDestination(launcher);
    }

    @NonNull
    public static ToOtpFragment toOtpFragment(@NonNull OtpLauncher launcher) {
        return new ToOtpFragment(launcher);
    }

    @NonNull
    public static ToScoringInitPage toScoringInitPage(@NonNull ScoringLauncher launcher) {
        return new ToScoringInitPage(launcher);
    }

    /**
     * Forwards to EshopMainNavGraphDirections, so the action id and any arguments come from that
     * class and not from a nested class here; the return type is plain NavDirections.
     */
    @NonNull
    public static NavDirections toEshopChangeEsim() {
        return EshopMainNavGraphDirections.toEshopChangeEsim();
    }

    @NonNull
    public static NavDirections toEshopNumbers() {
        return EshopMainNavGraphDirections.toEshopNumbers();
    }

    /**
     * Like the two forwarders above, this one takes no argument and passes on exactly what
     * EshopMainNavGraphDirections returns.
     */
    @NonNull
    public static NavDirections toProductCatalogueNavGraph() {
        return EshopMainNavGraphDirections.toProductCatalogueNavGraph();
    }

    /**
     * Unlike the three forwarders above, this one returns the concrete nested type declared in
     * EshopMainNavGraphDirections instead of bare NavDirections, and hands the
     * OrderSuccessLauncher straight through to that class's factory.
     */
    @NonNull
    public static EshopMainNavGraphDirections.ToOrderSuccessNavGraph toOrderSuccessNavGraph(@NonNull OrderSuccessLauncher launcher) {
        return EshopMainNavGraphDirections.toOrderSuccessNavGraph(launcher);
    }

    /**
     * Action to the delivery option page carrying one SelectDeliveryOptionLauncher; the getters,
     * getArguments, equals and hashCode all read the launcher from the map below.
     */
    public static class ToSelectDeliveryOptionPage implements NavDirections {
        /**
         * Holds at most one entry, under the key "launcher"; the constructor always puts it, so
         * containsKey is true for every instance and setLauncher only replaces the value.
         */
        private final HashMap arguments = new HashMap();

        private ToSelectDeliveryOptionPage(@NonNull SelectDeliveryOptionLauncher launcher) {
            // @NonNull is only an annotation and does not stop a Java caller from passing null, so
            // this explicit check is what rejects it; the message names the argument.
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            // The same key string becomes the Bundle key in getArguments, so the receiving screen
            // must read "launcher" to get the value back.
            this.arguments.put("launcher", launcher);
        }

        /**
         * Replaces the stored launcher and returns this for chained calls; because equals and
         * hashCode depend on the launcher, changing it on an object already held as a HashMap key
         * or in a HashSet leaves it in the wrong bucket.
         */
        @NonNull
        public ToSelectDeliveryOptionPage setLauncher(@NonNull SelectDeliveryOptionLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("launcher", launcher);
            return this;
        }

        @NonNull
        @Override
        public Bundle getArguments() {
            // A new Bundle is built on each call, so changes a caller makes to the returned Bundle
            // never reach the stored map.
            Bundle __result = new Bundle();
            if (arguments.containsKey("launcher")) {
                SelectDeliveryOptionLauncher launcher = (SelectDeliveryOptionLauncher) arguments.get("launcher");
                // The test is on the declared type SelectDeliveryOptionLauncher, not on the
                // runtime object, so every instance takes the same branch: a type extending
                // Parcelable goes to putParcelable, otherwise one extending Serializable goes to
                // putSerializable. A null value would also take the Parcelable branch, since
                // Parcelable.class.cast(null) returns null without throwing, but the constructor
                // and setter keep null out.
                if (Parcelable.class.isAssignableFrom(SelectDeliveryOptionLauncher.class) || launcher == null) {
                    __result.putParcelable("launcher", Parcelable.class.cast(launcher));
                } else if (Serializable.class.isAssignableFrom(SelectDeliveryOptionLauncher.class)) {
                    __result.putSerializable("launcher", Serializable.class.cast(launcher));
                } else {
                    // Reached only when the declared type is neither Parcelable nor Serializable;
                    // the failure then appears when arguments are built for navigation, not when
                    // the object is constructed.
                    throw new UnsupportedOperationException(SelectDeliveryOptionLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // Fixed resource id; equals and hashCode include it even though every instance of this
            // class returns the same value.
            return R.id.to_select_delivery_option_page;
        }

        @NonNull
        public SelectDeliveryOptionLauncher getLauncher() {
            // Marked @NonNull because the constructor and setter never store null; the cast cannot
            // fail since only a SelectDeliveryOptionLauncher is ever put under this key.
            return (SelectDeliveryOptionLauncher) arguments.get("launcher");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            // Comparing getClass rather than using instanceof makes an object of any other class,
            // a subclass included, unequal, which keeps equals symmetric.
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToSelectDeliveryOptionPage that = (ToSelectDeliveryOptionPage) object;
            // Both sides always hold the key, so this check passes for any two instances built
            // here; the launcher comparison below is what decides.
            if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
                return false;
            }
            // Null-safe equality: if this launcher is null the other must be null too; otherwise
            // the launcher's own equals decides, so two actions match exactly when their launchers
            // do.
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
            // Uses the usual 31 multiplier: a launcher hash of 7 and an action id of 100 give
            // 31*1+7 = 38, then 31*38+100 = 1278. Large values wrap around in int arithmetic
            // without an exception.
            result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // The text depends on the launcher's own toString, and the action id appears as the
            // raw integer, not the resource name.
            return "ToSelectDeliveryOptionPage(actionId=" + getActionId() + "){"
                    + "launcher=" + getLauncher()
                    + "}";
        }
    }

    /**
     * Action to the bank scoring page carrying a PaymentProcessLauncher; it has the same map, null
     * checks, Bundle conversion and equality rules as ToSelectDeliveryOptionPage.
     */
    public static class ToBankScoringPage implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * Private, so instances come only from toBankScoringPage; this is the first point where a
         * null launcher is caught.
         */
        private ToBankScoringPage(@NonNull PaymentProcessLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("launcher", launcher);
        }

        /**
         * Returns the same instance after replacing the launcher, so
         * toBankScoringPage(a).setLauncher(b) yields an action carrying b, and a is no longer
         * referenced by it.
         */
        @NonNull
        public ToBankScoringPage setLauncher(@NonNull PaymentProcessLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("launcher", launcher);
            return this;
        }

        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("launcher")) {
                PaymentProcessLauncher launcher = (PaymentProcessLauncher) arguments.get("launcher");
                // The condition spans two lines but is the same test as in the other classes:
                // PaymentProcessLauncher's declared type picks putParcelable first, and
                // putSerializable only if it is not Parcelable.
                if (Parcelable.class.isAssignableFrom(PaymentProcessLauncher.class)
                        || launcher == null) {
                    __result.putParcelable("launcher", Parcelable.class.cast(launcher));
                } else if (Serializable.class.isAssignableFrom(PaymentProcessLauncher.class)) {
                    __result.putSerializable("launcher", Serializable.class.cast(launcher));
                } else {
                    throw new UnsupportedOperationException(PaymentProcessLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // This id differs from R.id.toScoringInitPage, so a ToBankScoringPage and a
            // ToScoringInitPage never compare equal, and getClass already separates them.
            return R.id.to_bank_scoring_page;
        }

        @NonNull
        public PaymentProcessLauncher getLauncher() {
            return (PaymentProcessLauncher) arguments.get("launcher");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToBankScoringPage that = (ToBankScoringPage) object;
            if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
                return false;
            }
            // Identity is not required: two distinct PaymentProcessLauncher objects that are equal
            // by their own equals make the two actions equal.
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
            // With a null launcher the first term adds 0, giving 31 and then 31*31+id = 961+id;
            // the constructor prevents that case, so the launcher hash is always part of the
            // result.
            result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ToBankScoringPage(actionId=" + getActionId() + "){"
                    + "launcher=" + getLauncher()
                    + "}";
        }
    }

    /**
     * Action to the tariff details page carrying a TariffDetailsLauncher, built only through
     * toTariffDetailsPage.
     */
    public static class ToTariffDetailsPage implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ToTariffDetailsPage(@NonNull TariffDetailsLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            // After this put the map has exactly one entry; no code here removes it, so
            // getLauncher never returns null for this object.
            this.arguments.put("launcher", launcher);
        }

        @NonNull
        public ToTariffDetailsPage setLauncher(@NonNull TariffDetailsLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("launcher", launcher);
            return this;
        }

        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // Always true for objects built here, so the Bundle handed over always carries the
            // launcher under "launcher"; an empty Bundle would be returned only if the key were
            // missing.
            if (arguments.containsKey("launcher")) {
                TariffDetailsLauncher launcher = (TariffDetailsLauncher) arguments.get("launcher");
                // Picks the storage from TariffDetailsLauncher's declared type; a launcher that is
                // Serializable only at runtime, through a subclass, still fails here unless the
                // declared type itself is Parcelable or Serializable.
                if (Parcelable.class.isAssignableFrom(TariffDetailsLauncher.class) || launcher == null) {
                    __result.putParcelable("launcher", Parcelable.class.cast(launcher));
                } else if (Serializable.class.isAssignableFrom(TariffDetailsLauncher.class)) {
                    __result.putSerializable("launcher", Serializable.class.cast(launcher));
                } else {
                    throw new UnsupportedOperationException(TariffDetailsLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // Resource id for this action; because it comes from R, its value is fixed when
            // resources are compiled and is the same for every instance.
            return R.id.to_tariff_details_page;
        }

        @NonNull
        public TariffDetailsLauncher getLauncher() {
            return (TariffDetailsLauncher) arguments.get("launcher");
        }

        @Override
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
            // For a launcher hash of 0 and an action id of 5 this gives 31*1+0 = 31, then 31*31+5
            // = 966.
            result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ToTariffDetailsPage(actionId=" + getActionId() + "){"
                    + "launcher=" + getLauncher()
                    + "}";
        }
    }

    /**
     * Action to the phone number entry page carrying an EnterPhoneNumberLauncher; its launcher
     * type is from this module, unlike most others, which come from separate api packages.
     */
    public static class ToEnterPhoneNumberPage implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ToEnterPhoneNumberPage(@NonNull EnterPhoneNumberLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("launcher", launcher);
        }

        /**
         * The null check runs before the put, so a rejected call leaves the previously stored
         * launcher in place.
         */
        @NonNull
        public ToEnterPhoneNumberPage setLauncher(@NonNull EnterPhoneNumberLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("launcher", launcher);
            return this;
        }

        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("launcher")) {
                EnterPhoneNumberLauncher launcher = (EnterPhoneNumberLauncher) arguments.get("launcher");
                // EnterPhoneNumberLauncher's declared type picks the Bundle method; if it
                // implements both interfaces, putParcelable wins because that branch is tested
                // first.
                if (Parcelable.class.isAssignableFrom(EnterPhoneNumberLauncher.class) || launcher == null) {
                    __result.putParcelable("launcher", Parcelable.class.cast(launcher));
                } else if (Serializable.class.isAssignableFrom(EnterPhoneNumberLauncher.class)) {
                    __result.putSerializable("launcher", Serializable.class.cast(launcher));
                } else {
                    throw new UnsupportedOperationException(EnterPhoneNumberLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // Fixed id for the phone number action; equals compares it even though it matches for
            // every ToEnterPhoneNumberPage.
            return R.id.to_enter_phone_number_page;
        }

        @NonNull
        public EnterPhoneNumberLauncher getLauncher() {
            return (EnterPhoneNumberLauncher) arguments.get("launcher");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToEnterPhoneNumberPage that = (ToEnterPhoneNumberPage) object;
            if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
                return false;
            }
            // The launcher's equals decides equality, so a launcher type that keeps Object's
            // identity equals makes two actions equal only when they share one launcher object.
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
            return "ToEnterPhoneNumberPage(actionId=" + getActionId() + "){"
                    + "launcher=" + getLauncher()
                    + "}";
        }
    }

    /**
     * Action to the PDF viewer page carrying a PdfViewerLauncher from the content api package.
     */
    public static class ToPdfViewerPage implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ToPdfViewerPage(@NonNull PdfViewerLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("launcher", launcher);
        }

        @NonNull
        public ToPdfViewerPage setLauncher(@NonNull PdfViewerLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("launcher", launcher);
            return this;
        }

        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("launcher")) {
                PdfViewerLauncher launcher = (PdfViewerLauncher) arguments.get("launcher");
                // Parcelable is tested first, then Serializable; an unsupported PdfViewerLauncher
                // type throws only when getArguments is called, since construction never touches
                // the Bundle.
                if (Parcelable.class.isAssignableFrom(PdfViewerLauncher.class) || launcher == null) {
                    __result.putParcelable("launcher", Parcelable.class.cast(launcher));
                } else if (Serializable.class.isAssignableFrom(PdfViewerLauncher.class)) {
                    __result.putSerializable("launcher", Serializable.class.cast(launcher));
                } else {
                    throw new UnsupportedOperationException(PdfViewerLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // Resource id for the PDF viewer action, used by getActionId, equals, hashCode and
            // toString alike.
            return R.id.to_pdf_viewer_page;
        }

        @NonNull
        public PdfViewerLauncher getLauncher() {
            return (PdfViewerLauncher) arguments.get("launcher");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToPdfViewerPage that = (ToPdfViewerPage) object;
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
            // Mixes the launcher hash first and the action id second; swapping the order would
            // change the values, though equal objects would still hash alike.
            result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ToPdfViewerPage(actionId=" + getActionId() + "){"
                    + "launcher=" + getLauncher()
                    + "}";
        }
    }

    /**
     * Action to the gift details page carrying a GiftDetailsLauncher; it follows the same map,
     * null check and equality rules as the other nested classes.
     */
    public static class ToGiftDetailsPage implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ToGiftDetailsPage(@NonNull GiftDetailsLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("launcher", launcher);
        }

        /**
         * Chaining returns this, so the object built by toGiftDetailsPage and the one returned
         * here are the same instance.
         */
        @NonNull
        public ToGiftDetailsPage setLauncher(@NonNull GiftDetailsLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("launcher", launcher);
            return this;
        }

        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("launcher")) {
                GiftDetailsLauncher launcher = (GiftDetailsLauncher) arguments.get("launcher");
                // GiftDetailsLauncher's declared type decides between putParcelable and
                // putSerializable; neither call runs for a type that implements neither interface.
                if (Parcelable.class.isAssignableFrom(GiftDetailsLauncher.class) || launcher == null) {
                    __result.putParcelable("launcher", Parcelable.class.cast(launcher));
                } else if (Serializable.class.isAssignableFrom(GiftDetailsLauncher.class)) {
                    __result.putSerializable("launcher", Serializable.class.cast(launcher));
                } else {
                    throw new UnsupportedOperationException(GiftDetailsLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.to_gift_details_page;
        }

        @NonNull
        public GiftDetailsLauncher getLauncher() {
            return (GiftDetailsLauncher) arguments.get("launcher");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToGiftDetailsPage that = (ToGiftDetailsPage) object;
            if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
                return false;
            }
            // Compares launchers through getLauncher on both sides, so a null on one side and a
            // value on the other returns false without calling equals on null.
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
            return "ToGiftDetailsPage(actionId=" + getActionId() + "){"
                    + "launcher=" + getLauncher()
                    + "}";
        }
    }

    /**
     * Action to the payment type selection page carrying a SelectPaymentTypeLauncher from the
     * payment api package.
     */
    public static class ToSelectPaymentTypePage implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ToSelectPaymentTypePage(@NonNull SelectPaymentTypeLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("launcher", launcher);
        }

        @NonNull
        public ToSelectPaymentTypePage setLauncher(@NonNull SelectPaymentTypeLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("launcher", launcher);
            return this;
        }

        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("launcher")) {
                SelectPaymentTypeLauncher launcher = (SelectPaymentTypeLauncher) arguments.get("launcher");
                // The Bundle gets the launcher as Parcelable or Serializable depending on
                // SelectPaymentTypeLauncher's declared type; the stored object itself is not
                // changed.
                if (Parcelable.class.isAssignableFrom(SelectPaymentTypeLauncher.class) || launcher == null) {
                    __result.putParcelable("launcher", Parcelable.class.cast(launcher));
                } else if (Serializable.class.isAssignableFrom(SelectPaymentTypeLauncher.class)) {
                    __result.putSerializable("launcher", Serializable.class.cast(launcher));
                } else {
                    throw new UnsupportedOperationException(SelectPaymentTypeLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // Resource id for the payment type action; the destination reached depends on where
            // this id is declared in the navigation resources.
            return R.id.to_select_payment_type_page;
        }

        @NonNull
        public SelectPaymentTypeLauncher getLauncher() {
            return (SelectPaymentTypeLauncher) arguments.get("launcher");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToSelectPaymentTypePage that = (ToSelectPaymentTypePage) object;
            if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
                return false;
            }
            // Equality depends only on the launcher and the action id, so two payment type actions
            // with equal launchers are interchangeable in hash-based collections.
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
            return "ToSelectPaymentTypePage(actionId=" + getActionId() + "){"
                    + "launcher=" + getLauncher()
                    + "}";
        }
    }

    /**
     * Action to the verification destination carrying a VerificationLauncher; its factory and id
     * keep the "Destination" name rather than "Page".
     */
    public static class ToVerificationDestination implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ToVerificationDestination(@NonNull VerificationLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("launcher", launcher);
        }

        @NonNull
        public ToVerificationDestination setLauncher(@NonNull VerificationLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("launcher", launcher);
            return this;
        }

        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("launcher")) {
                VerificationLauncher launcher = (VerificationLauncher) arguments.get("launcher");
                // VerificationLauncher's declared type picks the Bundle method; if it is neither
                // Parcelable nor Serializable the else branch throws
                // UnsupportedOperationException.
                if (Parcelable.class.isAssignableFrom(VerificationLauncher.class) || launcher == null) {
                    __result.putParcelable("launcher", Parcelable.class.cast(launcher));
                } else if (Serializable.class.isAssignableFrom(VerificationLauncher.class)) {
                    __result.putSerializable("launcher", Serializable.class.cast(launcher));
                } else {
                    throw new UnsupportedOperationException(VerificationLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // Id named to_verification_destination; equals and hashCode both read it through
            // getActionId.
            return R.id.to_verification_destination;
        }

        @NonNull
        public VerificationLauncher getLauncher() {
            return (VerificationLauncher) arguments.get("launcher");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToVerificationDestination that = (ToVerificationDestination) object;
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
            // For a launcher hash of 2 and action id 10 the steps are 31*1+2 = 33, then 31*33+10 =
            // 1033.
            result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ToVerificationDestination(actionId=" + getActionId() + "){"
                    + "launcher=" + getLauncher()
                    + "}";
        }
    }

    /**
     * Action to the Otp fragment carrying an OtpLauncher from the otp api package.
     */
    public static class ToOtpFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ToOtpFragment(@NonNull OtpLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("launcher", launcher);
        }

        @NonNull
        public ToOtpFragment setLauncher(@NonNull OtpLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("launcher", launcher);
            return this;
        }

        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("launcher")) {
                OtpLauncher launcher = (OtpLauncher) arguments.get("launcher");
                // OtpLauncher's declared type chooses putParcelable or putSerializable; the test
                // runs on each getArguments call and gives the same answer every time.
                if (Parcelable.class.isAssignableFrom(OtpLauncher.class) || launcher == null) {
                    __result.putParcelable("launcher", Parcelable.class.cast(launcher));
                } else if (Serializable.class.isAssignableFrom(OtpLauncher.class)) {
                    __result.putSerializable("launcher", Serializable.class.cast(launcher));
                } else {
                    throw new UnsupportedOperationException(OtpLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // The id name toOtpFragment is camel case unlike most ids here; the value is whatever
            // R assigns to it.
            return R.id.toOtpFragment;
        }

        @NonNull
        public OtpLauncher getLauncher() {
            return (OtpLauncher) arguments.get("launcher");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToOtpFragment that = (ToOtpFragment) object;
            if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
                return false;
            }
            // A differing OtpLauncher makes the actions unequal before the action id is compared.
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
            return "ToOtpFragment(actionId=" + getActionId() + "){"
                    + "launcher=" + getLauncher()
                    + "}";
        }
    }

    /**
     * Action to the scoring init page carrying a ScoringLauncher, distinct from ToBankScoringPage,
     * which carries a PaymentProcessLauncher.
     */
    public static class ToScoringInitPage implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ToScoringInitPage(@NonNull ScoringLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("launcher", launcher);
        }

        @NonNull
        public ToScoringInitPage setLauncher(@NonNull ScoringLauncher launcher) {
            if (launcher == null) {
                throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("launcher", launcher);
            return this;
        }

        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("launcher")) {
                ScoringLauncher launcher = (ScoringLauncher) arguments.get("launcher");
                // ScoringLauncher's declared type selects the Bundle method; a null value would go
                // to putParcelable, but the constructor and setter reject null first.
                if (Parcelable.class.isAssignableFrom(ScoringLauncher.class) || launcher == null) {
                    __result.putParcelable("launcher", Parcelable.class.cast(launcher));
                } else if (Serializable.class.isAssignableFrom(ScoringLauncher.class)) {
                    __result.putSerializable("launcher", Serializable.class.cast(launcher));
                } else {
                    throw new UnsupportedOperationException(ScoringLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // The id name toScoringInitPage is camel case; equals and hashCode depend on it as for
            // every other nested action.
            return R.id.toScoringInitPage;
        }

        @NonNull
        public ScoringLauncher getLauncher() {
            return (ScoringLauncher) arguments.get("launcher");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToScoringInitPage that = (ToScoringInitPage) object;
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
            // A launcher hash of 1 with action id 3 gives 31*1+1 = 32, then 31*32+3 = 995.
            result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Prints the class name, the raw action id and the launcher's toString, for example
            // ToScoringInitPage(actionId=3){launcher=...} when the id is 3.
            return "ToScoringInitPage(actionId=" + getActionId() + "){"
                    + "launcher=" + getLauncher()
                    + "}";
        }
    }
}
