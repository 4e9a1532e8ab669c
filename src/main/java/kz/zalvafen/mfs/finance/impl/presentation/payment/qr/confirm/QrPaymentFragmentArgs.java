/*
 * Carries the single required "qr" argument, a QrUi, for the QR payment screen, and moves it
 * between a private map, a Bundle and a SavedStateHandle. The static factories read the value
 * under the key "qr" and reject a missing or null entry. toBundle and toSavedStateHandle write it
 * back using Parcelable or Serializable, depending on the type. Builder starts from a QrUi or
 * copies an existing instance, and build passes its map to the private constructor. Equality and
 * hashing depend only on the QrUi.
 */
package kz.zalvafen.mfs.finance.impl.presentation.payment.qr.confirm;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.mfs.finance.impl.presentation.model.payment.qr.QrUi;

public class QrPaymentFragmentArgs implements NavArgs {
    /**
     * Raw map holding the one "qr" entry; getQr casts the value back on each read.
     */
    private final HashMap arguments = new HashMap();

    private QrPaymentFragmentArgs() {
    }

    private QrPaymentFragmentArgs(HashMap argumentsMap) {
        // Copies entries, so further edits through the same Builder do not reach this instance.
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    public static QrPaymentFragmentArgs fromBundle(@NonNull Bundle bundle) {
        QrPaymentFragmentArgs result = new QrPaymentFragmentArgs();
        // Must run before bundle.get, or a Parcelable QrUi from this module may fail to unmarshal.
        bundle.setClassLoader(QrPaymentFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("qr")) {
            // Depends only on QrUi's declared interfaces, not on the value in the bundle.
            if (!Parcelable.class.isAssignableFrom(QrUi.class) && !Serializable.class.isAssignableFrom(QrUi.class)) {
                throw new UnsupportedOperationException(QrUi.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            } else {
                // A stored value of another type throws ClassCastException here; a null value is
                // rejected just below.
                QrUi qr = (QrUi)bundle.get("qr");
                if (qr == null) {
                    throw new IllegalArgumentException("Argument \"qr\" is marked as non-null but was passed a null value.");
                } else {
                    result.arguments.put("qr", qr);
                    return result;
                }
            }
        } else {
            throw new IllegalArgumentException("Required argument \"qr\" is missing and does not have an android:defaultValue");
        }
    }

    @NonNull
    public static QrPaymentFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
        QrPaymentFragmentArgs result = new QrPaymentFragmentArgs();
        // Reads the object directly, with no class loader setup or interface check as fromBundle
        // has.
        if (savedStateHandle.contains("qr")) {
            QrUi qr = (QrUi)savedStateHandle.get("qr");
            if (qr == null) {
                throw new IllegalArgumentException("Argument \"qr\" is marked as non-null but was passed a null value.");
            } else {
                result.arguments.put("qr", qr);
                return result;
            }
        } else {
            throw new IllegalArgumentException("Required argument \"qr\" is missing and does not have an android:defaultValue");
        }
    }

    @NonNull
    public QrUi getQr() {
        // Non-null for every instance the factories or Builder produce, since each path stores a
        // QrUi or throws.
        return (QrUi)this.arguments.get("qr");
    }

    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (this.arguments.containsKey("qr")) {
            QrUi qr = (QrUi)this.arguments.get("qr");
            // The null case joins the Parcelable branch because null casts to either interface
            // without error.
            if (Parcelable.class.isAssignableFrom(QrUi.class) || qr == null) {
                __result.putParcelable("qr", (Parcelable)Parcelable.class.cast(qr));
            } else if (Serializable.class.isAssignableFrom(QrUi.class)) {
                __result.putSerializable("qr", (Serializable)Serializable.class.cast(qr));
            } else {
                throw new UnsupportedOperationException(QrUi.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }

        return __result;
    }

    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (this.arguments.containsKey("qr")) {
            QrUi qr = (QrUi)this.arguments.get("qr");
            if (Parcelable.class.isAssignableFrom(QrUi.class) || qr == null) {
                __result.set("qr", (Parcelable)Parcelable.class.cast(qr));
            } else if (Serializable.class.isAssignableFrom(QrUi.class)) {
                __result.set("qr", (Serializable)Serializable.class.cast(qr));
            } else {
                throw new UnsupportedOperationException(QrUi.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }

        return __result;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object != null && this.getClass() == object.getClass()) {
            QrPaymentFragmentArgs that = (QrPaymentFragmentArgs)object;
            // An instance holding "qr" never equals one missing it, before any QrUi comparison
            // happens.
            if (this.arguments.containsKey("qr") != that.arguments.containsKey("qr")) {
                return false;
            } else {
                return this.getQr() != null ? this.getQr().equals(that.getQr()) : that.getQr() == null;
            }
        } else {
            return false;
        }
    }

    public int hashCode() {
        int result = 1;
        // For a QrUi hash h this returns 31 + h, or 31 when null.
        result = 31 * result + (this.getQr() != null ? this.getQr().hashCode() : 0);
        return result;
    }

    @NonNull
    public String toString() {
        return "QrPaymentFragmentArgs{qr=" + this.getQr() + "}";
    }

    /**
     * Map is created with the field here, so both constructors only need to fill it.
     */
    public static final class Builder {
        private final HashMap arguments = new HashMap();

        public Builder(@NonNull QrUi qr) {
            if (qr == null) {
                throw new IllegalArgumentException("Argument \"qr\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("qr", qr);
            }
        }

        public Builder(@NonNull QrPaymentFragmentArgs original) {
            // Copies the original's entries, so setQr on this builder leaves the original
            // unchanged.
            this.arguments.putAll(original.arguments);
        }

        @NonNull
        public QrPaymentFragmentArgs build() {
            return new QrPaymentFragmentArgs(this.arguments);
        }

        @NonNull
        public Builder setQr(@NonNull QrUi qr) {
            // Runtime null check, because @NonNull is not enforced by the language.
            if (qr == null) {
                throw new IllegalArgumentException("Argument \"qr\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("qr", qr);
                return this;
            }
        }

        @NonNull
        public QrUi getQr() {
            return (QrUi)this.arguments.get("qr");
        }
    }
}
