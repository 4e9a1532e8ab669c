/*
 * Builds the navigation requests that leave the QR payment confirmation screen, each pairing an
 * action id from R.id with the arguments that destination needs. Destinations that take a launcher
 * get a small NavDirections class that holds the launcher in a map and writes it into a Bundle
 * only when getArguments is called. Destinations that take nothing are forwarded to
 * MfsQrPaymentNavGraphDirections. All four argument-carrying classes share one pattern: a null
 * check on construction and on setLauncher, Parcelable-then-Serializable bundling, and equality
 * based on the launcher and the action id.
 */
package kz.zalvafen.mfs.finance.impl.presentation.payment.qr.confirm;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.chooserefill.api.presentation.choose.ChooseRefillLauncher;
import kz.zalvafen.mfs.finance.impl.MfsQrPaymentNavGraphDirections;
import kz.zalvafen.mfs.finance.impl.R;
import kz.zalvafen.mfs.finance.impl.presentation.result.ResultLauncher;
import kz.zalvafen.refillbalance.api.domain.model.RefillBalanceLauncher;
import kz.zalvafen.success.api.presentation.screen.success.launcher.SuccessLauncher;

/**
 * Holds only static factories; the private constructor keeps it from being instantiated.
 */
public class QrPaymentFragmentDirections {
  private QrPaymentFragmentDirections() {
  }

  @NonNull
  public static ToMfsResultFragment toMfsResultFragment(@NonNull ResultLauncher launcher) {
    return new ToMfsResultFragment(launcher);
  }

  @NonNull
  public static NavDirections toMfsHistory() {
    return MfsQrPaymentNavGraphDirections.toMfsHistory();
  }

  @NonNull
  public static NavDirections toScanQrFragment() {
    return MfsQrPaymentNavGraphDirections.toScanQrFragment();
  }

  @NonNull
  public static ToSuccessFragment toSuccessFragment(@NonNull SuccessLauncher launcher) {
    return new ToSuccessFragment(launcher);
  }

  @NonNull
  public static ToRefillChooseFragment toRefillChooseFragment(
      @NonNull ChooseRefillLauncher launcher) {
    return new ToRefillChooseFragment(launcher);
  }

  @NonNull
  public static ToRefillBalanceFragment toRefillBalanceFragment(
      @NonNull RefillBalanceLauncher launcher) {
    return new ToRefillBalanceFragment(launcher);
  }

  /**
   * A request to open the result screen, holding one required argument under the key "launcher".
   */
  public static class ToMfsResultFragment implements NavDirections {
    /**
     * A raw map keyed by argument name; getArguments, equals and toString all read from it under
     * the same "launcher" key.
     */
    private final HashMap arguments = new HashMap();

    private ToMfsResultFragment(@NonNull ResultLauncher launcher) {
      // The @NonNull annotation alone does not stop a null at runtime, so this check enforces it;
      // as a result, the map never holds null for "launcher".
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public ToMfsResultFragment setLauncher(@NonNull ResultLauncher launcher) {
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
      // A fresh Bundle is built on every call, so changing the launcher later is reflected the
      // next time arguments are read.
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("launcher")) {
        ResultLauncher launcher = (ResultLauncher) arguments.get("launcher");
        // The test runs on the declared ResultLauncher type, not on the runtime object, so each
        // call for this class takes the same branch; the null alternative routes a missing value
        // to putParcelable.
        if (Parcelable.class.isAssignableFrom(ResultLauncher.class) || launcher == null) {
          __outBundle.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(ResultLauncher.class)) {
          __outBundle.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
        } else {
          // Reached only if ResultLauncher implements neither interface, and it fails when
          // navigation asks for the arguments rather than when the request is built.
          throw new UnsupportedOperationException(ResultLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @Override
    @IdRes
    public int getActionId() {
      // Must match the action id declared in the navigation graph, or the navigator cannot resolve
      // the request.
      return R.id.toMfsResultFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ResultLauncher getLauncher() {
      // Returns the stored reference itself, not a copy.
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
      ToMfsResultFragment that = (ToMfsResultFragment) object;
      // Two requests are equal only if both hold the launcher key, the launchers are equal, and
      // the action ids match.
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
      // Mixes the launcher hash with the action id; for example, a launcher hash of 7 and an
      // action id of 100 give 31*1+7=38, then 31*38+100=1278.
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Produces text such as "ToMfsResultFragment(actionId=N){launcher=...}" using the launcher's
      // own toString.
      return "ToMfsResultFragment(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }

  /**
   * A request to open the success screen; it follows the same rules as ToMfsResultFragment, with a
   * SuccessLauncher under "launcher".
   */
  public static class ToSuccessFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToSuccessFragment(@NonNull SuccessLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public ToSuccessFragment setLauncher(@NonNull SuccessLauncher launcher) {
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
        SuccessLauncher launcher = (SuccessLauncher) arguments.get("launcher");
        // The choice between Parcelable and Serializable is fixed by the SuccessLauncher type, so
        // any success launcher is bundled the same way.
        if (Parcelable.class.isAssignableFrom(SuccessLauncher.class) || launcher == null) {
          __outBundle.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(SuccessLauncher.class)) {
          __outBundle.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(SuccessLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @Override
    @IdRes
    public int getActionId() {
      // This action id is what tells this request apart from the other classes in equals.
      return R.id.toSuccessFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SuccessLauncher getLauncher() {
      return (SuccessLauncher) arguments.get("launcher");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToSuccessFragment that = (ToSuccessFragment) object;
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
      return "ToSuccessFragment(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }

  /**
   * A request to open the refill-method chooser, carrying a ChooseRefillLauncher under "launcher"
   * with the same null and bundling rules.
   */
  public static class ToRefillChooseFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToRefillChooseFragment(@NonNull ChooseRefillLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public ToRefillChooseFragment setLauncher(@NonNull ChooseRefillLauncher launcher) {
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
        ChooseRefillLauncher launcher = (ChooseRefillLauncher) arguments.get("launcher");
        // Parcelable is checked first, so a type that implements both interfaces is always stored
        // with putParcelable.
        if (Parcelable.class.isAssignableFrom(ChooseRefillLauncher.class) || launcher == null) {
          __outBundle.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(ChooseRefillLauncher.class)) {
          __outBundle.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(ChooseRefillLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @Override
    @IdRes
    public int getActionId() {
      // Must match the chooser action in the navigation graph.
      return R.id.toRefillChooseFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ChooseRefillLauncher getLauncher() {
      return (ChooseRefillLauncher) arguments.get("launcher");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToRefillChooseFragment that = (ToRefillChooseFragment) object;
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
      return "ToRefillChooseFragment(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }

  /**
   * A request to open the balance refill screen, carrying a RefillBalanceLauncher under
   * "launcher".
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
        // Same bundling order as the other classes; the receiving screen must read the launcher
        // back under the same key and in the same form.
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
    @IdRes
    public int getActionId() {
      // Must match the balance refill action in the navigation graph.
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
      // Same 31-based combination as the other classes, so two requests with equal launchers but
      // different action ids usually hash differently.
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
