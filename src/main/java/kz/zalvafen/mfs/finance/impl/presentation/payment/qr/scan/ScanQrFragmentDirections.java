/*
 * Builds the navigation requests that leave the QR-scan screen. Each static factory returns a
 * NavDirections that pairs an action id from R.id with either no argument or one required
 * argument. Five of the eight factories keep their single argument in a private HashMap keyed by
 * argument name. getArguments turns that map into a fresh Bundle, choosing Parcelable or
 * Serializable storage from the argument's declared type. toMfsHistory and toScanQrFragment hand
 * back objects from MfsQrPaymentNavGraphDirections, and toMfsResultFragment uses
 * ActionOnlyNavDirections. equals and hashCode cover the stored argument and the action id, so two
 * requests built from equal values compare equal.
 */
package kz.zalvafen.mfs.finance.impl.presentation.payment.qr.scan;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.mfs.finance.api.presentation.screen.parking.ParkingLauncher;
import kz.zalvafen.mfs.finance.impl.R;
import kz.zalvafen.mfs.finance.impl.presentation.model.payment.qr.QrUi;
import kz.zalvafen.mfs.finance.impl.presentation.screen.multistep.PaymentStepLauncher;
import kz.zalvafen.mfs.finance.impl.presentation.warning.WarningLauncher;

public class ScanQrFragmentDirections {
  /**
   * The private constructor leaves the static factories as the only entry point; no instance of
   * this holder class is ever needed.
   */
  private ScanQrFragmentDirections() {
  }

  @NonNull
  public static ToQrPaymentFragment toQrPaymentFragment(@NonNull QrUi qr) {
    // A null qr is rejected here by the constructor's explicit check with
    // IllegalArgumentException, because the @NonNull annotation alone is not enforced at runtime.
    return new ToQrPaymentFragment(qr);
  }

  @NonNull
  public static ToRouteChooseFragment toRouteChooseFragment(@NonNull QrUi qr) {
    return new ToRouteChooseFragment(qr);
  }

  @NonNull
  public static NavDirections toMfsResultFragment() {
    // This action carries no arguments, so the action id alone fully describes the request.
    return new ActionOnlyNavDirections(R.id.toMfsResultFragment);
  }

  @NonNull
  public static ToWarningBottomSheetFragment toWarningBottomSheetFragment(
      @NonNull WarningLauncher launcher) {
    return new ToWarningBottomSheetFragment(launcher);
  }

  @NonNull
  public static ToMfsParkingNavGraph toMfsParkingNavGraph(@NonNull ParkingLauncher launcher) {
    return new ToMfsParkingNavGraph(launcher);
  }

  @NonNull
  public static ToMfsMultistepPaymentNavGraph toMfsMultistepPaymentNavGraph(
      @NonNull PaymentStepLauncher launcher) {
    return new ToMfsMultistepPaymentNavGraph(launcher);
  }

  @NonNull
  public static NavDirections toMfsHistory() {
    // The returned object and its action id come entirely from MfsQrPaymentNavGraphDirections;
    // this method adds nothing of its own.
    return kz.zalvafen.mfs.finance.impl.MfsQrPaymentNavGraphDirections.toMfsHistory();
  }

  @NonNull
  public static NavDirections toScanQrFragment() {
    // As with toMfsHistory, the request is taken unchanged from MfsQrPaymentNavGraphDirections.
    return kz.zalvafen.mfs.finance.impl.MfsQrPaymentNavGraphDirections.toScanQrFragment();
  }

  /**
   * Request for the QR payment screen holding exactly one argument, "qr", set at construction and
   * replaceable through setQr.
   */
  public static class ToQrPaymentFragment implements NavDirections {
    /**
     * The raw map is keyed by argument name, and values are typed only by the casts in the
     * getters. The key "qr" must match the one getArguments writes and the destination reads.
     */
    private final HashMap arguments = new HashMap();

    private ToQrPaymentFragment(@NonNull QrUi qr) {
      // Java does not check @NonNull, so this explicit test is what guarantees the map never holds
      // a null qr.
      if (qr == null) {
        throw new IllegalArgumentException("Argument \"qr\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("qr", qr);
    }

    @NonNull
    public ToQrPaymentFragment setQr(@NonNull QrUi qr) {
      if (qr == null) {
        throw new IllegalArgumentException("Argument \"qr\" is marked as non-null but was passed a null value.");
      }
      // put overwrites the earlier value under the same key, so the map still holds a single qr;
      // returning this allows chained setters.
      this.arguments.put("qr", qr);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on every call, so changes a caller makes to the returned bundle
      // never reach this object's map.
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("qr")) {
        QrUi qr = (QrUi) arguments.get("qr");
        // Storage is chosen from the declared type QrUi, not from the runtime object. If QrUi
        // implements Parcelable, the value goes in via putParcelable; otherwise a Serializable
        // QrUi goes in via putSerializable.
        if (Parcelable.class.isAssignableFrom(QrUi.class) || qr == null) {
          __outBundle.putParcelable("qr", Parcelable.class.cast(qr));
        } else if (Serializable.class.isAssignableFrom(QrUi.class)) {
          __outBundle.putSerializable("qr", Serializable.class.cast(qr));
        } else {
          // When QrUi implements neither interface, every getArguments call throws, so navigating
          // with this action would fail each time.
          throw new UnsupportedOperationException(QrUi.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      // The action id is a fixed resource constant, so every instance of this class reports the
      // same id.
      return R.id.toQrPaymentFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public QrUi getQr() {
      // The cast is unchecked against the raw map. It could yield null only if "qr" were absent,
      // and the constructor always stores it.
      return (QrUi) arguments.get("qr");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToQrPaymentFragment that = (ToQrPaymentFragment) object;
      // Key presence is compared before the values because an absent key and a stored null both
      // make getQr return null and would otherwise look equal.
      if (arguments.containsKey("qr") != that.arguments.containsKey("qr")) {
        return false;
      }
      // The comparison is null-safe and otherwise delegates to QrUi.equals, so equality depends on
      // how QrUi defines it.
      if (getQr() != null ? !getQr().equals(that.getQr()) : that.getQr() != null) {
        return false;
      }
      // Because the action id is constant per class and the classes already match, this check
      // passes whenever it is reached.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // This uses the usual 31-multiplier over the same fields as equals, so equal requests share
      // a hash. For example, a qr hash of 5 and an action id of 7 give 31*1+5=36, then
      // 31*36+7=1123.
      result = 31 * result + (getQr() != null ? getQr().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The result reads like "ToQrPaymentFragment(actionId=<id>){qr=<qr.toString()>}", so its
      // content depends on QrUi.toString.
      return "ToQrPaymentFragment(actionId=" + getActionId() + "){"
          + "qr=" + getQr()
          + "}";
    }
  }

  /**
   * Request for the route-choice screen with the same single "qr" argument, checks and Bundle
   * rules as ToQrPaymentFragment; only the action id differs.
   */
  public static class ToRouteChooseFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToRouteChooseFragment(@NonNull QrUi qr) {
      if (qr == null) {
        throw new IllegalArgumentException("Argument \"qr\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("qr", qr);
    }

    @NonNull
    public ToRouteChooseFragment setQr(@NonNull QrUi qr) {
      if (qr == null) {
        throw new IllegalArgumentException("Argument \"qr\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("qr", qr);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("qr")) {
        QrUi qr = (QrUi) arguments.get("qr");
        // The same declared-type rule applies: QrUi decides between putParcelable and
        // putSerializable, and the key stays "qr".
        if (Parcelable.class.isAssignableFrom(QrUi.class) || qr == null) {
          __outBundle.putParcelable("qr", Parcelable.class.cast(qr));
        } else if (Serializable.class.isAssignableFrom(QrUi.class)) {
          __outBundle.putSerializable("qr", Serializable.class.cast(qr));
        } else {
          throw new UnsupportedOperationException(QrUi.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      // The distinct action id is the only field that keeps this request unequal to a
      // ToQrPaymentFragment built with the same qr, alongside the class check in equals.
      return R.id.toRouteChooseFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public QrUi getQr() {
      return (QrUi) arguments.get("qr");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToRouteChooseFragment that = (ToRouteChooseFragment) object;
      // As in ToQrPaymentFragment, presence is compared first so that a missing key never equals a
      // stored null.
      if (arguments.containsKey("qr") != that.arguments.containsKey("qr")) {
        return false;
      }
      if (getQr() != null ? !getQr().equals(that.getQr()) : that.getQr() != null) {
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
      result = 31 * result + (getQr() != null ? getQr().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToRouteChooseFragment(actionId=" + getActionId() + "){"
          + "qr=" + getQr()
          + "}";
    }
  }

  /**
   * Request for the warning bottom sheet, carrying one WarningLauncher stored under the key
   * "launcher".
   */
  public static class ToWarningBottomSheetFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToWarningBottomSheetFragment(@NonNull WarningLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      // The key here is "launcher", not "qr"; getArguments, getLauncher and equals all read this
      // same key.
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public ToWarningBottomSheetFragment setLauncher(@NonNull WarningLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("launcher")) {
        WarningLauncher launcher = (WarningLauncher) arguments.get("launcher");
        // Whether the launcher is written as Parcelable or Serializable depends on the declared
        // WarningLauncher type, not on the instance passed in.
        if (Parcelable.class.isAssignableFrom(WarningLauncher.class) || launcher == null) {
          __outBundle.putParcelable("launcher", Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(WarningLauncher.class)) {
          __outBundle.putSerializable("launcher", Serializable.class.cast(launcher));
        } else {
          // If WarningLauncher implements neither interface, every call throws, blocking this
          // navigation.
          throw new UnsupportedOperationException(WarningLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.toWarningBottomSheetFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public WarningLauncher getLauncher() {
      return (WarningLauncher) arguments.get("launcher");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToWarningBottomSheetFragment that = (ToWarningBottomSheetFragment) object;
      if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
        return false;
      }
      // Launcher equality is delegated to WarningLauncher.equals, so two requests match only when
      // their launchers do.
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
      // Combining the launcher hash and the action id keeps the hash consistent with equals.
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToWarningBottomSheetFragment(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }

  /**
   * Request for the parking navigation graph, carrying one ParkingLauncher under the key
   * "launcher".
   */
  public static class ToMfsParkingNavGraph implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToMfsParkingNavGraph(@NonNull ParkingLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      // The constructor's null check ensures the "launcher" key is always present from creation
      // onward.
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public ToMfsParkingNavGraph setLauncher(@NonNull ParkingLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("launcher")) {
        ParkingLauncher launcher = (ParkingLauncher) arguments.get("launcher");
        // The storage method follows the declared ParkingLauncher type, just as in the other
        // launcher-carrying requests.
        if (Parcelable.class.isAssignableFrom(ParkingLauncher.class) || launcher == null) {
          __outBundle.putParcelable("launcher", Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(ParkingLauncher.class)) {
          __outBundle.putSerializable("launcher", Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(ParkingLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      // This action id targets the parking graph; equals and hashCode include it like every other
      // request here.
      return R.id.toMfsParkingNavGraph;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ParkingLauncher getLauncher() {
      return (ParkingLauncher) arguments.get("launcher");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToMfsParkingNavGraph that = (ToMfsParkingNavGraph) object;
      if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
        return false;
      }
      // The comparison is null-safe and relies on ParkingLauncher.equals for matching launchers.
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
      return "ToMfsParkingNavGraph(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }

  /**
   * Request for the multistep payment navigation graph, carrying one PaymentStepLauncher under the
   * key "launcher".
   */
  public static class ToMfsMultistepPaymentNavGraph implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToMfsMultistepPaymentNavGraph(@NonNull PaymentStepLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public ToMfsMultistepPaymentNavGraph setLauncher(@NonNull PaymentStepLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      // Replacing the launcher overwrites the single "launcher" entry, and the return value
      // supports chaining.
      this.arguments.put("launcher", launcher);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("launcher")) {
        PaymentStepLauncher launcher = (PaymentStepLauncher) arguments.get("launcher");
        // The Bundle format depends on whether PaymentStepLauncher is declared Parcelable or
        // Serializable; otherwise the next branch throws.
        if (Parcelable.class.isAssignableFrom(PaymentStepLauncher.class) || launcher == null) {
          __outBundle.putParcelable("launcher", Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(PaymentStepLauncher.class)) {
          __outBundle.putSerializable("launcher", Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(PaymentStepLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.toMfsMultistepPaymentNavGraph;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public PaymentStepLauncher getLauncher() {
      return (PaymentStepLauncher) arguments.get("launcher");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToMfsMultistepPaymentNavGraph that = (ToMfsMultistepPaymentNavGraph) object;
      // Comparing key presence first keeps an absent launcher distinct from a stored null.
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
      // The hash uses the launcher's hash, or 0 when it is absent, combined with the action id
      // through the same 31-multiplier as the other requests.
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The text follows the same "<Name>(actionId=<id>){launcher=<value>}" pattern as the other
      // requests.
      return "ToMfsMultistepPaymentNavGraph(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }
}
