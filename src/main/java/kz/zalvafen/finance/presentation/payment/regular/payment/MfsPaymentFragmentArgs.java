/*
 * Holds the two arguments of the payment screen, a payment service and an array of field data, in
 * one map keyed by the same strings used in a Bundle or SavedStateHandle. Instances come from
 * fromBundle, fromSavedStateHandle or the Builder, and toBundle or toSavedStateHandle turn them
 * back into those containers, so the key strings must stay identical across all of these methods.
 * fromBundle, fromSavedStateHandle and the Builder's constructor and setter reject a null
 * paymentService. paymentFields must be present as a key, but its value is not checked for null.
 * equals, hashCode and toString read through the getters, so they see exactly what the map holds.
 */
package kz.zalvafen.finance.presentation.payment.regular.payment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;

import kz.zalvafen.finance.presentation.model.payment.regular.MfsFieldDataUi;
import kz.zalvafen.finance.presentation.model.payment.regular.PaymentServiceUi;

public class MfsPaymentFragmentArgs implements NavArgs {
  /**
   * Backing store for both arguments; a key exists only once it has been put, which is what the
   * containsKey checks in toBundle, toSavedStateHandle and equals test.
   */
  private final HashMap arguments = new HashMap();

  private MfsPaymentFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private MfsPaymentFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static MfsPaymentFragmentArgs fromBundle(@NonNull Bundle bundle) {
    MfsPaymentFragmentArgs __result = new MfsPaymentFragmentArgs();
    // The class loader is set before any read so the Bundle can rebuild the app's own Parcelable
    // classes when it unparcels; without it, reading paymentService can fail to find the class.
    bundle.setClassLoader(MfsPaymentFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("paymentService")) {
      // The check is on the declared class, not on the stored value, so whether this branch or the
      // exception is taken never depends on the Bundle's contents.
      if (Parcelable.class.isAssignableFrom(PaymentServiceUi.class) || Serializable.class.isAssignableFrom(PaymentServiceUi.class)) {
        PaymentServiceUi paymentService = (PaymentServiceUi) bundle.get("paymentService");
        // A key that is present with a null value is rejected just like a missing key.
        if (paymentService == null) {
          throw new IllegalArgumentException("Argument \"paymentService\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("paymentService", paymentService);
      } else {
        throw new UnsupportedOperationException(PaymentServiceUi.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"paymentService\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("paymentFields")) {
      // getParcelableArray returns a Parcelable[], and casting that straight to MfsFieldDataUi[]
      // would throw ClassCastException, so the elements are copied into a new typed array; an
      // element of another type makes arraycopy throw ArrayStoreException. Example: a 3-element
      // array becomes a new MfsFieldDataUi[3] holding the same element references.
      Parcelable[] __array = bundle.getParcelableArray("paymentFields");
      MfsFieldDataUi[] paymentFields = null;
      if (__array != null) {
        paymentFields = new MfsFieldDataUi[__array.length];
        System.arraycopy(__array, 0, paymentFields, 0, __array.length);
      }
      // A present key with a null array is stored as null rather than rejected.
      __result.arguments.put("paymentFields", paymentFields);
    } else {
      throw new IllegalArgumentException("Required argument \"paymentFields\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static MfsPaymentFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    MfsPaymentFragmentArgs __result = new MfsPaymentFragmentArgs();
    // Same rules as fromBundle, but the handle returns typed values, so no class loader or array
    // copy step is needed.
    if (savedStateHandle.contains("paymentService")) {
      PaymentServiceUi paymentService = savedStateHandle.get("paymentService");
      if (paymentService == null) {
        throw new IllegalArgumentException("Argument \"paymentService\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("paymentService", paymentService);
    } else {
      throw new IllegalArgumentException("Required argument \"paymentService\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("paymentFields")) {
      // The generic get casts on assignment, so a value of another type throws ClassCastException
      // here; null is stored as is.
      MfsFieldDataUi[] paymentFields = savedStateHandle.get("paymentFields");
      __result.arguments.put("paymentFields", paymentFields);
    } else {
      throw new IllegalArgumentException("Required argument \"paymentFields\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public PaymentServiceUi getPaymentService() {
    // The cast cannot fail for values put by the factories or the Builder, since they only accept
    // PaymentServiceUi.
    return (PaymentServiceUi) arguments.get("paymentService");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public MfsFieldDataUi[] getPaymentFields() {
    // Returns the stored array, which can be null if a null array came in through any of the entry
    // paths.
    return (MfsFieldDataUi[]) arguments.get("paymentFields");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Writes only keys present in the map; instances from fromBundle, fromSavedStateHandle and the
    // Builder carry both keys, so the output has both.
    if (arguments.containsKey("paymentService")) {
      PaymentServiceUi paymentService = (PaymentServiceUi) arguments.get("paymentService");
      // Parcelable is tried before Serializable; a null value also takes putParcelable because
      // casting null succeeds for any class, so the key is still written.
      if (Parcelable.class.isAssignableFrom(PaymentServiceUi.class) || paymentService == null) {
        __result.putParcelable("paymentService", (Parcelable) Parcelable.class.cast(paymentService));
      } else if (Serializable.class.isAssignableFrom(PaymentServiceUi.class)) {
        __result.putSerializable("paymentService", (Serializable) Serializable.class.cast(paymentService));
      } else {
        throw new UnsupportedOperationException(PaymentServiceUi.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("paymentFields")) {
      MfsFieldDataUi[] paymentFields = (MfsFieldDataUi[]) arguments.get("paymentFields");
      // The typed array is written as a Parcelable array, which is why fromBundle copies it back
      // into MfsFieldDataUi[] on the way in.
      __result.putParcelableArray("paymentFields", paymentFields);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("paymentService")) {
      PaymentServiceUi paymentService = (PaymentServiceUi) arguments.get("paymentService");
      // Same branch order as toBundle, so a value written here reads back through
      // fromSavedStateHandle's plain get.
      if (Parcelable.class.isAssignableFrom(PaymentServiceUi.class) || paymentService == null) {
        __result.set("paymentService", (Parcelable) Parcelable.class.cast(paymentService));
      } else if (Serializable.class.isAssignableFrom(PaymentServiceUi.class)) {
        __result.set("paymentService", (Serializable) Serializable.class.cast(paymentService));
      } else {
        throw new UnsupportedOperationException(PaymentServiceUi.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("paymentFields")) {
      MfsFieldDataUi[] paymentFields = (MfsFieldDataUi[]) arguments.get("paymentFields");
      // The array goes into the handle as is, with no copy step.
      __result.set("paymentFields", paymentFields);
    }
    return __result;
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
    MfsPaymentFragmentArgs that = (MfsPaymentFragmentArgs) object;
    // A key present on one side only makes the objects unequal, even when the missing side would
    // also read as null.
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
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Each term is folded in as result * 31 + hash, starting from 1: with a service hash of 5 and
    // a fields hash of 7 the result is 31 * (31 + 5) + 7 = 1123; Arrays.hashCode of a null array
    // gives 0.
    result = 31 * result + (getPaymentService() != null ? getPaymentService().hashCode() : 0);
    result = 31 * result + Arrays.hashCode(getPaymentFields());
    return result;
  }

  @Override
  public String toString() {
    return "MfsPaymentFragmentArgs{"
        + "paymentService=" + getPaymentService()
        + ", paymentFields=" + getPaymentFields()
        + "}";
  }

  /**
   * Builds args in code rather than from a container; the first constructor takes both values up
   * front, the second starts from an existing instance's entries.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull PaymentServiceUi paymentService,
        @NonNull MfsFieldDataUi[] paymentFields) {
      if (paymentService == null) {
        throw new IllegalArgumentException("Argument \"paymentService\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("paymentService", paymentService);
      this.arguments.put("paymentFields", paymentFields);
    }

    public Builder(@NonNull MfsPaymentFragmentArgs original) {
      // Copies only the map entries, so setters on this Builder leave the original args unchanged.
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public MfsPaymentFragmentArgs build() {
      // Each call copies the current entries into a new instance, so one Builder can produce
      // several independent args.
      MfsPaymentFragmentArgs result = new MfsPaymentFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setPaymentService(@NonNull PaymentServiceUi paymentService) {
      // Same null rule as the factories, so this setter cannot put a null paymentService into the
      // args that build returns.
      if (paymentService == null) {
        throw new IllegalArgumentException("Argument \"paymentService\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("paymentService", paymentService);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setPaymentFields(@NonNull MfsFieldDataUi[] paymentFields) {
      // No null check here, unlike setPaymentService, so a null array passes through to build.
      this.arguments.put("paymentFields", paymentFields);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public PaymentServiceUi getPaymentService() {
      return (PaymentServiceUi) arguments.get("paymentService");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public MfsFieldDataUi[] getPaymentFields() {
      // Reflects the Builder's current entries, including any setter calls made so far.
      return (MfsFieldDataUi[]) arguments.get("paymentFields");
    }
  }
}
