package com.cydavo.enjoyment;

public final class R {
  private R() {}

  public static final class anim {
    private anim() {}

    public static final int rotate = 0x7f01002e;
  }

  public static final class color {
    private color() {}

    public static final int black = 0x7f050021;

    public static final int blue = 0x7f050022;

    public static final int bottom_nav_color = 0x7f050023;

    public static final int card_bg = 0x7f05002c;

    public static final int color_FF333333 = 0x7f050031;

    public static final int divider_soft = 0x7f05005c;

    public static final int expense_red = 0x7f05005f;

    public static final int gray_FFE2E2E2 = 0x7f050062;

    public static final int green = 0x7f050063;

    public static final int income_green = 0x7f050066;

    public static final int ink = 0x7f050067;

    public static final int main_color = 0x7f050204;

    public static final int mint_dark = 0x7f0502a1;

    public static final int mint_primary = 0x7f0502a2;

    public static final int mist = 0x7f0502a3;

    public static final int nav_ripple = 0x7f0502db;

    public static final int normal_blue = 0x7f0502dc;

    public static final int normal_green = 0x7f0502dd;

    public static final int normal_rose = 0x7f0502de;

    public static final int normal_yellow = 0x7f0502df;

    public static final int page_bg = 0x7f0502e2;

    public static final int pastel_blue = 0x7f0502e3;

    public static final int pastel_orange = 0x7f0502e4;

    public static final int pastel_pink = 0x7f0502e5;

    public static final int pastel_yellow = 0x7f0502e6;

    public static final int purple_200 = 0x7f0502ef;

    public static final int purple_500 = 0x7f0502f0;

    public static final int purple_700 = 0x7f0502f1;

    public static final int red = 0x7f0502f2;

    public static final int teal_200 = 0x7f0502ff;

    public static final int teal_700 = 0x7f050300;

    public static final int text_primary = 0x7f050301;

    public static final int text_secondary = 0x7f050302;

    public static final int transparent = 0x7f050305;

    public static final int white = 0x7f050306;
  }

  public static final class drawable {
    private drawable() {}

    public static final int agree_button_bg = 0x7f070078;

    public static final int agree_no_button_bg = 0x7f070079;

    public static final int bg_avatar = 0x7f07007c;

    public static final int bg_cancel = 0x7f07007d;

    public static final int bg_card_balance = 0x7f07007e;

    public static final int bg_card_cream = 0x7f07007f;

    public static final int bg_card_life = 0x7f070080;

    public static final int bg_card_mood = 0x7f070081;

    public static final int bg_card_white = 0x7f070082;

    public static final int bg_card_wish = 0x7f070083;

    public static final int bg_chip_rose = 0x7f070084;

    public static final int bg_dialog_loading = 0x7f070085;

    public static final int bg_fab = 0x7f070086;

    public static final int bg_filter_spinner = 0x7f070087;

    public static final int bg_filter_spinner_popup = 0x7f070088;

    public static final int bg_hero = 0x7f070089;

    public static final int bg_hero_money = 0x7f07008a;

    public static final int bg_hero_mood = 0x7f07008b;

    public static final int bg_hero_record = 0x7f07008c;

    public static final int bg_hero_wish = 0x7f07008d;

    public static final int bg_icon_blue = 0x7f07008e;

    public static final int bg_icon_green = 0x7f07008f;

    public static final int bg_icon_rose = 0x7f070090;

    public static final int bg_icon_yellow = 0x7f070091;

    public static final int bg_ledger_hero = 0x7f070092;

    public static final int bg_media_add = 0x7f070093;

    public static final int bg_primary = 0x7f070094;

    public static final int bg_quote = 0x7f070095;

    public static final int bg_quote_badge = 0x7f070096;

    public static final int bg_quote_btn = 0x7f070097;

    public static final int bg_quote_next = 0x7f070098;

    public static final int bg_secondary = 0x7f070099;

    public static final int bg_segment = 0x7f07009a;

    public static final int bg_segment_selected = 0x7f07009b;

    public static final int bg_video_overlay = 0x7f07009c;

    public static final int bg_web_progress = 0x7f07009d;

    public static final int custom_splash_progress_drawable = 0x7f0700a6;

    public static final int dialog_privacy_bg = 0x7f0700ac;

    public static final int ic_chevron_down_mint = 0x7f0700ae;

    public static final int ic_delete_small = 0x7f0700b1;

    public static final int ic_edit_small = 0x7f0700b2;

    public static final int ic_home = 0x7f0700b3;

    public static final int ic_launcher_background = 0x7f0700b5;

    public static final int ic_launcher_foreground = 0x7f0700b6;

    public static final int ic_mine = 0x7f0700ba;

    public static final int ic_money = 0x7f0700bb;

    public static final int ic_mood = 0x7f0700bc;

    public static final int ic_paper_plane_color = 0x7f0700c1;

    public static final int ic_record = 0x7f0700c2;

    public static final int ic_share_green = 0x7f0700c4;

    public static final int ic_share_small = 0x7f0700c5;

    public static final int ic_wish = 0x7f0700c6;

    public static final int splash_progress_bg = 0x7f07010e;
  }

  public static final class id {
    private id() {}

    public static final int action_delete = 0x7f08003c;

    public static final int action_edit = 0x7f08003e;

    public static final int agree_id = 0x7f080049;

    public static final int bottom_navigation = 0x7f080061;

    public static final int breath_card = 0x7f080066;

    public static final int btn_add_ledger = 0x7f080067;

    public static final int btn_add_mood = 0x7f080068;

    public static final int btn_add_record = 0x7f080069;

    public static final int btn_add_wish = 0x7f08006a;

    public static final int btn_back = 0x7f08006b;

    public static final int btn_cancel = 0x7f08006c;

    public static final int btn_close = 0x7f08006d;

    public static final int btn_delete = 0x7f08006e;

    public static final int btn_edit = 0x7f08006f;

    public static final int btn_quote_favorite = 0x7f080070;

    public static final int btn_quote_like = 0x7f080071;

    public static final int btn_quote_next = 0x7f080072;

    public static final int btn_quote_share = 0x7f080073;

    public static final int btn_save = 0x7f080074;

    public static final int btn_status_achieved = 0x7f080075;

    public static final int btn_status_cancelled = 0x7f080076;

    public static final int btn_status_pending = 0x7f080077;

    public static final int card_money = 0x7f08007c;

    public static final int card_moods = 0x7f08007d;

    public static final int card_records = 0x7f08007e;

    public static final int card_wishes = 0x7f08007f;

    public static final int content_media_row = 0x7f080099;

    public static final int detail_action_row = 0x7f0800b1;

    public static final int detail_content = 0x7f0800b2;

    public static final int detail_item_body = 0x7f0800b3;

    public static final int detail_item_meta = 0x7f0800b4;

    public static final int detail_item_title = 0x7f0800b5;

    public static final int detail_progress = 0x7f0800b6;

    public static final int detail_progress_group = 0x7f0800b7;

    public static final int detail_progress_text = 0x7f0800b8;

    public static final int detail_root = 0x7f0800b9;

    public static final int detail_status_tag = 0x7f0800ba;

    public static final int fireworks_view = 0x7f0800e0;

    public static final int hero_mood_avg = 0x7f0800f6;

    public static final int hero_mood_count = 0x7f0800f7;

    public static final int hero_record_total = 0x7f0800f8;

    public static final int hero_wish_done = 0x7f0800f9;

    public static final int hero_wish_rate = 0x7f0800fa;

    public static final int hero_wish_total = 0x7f0800fb;

    public static final int info_label = 0x7f08010e;

    public static final int info_value = 0x7f08010f;

    public static final int input_amount = 0x7f080110;

    public static final int input_budget = 0x7f080111;

    public static final int input_content = 0x7f080112;

    public static final int input_desc = 0x7f080113;

    public static final int input_due = 0x7f080114;

    public static final int input_name = 0x7f080115;

    public static final int input_note = 0x7f080116;

    public static final int input_remark = 0x7f080117;

    public static final int input_title = 0x7f080118;

    public static final int iv_back = 0x7f08011d;

    public static final int ledger_image_box = 0x7f080122;

    public static final int ledger_image_hint = 0x7f080123;

    public static final int ledger_image_view = 0x7f080124;

    public static final int list_ledgers = 0x7f08012d;

    public static final int list_moods = 0x7f08012e;

    public static final int list_quotes = 0x7f08012f;

    public static final int list_records = 0x7f080130;

    public static final int list_wishes = 0x7f080131;

    public static final int ll_container = 0x7f080132;

    public static final int main_nav_graph = 0x7f080134;

    public static final int media_add_box = 0x7f08014e;

    public static final int media_add_hint = 0x7f08014f;

    public static final int media_container = 0x7f080150;

    public static final int media_image = 0x7f080151;

    public static final int media_video = 0x7f080152;

    public static final int meteor_shower = 0x7f080154;

    public static final int nav_host_fragment = 0x7f080177;

    public static final int net_iv_loading = 0x7f080180;

    public static final int net_tv_message = 0x7f080181;

    public static final int no_agree_id = 0x7f080187;

    public static final int pb_webView = 0x7f08019f;

    public static final int pie_chart = 0x7f0801a2;

    public static final int plane_icon = 0x7f0801a4;

    public static final int progress = 0x7f0801a8;

    public static final int progressBar = 0x7f0801a9;

    public static final int quote_card = 0x7f0801ac;

    public static final int rl_progress = 0x7f0801b5;

    public static final int seek_energy = 0x7f0801da;

    public static final int seek_progress = 0x7f0801db;

    public static final int seg_expense = 0x7f0801dc;

    public static final int seg_income = 0x7f0801dd;

    public static final int spinner_category = 0x7f0801f2;

    public static final int spinner_money_filter = 0x7f0801f3;

    public static final int spinner_mood_filter = 0x7f0801f4;

    public static final int spinner_record_filter = 0x7f0801f5;

    public static final int spinner_tool = 0x7f0801f6;

    public static final int spinner_wish_filter = 0x7f0801f7;

    public static final int splash_container = 0x7f0801f8;

    public static final int status_bar = 0x7f080209;

    public static final int summary_money = 0x7f08020e;

    public static final int sun_ray_view = 0x7f08020f;

    public static final int swing_child_view = 0x7f080211;

    public static final int tab_home = 0x7f080213;

    public static final int tab_mine = 0x7f080214;

    public static final int tab_money = 0x7f080215;

    public static final int tab_mood = 0x7f080216;

    public static final int tab_record = 0x7f080217;

    public static final int tab_wish = 0x7f080218;

    public static final int text_app_title = 0x7f08022e;

    public static final int text_balance = 0x7f08022f;

    public static final int text_body = 0x7f080230;

    public static final int text_breath_circle = 0x7f080231;

    public static final int text_breath_hint = 0x7f080232;

    public static final int text_breath_phase = 0x7f080233;

    public static final int text_category = 0x7f080234;

    public static final int text_date = 0x7f080235;

    public static final int text_face = 0x7f080236;

    public static final int text_fly_hint = 0x7f080237;

    public static final int text_greeting = 0x7f080238;

    public static final int text_meta = 0x7f08023c;

    public static final int text_money_label = 0x7f08023d;

    public static final int text_money_note = 0x7f08023e;

    public static final int text_money_summary = 0x7f08023f;

    public static final int text_mood_count = 0x7f080240;

    public static final int text_mood_label = 0x7f080241;

    public static final int text_mood_note = 0x7f080242;

    public static final int text_note = 0x7f080243;

    public static final int text_overview_title = 0x7f080244;

    public static final int text_pay = 0x7f080245;

    public static final int text_progress = 0x7f080246;

    public static final int text_quote = 0x7f080247;

    public static final int text_quote_body = 0x7f080248;

    public static final int text_quote_index = 0x7f080249;

    public static final int text_record_count = 0x7f08024a;

    public static final int text_record_label = 0x7f08024b;

    public static final int text_record_note = 0x7f08024c;

    public static final int text_status = 0x7f08024d;

    public static final int text_status_tag = 0x7f08024e;

    public static final int text_title = 0x7f08024f;

    public static final int text_wish_count = 0x7f080250;

    public static final int text_wish_label = 0x7f080251;

    public static final int text_wish_note = 0x7f080252;

    public static final int topTitleBar = 0x7f080260;

    public static final int tvTitle = 0x7f08026a;

    public static final int tv_content = 0x7f08026b;

    public static final int tv_dqbb = 0x7f08026c;

    public static final int tv_load_state = 0x7f08026d;

    public static final int tv_title = 0x7f08026e;

    public static final int tv_ts = 0x7f08026f;

    public static final int tv_winter_text = 0x7f080270;

    public static final int tv_yhxy = 0x7f080271;

    public static final int tv_ysxy = 0x7f080272;

    public static final int video_hint = 0x7f08027d;

    public static final int viewer_image = 0x7f080284;

    public static final int viewer_video = 0x7f080285;

    public static final int webView = 0x7f080288;

    public static final int wish_hero = 0x7f08028a;
  }

  public static final class layout {
    private layout() {}

    public static final int activity_create_ledger = 0x7f0b001c;

    public static final int activity_create_mood = 0x7f0b001d;

    public static final int activity_create_record = 0x7f0b001e;

    public static final int activity_create_wish = 0x7f0b001f;

    public static final int activity_detail = 0x7f0b0020;

    public static final int activity_main = 0x7f0b0021;

    public static final int activity_media_viewer = 0x7f0b0022;

    public static final int activity_privacy = 0x7f0b0023;

    public static final int activity_quote_list = 0x7f0b0024;

    public static final int activity_splash = 0x7f0b0025;

    public static final int dialog_privacy = 0x7f0b0036;

    public static final int fragment_home = 0x7f0b0037;

    public static final int fragment_mine = 0x7f0b0038;

    public static final int fragment_money = 0x7f0b0039;

    public static final int fragment_mood = 0x7f0b003a;

    public static final int fragment_record = 0x7f0b003b;

    public static final int fragment_wish = 0x7f0b003c;

    public static final int item_detail_info = 0x7f0b003d;

    public static final int item_detail_main = 0x7f0b003e;

    public static final int item_empty = 0x7f0b003f;

    public static final int item_filter_spinner = 0x7f0b0040;

    public static final int item_filter_spinner_dropdown = 0x7f0b0041;

    public static final int item_moment = 0x7f0b0042;

    public static final int item_money_summary = 0x7f0b0043;

    public static final int item_quote = 0x7f0b0044;

    public static final int item_simple = 0x7f0b0045;

    public static final int item_wish = 0x7f0b0046;

    public static final int layout_dialog_loading = 0x7f0b0047;

    public static final int layout_top_bar = 0x7f0b0048;

    public static final int media_picker_box = 0x7f0b005c;
  }

  public static final class menu {
    private menu() {}

    public static final int bottom_nav_menu = 0x7f0d0000;
  }

  public static final class mipmap {
    private mipmap() {}

    public static final int ic_black_back = 0x7f0e0000;

    public static final int ic_launcher = 0x7f0e0001;

    public static final int ic_launcher_round = 0x7f0e0002;

    public static final int icon_logo = 0x7f0e0003;

    public static final int j_dqbb = 0x7f0e0004;

    public static final int j_right = 0x7f0e0005;

    public static final int j_tousu = 0x7f0e0006;

    public static final int j_yhxy = 0x7f0e0007;

    public static final int j_ysxy = 0x7f0e0008;

    public static final int life_record = 0x7f0e0009;

    public static final int loading = 0x7f0e000a;

    public static final int month_balance = 0x7f0e000b;

    public static final int mood_check_in = 0x7f0e000c;

    public static final int splash_bg = 0x7f0e000d;

    public static final int wish_list = 0x7f0e000e;
  }

  public static final class navigation {
    private navigation() {}

    public static final int main_nav_graph = 0x7f0f0000;
  }

  public static final class string {
    private string() {}

    public static final int app_name = 0x7f11001c;
  }

  public static final class style {
    private style() {}

    public static final int CustomSplashProgressBar = 0x7f12011d;

    public static final int ScreenDialogStyle = 0x7f120151;

    public static final int SplashTheme = 0x7f12018d;

    public static final int Theme_ManFuQingXiang = 0x7f120222;

    public static final int loading_dialog_style = 0x7f120452;
  }

  public static final class xml {
    private xml() {}

    public static final int backup_rules = 0x7f140000;

    public static final int data_extraction_rules = 0x7f140001;

    public static final int file_paths = 0x7f140002;
  }
}
