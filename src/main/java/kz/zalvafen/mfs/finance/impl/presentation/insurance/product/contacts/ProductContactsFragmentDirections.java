/*
 * Exposes the contacts screen's route to the result screen. It passes the launcher straight to the
 * shared action factory in MfsInsuranceNavGraphDirections and returns the action built there.
 */
package kz.zalvafen.mfs.finance.impl.presentation.insurance.product.contacts;

import androidx.annotation.NonNull;

import kz.zalvafen.mfs.finance.impl.MfsInsuranceNavGraphDirections;
import kz.zalvafen.mfs.finance.impl.presentation.result.ResultLauncher;

public class ProductContactsFragmentDirections {
  private ProductContactsFragmentDirections() {
  }

  @NonNull
  public static MfsInsuranceNavGraphDirections.ToMfsResultFragment toMfsResultFragment(@NonNull ResultLauncher launcher) {
    return MfsInsuranceNavGraphDirections.toMfsResultFragment(launcher);
  }
}
