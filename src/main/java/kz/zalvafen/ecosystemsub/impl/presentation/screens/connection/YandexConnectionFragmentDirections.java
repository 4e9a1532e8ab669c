/*
 * Gives the connection screen a single navigation action, which hands the launcher straight to the
 * shared graph-level toEcosystemSubscription factory, so both screens build the same action type.
 */
package kz.zalvafen.ecosystemsub.impl.presentation.screens.connection;

import androidx.annotation.NonNull;

import kz.zalvafen.ecosystemsub.api.presentation.screens.main.EcosystemSubLauncher;
import kz.zalvafen.ecosystemsub.impl.EcosystemSubNavGraphDirections;

public class YandexConnectionFragmentDirections {
  private YandexConnectionFragmentDirections() {
  }

  @NonNull
  public static EcosystemSubNavGraphDirections.ToEcosystemSubscription toEcosystemSubscription(
      @NonNull EcosystemSubLauncher launcher) {
    return EcosystemSubNavGraphDirections.toEcosystemSubscription(launcher);
  }
}
