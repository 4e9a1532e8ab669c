/*
 * Holds typed references to the nine views of the fast-access block: a roaming set and an internet
 * set, each with a title, a description, a how-it-works text and a switch, plus a Group for the
 * internet-abroad views. Callers either inflate the layout into a required parent or bind an
 * existing parent. Both paths end in bind, which looks up each view by id. It then either builds
 * the holder or throws, naming the first id it could not find.
 */
package kz.zalvafen.roaming.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.zalvafen.roaming.impl.R;

public final class LayoutFastAccessBlockBinding implements ViewBinding {
  /**
   * The root is a plain View because the parent passed to inflate becomes the root, so no narrower
   * type is known.
   */
  @NonNull
  private final View rootView;

  /**
   * The public view fields are set once in the constructor and are non-null after bind returns, so
   * callers read them directly.
   */
  @NonNull
  public final Group fastAccessInternetAbroadGroup;

  @NonNull
  public final TextView fastAccessInternetDescription;

  @NonNull
  public final AppCompatTextView fastAccessInternetHowItWorks;

  @NonNull
  public final SwitchCompat fastAccessInternetSwitch;

  @NonNull
  public final TextView fastAccessInternetTitle;

  @NonNull
  public final TextView fastAccessRoamingDescription;

  @NonNull
  public final AppCompatTextView fastAccessRoamingHowItWorks;

  @NonNull
  public final SwitchCompat fastAccessRoamingSwitch;

  @NonNull
  public final TextView fastAccessRoamingTitle;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded.
   */
  private LayoutFastAccessBlockBinding(@NonNull View rootView,
      @NonNull Group fastAccessInternetAbroadGroup, @NonNull TextView fastAccessInternetDescription,
      @NonNull AppCompatTextView fastAccessInternetHowItWorks,
      @NonNull SwitchCompat fastAccessInternetSwitch, @NonNull TextView fastAccessInternetTitle,
      @NonNull TextView fastAccessRoamingDescription,
      @NonNull AppCompatTextView fastAccessRoamingHowItWorks,
      @NonNull SwitchCompat fastAccessRoamingSwitch, @NonNull TextView fastAccessRoamingTitle) {
    this.rootView = rootView;
    this.fastAccessInternetAbroadGroup = fastAccessInternetAbroadGroup;
    this.fastAccessInternetDescription = fastAccessInternetDescription;
    this.fastAccessInternetHowItWorks = fastAccessInternetHowItWorks;
    this.fastAccessInternetSwitch = fastAccessInternetSwitch;
    this.fastAccessInternetTitle = fastAccessInternetTitle;
    this.fastAccessRoamingDescription = fastAccessRoamingDescription;
    this.fastAccessRoamingHowItWorks = fastAccessRoamingHowItWorks;
    this.fastAccessRoamingSwitch = fastAccessRoamingSwitch;
    this.fastAccessRoamingTitle = fastAccessRoamingTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFastAccessBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // The parent is mandatory despite @Nullable: the layout is inflated straight into it and it
    // becomes the binding root, so a null parent fails at once with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches the new views to parent immediately; unlike the other
    // bindings here, there is no detached mode.
    inflater.inflate(R.layout.layout_fast_access_block, parent);
    // Binds against parent rather than the inflate result, so the view lookups run under parent.
    return bind(parent);
  }

  @NonNull
  public static LayoutFastAccessBlockBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break it names the view that was not found.
    int id;
    // Each lookup breaks out of this labelled block on the first null, and reaching the end means
    // all nine views exist. For example, if both the internet description and the roaming switch
    // are absent, only the description's id is reported because it is checked first.
    missingId: {
      id = R.id.fast_access_internet_abroad_group;
      Group fastAccessInternetAbroadGroup = ViewBindings.findChildViewById(rootView, id);
      if (fastAccessInternetAbroadGroup == null) {
        break missingId;
      }

      id = R.id.fast_access_internet_description;
      TextView fastAccessInternetDescription = ViewBindings.findChildViewById(rootView, id);
      if (fastAccessInternetDescription == null) {
        break missingId;
      }

      id = R.id.fast_access_internet_how_it_works;
      AppCompatTextView fastAccessInternetHowItWorks = ViewBindings.findChildViewById(rootView, id);
      if (fastAccessInternetHowItWorks == null) {
        break missingId;
      }

      id = R.id.fast_access_internet_switch;
      SwitchCompat fastAccessInternetSwitch = ViewBindings.findChildViewById(rootView, id);
      if (fastAccessInternetSwitch == null) {
        break missingId;
      }

      id = R.id.fast_access_internet_title;
      TextView fastAccessInternetTitle = ViewBindings.findChildViewById(rootView, id);
      if (fastAccessInternetTitle == null) {
        break missingId;
      }

      id = R.id.fast_access_roaming_description;
      TextView fastAccessRoamingDescription = ViewBindings.findChildViewById(rootView, id);
      if (fastAccessRoamingDescription == null) {
        break missingId;
      }

      id = R.id.fast_access_roaming_how_it_works;
      AppCompatTextView fastAccessRoamingHowItWorks = ViewBindings.findChildViewById(rootView, id);
      if (fastAccessRoamingHowItWorks == null) {
        break missingId;
      }

      id = R.id.fast_access_roaming_switch;
      SwitchCompat fastAccessRoamingSwitch = ViewBindings.findChildViewById(rootView, id);
      if (fastAccessRoamingSwitch == null) {
        break missingId;
      }

      id = R.id.fast_access_roaming_title;
      TextView fastAccessRoamingTitle = ViewBindings.findChildViewById(rootView, id);
      if (fastAccessRoamingTitle == null) {
        break missingId;
      }

      // The (View) cast changes nothing; rootView is stored as given.
      return new LayoutFastAccessBlockBinding((View) rootView, fastAccessInternetAbroadGroup,
          fastAccessInternetDescription, fastAccessInternetHowItWorks, fastAccessInternetSwitch,
          fastAccessInternetTitle, fastAccessRoamingDescription, fastAccessRoamingHowItWorks,
          fastAccessRoamingSwitch, fastAccessRoamingTitle);
    }
    // Reached only after a break; getResourceName turns the int id into its full resource name for
    // the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
