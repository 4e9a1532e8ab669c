/*
 * Provides the one navigation route out of the service-details screen, passing the launcher
 * straight to the graph-wide subscription action.
 */
package kz.zalvafen.ecosystemsub.impl.presentation.screens.service.details;

import androidx.annotation.NonNull;

import kz.zalvafen.ecosystemsub.api.presentation.screens.main.EcosystemSubLauncher;
import kz.zalvafen.ecosystemsub.impl.EcosystemSubNavGraphDirections;

public class SubServiceDetailsFragmentDirections {
  private SubServiceDetailsFragmentDirections() {
  }

  /**
   * Returns the graph-level direction object unchanged, so its action id and argument handling
   * come from EcosystemSubNavGraphDirections.
   */
  public static EcosystemSubNavGraphDirections.ToEcosystemSubscription toEcosystemSubscription(
      @NonNull EcosystemSubLauncher launcher) {
    return EcosystemSubNavGraphDirections.toEcosystemSubscription(launcher);
  }
}
