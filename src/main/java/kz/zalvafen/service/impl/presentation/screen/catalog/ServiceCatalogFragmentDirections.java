/*
 * Builds the navigation requests that leave the service catalog screen, with one static factory
 * per destination. The search action carries no arguments, and the catalog route is taken as is
 * from ServiceCatalogNavGraphDirections. Each of the other six factories wraps a required launcher
 * object in its own NavDirections class. That class pairs a fixed R.id action id with a private
 * map that holds the launcher. Navigation code reads the two through getActionId and getArguments.
 * Because the constructors and setters reject null, a launcher is always present, and getArguments
 * places it in a fresh Bundle under the key "launcher".
 */
package kz.zalvafen.service.impl.presentation.screen.catalog;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.chooserefill.api.presentation.choose.ChooseRefillLauncher;
import kz.zalvafen.ecosystemsub.api.presentation.screens.main.EcosystemSubLauncher;
import kz.zalvafen.service.api.presentation.screen.detail.ServiceDetailLauncher;
import kz.zalvafen.service.api.presentation.screen.list.ServiceListLauncher;
import kz.zalvafen.service.api.presentation.screen.operation.ServiceOperationLauncher;
import kz.zalvafen.service.impl.R;
import kz.zalvafen.service.impl.ServiceCatalogNavGraphDirections;
import kz.zalvafen.trustoptions.api.presentation.screen.main.TrustOptionsLauncher;

public class ServiceCatalogFragmentDirections {
  /**
   * Private, since only the static members are used and no instance is needed.
   */
  private ServiceCatalogFragmentDirections() {
  }

  @NonNull
  public static NavDirections toServiceSearch() {
    // No arguments go with this action, so its Bundle is empty.
    return new ActionOnlyNavDirections(R.id.toServiceSearch);
  }

  @NonNull
  public static ToServiceList toServiceList(@NonNull ServiceListLauncher launcher) {
    // The constructor checks the launcher, so a null passed here throws IllegalArgumentException
    // despite the annotation.
    return new ToServiceList(launcher);
  }

  @NonNull
  public static ToEcosystemSubscription toEcosystemSubscription(
      @NonNull EcosystemSubLauncher launcher) {
    return new ToEcosystemSubscription(launcher);
  }

  @NonNull
  public static ToServiceDetail toServiceDetail(@NonNull ServiceDetailLauncher launcher) {
    return new ToServiceDetail(launcher);
  }

  @NonNull
  public static ToMfsTrustOptions toMfsTrustOptions(@NonNull TrustOptionsLauncher launcher) {
    return new ToMfsTrustOptions(launcher);
  }

  @NonNull
  public static ToMfsChooseRefill toMfsChooseRefill(@NonNull ChooseRefillLauncher launcher) {
    return new ToMfsChooseRefill(launcher);
  }

  @NonNull
  public static ToServiceOperationBottomSheet toServiceOperationBottomSheet(
      @NonNull ServiceOperationLauncher launcher) {
    return new ToServiceOperationBottomSheet(launcher);
  }

  public static ServiceCatalogNavGraphDirections.ToServiceCatalog toServiceCatalog() {
    // Returns the graph-level action object unchanged; its type and arguments come from
    // ServiceCatalogNavGraphDirections.
    return ServiceCatalogNavGraphDirections.toServiceCatalog();
  }

  public static class ToServiceList implements NavDirections {
    /**
     * Holds one entry, "launcher", which the constructor and setLauncher keep non-null.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToServiceList(@NonNull ServiceListLauncher launcher) {
      // @NonNull is not enforced at runtime, so this check is what keeps a null launcher out of
      // the map.
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToServiceList setLauncher(@NonNull ServiceListLauncher launcher) {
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
      // Always true for this class, since the key is set on construction and never removed.
      if (arguments.containsKey("launcher")) {
        ServiceListLauncher launcher = (ServiceListLauncher) arguments.get("launcher");
        // Chooses the Bundle method from the declared ServiceListLauncher type, Parcelable first
        // and then Serializable; a type that is neither makes every call throw
        // UnsupportedOperationException.
        if (Parcelable.class.isAssignableFrom(ServiceListLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(ServiceListLauncher.class)) {
          __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(ServiceListLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Fixed per class, so two ToServiceList objects can differ only by their launcher.
      return R.id.toServiceList;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ServiceListLauncher getLauncher() {
      // Never null, because of the checks in the constructor and setter.
      return (ServiceListLauncher) arguments.get("launcher");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToServiceList that = (ToServiceList) object;
      if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
        return false;
      }
      // Launchers are compared with their own equals, so two directions built from distinct but
      // equal launcher objects are equal.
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
      // With a launcher hashing to 5 and an action id of 100, the result is 31*(31*1+5)+100 =
      // 1216.
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Produces text like "ToServiceList(actionId=<id>){launcher=<launcher text>}", using the
      // launcher's own toString.
      return "ToServiceList(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }

  public static class ToEcosystemSubscription implements NavDirections {
    /**
     * Same one-entry map; here the value is an EcosystemSubLauncher.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToEcosystemSubscription(@NonNull EcosystemSubLauncher launcher) {
      // Throws before the map is touched, so no instance can exist without a launcher.
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToEcosystemSubscription setLauncher(@NonNull EcosystemSubLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      // Overwrites the single entry; the previous launcher is no longer referenced by this object.
      this.arguments.put("launcher", launcher);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("launcher")) {
        EcosystemSubLauncher launcher = (EcosystemSubLauncher) arguments.get("launcher");
        // The test runs on EcosystemSubLauncher.class, not on the runtime class of launcher, so an
        // implementation that is Parcelable while the declared type is not goes to the
        // Serializable branch or throws.
        if (Parcelable.class.isAssignableFrom(EcosystemSubLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(EcosystemSubLauncher.class)) {
          __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
        } else {
          // Raised on each getArguments call when the declared type is neither Parcelable nor
          // Serializable, even though construction succeeded.
          throw new UnsupportedOperationException(EcosystemSubLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // The value returned here is what ties this object to its action in the navigation graph.
      return R.id.toEcosystemSubscription;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public EcosystemSubLauncher getLauncher() {
      return (EcosystemSubLauncher) arguments.get("launcher");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToEcosystemSubscription that = (ToEcosystemSubscription) object;
      if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
        return false;
      }
      // Because getLauncher never returns null here, this amounts to calling equals on this
      // launcher with the other one.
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
      // The launcher hash is folded in first and the action id second, so the same launcher under
      // different action ids gives different results.
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The class name is written into the text, so log output tells the six direction types
      // apart.
      return "ToEcosystemSubscription(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }

  public static class ToServiceDetail implements NavDirections {
    /**
     * Private and final, so only setLauncher and the constructor can change the entry.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToServiceDetail(@NonNull ServiceDetailLauncher launcher) {
      // Checked again in setLauncher, so both ways of setting the value reject null.
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToServiceDetail setLauncher(@NonNull ServiceDetailLauncher launcher) {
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
        // The cast cannot fail, since only ServiceDetailLauncher values are ever put into the map.
        ServiceDetailLauncher launcher = (ServiceDetailLauncher) arguments.get("launcher");
        if (Parcelable.class.isAssignableFrom(ServiceDetailLauncher.class) || launcher == null) {
          // Class.cast checks the value against Parcelable at runtime; when the declared type is
          // Parcelable every non-null launcher passes.
          __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(ServiceDetailLauncher.class)) {
          __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(ServiceDetailLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      // A new Bundle is built on every call, so changes made to it do not reach this object.
      return __result;
    }

    @Override
    public int getActionId() {
      // Read by equals and hashCode as well as by navigation code.
      return R.id.toServiceDetail;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ServiceDetailLauncher getLauncher() {
      return (ServiceDetailLauncher) arguments.get("launcher");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      // The cast is sound because getClass was compared just above, which also rules out
      // subclasses.
      ToServiceDetail that = (ToServiceDetail) object;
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
      // hashCode agrees with equals: both use only the launcher and the action id.
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Calls getLauncher twice across toString and the action id once; no extra state is read.
      return "ToServiceDetail(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }

  public static class ToMfsTrustOptions implements NavDirections {
    /**
     * The only state of a ToMfsTrustOptions besides its fixed action id.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToMfsTrustOptions(@NonNull TrustOptionsLauncher launcher) {
      // Rejects null with IllegalArgumentException and not NullPointerException, naming the
      // argument in the message.
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToMfsTrustOptions setLauncher(@NonNull TrustOptionsLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      // Setting a launcher equal to the current one leaves equals and hashCode results unchanged.
      this.arguments.put("launcher", launcher);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("launcher")) {
        TrustOptionsLauncher launcher = (TrustOptionsLauncher) arguments.get("launcher");
        if (Parcelable.class.isAssignableFrom(TrustOptionsLauncher.class) || launcher == null) {
          // The launcher is stored as Parcelable when TrustOptionsLauncher extends Parcelable;
          // otherwise the next branch tries Serializable.
          __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(TrustOptionsLauncher.class)) {
          __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(TrustOptionsLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Constant across calls, so it can be read at any time without side effects.
      return R.id.toMfsTrustOptions;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public TrustOptionsLauncher getLauncher() {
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
      ToMfsTrustOptions that = (ToMfsTrustOptions) object;
      if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
        return false;
      }
      // A different launcher makes two ToMfsTrustOptions unequal even though their action id is
      // the same.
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
      // With a launcher hashing to 0 and an action id of 7, the result is 31*(31*1+0)+7 = 968.
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The launcher's string form is inserted as is, so its detail depends on ChooseRefill-free
      // TrustOptionsLauncher's own toString.
      return "ToMfsTrustOptions(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }

  public static class ToMfsChooseRefill implements NavDirections {
    /**
     * Keyed by "launcher", the same key getArguments writes into the Bundle.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToMfsChooseRefill(@NonNull ChooseRefillLauncher launcher) {
      // Construction happens only through toMfsChooseRefill, which passes its argument straight
      // in.
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToMfsChooseRefill setLauncher(@NonNull ChooseRefillLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      // The new launcher is kept by reference, not copied.
      this.arguments.put("launcher", launcher);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("launcher")) {
        ChooseRefillLauncher launcher = (ChooseRefillLauncher) arguments.get("launcher");
        if (Parcelable.class.isAssignableFrom(ChooseRefillLauncher.class) || launcher == null) {
          // With a Serializable-only ChooseRefillLauncher the branch below is taken, and the
          // object is written with putSerializable.
          __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(ChooseRefillLauncher.class)) {
          __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(ChooseRefillLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Navigation code pairs this id with the Bundle from getArguments.
      return R.id.toMfsChooseRefill;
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
      ToMfsChooseRefill that = (ToMfsChooseRefill) object;
      if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
        return false;
      }
      // A launcher with a custom equals decides here when two ToMfsChooseRefill objects count as
      // equal.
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
      // Each step multiplies the running value by 31 before adding, starting from 1.
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Used only for display; no other method here parses it.
      return "ToMfsChooseRefill(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }

  public static class ToServiceOperationBottomSheet implements NavDirections {
    /**
     * One-entry map whose value is a ServiceOperationLauncher.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToServiceOperationBottomSheet(@NonNull ServiceOperationLauncher launcher) {
      // No instance can hold a null launcher, so getLauncher never returns null.
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToServiceOperationBottomSheet setLauncher(@NonNull ServiceOperationLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      // Replaces the launcher on this same object; earlier Bundles from getArguments keep the old
      // one.
      this.arguments.put("launcher", launcher);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("launcher")) {
        ServiceOperationLauncher launcher = (ServiceOperationLauncher) arguments.get("launcher");
        if (Parcelable.class.isAssignableFrom(ServiceOperationLauncher.class) || launcher == null) {
          // Parcelable is checked first, so a type that is both Parcelable and Serializable is
          // stored with putParcelable.
          __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(ServiceOperationLauncher.class)) {
          __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(ServiceOperationLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // The last of the six fixed action ids in this class set.
      return R.id.toServiceOperationBottomSheet;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ServiceOperationLauncher getLauncher() {
      return (ServiceOperationLauncher) arguments.get("launcher");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToServiceOperationBottomSheet that = (ToServiceOperationBottomSheet) object;
      if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
        return false;
      }
      // After the class check, equality rests on the launcher and the fixed action id alone.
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
      // Integer overflow wraps silently, which is harmless for a hash value.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Follows the same "Name(actionId=...){launcher=...}" form as the other five direction
      // classes.
      return "ToServiceOperationBottomSheet(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }
}
