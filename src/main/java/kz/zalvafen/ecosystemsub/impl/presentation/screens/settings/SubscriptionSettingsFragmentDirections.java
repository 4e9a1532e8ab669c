/*
 * Gives the subscription settings screen its only navigation action, to the ecosystem subscription
 * destination. It hands the supplied EcosystemSubLauncher to EcosystemSubNavGraphDirections and
 * returns the action it builds.
 */
package kz.zalvafen.ecosystemsub.impl.presentation.screens.settings;

import androidx.annotation.NonNull;

import kz.zalvafen.ecosystemsub.api.presentation.screens.main.EcosystemSubLauncher;
import kz.zalvafen.ecosystemsub.impl.EcosystemSubNavGraphDirections;

public class SubscriptionSettingsFragmentDirections {
  private SubscriptionSettingsFragmentDirections() {
  }

  @NonNull
  public static EcosystemSubNavGraphDirections.ToEcosystemSubscription toEcosystemSubscription(
      @NonNull EcosystemSubLauncher launcher) {
    return EcosystemSubNavGraphDirections.toEcosystemSubscription(launcher);
  }
}
