/*
 * Builds the navigation actions for the verification permission screen. One action goes to the
 * liveliness page and carries a required LivelinessScanLauncher; the other goes to the start
 * payment page with no arguments. ToLivelinessPage keeps the launcher in a map and rejects null
 * both in its constructor and in setLauncher. When navigation calls getArguments, it puts the
 * launcher into a Bundle under the "launcher" key. Its equals and hashCode combine the launcher
 * with the action id.
 */
package kz.zalvafen.eshop.presentation.screen.verification.permission;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.eshop.R;
import kz.zalvafen.liveliness.api.presentation.screen.scan.LivelinessScanLauncher;

public class VerificationPermissionFragmentDirections {
  private VerificationPermissionFragmentDirections() {
  }

  @NonNull
  public static ToLivelinessPage toLivelinessPage(@NonNull LivelinessScanLauncher launcher) {
    return new ToLivelinessPage(launcher);
  }

  @NonNull
  public static NavDirections toStartPaymentPageDestination() {
    // No arguments are needed, so ActionOnlyNavDirections wraps just the action id and supplies an
    // empty argument bundle.
    return new ActionOnlyNavDirections(R.id.to_start_payment_page_destination);
  }

  public static class ToLivelinessPage implements NavDirections {
    @SuppressWarnings("unchecked")
    private final HashMap arguments = new HashMap();

    private ToLivelinessPage(@NonNull LivelinessScanLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ToLivelinessPage setLauncher(@NonNull LivelinessScanLauncher launcher) {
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
      // A new Bundle is built on every call, so a launcher changed through setLauncher shows up in
      // the next call.
      Bundle __result = new Bundle();
      if (arguments.containsKey("launcher")) {
        LivelinessScanLauncher launcher = (LivelinessScanLauncher) arguments.get("launcher");
        // The branch depends on the declared class, not the runtime value, and a null launcher
        // also takes the Parcelable branch.
        if (Parcelable.class.isAssignableFrom(LivelinessScanLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(LivelinessScanLauncher.class)) {
          __result.putSerializable("launcher", Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(LivelinessScanLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.to_liveliness_page;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public LivelinessScanLauncher getLauncher() {
      return (LivelinessScanLauncher) arguments.get("launcher");
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ToLivelinessPage that = (ToLivelinessPage) object;
      if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
        return false;
      }
      if (getLauncher() != null ? !getLauncher().equals(that.getLauncher()) : that.getLauncher() != null) {
        return false;
      }
      // getActionId returns the same fixed id on both sides, so in practice the launcher alone
      // decides equality.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      // The hash is 31 * (31 + launcherHash) + actionId; for example, a launcher hash of 0 gives
      // 961 plus the action id.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToLivelinessPage(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }
}
