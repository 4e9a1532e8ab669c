/*
 * User actions on the banner screen: button click and promo-code copy.
 */
package kz.zalvafen.mfs.adbanner.impl.presentation.screen.banner

public sealed interface BannerAction {

    public object OnBtnClick : BannerAction

    public object OnPromoCopyClick : BannerAction
}
