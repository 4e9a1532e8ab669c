package kz.zalvafen.nbm.about.app.impl;

public final class R {
    private R() {
    }

    public static final class id {
        public static final int aboutAppFragment = 2131361811;
        public static final int about_app_nav_graph = 2131361812;
        public static final int toBrowserScreen;

        private id() {
        }

        static {
            toBrowserScreen = 2131363344;
        }
    }

    public static final class navigation {
        public static final int about_app_nav_graph = 2131820544;

        private navigation() {
        }
    }

    public static final class string {
        public static final int about_app_device_model;
        public static final int about_app_privacy_policy_link_title;
        public static final int about_app_support_tel_link;
        public static final int about_app_title;
        public static final int about_app_version;

        private string() {
        }

        static {
            about_app_device_model = 2132017189;
            about_app_privacy_policy_link_title = 2132017190;
            about_app_support_tel_link = 2132017191;
            about_app_title = 2132017192;
            about_app_version = 2132017193;
        }
    }
}
