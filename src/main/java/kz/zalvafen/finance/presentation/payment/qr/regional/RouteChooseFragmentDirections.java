/*
 * Builds the two navigation actions leaving the route choice screen: to the QR payment screen with
 * a QrUi under the key qr, and to the result screen with a ResultLauncher under launcher. Each
 * static factory wraps its argument in a new direction object. getActionId and getArguments supply
 * what navigation needs, while equals, hashCode and toString read the same private map.
 */
package kz.zalvafen.finance.presentation.payment.qr.regional;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.finance.R;
import kz.zalvafen.finance.presentation.model.payment.qr.QrUi;
import kz.zalvafen.finance.presentation.result.ResultLauncher;

public class RouteChooseFragmentDirections {
  private RouteChooseFragmentDirections() {
  }

  @NonNull
  public static ToQrPaymentFragment toQrPaymentFragment(@NonNull QrUi qr) {
    // Passing null throws IllegalArgumentException from the constructor rather than returning a
    // direction.
    return new ToQrPaymentFragment(qr);
  }

  @NonNull
  public static ToResultFragment toResultFragment(@NonNull ResultLauncher launcher) {
    return new ToResultFragment(launcher);
  }

  /**
   * Action R.id.toQrPaymentFragment with one required QrUi argument; because QrUi goes into a
   * Bundle, it must be Parcelable or Serializable, or getArguments throws.
   */
  public static class ToQrPaymentFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToQrPaymentFragment(@NonNull QrUi qr) {
      // Explicit check, since @NonNull does not block a null at runtime; it keeps the map entry
      // non-null.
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
        // Chooses by QrUi's declared type, so the path is the same on every call; Parcelable wins
        // when both interfaces are implemented.
        if (Parcelable.class.isAssignableFrom(QrUi.class) || qr == null) {
          __outBundle.putParcelable("qr", (Parcelable) Parcelable.class.cast(qr));
        } else if (Serializable.class.isAssignableFrom(QrUi.class)) {
          __outBundle.putSerializable("qr", (Serializable) Serializable.class.cast(qr));
        } else {
          // Thrown when the bundle is requested, not at construction, if QrUi fits neither
          // interface.
          throw new UnsupportedOperationException(QrUi.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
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
      if (arguments.containsKey("qr") != that.arguments.containsKey("qr")) {
        return false;
      }
      // Equality rests on QrUi.equals; a QrUi without its own equals makes two directions equal
      // only when they hold the same instance.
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
      // With a null qr the result is 31*31 + actionId = 961 + actionId; otherwise the qr hash is
      // added before the final multiply, wrapping on overflow.
      result = 31 * result + (getQr() != null ? getQr().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToQrPaymentFragment(actionId=" + getActionId() + "){"
          + "qr=" + getQr()
          + "}";
    }
  }

  /**
   * Same structure as ToQrPaymentFragment, but it holds a ResultLauncher under the key launcher
   * and targets R.id.toResultFragment.
   */
  public static class ToResultFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToResultFragment(@NonNull ResultLauncher launcher) {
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
        // Parcelable is checked first, so a ResultLauncher implementing both interfaces goes in
        // through putParcelable.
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
      // Two result directions match exactly when their launchers are equal by
      // ResultLauncher.equals.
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
      // Folds the launcher hash and the action id with the 31 multiplier, as in
      // ToQrPaymentFragment.
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Shows the numeric action id and the launcher's own toString, as
      // ToResultFragment(actionId=<id>){launcher=<value>}.
      return "ToResultFragment(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }
}
