/*
 * Holds the single required string argument "link" for a navigation destination and converts it
 * between a Bundle, a SavedStateHandle and a typed object. Instances come from fromBundle or
 * fromSavedStateHandle, which reject a missing or null "link" with IllegalArgumentException, or
 * from the Builder, whose constructor demands a non-null link. Every path stores the value in a
 * private HashMap under the key "link", and toBundle and toSavedStateHandle write it back under
 * that same key, so a round trip yields an equal object. equals and hashCode depend only on the
 * link.
 */
package kz.zalvafen.mfs.finance.impl.presentation.payment.webview;

import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class MfsPaymentWebViewFragmentArgs implements NavArgs {
  /**
   * Keyed by argument name; every read and write in this class uses the literal "link", so that
   * spelling must stay identical in all of them.
   */
  private final HashMap arguments = new HashMap();

  private MfsPaymentWebViewFragmentArgs() {
  }

  /**
   * Copies the entries into this object's own map, so later setLink calls on the Builder that
   * produced the map do not change an already built object.
   */
  private MfsPaymentWebViewFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static MfsPaymentWebViewFragmentArgs fromBundle(@NonNull Bundle bundle) {
    MfsPaymentWebViewFragmentArgs __result = new MfsPaymentWebViewFragmentArgs();
    // The bundle's class loader is set to this class's loader before any value is read from it.
    bundle.setClassLoader(MfsPaymentWebViewFragmentArgs.class.getClassLoader());
    // A missing key and a key present with a null value both throw, so a returned object always
    // holds a non-null link.
    if (bundle.containsKey("link")) {
      String link;
      link = bundle.getString("link");
      if (link == null) {
        throw new IllegalArgumentException("Argument \"link\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("link", link);
    } else {
      throw new IllegalArgumentException("Required argument \"link\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @RequiresApi(api = Build.VERSION_CODES.ICE_CREAM_SANDWICH)
  @SuppressWarnings("unchecked")
  public static MfsPaymentWebViewFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    MfsPaymentWebViewFragmentArgs __result = new MfsPaymentWebViewFragmentArgs();
    // Applies the same two checks as fromBundle, but reads from the SavedStateHandle and needs no
    // class loader step.
    if (savedStateHandle.contains("link")) {
      String link;
      link = savedStateHandle.get("link");
      if (link == null) {
        throw new IllegalArgumentException("Argument \"link\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("link", link);
    } else {
      throw new IllegalArgumentException("Required argument \"link\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  public String getLink() {
    // Non-null for every instance built here, since the factories and the Builder all reject null
    // before storing.
    return (String) arguments.get("link");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Always true for objects built by this class, so the resulting bundle always carries "link".
    if (arguments.containsKey("link")) {
      String link = (String) arguments.get("link");
      __result.putString("link", link);
    }
    return __result;
  }

  @RequiresApi(api = Build.VERSION_CODES.ICE_CREAM_SANDWICH)
  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("link")) {
      String link = (String) arguments.get("link");
      __result.set("link", link);
    }
    return __result;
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
    MfsPaymentWebViewFragmentArgs that = (MfsPaymentWebViewFragmentArgs) object;
    // Key presence is compared before the value; since every instance holds the key, the string
    // comparison below decides the result.
    if (arguments.containsKey("link") != that.arguments.containsKey("link")) {
      return false;
    }
    if (getLink() != null ? !getLink().equals(that.getLink()) : that.getLink() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: for link "a" ("a".hashCode() is 97) the result is 31 * 1 + 97 = 128.
    result = 31 * result + (getLink() != null ? getLink().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "MfsPaymentWebViewFragmentArgs{"
        + "link=" + getLink()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @RequiresApi(api = Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    @SuppressWarnings("unchecked")
    public Builder(@NonNull MfsPaymentWebViewFragmentArgs original) {
      // Copies the original's map, so setLink on this Builder leaves the original untouched.
      this.arguments.putAll(original.arguments);
    }

    /**
     * The link is required here, which is why build needs no further validation.
     */
    public Builder(@NonNull String link) {
      if (link == null) {
        throw new IllegalArgumentException("Argument \"link\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("link", link);
    }

    @NonNull
    public MfsPaymentWebViewFragmentArgs build() {
      MfsPaymentWebViewFragmentArgs result = new MfsPaymentWebViewFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setLink(@NonNull String link) {
      if (link == null) {
        throw new IllegalArgumentException("Argument \"link\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("link", link);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getLink() {
      return (String) arguments.get("link");
    }
  }
}
