package kz.zalvafen.ecosystemsub.impl;

public final class R {
  private R() {
  }

  public static final class drawable {
    public static final int ic_info = 2131231097;

    public static final int ic_status_alert = 2131231268;

    private drawable() {
    }
  }

  public static final class id {
    public static final int ecosystemSubFragment = 2131362208;

    public static final int ecosystem_sub_nav_graph = 2131362209;

    public static final int replenishBalanceFragment = 2131362959;

    public static final int subServiceDetailsFragment = 2131363224;

    public static final int subServiceInfoFragment = 2131363225;

    public static final int subSettingsFragment = 2131363226;

    public static final int toAutoRefillFragment = 2131363328;

    public static final int toBottomSheetFragment = 2131363336;

    public static final int toEcosystemSubscription = 2131363394;

    public static final int toLoyaltyFragment = 2131363449;

    public static final int toQuizFragment = 2131363535;

    public static final int toRefillBalanceFragment = 2131363552;

    public static final int toReplenishBalanceFragment = 2131363565;

    public static final int toServiceDetailsFragment = 2131363598;

    public static final int toServiceInfoFragment = 2131363599;

    public static final int toSettingsFragment = 2131363606;

    public static final int toTrustPaymentFragment = 2131363637;

    public static final int toYandexConnectionFragment = 2131363655;

    public static final int yandexConnectionFragment = 2131363810;

    private id() {
    }
  }

  public static final class navigation {
    public static final int ecosystem_sub_nav_graph = 2131820570;

    private navigation() {
    }
  }

  public static final class string {
    public static final int button_close = 2132017289;

    public static final int button_deactivate = 2132017290;

    public static final int feature_switcher_close = 2132017609;

    public static final int feature_switcher_show = 2132017610;

    public static final int gb_value = 2132017729;

    public static final int internet_traffic_negative = 2132017773;

    public static final int internet_traffic_positive = 2132017774;

    public static final int need_to_be_activated = 2132018337;

    public static final int next_write_off = 2132018342;

    public static final int setting_next_payment_title = 2132018694;

    public static final int setting_payment_price_title = 2132018695;

    public static final int setting_payment_type_subtitle = 2132018696;

    public static final int setting_payment_type_title = 2132018697;

    public static final int setting_status_active_title = 2132018698;

    public static final int setting_status_not_paid_title = 2132018699;

    public static final int setting_status_title = 2132018700;

    public static final int status_error_button_title = 2132018766;

    public static final int status_error_description = 2132018767;

    public static final int status_error_title = 2132018768;

    public static final int status_loading_description = 2132018769;

    public static final int status_loading_title = 2132018770;

    public static final int subscription_active = 2132018790;

    public static final int subscription_not_paid = 2132018791;

    public static final int subscription_settings = 2132018792;

    public static final int tariff_traffic_negative = 2132018797;

    public static final int yandex_activated = 2132018873;

    private string() {
    }
  }
}
