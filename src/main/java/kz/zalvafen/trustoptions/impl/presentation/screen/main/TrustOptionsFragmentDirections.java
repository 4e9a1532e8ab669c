/*
 * Lists the actions leaving the trust-options screen. One goes to the gigabytes graph with no
 * arguments, one goes to the payment graph carrying a TrustPaymentLauncher, and one re-enters the
 * trust-options graph. That last one is delegated to MfsTrustOptionsNavGraphDirections, so it
 * shares the same class and argument key. ToTrustPaymentNavGraph stores its launcher in a private
 * map, builds a Bundle from it on demand, and compares by launcher and action id.
 */
package kz.zalvafen.trustoptions.impl.presentation.screen.main;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.mfs.trust.payment.api.presentation.screen.payment.TrustPaymentLauncher;
import kz.zalvafen.trustoptions.api.presentation.screen.main.TrustOptionsLauncher;
import kz.zalvafen.trustoptions.impl.MfsTrustOptionsNavGraphDirections;
import kz.zalvafen.trustoptions.impl.R;

public class TrustOptionsFragmentDirections {
  /**
   * Private, so only the static factories are used.
   */
  private TrustOptionsFragmentDirections() {
  }

  @NonNull
  public static NavDirections toTrustGigabytesNavGraph() {
    // ActionOnlyNavDirections carries just the id and an empty argument Bundle, so no argument
    // class is needed for this target.
    return new ActionOnlyNavDirections(R.id.toTrustGigabytesNavGraph);
  }

  @NonNull
  public static ToTrustPaymentNavGraph toTrustPaymentNavGraph(@NonNull TrustPaymentLauncher launcher) {
    // The private constructor throws IllegalArgumentException for a null launcher.
    return new ToTrustPaymentNavGraph(launcher);
  }

  @NonNull
  public static MfsTrustOptionsNavGraphDirections.ToTrustOptionsNavGraph toTrustOptionsNavGraph(
      @NonNull TrustOptionsLauncher launcher) {
    // Delegates, so callers get the graph-level ToTrustOptionsNavGraph type and its "launcher"
    // key.
    return MfsTrustOptionsNavGraphDirections.toTrustOptionsNavGraph(launcher);
  }

  public static class ToTrustPaymentNavGraph implements NavDirections {
    @NonNull
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToTrustPaymentNavGraph(@NonNull TrustPaymentLauncher launcher) {
      // Explicit runtime check; the @NonNull annotation does not stop a null.
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToTrustPaymentNavGraph setLauncher(@NonNull TrustPaymentLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      // Returns this for chaining after the factory call.
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("launcher")) {
        TrustPaymentLauncher launcher = (TrustPaymentLauncher) arguments.get("launcher");
        // Parcelable is used when TrustPaymentLauncher implements it, else Serializable; a type
        // that is neither throws at navigation time.
        if (Parcelable.class.isAssignableFrom(TrustPaymentLauncher.class) || launcher == null) {
          __outBundle.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(TrustPaymentLauncher.class)) {
          __outBundle.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(TrustPaymentLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      // Must name the payment-graph action in this module's nav graph.
      return R.id.toTrustPaymentNavGraph;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public TrustPaymentLauncher getLauncher() {
      return (TrustPaymentLauncher) arguments.get("launcher");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToTrustPaymentNavGraph that = (ToTrustPaymentNavGraph) object;
      if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
        return false;
      }
      // Launchers are compared with equals, then the action id is checked.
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
      // The hash is 31*(31+h)+actionId, consistent with equals.
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints as ToTrustPaymentNavGraph(actionId=<id>){launcher=<launcher>}.
      return "ToTrustPaymentNavGraph(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }
}
