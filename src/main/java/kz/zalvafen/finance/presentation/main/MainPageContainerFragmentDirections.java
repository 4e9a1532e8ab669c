/*
 * Builds the navigation requests the main page container can issue. Each static factory returns a
 * NavDirections that pairs one action id with the arguments that action carries. Actions without
 * arguments use ActionOnlyNavDirections, and the result screen action comes from
 * MfsNavGraphDirections. Each argument-carrying class keeps its values in a private map, checks
 * required values in its constructor and setters, and turns the map into a new Bundle each time
 * getArguments is called. equals, hashCode and toString are built from the same getters plus the
 * action id.
 */
package kz.zalvafen.finance.presentation.main;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;

import kz.zalvafen.finance.MfsNavGraphDirections;
import kz.zalvafen.finance.R;
import kz.zalvafen.finance.presentation.ad.banner.BannerLauncher;
import kz.zalvafen.finance.presentation.auto_refill.route_resolver.RefillRouteResolverLauncher;
import kz.zalvafen.finance.presentation.model.main.operations.FinanceOperationUi;
import kz.zalvafen.finance.presentation.model.payment.regular.MfsFieldDataUi;
import kz.zalvafen.finance.presentation.model.payment.regular.PaymentServiceUi;
import kz.zalvafen.finance.presentation.model.transfer.phone.TransferDetailsUi;
import kz.zalvafen.finance.presentation.refill.balance.RefillBalanceLauncher;
import kz.zalvafen.finance.presentation.result.ResultLauncher;
import kz.zalvafen.mfs.common.launcher.CardDetailsLauncher;

/**
 * Holds only static factory methods and the nested direction types they construct.
 */
public class MainPageContainerFragmentDirections {
  /**
   * Private so the holder is never instantiated. The nested classes also have private
   * constructors, so code outside this class can create them only through the factories below.
   */
  private MainPageContainerFragmentDirections() {
  }

  /**
   * Passes the launcher straight to the constructor, which throws IllegalArgumentException for
   * null. A missing launcher therefore fails here, at call time, rather than when the arguments
   * are read.
   */
  @NonNull
  public static ToCardDetails toCardDetails(@NonNull CardDetailsLauncher launcher) {
    return new ToCardDetails(launcher);
  }

  /**
   * No arguments are attached: ActionOnlyNavDirections reports this action id and an empty Bundle.
   */
  @NonNull
  public static NavDirections toOpenDigitalCard() {
    return new ActionOnlyNavDirections(R.id.toOpenDigitalCard);
  }

  /**
   * The link is required; the constructor rejects a null string with IllegalArgumentException.
   */
  @NonNull
  public static ToMfsPaymentWebViewFragment toMfsPaymentWebViewFragment(@NonNull String link) {
    return new ToMfsPaymentWebViewFragment(link);
  }

  /**
   * Unlike the other argument factories, nothing here is required: a null transferDetails is
   * accepted and is still stored under its key.
   */
  @NonNull
  public static ToPhoneTransferFragment toPhoneTransferFragment(
      @Nullable TransferDetailsUi transferDetails) {
    return new ToPhoneTransferFragment(transferDetails);
  }

  /**
   * Action-only, like toOpenDigitalCard, so the target receives no arguments from this call.
   */
  @NonNull
  public static NavDirections toFavoriteListFragment() {
    return new ActionOnlyNavDirections(R.id.to_favoriteListFragment);
  }

  /**
   * Only title is checked for null. code and financeOperations may be null and are still written
   * into the Bundle under their keys.
   */
  @NonNull
  public static ToPaymentListFragment toPaymentListFragment(@NonNull String title,
      @Nullable String code, @Nullable FinanceOperationUi[] financeOperations) {
    return new ToPaymentListFragment(title, code, financeOperations);
  }

  /**
   * paymentService is required, while paymentFields may be null or an array of any length,
   * including empty.
   */
  @NonNull
  public static ToMfsPaymentFragment toMfsPaymentFragment(
      @NonNull PaymentServiceUi paymentService,
      @Nullable MfsFieldDataUi[] paymentFields) {
    return new ToMfsPaymentFragment(paymentService, paymentFields);
  }

  @NonNull
  public static NavDirections toSimToCardFragment() {
    return new ActionOnlyNavDirections(R.id.to_simToCardFragment);
  }

  @NonNull
  public static NavDirections toScanQrFragment() {
    return new ActionOnlyNavDirections(R.id.to_scanQrFragment);
  }

  /**
   * The launcher goes into the Bundle as a Parcelable or as a Serializable, depending on what
   * RefillRouteResolverLauncher implements. That choice is made in getArguments, not here.
   */
  @NonNull
  public static ToRefillRouteResolverFragment toRefillRouteResolverFragment(
      @NonNull RefillRouteResolverLauncher launcher) {
    return new ToRefillRouteResolverFragment(launcher);
  }

  @NonNull
  public static ToRefillBalanceFragment toRefillBalanceFragment(
      @NonNull RefillBalanceLauncher launcher) {
    return new ToRefillBalanceFragment(launcher);
  }

  @NonNull
  public static NavDirections toCardFragment() {
    return new ActionOnlyNavDirections(R.id.toCardFragment);
  }

  /**
   * Same shape as toCardDetails: the only argument is a required launcher, validated in the
   * constructor.
   */
  @NonNull
  public static ToBannerFragment toBannerFragment(@NonNull BannerLauncher launcher) {
    return new ToBannerFragment(launcher);
  }

  /**
   * Delegates to the graph-wide MfsNavGraphDirections. The returned type, its action id and its
   * Bundle layout therefore all come from that class rather than from the nested types here.
   */
  @NonNull
  public static MfsNavGraphDirections.ToResultFragment toResultFragment(
      @NonNull ResultLauncher launcher) {
    return MfsNavGraphDirections.toResultFragment(launcher);
  }

  /**
   * Direction to the card details action, carrying one required launcher argument.
   */
  public static class ToCardDetails implements NavDirections {
    /**
     * Maps each argument name to its value. The raw type is why the getters cast and suppress
     * unchecked warnings. The constructor puts every key, so lookups below always find one.
     */
    private final HashMap arguments = new HashMap();

    private ToCardDetails(@NonNull CardDetailsLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    /**
     * Replaces the stored launcher and returns this instance for chaining. The object is changed
     * in place, so its hashCode changes too; it should not be altered while held in a hash-based
     * collection.
     */
    @NonNull
    public ToCardDetails setLauncher(@NonNull CardDetailsLauncher launcher) {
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
      // A new Bundle is built on every call, so changes made through the setters afterwards do not
      // reach a Bundle that was already returned.
      Bundle __result = new Bundle();
      // Always true for instances made through the factories, because the constructor puts the
      // key; the guard matters only if the key were absent.
      if (arguments.containsKey("launcher")) {
        CardDetailsLauncher launcher = (CardDetailsLauncher) arguments.get("launcher");
        // The test checks the declared class, not the stored object, so it gives the same answer
        // on every call. A null value takes the Parcelable branch, because Class.cast returns null
        // for null and the Bundle then stores a null entry.
        if (Parcelable.class.isAssignableFrom(CardDetailsLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(CardDetailsLauncher.class)) {
          __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
        } else {
          // Reached only when getArguments runs. A launcher type that implements neither interface
          // still constructs fine and fails only when the arguments are read.
          throw new UnsupportedOperationException(CardDetailsLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      // Constant for this class, so its part in equals and hashCode never separates two instances
      // of the same type.
      return R.id.toCardDetails;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public CardDetailsLauncher getLauncher() {
      // Never null for factory-built instances, since both the constructor and setLauncher reject
      // null.
      return (CardDetailsLauncher) arguments.get("launcher");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      // Requires exactly the same class, so an instance of a subclass never equals an instance of
      // this one.
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToCardDetails that = (ToCardDetails) object;
      // Key presence is compared before values, which keeps a missing key apart from a key mapped
      // to null. For factory-built instances, both sides always have the key.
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
      // Starts from 1 and folds in each value with the factor 31. With a launcher whose hashCode
      // is 5, the result is 31 * (31 + 5) + actionId, that is 1116 plus the action id.
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Uses the launcher's own toString, so the output reads as
      // ToCardDetails(actionId=<id>){launcher=<launcher text>}.
      return "ToCardDetails(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }

  /**
   * Direction to the payment web view action, carrying one required link string.
   */
  public static class ToMfsPaymentWebViewFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToMfsPaymentWebViewFragment(@NonNull String link) {
      if (link == null) {
        throw new IllegalArgumentException("Argument \"link\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("link", link);
    }

    @NonNull
    public ToMfsPaymentWebViewFragment setLink(@NonNull String link) {
      if (link == null) {
        throw new IllegalArgumentException("Argument \"link\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("link", link);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("link")) {
        String link = (String) arguments.get("link");
        // Strings go in with putString directly, so this argument needs no Parcelable or
        // Serializable check.
        __result.putString("link", link);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.toMfsPaymentWebViewFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getLink() {
      return (String) arguments.get("link");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToMfsPaymentWebViewFragment that = (ToMfsPaymentWebViewFragment) object;
      if (arguments.containsKey("link") != that.arguments.containsKey("link")) {
        return false;
      }
      // String.equals compares the link text, so two directions built from equal but distinct
      // string objects are equal.
      if (getLink() != null ? !getLink().equals(that.getLink()) : that.getLink() != null) {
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
      // String.hashCode depends only on the characters, which matches the text-based equality
      // above.
      result = 31 * result + (getLink() != null ? getLink().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToMfsPaymentWebViewFragment(actionId=" + getActionId() + "){"
          + "link=" + getLink()
          + "}";
    }
  }

  /**
   * Direction to the phone transfer action, whose single argument is optional.
   */
  public static class ToPhoneTransferFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToPhoneTransferFragment(@Nullable TransferDetailsUi transferDetails) {
      // No null check: a null value is still put, so the key exists and getArguments writes it to
      // the Bundle as a null Parcelable.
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
        // The null test sits second in the condition, but it matters when the type is only
        // Serializable: a null value still goes through putParcelable rather than putSerializable.
        if (Parcelable.class.isAssignableFrom(TransferDetailsUi.class) || transferDetails == null) {
          __result.putParcelable("transferDetails", (Parcelable) Parcelable.class.cast(transferDetails));
        } else if (Serializable.class.isAssignableFrom(TransferDetailsUi.class)) {
          __result.putSerializable("transferDetails", (Serializable) Serializable.class.cast(transferDetails));
        } else {
          throw new UnsupportedOperationException(TransferDetailsUi.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.to_phoneTransferFragment;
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
      if (arguments.containsKey("transferDetails") != that.arguments.containsKey("transferDetails")) {
        return false;
      }
      // Two null values count as equal; otherwise TransferDetailsUi.equals decides.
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
      // With null details this gives 31 * (31 + 0) + actionId, that is 961 plus the action id.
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

  /**
   * Direction to the payment list action, with a required title, an optional code string and an
   * optional array of operations.
   */
  public static class ToPaymentListFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Only title is validated. code and financeOperations are put even when null, so all three
     * keys are always present.
     */
    private ToPaymentListFragment(@NonNull String title, @Nullable String code, @Nullable FinanceOperationUi[] financeOperations) {
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("title", title);
      this.arguments.put("code", code);
      this.arguments.put("financeOperations", financeOperations);
    }

    @NonNull
    public ToPaymentListFragment setTitle(@NonNull String title) {
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("title", title);
      return this;
    }

    /**
     * Null is allowed and simply stored; the Bundle then holds a null string under code.
     */
    @NonNull
    public ToPaymentListFragment setCode(@Nullable String code) {
      this.arguments.put("code", code);
      return this;
    }

    @NonNull
    public ToPaymentListFragment setFinanceOperations(@Nullable FinanceOperationUi[] financeOperations) {
      this.arguments.put("financeOperations", financeOperations);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Each argument is copied in its own guarded block. For factory-built instances the Bundle
      // therefore holds all three keys, even when values are null.
      if (arguments.containsKey("title")) {
        String title = (String) arguments.get("title");
        __result.putString("title", title);
      }
      if (arguments.containsKey("code")) {
        String code = (String) arguments.get("code");
        __result.putString("code", code);
      }
      if (arguments.containsKey("financeOperations")) {
        FinanceOperationUi[] financeOperations = (FinanceOperationUi[]) arguments.get("financeOperations");
        // putParcelableArray takes a Parcelable array, so this compiles only because
        // FinanceOperationUi is Parcelable. A null array is stored as null.
        __result.putParcelableArray("financeOperations", financeOperations);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.to_paymentListFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getTitle() {
      return (String) arguments.get("title");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getCode() {
      return (String) arguments.get("code");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public FinanceOperationUi[] getFinanceOperations() {
      return (FinanceOperationUi[]) arguments.get("financeOperations");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToPaymentListFragment that = (ToPaymentListFragment) object;
      if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
        return false;
      }
      if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
        return false;
      }
      if (arguments.containsKey("code") != that.arguments.containsKey("code")) {
        return false;
      }
      if (getCode() != null ? !getCode().equals(that.getCode()) : that.getCode() != null) {
        return false;
      }
      if (arguments.containsKey("financeOperations") != that.arguments.containsKey("financeOperations")) {
        return false;
      }
      // Arrays use Object.equals here, which compares references. Two directions holding different
      // arrays with the same elements are not equal.
      if (getFinanceOperations() != null ? !getFinanceOperations().equals(that.getFinanceOperations()) : that.getFinanceOperations() != null) {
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
      result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
      result = 31 * result + (getCode() != null ? getCode().hashCode() : 0);
      // Arrays.hashCode hashes the elements and returns 0 for a null array. Equal instances share
      // the same array reference, so they still get equal hash codes.
      result = 31 * result + Arrays.hashCode(getFinanceOperations());
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The array part prints as its type and identity hash rather than its elements, since arrays
      // do not override toString.
      return "ToPaymentListFragment(actionId=" + getActionId() + "){"
          + "title=" + getTitle()
          + ", code=" + getCode()
          + ", financeOperations=" + getFinanceOperations()
          + "}";
    }
  }

  /**
   * Direction to the payment form, carrying a required payment service and optional field values.
   */
  public static class ToMfsPaymentFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToMfsPaymentFragment(@NonNull PaymentServiceUi paymentService,
        @Nullable MfsFieldDataUi[] paymentFields) {
      if (paymentService == null) {
        throw new IllegalArgumentException("Argument \"paymentService\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("paymentService", paymentService);
      this.arguments.put("paymentFields", paymentFields);
    }

    @NonNull
    public ToMfsPaymentFragment setPaymentService(@NonNull PaymentServiceUi paymentService) {
      if (paymentService == null) {
        throw new IllegalArgumentException("Argument \"paymentService\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("paymentService", paymentService);
      return this;
    }

    /**
     * Stores the given array reference without copying it. Changes made to its elements before
     * getArguments runs are therefore picked up.
     */
    @NonNull
    public ToMfsPaymentFragment setPaymentFields(@Nullable MfsFieldDataUi[] paymentFields) {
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
        // Unlike the array argument, the single service goes through the Parcelable or
        // Serializable choice, made on the declared class PaymentServiceUi.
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
        // As with financeOperations, passing this array to putParcelableArray requires
        // MfsFieldDataUi to be Parcelable.
        __result.putParcelableArray("paymentFields", paymentFields);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.to_mfsPaymentFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public PaymentServiceUi getPaymentService() {
      return (PaymentServiceUi) arguments.get("paymentService");
    }

    @SuppressWarnings("unchecked")
    @Nullable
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
      ToMfsPaymentFragment that = (ToMfsPaymentFragment) object;
      if (arguments.containsKey("paymentService") != that.arguments.containsKey("paymentService")) {
        return false;
      }
      if (getPaymentService() != null ? !getPaymentService().equals(that.getPaymentService()) : that.getPaymentService() != null) {
        return false;
      }
      if (arguments.containsKey("paymentFields") != that.arguments.containsKey("paymentFields")) {
        return false;
      }
      // Compares the field arrays by reference, as in ToPaymentListFragment, while hashCode below
      // hashes their contents.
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
      // For a null array Arrays.hashCode gives 0. With a service hash h and no fields, the result
      // is 31 * (31 * (31 + h) + 0) + actionId.
      result = 31 * result + Arrays.hashCode(getPaymentFields());
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToMfsPaymentFragment(actionId=" + getActionId() + "){"
          + "paymentService=" + getPaymentService()
          + ", paymentFields=" + getPaymentFields()
          + "}";
    }
  }

  /**
   * Direction to the refill route resolver action, with one required launcher argument.
   */
  public static class ToRefillRouteResolverFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToRefillRouteResolverFragment(@NonNull RefillRouteResolverLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public ToRefillRouteResolverFragment setLauncher(@NonNull RefillRouteResolverLauncher launcher) {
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
        RefillRouteResolverLauncher launcher = (RefillRouteResolverLauncher) arguments.get("launcher");
        // Same per-type choice as the other launchers: the branch follows what
        // RefillRouteResolverLauncher implements, and a type that implements neither makes
        // getArguments throw.
        if (Parcelable.class.isAssignableFrom(RefillRouteResolverLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(RefillRouteResolverLauncher.class)) {
          __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(RefillRouteResolverLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.to_refillRouteResolverFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public RefillRouteResolverLauncher getLauncher() {
      return (RefillRouteResolverLauncher) arguments.get("launcher");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToRefillRouteResolverFragment that = (ToRefillRouteResolverFragment) object;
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
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToRefillRouteResolverFragment(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }

  /**
   * Direction to the refill balance action, carrying one required launcher. Its shape matches
   * ToRefillRouteResolverFragment and differs only in launcher type and action id.
   */
  public static class ToRefillBalanceFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToRefillBalanceFragment(@NonNull RefillBalanceLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public ToRefillBalanceFragment setLauncher(@NonNull RefillBalanceLauncher launcher) {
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
        RefillBalanceLauncher launcher = (RefillBalanceLauncher) arguments.get("launcher");
        // Branch order matters when a type implements both interfaces: Parcelable is checked
        // first, so such a launcher is written with putParcelable.
        if (Parcelable.class.isAssignableFrom(RefillBalanceLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(RefillBalanceLauncher.class)) {
          __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(RefillBalanceLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.toRefillBalanceFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public RefillBalanceLauncher getLauncher() {
      return (RefillBalanceLauncher) arguments.get("launcher");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToRefillBalanceFragment that = (ToRefillBalanceFragment) object;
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
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToRefillBalanceFragment(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }

  /**
   * Direction to the banner action, carrying one required BannerLauncher.
   */
  public static class ToBannerFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToBannerFragment(@NonNull BannerLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public ToBannerFragment setLauncher(@NonNull BannerLauncher launcher) {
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
        BannerLauncher launcher = (BannerLauncher) arguments.get("launcher");
        // The test uses BannerLauncher.class, not the stored object. A subclass instance that adds
        // Serializable still falls through to the exception if BannerLauncher itself implements
        // neither interface.
        if (Parcelable.class.isAssignableFrom(BannerLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(BannerLauncher.class)) {
          __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(BannerLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.toBannerFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public BannerLauncher getLauncher() {
      return (BannerLauncher) arguments.get("launcher");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToBannerFragment that = (ToBannerFragment) object;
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
      // Hashing is identical to the other single-launcher classes, so instances of different
      // classes can share hash values. equals still separates them through its class check.
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToBannerFragment(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }
}
