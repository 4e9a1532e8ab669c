/*
 * Builds the navigation requests that leave the regional route-choice screen. The move to the QR
 * payment screen carries the chosen QrUi in a small NavDirections class that bundles it on demand.
 * The other moves carry no arguments and are either a bare action id or are forwarded to
 * MfsQrPaymentNavGraphDirections.
 */
package kz.zalvafen.mfs.finance.impl.presentation.payment.qr.regional;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.mfs.finance.impl.MfsQrPaymentNavGraphDirections;
import kz.zalvafen.mfs.finance.impl.R;
import kz.zalvafen.mfs.finance.impl.presentation.model.payment.qr.QrUi;

public class RouteChooseFragmentDirections {
  private RouteChooseFragmentDirections() {
  }

  @NonNull
  public static ToQrPaymentFragment toQrPaymentFragment(@NonNull QrUi qr) {
    return new ToQrPaymentFragment(qr);
  }

  @NonNull
  public static NavDirections toMfsResultFragment() {
    // Sends only the action id with an empty argument Bundle, unlike the confirm screen's version
    // of this action id, which carries a ResultLauncher.
    return new ActionOnlyNavDirections(R.id.toMfsResultFragment);
  }

  @NonNull
  public static NavDirections toMfsHistory() {
    return MfsQrPaymentNavGraphDirections.toMfsHistory();
  }

  @NonNull
  public static NavDirections toScanQrFragment() {
    return MfsQrPaymentNavGraphDirections.toScanQrFragment();
  }

  /**
   * A request to open the QR payment screen, holding one required QrUi under the key "qr".
   */
  public static class ToQrPaymentFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToQrPaymentFragment(@NonNull QrUi qr) {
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
        // Parcelable is tried before Serializable, the same order RouteChooseFragmentArgs.toBundle
        // uses for this key.
        if (Parcelable.class.isAssignableFrom(QrUi.class) || qr == null) {
          __outBundle.putParcelable("qr", (Parcelable) Parcelable.class.cast(qr));
        } else if (Serializable.class.isAssignableFrom(QrUi.class)) {
          __outBundle.putSerializable("qr", (Serializable) Serializable.class.cast(qr));
        } else {
          throw new UnsupportedOperationException(QrUi.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @Override
    @IdRes
    public int getActionId() {
      // Must match the payment action in the navigation graph; equals and hashCode include it.
      return R.id.toQrPaymentFragment;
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
      ToQrPaymentFragment that = (ToQrPaymentFragment) object;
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
      // Combines the QrUi hash and the action id; for example, a hash of 5 and an id of 10 give
      // 31*1+5=36, then 31*36+10=1126.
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
}
