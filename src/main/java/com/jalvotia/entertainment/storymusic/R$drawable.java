/*
 * Maps each drawable name to a fixed int resource ID, so Java code can refer to drawable resources
 * by constant instead of by string. Every value has the form 0x7f06EEEE: the top byte 0x7f is the
 * application package, the next byte 0x06 is the type shared by all constants in this class, and
 * the low 16 bits are an entry index. The index starts at 0 and rises by one per line, in sorted
 * name order, up to 0x0159. Nothing is computed at runtime, and Android resolves each ID against
 * the compiled resource table packaged with the app.
 */
package com.jalvotia.entertainment.storymusic;

/**
 * Being final, with only a private constructor, the class works purely as a namespace: no instance
 * or subclass can exist, so members are read through the class name, as in R$drawable.logo.
 */
public final class R$drawable {
    /**
     * Private, so that not even code in this package can construct an instance; the body is empty
     * because the class holds no state to set up.
     */
    private R$drawable() {}

    /**
     * Entry 0: 0x7f060000 splits into package 0x7f, type 0x06 and entry 0x0000, and equals
     * 2131099648 in decimal, which is how it appears when printed as a plain int. Because the top
     * byte 0x7f is below 0x80, every ID here is a positive int. As a static final field with a
     * constant initializer, javac inlines this value into each class that reads it, so a changed
     * number reaches callers only after they are recompiled.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f060000;
    public static final int abc_action_bar_item_background_material = 0x7f060001;
    public static final int abc_btn_borderless_material = 0x7f060002;
    public static final int abc_btn_check_material = 0x7f060003;
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f060004;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f060005;
    public static final int abc_btn_colored_material = 0x7f060006;
    public static final int abc_btn_default_mtrl_shape = 0x7f060007;
    public static final int abc_btn_radio_material = 0x7f060008;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f060009;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f06000a;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f06000b;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f06000c;
    public static final int abc_cab_background_internal_bg = 0x7f06000d;
    public static final int abc_cab_background_top_material = 0x7f06000e;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f06000f;
    public static final int abc_control_background_material = 0x7f060010;
    public static final int abc_dialog_material_background = 0x7f060011;
    public static final int abc_edit_text_material = 0x7f060012;
    public static final int abc_ic_ab_back_material = 0x7f060013;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f060014;
    public static final int abc_ic_clear_material = 0x7f060015;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f060016;
    public static final int abc_ic_go_search_api_material = 0x7f060017;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f060018;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f060019;
    public static final int abc_ic_menu_overflow_material = 0x7f06001a;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f06001b;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f06001c;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f06001d;
    public static final int abc_ic_search_api_material = 0x7f06001e;
    public static final int abc_ic_star_black_16dp = 0x7f06001f;
    public static final int abc_ic_star_black_36dp = 0x7f060020;
    public static final int abc_ic_star_black_48dp = 0x7f060021;
    public static final int abc_ic_star_half_black_16dp = 0x7f060022;
    public static final int abc_ic_star_half_black_36dp = 0x7f060023;
    public static final int abc_ic_star_half_black_48dp = 0x7f060024;
    public static final int abc_ic_voice_search_api_material = 0x7f060025;
    public static final int abc_item_background_holo_dark = 0x7f060026;
    public static final int abc_item_background_holo_light = 0x7f060027;
    public static final int abc_list_divider_material = 0x7f060028;
    public static final int abc_list_divider_mtrl_alpha = 0x7f060029;
    public static final int abc_list_focused_holo = 0x7f06002a;
    public static final int abc_list_longpressed_holo = 0x7f06002b;
    public static final int abc_list_pressed_holo_dark = 0x7f06002c;
    public static final int abc_list_pressed_holo_light = 0x7f06002d;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f06002e;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f06002f;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f060030;
    public static final int abc_list_selector_disabled_holo_light = 0x7f060031;
    public static final int abc_list_selector_holo_dark = 0x7f060032;
    public static final int abc_list_selector_holo_light = 0x7f060033;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f060034;
    public static final int abc_popup_background_mtrl_mult = 0x7f060035;
    public static final int abc_ratingbar_indicator_material = 0x7f060036;
    public static final int abc_ratingbar_material = 0x7f060037;
    public static final int abc_ratingbar_small_material = 0x7f060038;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f060039;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f06003a;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f06003b;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f06003c;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f06003d;
    public static final int abc_seekbar_thumb_material = 0x7f06003e;
    public static final int abc_seekbar_tick_mark_material = 0x7f06003f;
    public static final int abc_seekbar_track_material = 0x7f060040;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f060041;
    public static final int abc_spinner_textfield_background_material = 0x7f060042;
    public static final int abc_switch_thumb_material = 0x7f060043;
    public static final int abc_switch_track_mtrl_alpha = 0x7f060044;
    public static final int abc_tab_indicator_material = 0x7f060045;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f060046;
    public static final int abc_text_cursor_material = 0x7f060047;
    public static final int abc_text_select_handle_left_mtrl_dark = 0x7f060048;
    public static final int abc_text_select_handle_left_mtrl_light = 0x7f060049;
    public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f06004a;
    public static final int abc_text_select_handle_middle_mtrl_light = 0x7f06004b;
    public static final int abc_text_select_handle_right_mtrl_dark = 0x7f06004c;
    public static final int abc_text_select_handle_right_mtrl_light = 0x7f06004d;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f06004e;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f06004f;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f060050;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f060051;
    public static final int abc_textfield_search_material = 0x7f060052;
    /**
     * The abc_ prefixed run ends here at 0x53, so it spans entries 0 through 83, 84 constants,
     * before the admob_close_button_ entries take 0x54 to 0x56 (84 to 86).
     */
    public static final int abc_vector_test = 0x7f060053;
    public static final int admob_close_button_black_circle_white_cross = 0x7f060054;
    public static final int admob_close_button_white_circle_black_cross = 0x7f060055;
    public static final int admob_close_button_white_cross = 0x7f060056;
    /**
     * Entry 0x57 is 87, so bar is 2131099648 + 87 = 2131099735; any ID in this class can be
     * checked the same way by adding its entry index to the value of the first constant.
     */
    public static final int bar = 0x7f060057;
    /**
     * bg01 through bg06 occupy consecutive entries 0x58 to 0x5d (88 to 93), so in this table bg01
     * + 2 equals bg03 at 0x7f06005a; such arithmetic rests only on the numbers as written here,
     * not on anything the names guarantee.
     */
    public static final int bg01 = 0x7f060058;
    public static final int bg02 = 0x7f060059;
    public static final int bg03 = 0x7f06005a;
    public static final int bg04 = 0x7f06005b;
    public static final int bg05 = 0x7f06005c;
    public static final int bg06 = 0x7f06005d;
    /**
     * Sorts after bg06 because '_' (0x5f) is greater than '6' (0x36) in character order, which is
     * why it takes entry 0x5e instead of falling inside the bg0N run.
     */
    public static final int bg_sb = 0x7f06005e;
    public static final int bozboz_gif = 0x7f06005f;
    public static final int bozboz_jpg = 0x7f060060;
    public static final int bozboz_jpg_gif = 0x7f060061;
    public static final int buy_icon = 0x7f060062;
    public static final int change_background = 0x7f060063;
    public static final int common_full_open_on_phone = 0x7f060064;
    /**
     * The eighteen common_google_signin_btn_ constants run from entry 0x65 (101) to 0x76 (118);
     * names are ordered character by character, so the bare _dark name comes first, then
     * _dark_focused, then _dark_normal.
     */
    public static final int common_google_signin_btn_icon_dark = 0x7f060065;
    public static final int common_google_signin_btn_icon_dark_focused = 0x7f060066;
    public static final int common_google_signin_btn_icon_dark_normal = 0x7f060067;
    public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f060068;
    public static final int common_google_signin_btn_icon_disabled = 0x7f060069;
    public static final int common_google_signin_btn_icon_light = 0x7f06006a;
    public static final int common_google_signin_btn_icon_light_focused = 0x7f06006b;
    public static final int common_google_signin_btn_icon_light_normal = 0x7f06006c;
    public static final int common_google_signin_btn_icon_light_normal_background = 0x7f06006d;
    public static final int common_google_signin_btn_text_dark = 0x7f06006e;
    public static final int common_google_signin_btn_text_dark_focused = 0x7f06006f;
    public static final int common_google_signin_btn_text_dark_normal = 0x7f060070;
    public static final int common_google_signin_btn_text_dark_normal_background = 0x7f060071;
    public static final int common_google_signin_btn_text_disabled = 0x7f060072;
    public static final int common_google_signin_btn_text_light = 0x7f060073;
    public static final int common_google_signin_btn_text_light_focused = 0x7f060074;
    public static final int common_google_signin_btn_text_light_normal = 0x7f060075;
    public static final int common_google_signin_btn_text_light_normal_background = 0x7f060076;
    public static final int farad1 = 0x7f060077;
    public static final int googleg_disabled_color_18 = 0x7f060078;
    public static final int googleg_standard_color_18 = 0x7f060079;
    /**
     * ic_close through ic_share hold 0x7a to 0x7e (122 to 126), and icon_about_us follows at 0x7f
     * (127) because the '_' after ic sorts before 'o'.
     */
    public static final int ic_close = 0x7f06007a;
    public static final int ic_delete = 0x7f06007b;
    public static final int ic_language = 0x7f06007c;
    public static final int ic_settings = 0x7f06007d;
    public static final int ic_share = 0x7f06007e;
    public static final int icon_about_us = 0x7f06007f;
    public static final int lock = 0x7f060080;
    public static final int logo = 0x7f060081;
    public static final int logo_main = 0x7f060082;
    /**
     * Entries 0x83 to 0x8e (131 to 142) hold the notification_ and notify_ IDs;
     * notify_panel_notification_icon_bg comes after notification_tile_bg because 'y' follows 'i'
     * at the sixth character.
     */
    public static final int notification_action_background = 0x7f060083;
    public static final int notification_bg = 0x7f060084;
    public static final int notification_bg_low = 0x7f060085;
    public static final int notification_bg_low_normal = 0x7f060086;
    public static final int notification_bg_low_pressed = 0x7f060087;
    public static final int notification_bg_normal = 0x7f060088;
    public static final int notification_bg_normal_pressed = 0x7f060089;
    public static final int notification_icon_background = 0x7f06008a;
    public static final int notification_template_icon_bg = 0x7f06008b;
    public static final int notification_template_icon_low_bg = 0x7f06008c;
    public static final int notification_tile_bg = 0x7f06008d;
    public static final int notify_panel_notification_icon_bg = 0x7f06008e;
    public static final int offline_dialog_background = 0x7f06008f;
    public static final int offline_dialog_default_icon_42dp = 0x7f060090;
    /**
     * p01 to p38 form the longest run sharing a prefix and a numeric suffix: entries 0x91 to 0xb6,
     * that is 145 to 182, giving 38 IDs. The zero-padded suffix keeps name order and number order
     * the same here, so p10 comes right after p09 at 0x9a, and p20 is p01 + 19 = 0x7f0600a4.
     */
    public static final int p01 = 0x7f060091;
    public static final int p02 = 0x7f060092;
    public static final int p03 = 0x7f060093;
    public static final int p04 = 0x7f060094;
    public static final int p05 = 0x7f060095;
    public static final int p06 = 0x7f060096;
    public static final int p07 = 0x7f060097;
    public static final int p08 = 0x7f060098;
    public static final int p09 = 0x7f060099;
    public static final int p10 = 0x7f06009a;
    public static final int p11 = 0x7f06009b;
    public static final int p12 = 0x7f06009c;
    public static final int p13 = 0x7f06009d;
    public static final int p14 = 0x7f06009e;
    public static final int p15 = 0x7f06009f;
    public static final int p16 = 0x7f0600a0;
    public static final int p17 = 0x7f0600a1;
    public static final int p18 = 0x7f0600a2;
    public static final int p19 = 0x7f0600a3;
    public static final int p20 = 0x7f0600a4;
    public static final int p21 = 0x7f0600a5;
    public static final int p22 = 0x7f0600a6;
    public static final int p23 = 0x7f0600a7;
    public static final int p24 = 0x7f0600a8;
    public static final int p25 = 0x7f0600a9;
    public static final int p26 = 0x7f0600aa;
    public static final int p27 = 0x7f0600ab;
    public static final int p28 = 0x7f0600ac;
    public static final int p29 = 0x7f0600ad;
    public static final int p30 = 0x7f0600ae;
    public static final int p31 = 0x7f0600af;
    public static final int p32 = 0x7f0600b0;
    public static final int p33 = 0x7f0600b1;
    public static final int p34 = 0x7f0600b2;
    public static final int p35 = 0x7f0600b3;
    public static final int p36 = 0x7f0600b4;
    public static final int p37 = 0x7f0600b5;
    public static final int p38 = 0x7f0600b6;
    /**
     * Entries 0xb7 to 0xbb (183 to 187) hold the pause_ and play_ IDs directly after p38; the on
     * and off pairing exists only in the names, and the values differ by one only because of name
     * order.
     */
    public static final int pause_off = 0x7f0600b7;
    public static final int pause_on = 0x7f0600b8;
    public static final int play_off = 0x7f0600b9;
    public static final int play_on = 0x7f0600ba;
    public static final int play_pause = 0x7f0600bb;
    /**
     * repeat_all_off_en sorts between repeat_all_off and repeat_all_on because a name that is a
     * prefix of a longer one comes first, so the four repeat_all_ IDs go off, off_en, on, on_en at
     * 0xbc to 0xbf.
     */
    public static final int repeat_all_off = 0x7f0600bc;
    public static final int repeat_all_off_en = 0x7f0600bd;
    public static final int repeat_all_on = 0x7f0600be;
    public static final int repeat_all_on_en = 0x7f0600bf;
    public static final int repeat_off = 0x7f0600c0;
    public static final int repeat_on = 0x7f0600c1;
    /**
     * The selector_ block spans 0xc2 to 0xcb (194 to 203); selector_item2 follows selector_item
     * immediately, and selector_zoo2 follows selector_zoo, for the same prefix rule.
     */
    public static final int selector_btn_contact_us = 0x7f0600c2;
    public static final int selector_btn_exit = 0x7f0600c3;
    public static final int selector_btn_vote = 0x7f0600c4;
    public static final int selector_buy_btn = 0x7f0600c5;
    public static final int selector_item = 0x7f0600c6;
    public static final int selector_item2 = 0x7f0600c7;
    public static final int selector_list_view = 0x7f0600c8;
    public static final int selector_settings = 0x7f0600c9;
    public static final int selector_zoo = 0x7f0600ca;
    public static final int selector_zoo2 = 0x7f0600cb;
    /**
     * The shape_ prefixed constants begin here at 0xcc (204) and run to shape_white_rounded at
     * 0x152 (338), 135 entries, the largest group in the class.
     */
    public static final int shape_animal_instagram = 0x7f0600cc;
    public static final int shape_animal_instagram_rounded = 0x7f0600cd;
    public static final int shape_animal_opt1 = 0x7f0600ce;
    public static final int shape_animal_opt2 = 0x7f0600cf;
    public static final int shape_animal_opt3 = 0x7f0600d0;
    public static final int shape_animal_opt4 = 0x7f0600d1;
    public static final int shape_animal_opt5 = 0x7f0600d2;
    public static final int shape_animal_opt6 = 0x7f0600d3;
    public static final int shape_animal_opt7 = 0x7f0600d4;
    public static final int shape_animal_opt8 = 0x7f0600d5;
    public static final int shape_animal_profile_drawing_rounded = 0x7f0600d6;
    public static final int shape_animal_profile_orange_rounded = 0x7f0600d7;
    public static final int shape_animal_profile_purple_rounded = 0x7f0600d8;
    public static final int shape_animal_profile_sound_rounded = 0x7f0600d9;
    public static final int shape_animal_profile_tools_rounded = 0x7f0600da;
    public static final int shape_animal_telegram_rounded = 0x7f0600db;
    public static final int shape_animal_whats_app_rounded = 0x7f0600dc;
    public static final int shape_bg_main = 0x7f0600dd;
    public static final int shape_border1 = 0x7f0600de;
    public static final int shape_border2 = 0x7f0600df;
    public static final int shape_border3 = 0x7f0600e0;
    public static final int shape_btn_buy_down = 0x7f0600e1;
    public static final int shape_btn_buy_up = 0x7f0600e2;
    public static final int shape_buy_background = 0x7f0600e3;
    public static final int shape_circle = 0x7f0600e4;
    public static final int shape_circle_dark_1 = 0x7f0600e5;
    public static final int shape_circle_dark_2 = 0x7f0600e6;
    public static final int shape_circle_dark_3 = 0x7f0600e7;
    public static final int shape_circle_dark_4 = 0x7f0600e8;
    public static final int shape_circle_light_1 = 0x7f0600e9;
    public static final int shape_circle_light_2 = 0x7f0600ea;
    public static final int shape_circle_light_3 = 0x7f0600eb;
    public static final int shape_circle_light_4 = 0x7f0600ec;
    public static final int shape_condition_educate = 0x7f0600ed;
    public static final int shape_dialog_buy = 0x7f0600ee;
    /**
     * Order is by character, not by number: shape_dialog_buy10 at 0xef (239) comes before
     * shape_dialog_buy2 at 0xf0 (240), so code must not assume a suffix matches a position in the
     * sequence.
     */
    public static final int shape_dialog_buy10 = 0x7f0600ef;
    public static final int shape_dialog_buy2 = 0x7f0600f0;
    public static final int shape_dialog_buy3 = 0x7f0600f1;
    public static final int shape_dialog_buy4 = 0x7f0600f2;
    public static final int shape_dialog_buy5 = 0x7f0600f3;
    public static final int shape_dialog_buy6 = 0x7f0600f4;
    public static final int shape_dialog_buy7 = 0x7f0600f5;
    public static final int shape_dialog_buy8 = 0x7f0600f6;
    public static final int shape_dialog_buy9 = 0x7f0600f7;
    public static final int shape_dialog_text1 = 0x7f0600f8;
    public static final int shape_dialog_text10 = 0x7f0600f9;
    public static final int shape_dialog_text11 = 0x7f0600fa;
    public static final int shape_dialog_text13 = 0x7f0600fb;
    public static final int shape_dialog_text2 = 0x7f0600fc;
    public static final int shape_dialog_text3 = 0x7f0600fd;
    public static final int shape_dialog_text4 = 0x7f0600fe;
    public static final int shape_dialog_text5 = 0x7f0600ff;
    /**
     * Entry 0xff is followed by 0x100 here: the entry field is 16 bits wide, so the count carries
     * into the third byte while the type byte stays 0x06, and shape_dialog_text6 equals 2131099648
     * + 256 = 2131099904.
     */
    public static final int shape_dialog_text6 = 0x7f060100;
    public static final int shape_dialog_text7 = 0x7f060101;
    public static final int shape_dialog_text8 = 0x7f060102;
    public static final int shape_dialog_text9 = 0x7f060103;
    public static final int shape_divider_story = 0x7f060104;
    public static final int shape_draw_header = 0x7f060105;
    public static final int shape_fully_buy = 0x7f060106;
    public static final int shape_icon = 0x7f060107;
    public static final int shape_item_down = 0x7f060108;
    public static final int shape_item_down2 = 0x7f060109;
    public static final int shape_item_down_setting = 0x7f06010a;
    public static final int shape_item_down_zoo = 0x7f06010b;
    public static final int shape_item_down_zoo3 = 0x7f06010c;
    public static final int shape_item_linear_buy = 0x7f06010d;
    public static final int shape_item_up = 0x7f06010e;
    public static final int shape_item_up2 = 0x7f06010f;
    public static final int shape_item_up_setting = 0x7f060110;
    public static final int shape_item_up_zoo = 0x7f060111;
    public static final int shape_item_up_zoo2 = 0x7f060112;
    public static final int shape_item_up_zoo3 = 0x7f060113;
    public static final int shape_item_up_zoo4 = 0x7f060114;
    public static final int shape_layout = 0x7f060115;
    public static final int shape_list_view_down = 0x7f060116;
    public static final int shape_list_view_up = 0x7f060117;
    public static final int shape_logo = 0x7f060118;
    public static final int shape_main_app_background = 0x7f060119;
    public static final int shape_memory_btn_easy = 0x7f06011a;
    public static final int shape_memory_btn_hard = 0x7f06011b;
    public static final int shape_memory_btn_medium = 0x7f06011c;
    public static final int shape_memory_level_btn_down = 0x7f06011d;
    public static final int shape_memory_level_btn_up = 0x7f06011e;
    public static final int shape_memory_score_list = 0x7f06011f;
    public static final int shape_music = 0x7f060120;
    public static final int shape_music_text = 0x7f060121;
    public static final int shape_music_titr = 0x7f060122;
    public static final int shape_opt_1 = 0x7f060123;
    public static final int shape_opt_2 = 0x7f060124;
    public static final int shape_opt_3 = 0x7f060125;
    public static final int shape_opt_4 = 0x7f060126;
    public static final int shape_opt_5 = 0x7f060127;
    public static final int shape_opt_6 = 0x7f060128;
    public static final int shape_opt_7 = 0x7f060129;
    public static final int shape_opt_8 = 0x7f06012a;
    public static final int shape_pronun_eng = 0x7f06012b;
    public static final int shape_rect_btn1_down = 0x7f06012c;
    public static final int shape_rect_btn1_up = 0x7f06012d;
    public static final int shape_rect_btn2_down = 0x7f06012e;
    public static final int shape_rect_btn2_up = 0x7f06012f;
    public static final int shape_rect_btn3_down = 0x7f060130;
    public static final int shape_rect_btn3_up = 0x7f060131;
    public static final int shape_rect_btn4_down = 0x7f060132;
    public static final int shape_rect_btn4_up = 0x7f060133;
    public static final int shape_sb_all_background = 0x7f060134;
    public static final int shape_sb_play_background = 0x7f060135;
    public static final int shape_seekbar_background = 0x7f060136;
    public static final int shape_settings = 0x7f060137;
    public static final int shape_shadow_blue = 0x7f060138;
    public static final int shape_shadow_blue_more = 0x7f060139;
    public static final int shape_shadow_green = 0x7f06013a;
    public static final int shape_shadow_green_more = 0x7f06013b;
    public static final int shape_shadow_orange = 0x7f06013c;
    public static final int shape_shadow_orange_more = 0x7f06013d;
    /**
     * Because ori_10 through ori_14 sort before ori_2, shape_shadow_ori_1 is 0x13e (318) and
     * shape_shadow_ori_2 is 0x144 (324), six entries apart, not one; an index computed from the
     * numeric suffix would land on a different drawable.
     */
    public static final int shape_shadow_ori_1 = 0x7f06013e;
    public static final int shape_shadow_ori_10 = 0x7f06013f;
    public static final int shape_shadow_ori_11 = 0x7f060140;
    public static final int shape_shadow_ori_12 = 0x7f060141;
    public static final int shape_shadow_ori_13 = 0x7f060142;
    public static final int shape_shadow_ori_14 = 0x7f060143;
    public static final int shape_shadow_ori_2 = 0x7f060144;
    public static final int shape_shadow_ori_3 = 0x7f060145;
    public static final int shape_shadow_ori_4 = 0x7f060146;
    public static final int shape_shadow_ori_5 = 0x7f060147;
    public static final int shape_shadow_ori_6 = 0x7f060148;
    public static final int shape_shadow_ori_7 = 0x7f060149;
    public static final int shape_shadow_ori_8 = 0x7f06014a;
    public static final int shape_shadow_ori_9 = 0x7f06014b;
    public static final int shape_shadow_red = 0x7f06014c;
    public static final int shape_shadow_red_more = 0x7f06014d;
    public static final int shape_share_whats_app_rounded = 0x7f06014e;
    public static final int shape_story_1 = 0x7f06014f;
    public static final int shape_text_dialog = 0x7f060150;
    public static final int shape_up_logo = 0x7f060151;
    public static final int shape_white_rounded = 0x7f060152;
    /**
     * telegram_icon at 0x153 (339) sits far from shape_animal_telegram_rounded at 0xdb (219),
     * since names beginning with shape_ sort before t.
     */
    public static final int telegram_icon = 0x7f060153;
    public static final int tooltip_frame_dark = 0x7f060154;
    public static final int tooltip_frame_light = 0x7f060155;
    /**
     * unlock is entry 0x156 (342), far from lock at 0x80 (128), because the two names sort into
     * different parts of the alphabet; related IDs are grouped by spelling, not by meaning.
     */
    public static final int unlock = 0x7f060156;
    public static final int uvv_common_ic_loading_icon = 0x7f060157;
    public static final int uvv_progress_rotate = 0x7f060158;
    /**
     * Last entry, 0x159 (345), so the class defines 346 IDs numbered 0 through 345 with no gaps;
     * code should refer to these names rather than to copied numbers.
     */
    public static final int white_balance_sunny = 0x7f060159;
}
