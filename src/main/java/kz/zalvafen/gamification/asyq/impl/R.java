package kz.zalvafen.gamification.asyq.impl;

public final class R {

    private R() {}

    public static final class drawable {
        public static final int ic_back_autumn_talrevia = 2131230998;
        public static final int ic_back_autumn_tele2 = 2131230999;

        public static final int ic_back_default_talrevia = 2131231000;
        public static final int ic_back_default_tele2 = 2131231001;

        public static final int ic_back_spring_talrevia = 2131231004;
        public static final int ic_back_spring_tele2 = 2131231005;

        public static final int ic_back_winter_talrevia = 2131231006;
        public static final int ic_back_winter_tele2 = 2131231007;

        public static final int ic_heart = 2131231093;

        public static final int ic_info = 2131231097;

        public static final int ic_lock_default_talrevia = 2131231116;
        public static final int ic_lock_default_tele2 = 2131231117;

        public static final int ic_quit_autumn_talrevia = 2131231220;
        public static final int ic_quit_autumn_tele2 = 2131231221;

        public static final int ic_quit_default_talrevia = 2131231222;
        public static final int ic_quit_default_tele2 = 2131231223;

        public static final int ic_quit_spring_talrevia = 2131231224;
        public static final int ic_quit_spring_tele2 = 2131231225;

        public static final int ic_quit_winter_talrevia = 2131231226;
        public static final int ic_quit_winter_tele2 = 2131231227;

        public static final int ic_repeat = 2131231233;

        public static final int ic_subsription_autumn_talrevia = 2131231269;
        public static final int ic_subsription_autumn_tele2 = 2131231270;

        public static final int ic_subsription_default_talrevia = 2131231271;
        public static final int ic_subsription_default_tele2 = 2131231272;

        public static final int ic_subsription_spring_talrevia = 2131231273;
        public static final int ic_subsription_spring_tele2 = 2131231274;

        public static final int ic_subsription_winter_talrevia = 2131231275;
        public static final int ic_subsription_winter_tele2 = 2131231276;

        public static final int img_asyq_autumn_tele2 = 2131231299;
        public static final int img_asyq_default_talrevia = 2131231300;
        public static final int img_asyq_default_tele2 = 2131231301;
        public static final int img_asyq_spring_talrevia = 2131231302;
        public static final int img_asyq_spring_tele2 = 2131231303;
        public static final int img_asyq_winter_talrevia = 2131231304;
        public static final int img_asyq_winter_tele2 = 2131231305;

        public static final int img_first_rank = 2131231306;

        public static final int img_full_backstage_autumn_talrevia = 2131231307;
        public static final int img_full_backstage_autumn_tele2 = 2131231308;
        public static final int img_full_backstage_default_talrevia = 2131231309;
        public static final int img_full_backstage_default_tele2 = 2131231310;
        public static final int img_full_backstage_spring_talrevia = 2131231311;
        public static final int img_full_backstage_spring_tele2 = 2131231312;
        public static final int img_full_backstage_winter_talrevia = 2131231313;
        public static final int img_full_backstage_winter_tele2 = 2131231314;

        public static final int img_highlighter = 2131231315;

        public static final int img_onboarding_default_talrevia = 2131231316;
        public static final int img_onboarding_default_tele2 = 2131231317;

        public static final int img_rating_backstage_autumn_tele2 = 2131231318;
        public static final int img_rating_backstage_default_talrevia = 2131231319;
        public static final int img_rating_backstage_default_tele2 = 2131231320;
        public static final int img_rating_backstage_spring_tele2 = 2131231321;
        public static final int img_rating_backstage_winter_tele2 = 2131231322;

        public static final int img_second_rank = 2131231323;

        public static final int img_snow_winter_talrevia = 2131231324;
        public static final int img_snow_winter_tele2 = 2131231325;

        public static final int img_third_rank = 2131231326;

        private drawable() {}
    }

    public static final class font {
        public static final int fff_forma = 2131296259;

        private font() {}
    }

    public static final class plurals {
        public static final int flappy_game_maximum_number_played = 2131886081;
        public static final int leaderboard_timer_days = 2131886083;
        public static final int leaderboard_timer_hours = 2131886084;
        public static final int leaderboard_timer_minutes = 2131886085;

        private plurals() {}
    }

    public static final class string {
        public static final int flappy_game_basic_error = 2132017624;
        public static final int flappy_game_error_action = 2132017625;
        public static final int flappy_game_name = 2132017626;
        public static final int flappy_game_scene_game_over = 2132017627;
        public static final int flappy_game_scene_game_over_achievement = 2132017628;
        public static final int flappy_game_scene_game_over_attempts = 2132017629;
        public static final int flappy_game_scene_game_over_score = 2132017630;
        public static final int flappy_game_scene_init = 2132017631;
        public static final int flappy_game_scene_sync = 2132017632;
        public static final int flappy_game_waiting_for_you = 2132017633;

        public static final int leaderboard_empty_description = 2132017780;
        public static final int leaderboard_empty_title = 2132017781;
        public static final int leaderboard_header = 2132017782;
        public static final int leaderboard_points = 2132017783;
        public static final int leaderboard_rules_header = 2132017784;
        public static final int leaderboard_score_value = 2132017785;
        public static final int leaderboard_tab_daily = 2132017786;
        public static final int leaderboard_tab_history = 2132017787;
        public static final int leaderboard_tab_weekly = 2132017788;
        public static final int leaderboard_waiting_description = 2132017789;
        public static final int leaderboard_waiting_title = 2132017790;
        public static final int leaderboard_you = 2132017791;

        private string() {}
    }

    public static final class id {
        public static final int asyqConditionsFragment = 2131361951;
        public static final int asyqLeaderboardFragment = 2131361952;
        public static final int asyqLeaderboardRulesFragment = 2131361953;
        public static final int asyqSubscriptionFragment = 2131361954;
        public static final int asyq_options_nav_graph = 2131361955;

        public static final int optionsFragment = 2131362791;

        public static final int sceneFragment = 2131363055;

        public static final int toConditionsScreen = 2131363363;
        public static final int toLeaderboardRulesScreen = 2131363444;
        public static final int toLeaderboardScreen = 2131363445;
        public static final int toSceneScreen = 2131363586;
        public static final int toSubscriptionScreen = 2131363621;

        private id() {}
    }

    public static final class navigation {
        public static final int asyq_options_nav_graph = 2131820553;

        private navigation() {}
    }
}
