package kz.zalvafen.roaming.api;

public  final  class R{

    private  R(){}
    public static final class id {
        private id() {}

        public static final int country_choose_nav_graph = 2131362119;

        public static final int roaming_talrevia_nav_graph = 2131362991;

        public static final int roaming_details_nav_graph = 2131362994;

        public static final int roaming_nav_graph = 2131362998;
    }

    public static final class navigation {
        private navigation() {}

        public static final int country_choose_nav_graph = 2131820564;

        public static final int roaming_talrevia_nav_graph = 2131820676;

        public static final int roaming_details_nav_graph = 2131820677;

        public static final int roaming_nav_graph = 2131820678;
    }
}
