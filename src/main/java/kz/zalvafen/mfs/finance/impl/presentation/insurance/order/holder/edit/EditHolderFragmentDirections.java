/*
 * Exposes the edit-holder screen's single route to the result screen, passing a ResultLauncher
 * through to the graph-level action in MfsInsuranceNavGraphDirections.
 */
package kz.zalvafen.mfs.finance.impl.presentation.insurance.order.holder.edit;

import androidx.annotation.NonNull;

import kz.zalvafen.mfs.finance.impl.MfsInsuranceNavGraphDirections;
import kz.zalvafen.mfs.finance.impl.presentation.result.ResultLauncher;

public class EditHolderFragmentDirections {
  /**
   * Private because the class is only a holder for the static route.
   */
  private EditHolderFragmentDirections() {
  }

  @NonNull
  public static MfsInsuranceNavGraphDirections.ToMfsResultFragment toMfsResultFragment(@NonNull ResultLauncher launcher) {
    return MfsInsuranceNavGraphDirections.toMfsResultFragment(launcher);
  }
}
