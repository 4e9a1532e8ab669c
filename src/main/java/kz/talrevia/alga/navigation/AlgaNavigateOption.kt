/*
 * Destinations and actions the Alga screens can request, each of which the navigator maps to one
 * NavController call. Options that open another screen carry the launcher object passed as that
 * screen's navigation argument, while back, connect and details need no data.
 */
package kz.talrevia.alga.navigation

import kz.talrevia.alga.feature.terms.presentation.TermsPageLauncher
import kz.talrevia.browser.api.root.presentation.feature.BrowserLauncher
import kz.talrevia.commonbottomsheet.feature.bottomsheet.presentation.CommonBottomSheetLauncher

public interface AlgaNavigateOption {
  public object BackPressed : AlgaNavigateOption

  public class OpenCommonBottomSheet(
    public val launcher: CommonBottomSheetLauncher
  ) : AlgaNavigateOption

  public class OpenCondition(
    public val launcher: BrowserLauncher
  ) : AlgaNavigateOption

  public object OpenConnect : AlgaNavigateOption

  public object OpenDetails : AlgaNavigateOption

  public class OpenTerms(
    public val launcher: TermsPageLauncher
  ) : AlgaNavigateOption
}
