package kz.zalvafen.calllogs.impl;

public final class R {
    private R() {}

    public static final class drawable {
        private drawable() {}

        public static final int artist_placeholder = 0x7f080078;
        public static final int ic_add_stop_list = 0x7f080100;
        public static final int ic_alert = 0x7f080105;
        public static final int ic_contacts_empty = 0x7f080140;
        public static final int ic_filter_not_selected = 0x7f080161;
        public static final int ic_filter_selected = 0x7f080162;
        public static final int ic_forwart_left = 0x7f080164;
        public static final int ic_forwart_right = 0x7f080165;
        public static final int ic_record_call = 0x7f0801fd;
        public static final int ic_remove_stop_list = 0x7f080200;
        public static final int ic_search = 0x7f080209;
        public static final int ic_trash = 0x7f080236;
    }

    public static final class id {
        private id() {}

        public static final int callLogsFragment = 0x7f0a00e5;
        public static final int call_logs_nav_graph = 0x7f0a00e7;
        public static final int contactMenuFragment = 0x7f0a012a;
        public static final int contactsFragment = 0x7f0a012d;
        public static final int contacts_nav_graph = 0x7f0a012e;
        public static final int recordFilterFragment = 0x7f0a0478;
        public static final int recordMenuFragment = 0x7f0a0479;
        public static final int toBottomSheet = 0x7f0a0607;
        public static final int toCalendarFragment = 0x7f0a0612;
        public static final int toContactMenu = 0x7f0a062a;
        public static final int toRecordFilter = 0x7f0a06dc;
        public static final int toRecordMenu = 0x7f0a06dd;
        public static final int toTranscription = 0x7f0a0730;
        public static final int transcriptionFragment = 0x7f0a0784;
    }

    public static final class navigation {
        private navigation() {}

        public static final int call_logs_nav_graph = 0x7f11000e;
        public static final int contacts_nav_graph = 0x7f110013;
    }

    public static final class string {
        private string() {}

        public static final int calllogs_title = 0x7f140097;
        public static final int chip_name_all = 0x7f1400c2;
        public static final int chip_name_incoming = 0x7f1400c3;
        public static final int chip_name_outgoing = 0x7f1400c4;
        public static final int contact_permission_alert_button_text = 0x7f1400eb;
        public static final int contact_permission_alert_subtitle = 0x7f1400ec;
        public static final int contact_permission_alert_title = 0x7f1400ed;
        public static final int contacts_empty_subtitle = 0x7f1400ee;
        public static final int contacts_empty_title = 0x7f1400ef;
        public static final int contacts_not_found_subtitle = 0x7f1400f0;
        public static final int contacts_not_found_title = 0x7f1400f1;
        public static final int contacts_title = 0x7f1400f2;
        public static final int filter_period_custom = 0x7f1401cb;
        public static final int filter_period_month = 0x7f1401cc;
        public static final int filter_period_today = 0x7f1401cd;
        public static final int filter_period_week = 0x7f1401ce;
        public static final int filter_period_yesterday = 0x7f1401cf;
        public static final int in_stop_list = 0x7f14025e;
        public static final int permission_request_primary_button = 0x7f1404ce;
        public static final int permission_request_secondary_button = 0x7f1404cf;
        public static final int permission_request_subtitle = 0x7f1404d0;
        public static final int permission_request_title = 0x7f1404d1;
        public static final int record_filter_primary_button = 0x7f14056a;
        public static final int record_filter_secondary_button = 0x7f14056b;
        public static final int record_filter_title = 0x7f14056c;
        public static final int record_menu_button = 0x7f14056d;
        public static final int record_menu_call_number = 0x7f14056e;
        public static final int record_menu_delete_call = 0x7f14056f;
        public static final int remove_record_bh_primary_button = 0x7f14059c;
        public static final int remove_record_bh_secondary_button = 0x7f14059d;
        public static final int remove_record_bh_subtitle = 0x7f14059e;
        public static final int remove_record_bh_title = 0x7f14059f;
        public static final int search_placeholder = 0x7f1405dd;
        public static final int stop_list_add_bh_primary_button = 0x7f140658;
        public static final int stop_list_add_bh_secondary_button = 0x7f140659;
        public static final int stop_list_add_bh_subtitle = 0x7f14065a;
        public static final int stop_list_add_bh_title = 0x7f14065b;
        public static final int stop_list_add_subtitle = 0x7f14065c;
        public static final int stop_list_add_title = 0x7f14065d;
        public static final int stop_list_button = 0x7f14065e;
        public static final int stop_list_remove_bh_primary_button = 0x7f14065f;
        public static final int stop_list_remove_bh_secondary_button = 0x7f140660;
        public static final int stop_list_remove_bh_subtitle = 0x7f140661;
        public static final int stop_list_remove_bh_title = 0x7f140662;
        public static final int stop_list_remove_subtitle = 0x7f140663;
        public static final int stop_list_remove_title = 0x7f140664;
        public static final int transcription_button = 0x7f14067c;
        public static final int transcription_screen_title = 0x7f14067d;
    }
}
