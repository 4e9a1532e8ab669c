/*
 * Builds the three navigation actions that leave the verification screen. One action goes to the
 * OTP screen and carries a required OtpLauncher; the other two take no arguments and need only
 * their graph ids. ToOtpScreen holds the launcher in a map and turns it into a Bundle when
 * navigation asks for its arguments. It uses both the launcher and the action id for equality and
 * hashing.
 */
package kz.zalvafen.eshop.presentation.screen.products.verification.main;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.eshop.R;
import kz.zalvafen.otp.api.presentation.screen.otp.OtpLauncher;

public class VerificationFragmentDirections {
  private VerificationFragmentDirections() {
  }

  public static ToOtpScreen toOtpScreen(OtpLauncher launcher) {
    return new ToOtpScreen(launcher);
  }

  public static NavDirections toVerificationPermissionDestination() {
    // ActionOnlyNavDirections pairs an action id with an empty argument Bundle, which is enough
    // for destinations that take no arguments.
    return new ActionOnlyNavDirections(R.id.to_verification_permission_destination);
  }

  public static NavDirections toStartPaymentPageDestination() {
    return new ActionOnlyNavDirections(R.id.to_start_payment_page_destination);
  }

  public static class ToOtpScreen implements NavDirections {
    /**
     * Keyed by argument name; "launcher" is the only entry, and getLauncher casts it back to
     * OtpLauncher.
     */
    private final HashMap arguments = new HashMap();

    private ToOtpScreen(OtpLauncher launcher) {
      // Rejects null when the action is made, so getArguments always has a launcher to write.
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    /**
     * Changes the launcher on this same object and returns it for chaining, under the
     * constructor's null rule.
     */
    public ToOtpScreen setLauncher(OtpLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("launcher")) {
        OtpLauncher launcher = (OtpLauncher) arguments.get("launcher");
        // The declared OtpLauncher class picks the method: putParcelable if it implements
        // Parcelable, else putSerializable, else an exception on every call.
        if (Parcelable.class.isAssignableFrom(OtpLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(OtpLauncher.class)) {
          __result.putSerializable("launcher", Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(OtpLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Graph action id that NavController uses to find the OTP destination.
      return R.id.toOtpScreen;
    }

    @SuppressWarnings("unchecked")
    public OtpLauncher getLauncher() {
      return (OtpLauncher) arguments.get("launcher");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToOtpScreen that = (ToOtpScreen) object;
      // Compares key presence, then the launchers null-safely, then the action ids; all three must
      // match.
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
      // With launcher hash h and action id a, the result is 31*(31+h)+a, built from the same
      // fields that equals compares.
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToOtpScreen(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }
}
