/*
 * Exposes the result-screen action for the confirm-payment screen by delegating to the graph-wide
 * factory in MfsNavGraphDirections with the given launcher.
 */
package kz.zalvafen.finance.presentation.payment.regular.confirm;

import androidx.annotation.NonNull;

import kz.zalvafen.finance.MfsNavGraphDirections;
import kz.zalvafen.finance.presentation.result.ResultLauncher;

public class ConfirmPaymentFragmentDirections {
  private ConfirmPaymentFragmentDirections() {
  }

  @NonNull
  public static MfsNavGraphDirections.ToResultFragment toResultFragment(
      @NonNull ResultLauncher launcher) {
    return MfsNavGraphDirections.toResultFragment(launcher);
  }
}
