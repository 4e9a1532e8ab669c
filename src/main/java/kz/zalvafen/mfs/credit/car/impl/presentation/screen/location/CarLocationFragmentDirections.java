/*
 * Exposes the location screen's outgoing actions by delegating to MfsCreditCarNavGraphDirections,
 * so this screen offers only the two graph-wide actions.
 */
package kz.zalvafen.mfs.credit.car.impl.presentation.screen.location;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import kz.zalvafen.mfs.credit.car.impl.MfsCreditCarNavGraphDirections;
import kz.zalvafen.result.api.presentation.launcher.ResultLauncher;

public class CarLocationFragmentDirections {
  private CarLocationFragmentDirections() {
  }

  @NonNull
  public static NavDirections toMfsCreditCarNavGraph() {
    return MfsCreditCarNavGraphDirections.toMfsCreditCarNavGraph();
  }

  @NonNull
  public static MfsCreditCarNavGraphDirections.ToResultNavGraph toResultNavGraph(@NonNull ResultLauncher launcher) {
    // A null launcher is rejected by the ToResultNavGraph constructor.
    return MfsCreditCarNavGraphDirections.toResultNavGraph(launcher);
  }
}
