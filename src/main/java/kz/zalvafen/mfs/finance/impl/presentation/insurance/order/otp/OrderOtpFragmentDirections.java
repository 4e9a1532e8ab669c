/*
 * Provides this screen's only outgoing route, to the result screen. It forwards the launcher to
 * the graph-wide action factory in MfsInsuranceNavGraphDirections and returns the action that
 * factory builds.
 */
package kz.zalvafen.mfs.finance.impl.presentation.insurance.order.otp;

import androidx.annotation.NonNull;

import kz.zalvafen.mfs.finance.impl.MfsInsuranceNavGraphDirections;
import kz.zalvafen.mfs.finance.impl.presentation.result.ResultLauncher;

public class OrderOtpFragmentDirections {
  private OrderOtpFragmentDirections() {
  }

  @NonNull
  public static MfsInsuranceNavGraphDirections.ToMfsResultFragment toMfsResultFragment(@NonNull ResultLauncher launcher) {
    return MfsInsuranceNavGraphDirections.toMfsResultFragment(launcher);
  }
}
