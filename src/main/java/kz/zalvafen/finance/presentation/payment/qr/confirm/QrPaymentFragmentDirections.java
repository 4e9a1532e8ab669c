/*
 * Builds the two navigation actions offered from the QR payment screen: to the result screen and
 * to the balance refill screen, each carrying one launcher argument. A static factory creates a
 * direction object, and its chained setter may swap the launcher. Navigation then reads
 * getActionId and getArguments from that object. Each object keeps its argument in a private map
 * that feeds the bundle, the getter, equality, hashing and the string form.
 */
package kz.zalvafen.finance.presentation.payment.qr.confirm;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.finance.R;
import kz.zalvafen.finance.presentation.refill.balance.RefillBalanceLauncher;
import kz.zalvafen.finance.presentation.result.ResultLauncher;

public class QrPaymentFragmentDirections {
  private QrPaymentFragmentDirections() {
  }

  @NonNull
  public static ToResultFragment toResultFragment(@NonNull ResultLauncher launcher) {
    // A null launcher fails in the constructor with IllegalArgumentException, because the @NonNull
    // annotation alone does not stop it at runtime.
    return new ToResultFragment(launcher);
  }

  @NonNull
  public static ToRefillBalanceFragment toRefillBalanceFragment(
      @NonNull RefillBalanceLauncher launcher) {
    return new ToRefillBalanceFragment(launcher);
  }

  /**
   * Direction to R.id.toResultFragment whose single argument lives under the key launcher, the
   * same string later used for the bundle entry.
   */
  public static class ToResultFragment implements NavDirections {
    /**
     * Raw map keyed by argument name; it holds at most one entry here, and every read must cast
     * back to ResultLauncher because the map is untyped.
     */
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
      // A new Bundle is built on each call, so it always reflects the latest setLauncher.
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("launcher")) {
        ResultLauncher launcher = (ResultLauncher) arguments.get("launcher");
        // The branch depends on the declared type ResultLauncher, not on the stored object, so
        // every call takes the same path; Parcelable is tried before Serializable.
        if (Parcelable.class.isAssignableFrom(ResultLauncher.class) || launcher == null) {
          __outBundle.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(ResultLauncher.class)) {
          __outBundle.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
        } else {
          // Reached only when ResultLauncher implements neither interface, and then the error
          // surfaces when the bundle is requested, not when the direction is built.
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
      // Key presence is compared first; because the constructor always puts the key, this passes
      // for any two factory-built instances.
      if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
        return false;
      }
      // Equality then rests on ResultLauncher.equals; two null launchers would count as equal.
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
      // Starting from 1, launcher hash h and action id A give 31*(31+h)+A, e.g. h = 2 yields
      // 1023+A; int overflow wraps silently.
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
   * Same shape as ToResultFragment, but targets R.id.toRefillBalanceFragment and carries a
   * RefillBalanceLauncher under the same key name launcher.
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
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("launcher")) {
        RefillBalanceLauncher launcher = (RefillBalanceLauncher) arguments.get("launcher");
        if (Parcelable.class.isAssignableFrom(RefillBalanceLauncher.class) || launcher == null) {
          __outBundle.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(RefillBalanceLauncher.class)) {
          __outBundle.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(RefillBalanceLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.toRefillBalanceFragment;
    }

    @NonNull
    @SuppressWarnings("unchecked")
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
      // Two refill directions are equal exactly when their launchers are equal by
      // RefillBalanceLauncher.equals, since the key and action checks always agree for
      // factory-built instances.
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
      // A null launcher would give 31*31+A = 961+A; it uses the same fields as equals, so equal
      // objects hash alike.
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
}
