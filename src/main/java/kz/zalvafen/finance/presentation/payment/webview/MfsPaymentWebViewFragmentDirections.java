/*
 * Gives the payment web view screen one route, to the result screen, by handing the launcher to
 * MfsNavGraphDirections.toResultFragment and returning that object unchanged.
 */
package kz.zalvafen.finance.presentation.payment.webview;

import androidx.annotation.NonNull;

import kz.zalvafen.finance.MfsNavGraphDirections;
import kz.zalvafen.finance.presentation.result.ResultLauncher;

public class MfsPaymentWebViewFragmentDirections {
  private MfsPaymentWebViewFragmentDirections() {
  }

  @NonNull
  public static MfsNavGraphDirections.ToResultFragment toResultFragment(@NonNull ResultLauncher launcher) {
    return MfsNavGraphDirections.toResultFragment(launcher);
  }
}
