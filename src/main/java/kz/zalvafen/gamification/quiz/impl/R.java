package kz.zalvafen.gamification.quiz.impl;

public final class R {
  private R() {
  }

  public static final class drawable {
    public static final int ic_attempt = 2131230994;

    public static final int ic_attempt_talrevia = 2131230995;

    public static final int ic_blue_coin = 2131231010;

    public static final int ic_bronze_coin = 2131231011;

    public static final int ic_bronze_crown = 2131231012;

    public static final int ic_chevron_right = 2131231028;

    public static final int ic_close_square = 2131231036;

    public static final int ic_crown = 2131231047;

    public static final int ic_cup = 2131231048;

    public static final int ic_gift_talrevia = 2131231086;

    public static final int ic_gift_tele2 = 2131231087;

    public static final int ic_gold_coin = 2131231090;

    public static final int ic_gold_crown = 2131231091;

    public static final int ic_info_24 = 2131231098;

    public static final int ic_lock = 2131231115;

    public static final int ic_pink_coin = 2131231214;

    public static final int ic_quiz_cup = 2131231228;

    public static final int ic_silver_coin = 2131231259;

    public static final int ic_silver_crown = 2131231260;

    public static final int ic_wallet = 2131231291;

    private drawable() {
    }
  }

  public static final class id {
    public static final int quizAwardsFragment = 2131362919;

    public static final int quizGameFragment = 2131362920;

    public static final int quizGameMainFragment = 2131362921;

    public static final int quizRatingFragment = 2131362922;

    public static final int quizRulesFragment = 2131362923;

    public static final int quizStreakFragment = 2131362924;

    public static final int quizSubscriptionFragment = 2131362925;

    public static final int quiz_nav_graph = 2131362926;

    public static final int toGameCenter = 2131363418;

    public static final int toQuiz = 2131363534;

    public static final int toQuizGameScreen = 2131363536;

    public static final int toQuizRules = 2131363537;

    public static final int toQuizSubscription = 2131363538;

    public static final int toRating = 2131363539;

    public static final int toRewardScreen = 2131363570;

    public static final int toRewards = 2131363571;

    public static final int toStreak = 2131363618;

    public static final int toSubscription = 2131363620;

    private id() {
    }
  }

  public static final class navigation {
    public static final int quiz_nav_graph = 2131820670;

    private navigation() {
    }
  }

  public static final class plurals {
    public static final int for_you_quiz_days_remaining = 2131886082;

    private plurals() {
    }
  }

  public static final class raw {
    public static final int animation_timer = 2131951617;

    public static final int animation_timer_talrevia = 2131951618;

    private raw() {
    }
  }

  public static final class string {
    public static final int for_you_common_continue = 2132017635;

    public static final int for_you_quiz_attempts_price = 2132017640;

    public static final int for_you_quiz_close_game_button = 2132017641;

    public static final int for_you_quiz_purchase_loading_title = 2132017642;

    public static final int for_you_quiz_question_number = 2132017643;

    public static final int for_you_quiz_quit_description = 2132017644;

    public static final int for_you_quiz_quit_positive = 2132017645;

    public static final int for_you_quiz_quit_title = 2132017646;

    public static final int for_you_quiz_rating_empty_description_1 = 2132017647;

    public static final int for_you_quiz_rating_empty_description_2 = 2132017648;

    public static final int for_you_quiz_rating_empty_title_1 = 2132017649;

    public static final int for_you_quiz_rating_empty_title_2 = 2132017650;

    public static final int for_you_quiz_rating_points = 2132017651;

    public static final int for_you_quiz_rating_points_with_value = 2132017652;

    public static final int for_you_quiz_rating_you = 2132017653;

    public static final int for_you_quiz_rewards = 2132017654;

    public static final int for_you_quiz_score = 2132017655;

    private string() {
    }
  }
}
