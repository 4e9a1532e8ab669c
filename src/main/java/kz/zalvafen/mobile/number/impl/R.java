package kz.zalvafen.mobile.number.impl;

import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NavigationRes;
import androidx.annotation.StringRes;

public final class R {
  private R() {}

  public static final class drawable {
    private drawable() {}

    @DrawableRes
    public static final int ic_collapsed = 0x7f08013f;

    @DrawableRes
    public static final int ic_failed = 0x7f08015e;
  }

  public static final class id {
    private id() {}

    @IdRes
    public static final int action_user_identification_success_page_to_payment_page = 0x7f0a006a;

    @IdRes
    public static final int document_verification_destination = 0x7f0a018e;

    @IdRes
    public static final int face_verification_info_page_destination = 0x7f0a01dc;

    @IdRes
    public static final int fragment_user_verification_failure_icon = 0x7f0a0251;

    @IdRes
    public static final int fragment_user_verification_failure_layout = 0x7f0a0252;

    @IdRes
    public static final int fragment_user_verification_failure_retry_button = 0x7f0a0253;

    @IdRes
    public static final int fragment_user_verification_failure_subtitle = 0x7f0a0254;

    @IdRes
    public static final int fragment_user_verification_failure_title = 0x7f0a0255;

    @IdRes
    public static final int fragment_user_verification_failure_topAppBar = 0x7f0a0256;

    @IdRes
    public static final int fragment_user_verification_success_home_button = 0x7f0a0257;

    @IdRes
    public static final int fragment_user_verification_success_icon = 0x7f0a0258;

    @IdRes
    public static final int fragment_user_verification_success_layout = 0x7f0a0259;

    @IdRes
    public static final int fragment_user_verification_success_subtitle = 0x7f0a025a;

    @IdRes
    public static final int fragment_user_verification_success_title = 0x7f0a025b;

    @IdRes
    public static final int fragment_user_verification_success_topAppBar = 0x7f0a025c;

    @IdRes
    public static final int justification_page_destination = 0x7f0a02e0;

    @IdRes
    public static final int mobile_number_verification_nav_graph = 0x7f0a0373;

    @IdRes
    public static final int select_justification_dialog_destination = 0x7f0a0511;

    @IdRes
    public static final int toEsignInitScreen = 0x7f0a064f;

    @IdRes
    public static final int toMnpInfoScreen = 0x7f0a0691;

    @IdRes
    public static final int to_document_verification_page = 0x7f0a0751;

    @IdRes
    public static final int to_face_verification_info_page = 0x7f0a0758;

    @IdRes
    public static final int to_justification_page = 0x7f0a075b;

    @IdRes
    public static final int to_liveliness_page = 0x7f0a075c;

    @IdRes
    public static final int to_registration_page = 0x7f0a076a;

    @IdRes
    public static final int to_select_justification_dialog_destination = 0x7f0a0771;

    @IdRes
    public static final int to_user_verification_failure_page = 0x7f0a0777;

    @IdRes
    public static final int to_user_verification_success_page = 0x7f0a0778;

    @IdRes
    public static final int user_identification_success_page_destination = 0x7f0a07b0;

    @IdRes
    public static final int user_verification_failure_page_destination = 0x7f0a07b1;
  }

  public static final class layout {
    private layout() {}

    @LayoutRes
    public static final int fragment_user_verification_failure = 0x7f0d0074;

    @LayoutRes
    public static final int fragment_user_verification_success = 0x7f0d0075;
  }

  public static final class navigation {
    private navigation() {}

    @NavigationRes
    public static final int mobile_number_verification_nav_graph = 0x7f110068;
  }

  public static final class string {
    private string() {}

    @StringRes
    public static final int eshop_pay_button_text = 0x7f14018b;

    @StringRes
    public static final int eshop_success_screen_esim_subtitle = 0x7f1401a5;

    @StringRes
    public static final int eshop_success_screen_esim_title = 0x7f1401a6;

    @StringRes
    public static final int eshop_success_screen_usim_subtitle = 0x7f1401a7;

    @StringRes
    public static final int eshop_success_screen_usim_title = 0x7f1401a8;

    @StringRes
    public static final int eshop_verification_instruction_screen_title = 0x7f1401b2;

    @StringRes
    public static final int eshop_wait_button_text = 0x7f1401b4;

    @StringRes
    public static final int fragment_face_verification_info_button_text = 0x7f140210;

    @StringRes
    public static final int fragment_face_verification_info_subtitle = 0x7f140211;

    @StringRes
    public static final int fragment_face_verification_info_title = 0x7f140212;

    @StringRes
    public static final int fragment_user_verification_failure_retry_button_text = 0x7f14023a;

    @StringRes
    public static final int fragment_user_verification_failure_subtitle = 0x7f14023b;

    @StringRes
    public static final int fragment_user_verification_failure_title = 0x7f14023c;

    @StringRes
    public static final int fragment_user_verification_success_on_payment_subtitle = 0x7f14023d;
  }
}
