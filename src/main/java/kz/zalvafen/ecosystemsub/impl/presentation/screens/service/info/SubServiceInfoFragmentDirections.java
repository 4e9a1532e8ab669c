/*
 * Gives the service-info screen its single navigation action, to the ecosystem subscription
 * destination. It forwards the given EcosystemSubLauncher to EcosystemSubNavGraphDirections and
 * returns that action object unchanged.
 */
package kz.zalvafen.ecosystemsub.impl.presentation.screens.service.info;

import androidx.annotation.NonNull;

import kz.zalvafen.ecosystemsub.api.presentation.screens.main.EcosystemSubLauncher;
import kz.zalvafen.ecosystemsub.impl.EcosystemSubNavGraphDirections;

public class SubServiceInfoFragmentDirections {
  private SubServiceInfoFragmentDirections() {
  }

  @NonNull
  public static EcosystemSubNavGraphDirections.ToEcosystemSubscription toEcosystemSubscription(
      @NonNull EcosystemSubLauncher launcher) {
    return EcosystemSubNavGraphDirections.toEcosystemSubscription(launcher);
  }
}
