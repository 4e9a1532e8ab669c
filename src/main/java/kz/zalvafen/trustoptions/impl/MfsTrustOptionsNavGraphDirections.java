/*
 * Provides the action that enters the trust-options nav graph, carrying one required
 * TrustOptionsLauncher under the key "launcher". The static factory builds ToTrustOptionsNavGraph,
 * and navigation reads its action id and Bundle. TrustOptionsFragmentDirections re-exposes this
 * same factory, and TrustOptionsFragmentArgs reads a launcher back from that key on the receiving
 * side.
 */
package kz.zalvafen.trustoptions.impl;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.trustoptions.api.presentation.screen.main.TrustOptionsLauncher;

public class MfsTrustOptionsNavGraphDirections {
  private MfsTrustOptionsNavGraphDirections() {
  }

  /**
   * Single entry point; the constructor is private, so every instance passes its null check.
   */
  @NonNull
  public static ToTrustOptionsNavGraph toTrustOptionsNavGraph(
      @NonNull TrustOptionsLauncher launcher) {
    return new ToTrustOptionsNavGraph(launcher);
  }

  public static class ToTrustOptionsNavGraph implements NavDirections {
    @NonNull
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToTrustOptionsNavGraph(@NonNull TrustOptionsLauncher launcher) {
      // Rejects null at creation, since the @NonNull annotation itself does nothing at runtime.
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToTrustOptionsNavGraph setLauncher(@NonNull TrustOptionsLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      // Returns this so the replacement can be chained onto the factory call.
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("launcher")) {
        TrustOptionsLauncher launcher = (TrustOptionsLauncher) arguments.get("launcher");
        // Decided by the declared TrustOptionsLauncher type: Parcelable first, then Serializable.
        // If it is neither, an UnsupportedOperationException is thrown when the Bundle is built.
        if (Parcelable.class.isAssignableFrom(TrustOptionsLauncher.class) || launcher == null) {
          __outBundle.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(TrustOptionsLauncher.class)) {
          __outBundle.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(TrustOptionsLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      // Must match the action id declared for entering the trust-options graph; it is the same
      // constant TrustOptionsFragmentDirections reaches through delegation.
      return R.id.toTrustOptionsNavGraph;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public TrustOptionsLauncher getLauncher() {
      // Unchecked cast; never null once built.
      return (TrustOptionsLauncher) arguments.get("launcher");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToTrustOptionsNavGraph that = (ToTrustOptionsNavGraph) object;
      if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
        return false;
      }
      // Null-aware equality on the launcher, followed by the action id check.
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
      // The hash is 31*(31+h)+actionId for launcher hash h, consistent with equals.
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints as ToTrustOptionsNavGraph(actionId=<id>){launcher=<launcher>}.
      return "ToTrustOptionsNavGraph(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }
}
