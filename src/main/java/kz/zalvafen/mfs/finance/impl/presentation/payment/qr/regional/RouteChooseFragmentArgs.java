/*
 * Carries the single required QrUi argument of the regional route-choice screen between a Bundle
 * or SavedStateHandle and a typed object. fromBundle and fromSavedStateHandle read and check the
 * value, and toBundle and toSavedStateHandle write it back under the same "qr" key. The Builder
 * creates or copies an instance, and the map it holds is copied into each built object.
 */
package kz.zalvafen.mfs.finance.impl.presentation.payment.qr.regional;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.mfs.finance.impl.presentation.model.payment.qr.QrUi;

public class RouteChooseFragmentArgs implements NavArgs {
  /**
   * Maps the argument name "qr" to its QrUi; every reader and writer here uses that key.
   */
  private final HashMap arguments = new HashMap();

  private RouteChooseFragmentArgs() {
  }

  private RouteChooseFragmentArgs(HashMap argumentsMap) {
    // Copies the entries instead of keeping the given map, so later changes to a Builder do not
    // reach an object it already built.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static RouteChooseFragmentArgs fromBundle(@NonNull Bundle bundle) {
    RouteChooseFragmentArgs __result = new RouteChooseFragmentArgs();
    // Sets this class's loader before reading, so the stored QrUi can be unmarshalled into its own
    // class.
    bundle.setClassLoader(RouteChooseFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("qr")) {
      QrUi qr;
      // The test runs on the QrUi type, not on the stored value; if QrUi implements neither
      // interface, reading fails even when the key is present.
      if (Parcelable.class.isAssignableFrom(QrUi.class) || Serializable.class.isAssignableFrom(QrUi.class)) {
        qr = (QrUi) bundle.get("qr");
      } else {
        throw new UnsupportedOperationException(QrUi.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A key that is present but holds null is rejected just like a missing key, so getQr never
      // returns null on an object built here.
      if (qr == null) {
        throw new IllegalArgumentException("Argument \"qr\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("qr", qr);
    } else {
      // There is no default value, so a Bundle without "qr" cannot produce an instance.
      throw new IllegalArgumentException("Required argument \"qr\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static RouteChooseFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    RouteChooseFragmentArgs __result = new RouteChooseFragmentArgs();
    if (savedStateHandle.contains("qr")) {
      QrUi qr;
      // Unlike fromBundle, this path has no Parcelable or Serializable check; the stored value is
      // cast to QrUi as it is read.
      qr = savedStateHandle.get("qr");
      if (qr == null) {
        throw new IllegalArgumentException("Argument \"qr\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("qr", qr);
    } else {
      throw new IllegalArgumentException("Required argument \"qr\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public QrUi getQr() {
    return (QrUi) arguments.get("qr");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __outBundle = new Bundle();
    if (arguments.containsKey("qr")) {
      QrUi qr = (QrUi) arguments.get("qr");
      // Parcelable is tried first, so a QrUi that implements both interfaces is written with
      // putParcelable, which fromBundle reads back through bundle.get.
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

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __outSavedStateHandle = new SavedStateHandle();
    if (arguments.containsKey("qr")) {
      QrUi qr = (QrUi) arguments.get("qr");
      // Mirrors toBundle, but into a new SavedStateHandle under the same "qr" key.
      if (Parcelable.class.isAssignableFrom(QrUi.class) || qr == null) {
        __outSavedStateHandle.set("qr", (Parcelable) Parcelable.class.cast(qr));
      } else if (Serializable.class.isAssignableFrom(QrUi.class)) {
        __outSavedStateHandle.set("qr", (Serializable) Serializable.class.cast(qr));
      } else {
        throw new UnsupportedOperationException(QrUi.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __outSavedStateHandle;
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
    RouteChooseFragmentArgs that = (RouteChooseFragmentArgs) object;
    // Instances are equal when both hold "qr" or both lack it and the QrUi values are equal.
    if (arguments.containsKey("qr") != that.arguments.containsKey("qr")) {
      return false;
    }
    if (getQr() != null ? !getQr().equals(that.getQr()) : that.getQr() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With a single argument the result is 31 plus the QrUi hash; for example, a hash of 5 gives
    // 36.
    result = 31 * result + (getQr() != null ? getQr().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "RouteChooseFragmentArgs{"
        + "qr=" + getQr()
        + "}";
  }

  /**
   * Builds an instance either from a QrUi or by copying an existing instance, then lets setQr
   * replace the value.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull RouteChooseFragmentArgs original) {
      // Copies the original's map, so changes made through this Builder leave the original
      // unchanged.
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull QrUi qr) {
      if (qr == null) {
        throw new IllegalArgumentException("Argument \"qr\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("qr", qr);
    }

    @NonNull
    public RouteChooseFragmentArgs build() {
      // Each build passes the current map to the copying constructor, so one Builder can produce
      // several independent instances.
      RouteChooseFragmentArgs result = new RouteChooseFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setQr(@NonNull QrUi qr) {
      if (qr == null) {
        throw new IllegalArgumentException("Argument \"qr\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("qr", qr);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public QrUi getQr() {
      return (QrUi) arguments.get("qr");
    }
  }
}
