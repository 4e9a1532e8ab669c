/*
 * Supplies the banner bottom sheet's route to the shared result screen by passing the launcher
 * straight to MfsNavGraphDirections.toResultFragment and returning that directions object.
 */
package kz.zalvafen.finance.presentation.ad.banner;

import androidx.annotation.NonNull;

import kz.zalvafen.finance.MfsNavGraphDirections;
import kz.zalvafen.finance.presentation.result.ResultLauncher;

public class BannerBottomSheetFragmentDirections {
  private BannerBottomSheetFragmentDirections() {
  }

  @NonNull
  public static MfsNavGraphDirections.ToResultFragment toResultFragment(
      @NonNull ResultLauncher launcher) {
    return MfsNavGraphDirections.toResultFragment(launcher);
  }
}
