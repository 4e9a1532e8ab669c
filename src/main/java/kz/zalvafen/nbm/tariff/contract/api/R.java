package kz.zalvafen.nbm.tariff.contract.api;

public final class R {
    private R() {
    }

    public static final class id {
        public static final int tariff_contract_check_nav_graph = 2131363275;
        public static final int tariff_contract_details_nav_graph = 2131363276;
        public static final int tariff_contract_start_nav_graph = 2131363278;

        private id() {
        }
    }

    public static final class navigation {
        public static final int tariff_contract_check_nav_graph = 2131820703;
        public static final int tariff_contract_details_nav_graph = 2131820704;
        public static final int tariff_contract_start_nav_graph = 2131820706;

        private navigation() {
        }
    }
}
