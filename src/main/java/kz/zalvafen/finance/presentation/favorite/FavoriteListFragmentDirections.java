/*
 * Builds the navigation actions that leave the favorites list: the shared result screen, a payment
 * screen, and a phone transfer screen. The result action is delegated to MfsNavGraphDirections.
 * The other two are NavDirections objects that keep their arguments in a private HashMap and build
 * a new Bundle on each getArguments call. paymentService must be non-null, while paymentFields and
 * transferDetails may be null. Both constructors put every argument key, so getArguments always
 * writes every argument, null ones included.
 */
package kz.zalvafen.finance.presentation.favorite;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;

import kz.zalvafen.finance.MfsNavGraphDirections;
import kz.zalvafen.finance.R;
import kz.zalvafen.finance.presentation.model.payment.regular.MfsFieldDataUi;
import kz.zalvafen.finance.presentation.model.payment.regular.PaymentServiceUi;
import kz.zalvafen.finance.presentation.model.transfer.phone.TransferDetailsUi;
import kz.zalvafen.finance.presentation.result.ResultLauncher;

public class FavoriteListFragmentDirections {
  private FavoriteListFragmentDirections() {
  }

  /**
   * Delegates so that this screen and others share one result action and its argument handling.
   */
  @NonNull
  public static MfsNavGraphDirections.ToResultFragment toResultFragment(
      @NonNull ResultLauncher launcher) {
    return MfsNavGraphDirections.toResultFragment(launcher);
  }

  /**
   * paymentFields has no null annotation and no check, so a null array is accepted and later
   * written to the Bundle as null.
   */
  @NonNull
  public static ToPaymentFragment toPaymentFragment(@NonNull PaymentServiceUi paymentService,
      MfsFieldDataUi[] paymentFields) {
    return new ToPaymentFragment(paymentService, paymentFields);
  }

  @NonNull
  public static ToPhoneTransferFragment toPhoneTransferFragment(
      @Nullable TransferDetailsUi transferDetails) {
    return new ToPhoneTransferFragment(transferDetails);
  }

  @SuppressWarnings("unused")
  public static class ToPaymentFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToPaymentFragment(@NonNull PaymentServiceUi paymentService,
        MfsFieldDataUi[] paymentFields) {
      // Only the service is checked; the constructor rejects null here before anything is stored.
      if (paymentService == null) {
        throw new IllegalArgumentException("Argument \"paymentService\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("paymentService", paymentService);
      // The array is stored as given rather than copied, so changes the caller makes to its
      // elements before navigation appear in the Bundle.
      this.arguments.put("paymentFields", paymentFields);
    }

    @NonNull
    public ToPaymentFragment setPaymentService(@NonNull PaymentServiceUi paymentService) {
      if (paymentService == null) {
        throw new IllegalArgumentException("Argument \"paymentService\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("paymentService", paymentService);
      return this;
    }

    @NonNull
    public ToPaymentFragment setPaymentFields(MfsFieldDataUi[] paymentFields) {
      this.arguments.put("paymentFields", paymentFields);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("paymentService")) {
        PaymentServiceUi paymentService = (PaymentServiceUi) arguments.get("paymentService");
        // The branch is chosen from PaymentServiceUi's declared type, and a null value would take
        // the Parcelable path.
        if (Parcelable.class.isAssignableFrom(PaymentServiceUi.class) || paymentService == null) {
          __result.putParcelable("paymentService", Parcelable.class.cast(paymentService));
        } else if (Serializable.class.isAssignableFrom(PaymentServiceUi.class)) {
          __result.putSerializable("paymentService", Serializable.class.cast(paymentService));
        } else {
          throw new UnsupportedOperationException(PaymentServiceUi.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("paymentFields")) {
        MfsFieldDataUi[] paymentFields = (MfsFieldDataUi[]) arguments.get("paymentFields");
        // Written directly as a Parcelable array, which compiles only because MfsFieldDataUi is
        // Parcelable; a null array is stored as a null entry under the key.
        __result.putParcelableArray("paymentFields", paymentFields);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.toPaymentFragment;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public PaymentServiceUi getPaymentService() {
      // Cannot return null once the object is built, because both the constructor and the setter
      // reject null.
      return (PaymentServiceUi) arguments.get("paymentService");
    }

    @SuppressWarnings("unchecked")
    public MfsFieldDataUi[] getPaymentFields() {
      return (MfsFieldDataUi[]) arguments.get("paymentFields");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToPaymentFragment that = (ToPaymentFragment) object;
      // Each argument is compared by key presence and then value, in the same order as
      // getArguments writes them, before the action id.
      if (arguments.containsKey("paymentService") != that.arguments.containsKey("paymentService")) {
        return false;
      }
      if (getPaymentService() != null ? !getPaymentService().equals(that.getPaymentService()) : that.getPaymentService() != null) {
        return false;
      }
      if (arguments.containsKey("paymentFields") != that.arguments.containsKey("paymentFields")) {
        return false;
      }
      if (getPaymentFields() != null ? !getPaymentFields().equals(that.getPaymentFields()) : that.getPaymentFields() != null) {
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
      result = 31 * result + (getPaymentService() != null ? getPaymentService().hashCode() : 0);
      // Arrays.hashCode returns 0 for a null array. With service hash s, fields hash f and action
      // id A, the result is 29791 + 961s + 31f + A.
      result = 31 * result + Arrays.hashCode(getPaymentFields());
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToPaymentFragment(actionId=" + getActionId() + "){"
          + "paymentService=" + getPaymentService()
          + ", paymentFields=" + getPaymentFields()
          + "}";
    }
  }

  @SuppressWarnings("unused")
  public static class ToPhoneTransferFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToPhoneTransferFragment(@Nullable TransferDetailsUi transferDetails) {
      // The key is stored even when the value is null, so getArguments always writes a
      // transferDetails entry.
      this.arguments.put("transferDetails", transferDetails);
    }

    @NonNull
    public ToPhoneTransferFragment setTransferDetails(@Nullable TransferDetailsUi transferDetails) {
      this.arguments.put("transferDetails", transferDetails);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("transferDetails")) {
        TransferDetailsUi transferDetails = (TransferDetailsUi) arguments.get("transferDetails");
        // When transferDetails is null this branch is taken whatever the type implements, so the
        // Bundle holds a null parcelable under the key.
        if (Parcelable.class.isAssignableFrom(TransferDetailsUi.class) || transferDetails == null) {
          __result.putParcelable("transferDetails", Parcelable.class.cast(transferDetails));
        } else if (Serializable.class.isAssignableFrom(TransferDetailsUi.class)) {
          __result.putSerializable("transferDetails", Serializable.class.cast(transferDetails));
        } else {
          throw new UnsupportedOperationException(TransferDetailsUi.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      // The fixed action id identifies this action when navigation looks it up and when instances
      // are compared.
      return R.id.toPhoneTransferFragment;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public TransferDetailsUi getTransferDetails() {
      return (TransferDetailsUi) arguments.get("transferDetails");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToPhoneTransferFragment that = (ToPhoneTransferFragment) object;
      // Two instances built with null details compare equal, because both hold the key and both
      // getters return null.
      if (arguments.containsKey("transferDetails") != that.arguments.containsKey("transferDetails")) {
        return false;
      }
      if (getTransferDetails() != null ? !getTransferDetails().equals(that.getTransferDetails()) : that.getTransferDetails() != null) {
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
      // A null value adds 0, so with null details and action id A the result is 31 * 31 + A, which
      // is 961 + A.
      result = 31 * result + (getTransferDetails() != null ? getTransferDetails().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToPhoneTransferFragment(actionId=" + getActionId() + "){"
          + "transferDetails=" + getTransferDetails()
          + "}";
    }
  }
}
