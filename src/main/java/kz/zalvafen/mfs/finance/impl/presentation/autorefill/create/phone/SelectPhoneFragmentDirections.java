/*
 * Offers this screen's single navigation action, taken unchanged from MfsRefillNavGraphDirections;
 * the private constructor leaves only the static call.
 */
package kz.zalvafen.mfs.finance.impl.presentation.autorefill.create.phone;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import kz.zalvafen.mfs.finance.impl.MfsRefillNavGraphDirections;

public class SelectPhoneFragmentDirections {
  private SelectPhoneFragmentDirections() {
  }

  @NonNull
  public static NavDirections toMfsRefillNavGraph() {
    return MfsRefillNavGraphDirections.toMfsRefillNavGraph();
  }
}
