package com.quarovo.koomarket;

public final class R {

    public static final class attr {
    }

    public static final class color {
        public static final int btn_bg = 2131230722;
        public static final int gc_black = 2131230727;
        public static final int gc_gray = 2131230726;
        public static final int gc_green = 2131230723;
        public static final int gc_light_green = 2131230724;
        public static final int gc_white = 2131230725;
        public static final int other_textcolor = 2131230721;
        public static final int textcolor = 2131230720;
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131099648;
        public static final int activity_vertical_margin = 2131099649;
    }

    public static final class drawable {
        public static final int gc_anim_title = 2130837504;
        public static final int gc_arrow_big = 2130837505;
        public static final int gc_arrow_little = 2130837506;
        public static final int gc_arrow_text = 2130837507;
        public static final int gc_center_about = 2130837508;
        public static final int gc_center_edit = 2130837509;
        public static final int gc_center_gameshare = 2130837510;
        public static final int gc_center_help = 2130837511;
        public static final int gc_center_look = 2130837512;
        public static final int gc_center_online_service = 2130837513;
        public static final int gc_center_recharge = 2130837514;
        public static final int gc_center_safely = 2130837515;
        public static final int gc_center_save = 2130837516;
        public static final int gc_center_transaction_details = 2130837517;
        public static final int gc_compact_logo = 2130837518;
        public static final int gc_contract_press = 2130837519;
        public static final int gc_default_icon = 2130837520;
        public static final int gc_drag_hide = 2130837521;
        public static final int gc_edit_del = 2130837522;
        public static final int gc_exit_share = 2130837523;
        public static final int gc_game_service_tel = 2130837524;
        public static final int gc_gamehall = 2130837525;
        public static final int gc_icon_extend = 2130837526;
        public static final int gc_icon_shrink = 2130837527;
        public static final int gc_member_green = 2130837528;
        public static final int gc_member_yellow = 2130837529;
        public static final int gc_more_game = 2130837530;
        public static final int gc_notification_icon = 2130837531;
        public static final int gc_online_service_logo = 2130837532;
        public static final int gc_piccode = 2130837533;
        public static final int gc_piccode_refresh = 2130837534;
        public static final int gc_recharge_sale = 2130837535;
        public static final int gc_recommend_flow_two = 2130837536;
        public static final int gc_recommend_hall = 2130837537;
        public static final int gc_share_qq = 2130837538;
        public static final int gc_share_sina = 2130837539;
        public static final int gc_share_sms = 2130837540;
        public static final int gc_share_weixin_timeline = 2130837541;
        public static final int gc_share_weixinfriend = 2130837542;
        public static final int gc_sound_off = 2130837543;
        public static final int gc_sound_on = 2130837544;
        public static final int gc_start_cmcc = 2130837545;
        public static final int gc_start_game = 2130837546;
        public static final int gc_start_login = 2130837547;
        public static final int gc_start_logo = 2130837548;
        public static final int gc_step_focused = 2130837549;
        public static final int gc_step_unfocus = 2130837550;
        public static final int gc_title_arrow = 2130837551;
        public static final int gc_title_exit = 2130837552;
        public static final int gc_title_logo = 2130837553;
        public static final int gc_user_center = 2130837554;
        public static final int gc_window = 2130837555;
        public static final int ic_launcher = 2130837556;
        public static final int icon = 2130837557;
        public static final int info = 2130837558;
        public static final int koopay_bg = 2130837559;
        public static final int koopay_line = 2130837560;
        public static final int koopay_sure_no = 2130837561;
        public static final int koopay_sure_run = 2130837562;
        public static final int koopay_sure_selector = 2130837563;
        public static final int koopay_sure_yes = 2130837564;
        public static final int koopay_title_img = 2130837565;
        public static final int koopay_title_text = 2130837566;
    }

    public static final class id {
        public static final int LogText = 2131361798;
        public static final int NoSendingLog = 2131361800;
        public static final int SendLog = 2131361799;
        public static final int action_settings = 2131361805;
        public static final int koopay_content_gamename = 2131361793;
        public static final int koopay_content_payinfo = 2131361794;
        public static final int koopay_content_smspay = 2131361795;
        public static final int koopay_sure_btn = 2131361796;
        public static final int koopay_title = 2131361792;
        public static final int menu_settings = 2131361804;
        public static final int notification_content = 2131361802;
        public static final int notification_img = 2131361801;
        public static final int scrollView1 = 2131361797;
        public static final int videoview = 2131361803;
    }

    public static final class layout {
        public static final int activity_main = 2130903040;
        public static final int koopay_dlg = 2130903041;
        public static final int log = 2130903042;
        public static final int main = 2130903043;
        public static final int notification_message_pic = 2130903044;
        public static final int videoplay = 2130903045;
    }

    public static final class menu {
        public static final int activity_main = 2131296256;
        public static final int main = 2131296257;
    }

    public static final class raw {
        public static final int opening_sound = 2130968576;
    }

    public static final class string {
        public static final int Cancel = 2131034130;
        public static final int Ensure = 2131034129;
        public static final int action_settings = 2131034114;
        public static final int app_name = 2131034113;
        public static final int back_game = 2131034125;
        public static final int fullscreen = 2131034126;
        public static final int g_class_name = 2131034122;
        public static final int hello = 2131034112;
        public static final int hello_world = 2131034115;
        public static final int koopay_imgcontent = 2131034117;
        public static final int koopay_other_pay = 2131034118;
        public static final int koopay_sure_content = 2131034119;
        public static final int koopay_telphone_number = 2131034116;
        public static final int menu_settings = 2131034120;
        public static final int quit_game = 2131034124;
        public static final int quit_game_title = 2131034123;
        public static final int sefladjust = 2131034127;
        public static final int title_activity_main = 2131034121;
        public static final int update = 2131034128;
    }

    public static final class style {
        public static final int AppBaseTheme = 2131165184;
        public static final int AppTheme = 2131165185;
        public static final int Theme_billing_dialog = 2131165187;
        public static final int pay_dlg = 2131165186;
    }
}
