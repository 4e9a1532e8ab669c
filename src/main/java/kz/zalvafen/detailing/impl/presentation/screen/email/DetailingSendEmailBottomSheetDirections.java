/*
 * Offers the action from the email bottom sheet to the detailing screen by delegating to the
 * graph-level directions; it holds no state.
 */
package kz.zalvafen.detailing.impl.presentation.screen.email;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import kz.zalvafen.detailing.impl.DetailingNavGraphDirections;

public class DetailingSendEmailBottomSheetDirections {
  private DetailingSendEmailBottomSheetDirections() {
  }

  @NonNull
  public static NavDirections toDetailingFragment() {
    return DetailingNavGraphDirections.toDetailingFragment();
  }
}
