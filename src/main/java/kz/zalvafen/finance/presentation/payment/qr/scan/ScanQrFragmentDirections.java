/*
 * Supplies the four navigation actions available from the QR scanning screen. Two go to QR payment
 * and to route choice, both carrying a QrUi under the key qr. The other two go to the result
 * screen with a ResultLauncher and to a warning bottom sheet with a WarningLauncher, both under
 * the key launcher. Each static factory wraps its required argument in a new direction object
 * after a runtime null check. Navigation reads getActionId and getArguments from that object, and
 * because the bundle, the getter, equals, hashCode and toString all read one private map, a setter
 * changes all of them at once.
 */
package kz.zalvafen.finance.presentation.payment.qr.scan;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.finance.R;
import kz.zalvafen.finance.presentation.model.payment.qr.QrUi;
import kz.zalvafen.finance.presentation.result.ResultLauncher;
import kz.zalvafen.finance.presentation.warning.WarningLauncher;

/**
 * Holds only static factories, and each call returns a fresh object, so two directions never share
 * argument state.
 */
public class ScanQrFragmentDirections {
  private ScanQrFragmentDirections() {
  }

  @NonNull
  public static ToQrPaymentFragment toQrPaymentFragment(@NonNull QrUi qr) {
    // A null qr throws IllegalArgumentException from the constructor.
    return new ToQrPaymentFragment(qr);
  }

  @NonNull
  public static ToRouteChooseFragment toRouteChooseFragment(@NonNull QrUi qr) {
    // Takes the same QrUi as toQrPaymentFragment; only the action id differs, so one QrUi can feed
    // either route.
    return new ToRouteChooseFragment(qr);
  }

  @NonNull
  public static ToResultFragment toResultFragment(@NonNull ResultLauncher launcher) {
    return new ToResultFragment(launcher);
  }

  @NonNull
  public static ToWarningBottomSheetFragment toWarningBottomSheetFragment(
      @NonNull WarningLauncher launcher) {
    // The argument type WarningLauncher decides how the bundle entry is written; see
    // ToWarningBottomSheetFragment.getArguments.
    return new ToWarningBottomSheetFragment(launcher);
  }

  /**
   * Action R.id.toQrPaymentFragment carrying one QrUi under the key qr, the same key its bundle
   * entry uses.
   */
  public static class ToQrPaymentFragment implements NavDirections {
    /**
     * Untyped map with at most one entry, so reads cast back to QrUi.
     */
    private final HashMap arguments = new HashMap();

    private ToQrPaymentFragment(@NonNull QrUi qr) {
      // Runtime guard, since the @NonNull annotation is not enforced when the code runs.
      if (qr == null) {
        throw new IllegalArgumentException("Argument \"qr\" is marked as non-null but was passed a null value.");
      }
      // Storing the key here makes containsKey("qr") true for every instance built by the factory.
      this.arguments.put("qr", qr);
    }

    @NonNull
    public ToQrPaymentFragment setQr(@NonNull QrUi qr) {
      if (qr == null) {
        throw new IllegalArgumentException("Argument \"qr\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("qr", qr);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A new Bundle each call, so the latest setQr is always reflected.
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("qr")) {
        QrUi qr = (QrUi) arguments.get("qr");
        // The decision uses QrUi's declared type, not the stored object, so every call follows the
        // same branch; Parcelable is preferred when both interfaces apply.
        if (Parcelable.class.isAssignableFrom(QrUi.class) || qr == null) {
          __outBundle.putParcelable("qr", (Parcelable) Parcelable.class.cast(qr));
        } else if (Serializable.class.isAssignableFrom(QrUi.class)) {
          __outBundle.putSerializable("qr", (Serializable) Serializable.class.cast(qr));
        } else {
          // Reached only if QrUi is neither Parcelable nor Serializable; the error appears when
          // the bundle is requested, not when the direction is created.
          throw new UnsupportedOperationException(QrUi.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      // Fixed per class, so the action check in equals never separates two instances of it.
      return R.id.toQrPaymentFragment;
    }

    @NonNull
    @SuppressWarnings("unchecked")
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
      ToQrPaymentFragment that = (ToQrPaymentFragment) object;
      // Key presence matches for any two factory-built instances, because each constructor stores
      // the key.
      if (arguments.containsKey("qr") != that.arguments.containsKey("qr")) {
        return false;
      }
      // The deciding comparison, delegated to QrUi.equals; two nulls would be equal.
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
      // With qr hash h and action id A the result is 31*(31+h)+A, e.g. h = 1 gives 992+A; overflow
      // wraps silently.
      result = 31 * result + (getQr() != null ? getQr().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints the numeric resource id and the QrUi's own toString.
      return "ToQrPaymentFragment(actionId=" + getActionId() + "){"
          + "qr=" + getQr()
          + "}";
    }
  }

  /**
   * Same argument and key as ToQrPaymentFragment but targets R.id.toRouteChooseFragment, so the
   * two classes differ only in action id and name.
   */
  public static class ToRouteChooseFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToRouteChooseFragment(@NonNull QrUi qr) {
      // Null is refused here so the map entry stays non-null.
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
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("qr")) {
        QrUi qr = (QrUi) arguments.get("qr");
        // Same declared-type choice as above, taken identically on every call.
        if (Parcelable.class.isAssignableFrom(QrUi.class) || qr == null) {
          __outBundle.putParcelable("qr", (Parcelable) Parcelable.class.cast(qr));
        } else if (Serializable.class.isAssignableFrom(QrUi.class)) {
          __outBundle.putSerializable("qr", (Serializable) Serializable.class.cast(qr));
        } else {
          // Fails when the bundle is requested if QrUi implements neither interface.
          throw new UnsupportedOperationException(QrUi.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.toRouteChooseFragment;
    }

    @NonNull
    @SuppressWarnings("unchecked")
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
      if (arguments.containsKey("qr") != that.arguments.containsKey("qr")) {
        return false;
      }
      // Equal exactly when both QrUi values are equal, since the key and action checks always
      // agree for factory-built instances.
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
      // A null qr would give 961 + actionId; the fields match those in equals, so equal objects
      // hash alike.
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
   * Result-screen action holding a ResultLauncher under launcher and targeting
   * R.id.toResultFragment.
   */
  public static class ToResultFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToResultFragment(@NonNull ResultLauncher launcher) {
      // Rejects null before storing, so getLauncher never sees a missing value for factory-built
      // instances.
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public ToResultFragment setLauncher(@NonNull ResultLauncher launcher) {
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
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("launcher")) {
        ResultLauncher launcher = (ResultLauncher) arguments.get("launcher");
        // Parcelable is checked before Serializable, and the choice follows ResultLauncher's
        // declared type.
        if (Parcelable.class.isAssignableFrom(ResultLauncher.class) || launcher == null) {
          __outBundle.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(ResultLauncher.class)) {
          __outBundle.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(ResultLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      // The same action id is returned for every instance.
      return R.id.toResultFragment;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ResultLauncher getLauncher() {
      return (ResultLauncher) arguments.get("launcher");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToResultFragment that = (ToResultFragment) object;
      if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
        return false;
      }
      // Equality depends on ResultLauncher.equals; with no override, only the same instance
      // matches.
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
      // Launcher hash first, then the action id, each step multiplying by 31.
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToResultFragment(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }

  /**
   * Action R.id.toWarningBottomSheetFragment with one required WarningLauncher under the key
   * launcher.
   */
  public static class ToWarningBottomSheetFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToWarningBottomSheetFragment(@NonNull WarningLauncher launcher) {
      // Null check at runtime, since the annotation alone does not block null.
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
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
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("launcher")) {
        WarningLauncher launcher = (WarningLauncher) arguments.get("launcher");
        // WarningLauncher's declared type picks putParcelable or putSerializable; Parcelable wins
        // when both apply.
        if (Parcelable.class.isAssignableFrom(WarningLauncher.class) || launcher == null) {
          __outBundle.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(WarningLauncher.class)) {
          __outBundle.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
        } else {
          // Thrown when the bundle is requested if WarningLauncher implements neither interface.
          throw new UnsupportedOperationException(WarningLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.toWarningBottomSheetFragment;
    }

    @NonNull
    @SuppressWarnings("unchecked")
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
      // Decides equality through WarningLauncher.equals; the key and action checks agree for any
      // two factory-built instances.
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
      // A null launcher would give 31*31 + actionId = 961 + actionId; otherwise its hash is folded
      // in first.
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Shows the numeric action id and the launcher's own toString.
      return "ToWarningBottomSheetFragment(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }
}
