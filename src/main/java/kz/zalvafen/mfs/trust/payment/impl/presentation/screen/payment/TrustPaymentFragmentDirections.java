/*
 * Describes the navigation actions that leave the trust payment screen: one to the confirmation
 * screen carrying a TrustPaymentConfirmationLauncher, and one to the result graph carrying a
 * ResultLauncher. It also passes through to MfsTrustPaymentNavGraphDirections to reopen the
 * payment screen itself. Each static factory returns a NavDirections object that stores its
 * launcher under the key "launcher", reports a fixed action id from R.id, and turns the launcher
 * into a Bundle in getArguments. A navigation controller reads both values from these objects, so
 * the destination must read the same key, as TrustPaymentFragmentArgs does for the payment screen.
 */
package kz.zalvafen.mfs.trust.payment.impl.presentation.screen.payment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.mfs.trust.payment.api.presentation.screen.payment.TrustPaymentLauncher;
import kz.zalvafen.mfs.trust.payment.impl.MfsTrustPaymentNavGraphDirections;
import kz.zalvafen.mfs.trust.payment.impl.R;
import kz.zalvafen.mfs.trust.payment.impl.presentation.screen.confirmation.TrustPaymentConfirmationLauncher;
import kz.zalvafen.result.api.presentation.launcher.ResultLauncher;

public class TrustPaymentFragmentDirections {
  /**
   * Private constructor, since the class only offers static factories and nested action types.
   */
  private TrustPaymentFragmentDirections() {
  }

  @NonNull
  public static ToTrustPaymentConfirmationFragment toTrustPaymentConfirmationFragment(
      @NonNull TrustPaymentConfirmationLauncher launcher) {
    return new ToTrustPaymentConfirmationFragment(launcher);
  }

  @NonNull
  public static ToResultNavGraph toResultNavGraph(@NonNull ResultLauncher launcher) {
    return new ToResultNavGraph(launcher);
  }

  @NonNull
  public static MfsTrustPaymentNavGraphDirections.ToTrustPaymentFragment toTrustPaymentFragment(
      @NonNull TrustPaymentLauncher launcher) {
    // Delegates to the graph-level directions, so the action id and argument handling for this
    // route come from MfsTrustPaymentNavGraphDirections rather than from this class.
    return MfsTrustPaymentNavGraphDirections.toTrustPaymentFragment(launcher);
  }

  public static class ToTrustPaymentConfirmationFragment implements NavDirections {
    /**
     * Holds the action's single argument; getArguments builds a fresh Bundle from it on every
     * call.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToTrustPaymentConfirmationFragment(@NonNull TrustPaymentConfirmationLauncher launcher) {
      // Null is refused here, so every instance starts with a launcher in the map.
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    /**
     * Replaces the launcher in place and returns this same object, which changes its hash code if
     * it already sits in a hashed collection.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public ToTrustPaymentConfirmationFragment setLauncher(
        @NonNull TrustPaymentConfirmationLauncher launcher) {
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
        TrustPaymentConfirmationLauncher launcher = (TrustPaymentConfirmationLauncher) arguments.get("launcher");
        // Parcelable is preferred when the type supports both; a null launcher also takes this
        // branch and is written as null.
        if (Parcelable.class.isAssignableFrom(TrustPaymentConfirmationLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(TrustPaymentConfirmationLauncher.class)) {
          __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
        } else {
          // Raised from getArguments, at navigation time, when the launcher type is neither
          // Parcelable nor Serializable.
          throw new UnsupportedOperationException(TrustPaymentConfirmationLauncher.class.getName() + " must implement Parcelable or Serializable or must" + " be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Fixed for each class; equals and hashCode include it alongside the launcher.
      return R.id.toTrustPaymentConfirmationFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public TrustPaymentConfirmationLauncher getLauncher() {
      return (TrustPaymentConfirmationLauncher) arguments.get("launcher");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToTrustPaymentConfirmationFragment that = (ToTrustPaymentConfirmationFragment) object;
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
      // Example: a launcher hash of 5 and an action id of 100 give (31 * 1 + 5) * 31 + 100 = 1216.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToTrustPaymentConfirmationFragment(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }

  /**
   * Same structure as the confirmation action, but it carries a ResultLauncher and targets the
   * result graph through R.id.toResultNavGraph.
   */
  public static class ToResultNavGraph implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToResultNavGraph(@NonNull ResultLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ToResultNavGraph setLauncher(@NonNull ResultLauncher launcher) {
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
        ResultLauncher launcher = (ResultLauncher) arguments.get("launcher");
        // The branch is chosen from ResultLauncher's declared type, not from the runtime class of
        // the stored value.
        if (Parcelable.class.isAssignableFrom(ResultLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(ResultLauncher.class)) {
          __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(ResultLauncher.class.getName() + " must implement Parcelable or Serializable or must" + " be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.toResultNavGraph;
    }

    @SuppressWarnings("unchecked")
    @NonNull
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
      ToResultNavGraph that = (ToResultNavGraph) object;
      // A missing key and a null value count as different here, although both print as
      // launcher=null in toString.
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
      // The action id is mixed in last, so two actions carrying equal launchers still hash
      // differently when their ids differ.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToResultNavGraph(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }
}
