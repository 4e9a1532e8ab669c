/*
 * Offers the navigation actions available from the period screen as static methods, each of which
 * forwards its launcher to MfsCreditBrokerNavGraphDirections and returns that class's result
 * unchanged. The class defines no action objects of its own, so every action it offers is a
 * graph-level one.
 */
package kz.zalvafen.mfs.credit.broker.impl.presentation.screen.period;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import kz.zalvafen.mfs.credit.broker.impl.MfsCreditBrokerNavGraphDirections;
import kz.zalvafen.mfs.credit.broker.impl.presentation.screen.confirmation.BrokerConfirmationLauncher;
import kz.zalvafen.mfs.credit.broker.impl.presentation.screen.statement.BrokerStatementLauncher;
import kz.zalvafen.result.api.presentation.launcher.ResultLauncher;

public class BrokerPeriodFragmentDirections {
  /**
   * Private constructor; the class is meant to be used only through its static methods.
   */
  private BrokerPeriodFragmentDirections() {
  }

  @NonNull
  public static NavDirections toMfsCreditBrokerNavGraph() {
    return MfsCreditBrokerNavGraphDirections.toMfsCreditBrokerNavGraph();
  }

  @NonNull
  public static MfsCreditBrokerNavGraphDirections.ToBrokerStatementFragment toBrokerStatementFragment(
      @NonNull BrokerStatementLauncher launcher) {
    return MfsCreditBrokerNavGraphDirections.toBrokerStatementFragment(launcher);
  }

  @NonNull
  public static MfsCreditBrokerNavGraphDirections.ToBrokerConfirmationFragment toBrokerConfirmationFragment(
      @NonNull BrokerConfirmationLauncher launcher) {
    return MfsCreditBrokerNavGraphDirections.toBrokerConfirmationFragment(launcher);
  }

  @NonNull
  public static MfsCreditBrokerNavGraphDirections.ToResultNavGraph toResultNavGraph(@NonNull ResultLauncher launcher) {
    return MfsCreditBrokerNavGraphDirections.toResultNavGraph(launcher);
  }
}
