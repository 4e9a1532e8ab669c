/*
 * Defines the color token contract that a theme implementation fills in and LocalColorsProvider
 * hands to composables. Twelve hue palettes run in ten numbered steps and gray runs in thirteen,
 * giving 133 raw colors. Alongside them sit 39 role tokens for borders, fills, icons, text, and
 * primary or secondary actions. Members are ordered by name as text, so each palette's step 10
 * follows step 1. This ordering does not affect implementers, since properties bind by name.
 */
package kz.zalvafen.core.ui.compose.theme.api.v2

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
 interface Colors {
  /**
   * Blue palette, steps 1 to 10, where the number picks the step, not the position.
   */
  abstract val blue1: Color
  abstract val blue10: Color
  abstract val blue2: Color
  abstract val blue3: Color
  abstract val blue4: Color
  abstract val blue5: Color
  abstract val blue6: Color
  abstract val blue7: Color
  abstract val blue8: Color
  abstract val blue9: Color
  /**
   * Nine border roles: the default plus brand, disabled, secondary, tertiary and four status
   * variants.
   */
  abstract val colorBorder: Color
  abstract val colorBorderBrand: Color
  abstract val colorBorderDisabled: Color
  abstract val colorBorderInfo: Color
  abstract val colorBorderNegative: Color
  abstract val colorBorderPositive: Color
  abstract val colorBorderSecondary: Color
  abstract val colorBorderTertiary: Color
  abstract val colorBorderWarning: Color
  /**
   * Nine fill roles, including a Light variant that border tokens lack.
   */
  abstract val colorFill: Color
  abstract val colorFillDisabled: Color
  abstract val colorFillInfo: Color
  abstract val colorFillLight: Color
  abstract val colorFillNegative: Color
  abstract val colorFillPositive: Color
  abstract val colorFillSecondary: Color
  abstract val colorFillTertiary: Color
  abstract val colorFillWarning: Color
  /**
   * Eight icon roles; unlike fill and text, this group has no tertiary role.
   */
  abstract val colorIcon: Color
  abstract val colorIconDisabled: Color
  abstract val colorIconInfo: Color
  abstract val colorIconLight: Color
  abstract val colorIconNegative: Color
  abstract val colorIconPositive: Color
  abstract val colorIconSecondary: Color
  abstract val colorIconWarning: Color
  /**
   * Primary and secondary each come as a resting base and a pressed color.
   */
  abstract val colorPrimaryBase: Color
  abstract val colorPrimaryPressed: Color
  abstract val colorSecondaryBase: Color
  abstract val colorSecondaryPressed: Color
  /**
   * Nine text roles, the only group with a link color.
   */
  abstract val colorText: Color
  abstract val colorTextDisabled: Color
  abstract val colorTextLight: Color
  abstract val colorTextLink: Color
  abstract val colorTextNegative: Color
  abstract val colorTextPositive: Color
  abstract val colorTextSecondary: Color
  abstract val colorTextTertiary: Color
  abstract val colorTextWarning: Color
  /**
   * Cyan palette, ten steps.
   */
  abstract val cyan1: Color
  abstract val cyan10: Color
  abstract val cyan2: Color
  abstract val cyan3: Color
  abstract val cyan4: Color
  abstract val cyan5: Color
  abstract val cyan6: Color
  abstract val cyan7: Color
  abstract val cyan8: Color
  abstract val cyan9: Color
  /**
   * Geekblue palette, ten steps, kept apart from blue.
   */
  abstract val geekblue1: Color
  abstract val geekblue10: Color
  abstract val geekblue2: Color
  abstract val geekblue3: Color
  abstract val geekblue4: Color
  abstract val geekblue5: Color
  abstract val geekblue6: Color
  abstract val geekblue7: Color
  abstract val geekblue8: Color
  abstract val geekblue9: Color
  /**
   * Gold palette, ten steps.
   */
  abstract val gold1: Color
  abstract val gold10: Color
  abstract val gold2: Color
  abstract val gold3: Color
  abstract val gold4: Color
  abstract val gold5: Color
  abstract val gold6: Color
  abstract val gold7: Color
  abstract val gold8: Color
  abstract val gold9: Color
  /**
   * Gray is the only palette with thirteen steps, gray1 through gray13.
   */
  abstract val gray1: Color
  abstract val gray10: Color
  abstract val gray11: Color
  abstract val gray12: Color
  abstract val gray13: Color
  abstract val gray2: Color
  abstract val gray3: Color
  abstract val gray4: Color
  abstract val gray5: Color
  abstract val gray6: Color
  abstract val gray7: Color
  abstract val gray8: Color
  abstract val gray9: Color
  /**
   * Green palette, ten steps.
   */
  abstract val green1: Color
  abstract val green10: Color
  abstract val green2: Color
  abstract val green3: Color
  abstract val green4: Color
  abstract val green5: Color
  abstract val green6: Color
  abstract val green7: Color
  abstract val green8: Color
  abstract val green9: Color
  /**
   * Lime palette, ten steps.
   */
  abstract val lime1: Color
  abstract val lime10: Color
  abstract val lime2: Color
  abstract val lime3: Color
  abstract val lime4: Color
  abstract val lime5: Color
  abstract val lime6: Color
  abstract val lime7: Color
  abstract val lime8: Color
  abstract val lime9: Color
  /**
   * Magenta palette, ten steps.
   */
  abstract val magenta1: Color
  abstract val magenta10: Color
  abstract val magenta2: Color
  abstract val magenta3: Color
  abstract val magenta4: Color
  abstract val magenta5: Color
  abstract val magenta6: Color
  abstract val magenta7: Color
  abstract val magenta8: Color
  abstract val magenta9: Color
  /**
   * Orange palette, ten steps.
   */
  abstract val orange1: Color
  abstract val orange10: Color
  abstract val orange2: Color
  abstract val orange3: Color
  abstract val orange4: Color
  abstract val orange5: Color
  abstract val orange6: Color
  abstract val orange7: Color
  abstract val orange8: Color
  abstract val orange9: Color
  /**
   * Purple palette, ten steps.
   */
  abstract val purple1: Color
  abstract val purple10: Color
  abstract val purple2: Color
  abstract val purple3: Color
  abstract val purple4: Color
  abstract val purple5: Color
  abstract val purple6: Color
  abstract val purple7: Color
  abstract val purple8: Color
  abstract val purple9: Color
  /**
   * Red palette, ten steps.
   */
  abstract val red1: Color
  abstract val red10: Color
  abstract val red2: Color
  abstract val red3: Color
  abstract val red4: Color
  abstract val red5: Color
  abstract val red6: Color
  abstract val red7: Color
  abstract val red8: Color
  abstract val red9: Color
  /**
   * Volcano palette, ten steps, separate from red and orange.
   */
  abstract val volcano1: Color
  abstract val volcano10: Color
  abstract val volcano2: Color
  abstract val volcano3: Color
  abstract val volcano4: Color
  abstract val volcano5: Color
  abstract val volcano6: Color
  abstract val volcano7: Color
  abstract val volcano8: Color
  abstract val volcano9: Color
  /**
   * Yellow palette, ten steps, last in name order.
   */
  abstract val yellow1: Color
  abstract val yellow10: Color
  abstract val yellow2: Color
  abstract val yellow3: Color
  abstract val yellow4: Color
  abstract val yellow5: Color
  abstract val yellow6: Color
  abstract val yellow7: Color
  abstract val yellow8: Color
  abstract val yellow9: Color
}
