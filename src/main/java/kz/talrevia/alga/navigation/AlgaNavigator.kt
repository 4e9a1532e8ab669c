/*
 * Single entry point through which screens request navigation by option.
 */
package kz.talrevia.alga.navigation

public interface AlgaNavigator {
  public fun navigate(option: AlgaNavigateOption)
}
