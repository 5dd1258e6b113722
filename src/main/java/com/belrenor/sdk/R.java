package com.belrenor.sdk;

public final class R {

  public static final class color {
    public static final int sdm_color_40000000 = 0x7f0601c9;

    public static final int sdm_color_73000000 = 0x7f0601ca;

    public static final int sdm_color_99000000 = 0x7f0601cb;

    public static final int sdm_color_999999 = 0x7f0601cc;

    public static final int sdm_color_cccccc = 0x7f0601cd;

    public static final int sdm_color_confirm_dialog_continue = 0x7f0601ce;

    public static final int sdm_color_confirm_dialog_line = 0x7f0601cf;

    public static final int sdm_color_cta_text = 0x7f0601d0;

    public static final int sdm_color_d9ffffff = 0x7f0601d1;

    public static final int sdm_color_ff000000 = 0x7f0601d2;

    public static final int sdm_color_red_packet_glod = 0x7f0601d3;

    public static final int sdm_color_red_packet_glod2 = 0x7f0601d4;

    public static final int sdm_color_reload_button = 0x7f0601d5;

    public static final int sdm_color_spread = 0x7f0601d6;

    public static final int sdm_confirm_dialog_0244e5 = 0x7f0601d7;

    public static final int sdm_confirm_dialog_cccccc = 0x7f0601d8;

    public static final int sdm_confirm_dialog_d8d8d8 = 0x7f0601d9;

    public static final int sdm_confirm_dialog_d9000000 = 0x7f0601da;

    public static final int sdm_dailog_background_color = 0x7f0601db;

    public static final int sdm_splash_background_color = 0x7f0601dc;

    public static final int sdm_splash_cta_color_single = 0x7f0601dd;
  }

  public static final class dimen {
    public static final int sdm_confirm_dialog_btn_height = 0x7f070208;

    public static final int sdm_confirm_dialog_margin = 0x7f070209;

    public static final int sdm_confirm_dialog_text_size_large = 0x7f07020a;

    public static final int sdm_confirm_dialog_text_size_normal = 0x7f07020b;

    public static final int sdm_myoffer_ad_choice_margin_bottom = 0x7f07020c;

    public static final int sdm_myoffer_ad_choice_margin_right = 0x7f07020d;

    public static final int sdm_myoffer_ad_choice_margin_right_media_view = 0x7f07020e;

    public static final int sdm_myoffer_banner_ad_logo_height = 0x7f07020f;

    public static final int sdm_myoffer_banner_ad_logo_height_l = 0x7f070210;

    public static final int sdm_myoffer_banner_ad_logo_height_s = 0x7f070211;

    public static final int sdm_myoffer_banner_ad_logo_height_xs = 0x7f070212;

    public static final int sdm_myoffer_banner_ad_logo_width = 0x7f070213;

    public static final int sdm_myoffer_banner_ad_logo_width_l = 0x7f070214;

    public static final int sdm_myoffer_banner_ad_logo_width_s = 0x7f070215;

    public static final int sdm_myoffer_banner_ad_logo_width_xs = 0x7f070216;

    public static final int sdm_myoffer_half_screen_button_size = 0x7f070217;

    public static final int sdm_myoffer_half_screen_desc_size_landscape = 0x7f070218;

    public static final int sdm_myoffer_half_screen_desc_size_portrait = 0x7f070219;

    public static final int sdm_myoffer_half_screen_feedback_button_padding_left_right = 0x7f07021a;

    public static final int sdm_myoffer_half_screen_feedback_button_padding_top_bottom = 0x7f07021b;

    public static final int sdm_myoffer_half_screen_icon_size = 0x7f07021c;

    public static final int sdm_myoffer_half_screen_title_size_landscape = 0x7f07021d;

    public static final int sdm_myoffer_half_screen_title_size_portrait = 0x7f07021e;

    public static final int sdm_myoffer_landscape_banner_cta_max_width = 0x7f07021f;

    public static final int sdm_myoffer_landscape_banner_cta_padding_horizontal = 0x7f070220;

    public static final int sdm_myoffer_normal_ad_logo_height = 0x7f070221;

    public static final int sdm_myoffer_normal_ad_logo_width = 0x7f070222;

    public static final int sdm_myoffer_panel_text_size_large = 0x7f070223;

    public static final int sdm_myoffer_panel_text_size_middle = 0x7f070224;

    public static final int sdm_myoffer_panel_text_size_small = 0x7f070225;

    public static final int sdm_myoffer_splash_cta_height = 0x7f070226;

    public static final int sdm_myoffer_splash_cta_padding_horizontal = 0x7f070227;

    public static final int sdm_myoffer_splash_cta_padding_horizontal_v2 = 0x7f070228;

    public static final int sdm_myoffer_splash_cta_text_size = 0x7f070229;

    public static final int sdm_myoffer_spread_max_distance_large = 0x7f07022a;

    public static final int sdm_myoffer_spread_max_distance_normal = 0x7f07022b;

    public static final int sdm_myoffer_template_margin_bottom = 0x7f07022c;

    public static final int sdm_myoffer_template_margin_white = 0x7f07022d;

    public static final int sdm_splash_1001_assembly_land_content_inset_top = 0x7f07022e;

    public static final int sdm_splash_1001_top_chrome_margin_land = 0x7f07022f;

    public static final int sdm_splash_1001_top_chrome_margin_port = 0x7f070230;
  }

  public static final class drawable {
    public static final int sdm_browser_close_icon = 0x7f080372;

    public static final int sdm_browser_left_icon = 0x7f080373;

    public static final int sdm_browser_refresh_icon = 0x7f080374;

    public static final int sdm_browser_right_icon = 0x7f080375;

    public static final int sdm_browser_unleft_icon = 0x7f080376;

    public static final int sdm_browser_unright_icon = 0x7f080377;

    public static final int sdm_confirm_dialog_btn_cta = 0x7f080378;

    public static final int sdm_core_blue_corner_button_bg = 0x7f080379;

    public static final int sdm_core_icon_close = 0x7f08037a;

    public static final int sdm_core_loading = 0x7f08037b;

    public static final int sdm_core_warn_icon = 0x7f08037c;

    public static final int sdm_interaction_arrow_hor = 0x7f08037d;

    public static final int sdm_interaction_arrow_up = 0x7f08037e;

    public static final int sdm_interaction_arrow_vert = 0x7f08037f;

    public static final int sdm_interaction_gesture = 0x7f080380;

    public static final int sdm_interaction_swipe_tv_bg = 0x7f080381;

    public static final int sdm_interaction_twist_icon = 0x7f080382;

    public static final int sdm_interaction_twist_left_arrow = 0x7f080383;

    public static final int sdm_interaction_twist_right_arrow = 0x7f080384;

    public static final int sdm_myoffer_ad_logo = 0x7f080385;

    public static final int sdm_myoffer_ad_logo_default = 0x7f080386;

    public static final int sdm_myoffer_arrow_down_v2 = 0x7f080387;

    public static final int sdm_myoffer_arrow_up = 0x7f080388;

    public static final int sdm_myoffer_banner_close = 0x7f080389;

    public static final int sdm_myoffer_base_close_icon = 0x7f08038a;

    public static final int sdm_myoffer_base_skip_icon = 0x7f08038b;

    public static final int sdm_myoffer_bg_ambience_border = 0x7f08038c;

    public static final int sdm_myoffer_bg_banner = 0x7f08038d;

    public static final int sdm_myoffer_bg_banner_ad_choice = 0x7f08038e;

    public static final int sdm_myoffer_bg_banner_native = 0x7f08038f;

    public static final int sdm_myoffer_bg_bottom_banner = 0x7f080390;

    public static final int sdm_myoffer_bg_btn_cta_banner = 0x7f080391;

    public static final int sdm_myoffer_bg_btn_cta_banner_radius_24 = 0x7f080392;

    public static final int sdm_myoffer_bg_btn_player_action_36 = 0x7f080393;

    public static final int sdm_myoffer_bg_button_radius_12 = 0x7f080394;

    public static final int sdm_myoffer_bg_button_round_border_white = 0x7f080395;

    public static final int sdm_myoffer_bg_circle_white = 0x7f080396;

    public static final int sdm_myoffer_bg_feedback_button = 0x7f080397;

    public static final int sdm_myoffer_bg_feedback_dialog = 0x7f080398;

    public static final int sdm_myoffer_bg_feedback_submit = 0x7f080399;

    public static final int sdm_myoffer_bg_feedback_submit_normal = 0x7f08039a;

    public static final int sdm_myoffer_bg_feedback_submit_pressed = 0x7f08039b;

    public static final int sdm_myoffer_bg_feedback_textview = 0x7f08039c;

    public static final int sdm_myoffer_bg_feedback_textview_color = 0x7f08039d;

    public static final int sdm_myoffer_bg_feedback_textview_cta_color = 0x7f08039e;

    public static final int sdm_myoffer_bg_feedback_textview_normal = 0x7f08039f;

    public static final int sdm_myoffer_bg_feedback_textview_pressed = 0x7f0803a0;

    public static final int sdm_myoffer_bg_red_radius_4 = 0x7f0803a1;

    public static final int sdm_myoffer_bg_rv_double_retention_card = 0x7f0803a2;

    public static final int sdm_myoffer_bg_rv_double_retention_primary_btn = 0x7f0803a3;

    public static final int sdm_myoffer_bg_shake_border_thumb = 0x7f0803a4;

    public static final int sdm_myoffer_bg_shake_native_border_thumb = 0x7f0803a5;

    public static final int sdm_myoffer_bg_shake_thumb_hint = 0x7f0803a6;

    public static final int sdm_myoffer_bg_single_pic_splash_shake = 0x7f0803a7;

    public static final int sdm_myoffer_bg_splash_bottom = 0x7f0803a8;

    public static final int sdm_myoffer_bg_splash_card_bottom = 0x7f0803a9;

    public static final int sdm_myoffer_bg_splash_card_cta = 0x7f0803aa;

    public static final int sdm_myoffer_bg_splash_card_top = 0x7f0803ab;

    public static final int sdm_myoffer_bg_splash_enter_immediately = 0x7f0803ac;

    public static final int sdm_myoffer_bg_white_radius_14 = 0x7f0803ad;

    public static final int sdm_myoffer_bubble_vibration_fallback_icon = 0x7f0803ae;

    public static final int sdm_myoffer_close_icon = 0x7f0803af;

    public static final int sdm_myoffer_dash_white_line = 0x7f0803b0;

    public static final int sdm_myoffer_feedback_dialog_close = 0x7f0803b1;

    public static final int sdm_myoffer_feedback_icon = 0x7f0803b2;

    public static final int sdm_myoffer_finger_white_v1 = 0x7f0803b3;

    public static final int sdm_myoffer_g2c_fullori_bg = 0x7f0803b4;

    public static final int sdm_myoffer_g2c_fullori_corner_bg = 0x7f0803b5;

    public static final int sdm_myoffer_g2c_fullori_finger = 0x7f0803b6;

    public static final int sdm_myoffer_g2c_gesture_arrow = 0x7f0803b7;

    public static final int sdm_myoffer_g2c_gesture_bg = 0x7f0803b8;

    public static final int sdm_myoffer_g2c_gift_chop = 0x7f0803b9;

    public static final int sdm_myoffer_g2c_jump_confirm_bg = 0x7f0803ba;

    public static final int sdm_myoffer_g2c_jump_confirm_cta_bg = 0x7f0803bb;

    public static final int sdm_myoffer_g2c_lucky_bag_arrow = 0x7f0803bc;

    public static final int sdm_myoffer_g2c_lucky_bag_mask = 0x7f0803bd;

    public static final int sdm_myoffer_g2c_question_dialog_bg = 0x7f0803be;

    public static final int sdm_myoffer_g2c_question_dialog_cta_bg = 0x7f0803bf;

    public static final int sdm_myoffer_g2c_seek_bar_bg = 0x7f0803c0;

    public static final int sdm_myoffer_g2c_slide_finger = 0x7f0803c1;

    public static final int sdm_myoffer_g2c_white_line = 0x7f0803c2;

    public static final int sdm_myoffer_g2c_white_line_2 = 0x7f0803c3;

    public static final int sdm_myoffer_g2c_white_point = 0x7f0803c4;

    public static final int sdm_myoffer_half_screen_bg_feedback_normal = 0x7f0803c5;

    public static final int sdm_myoffer_half_screen_bg_feedback_pressed = 0x7f0803c6;

    public static final int sdm_myoffer_icon_close_with_border = 0x7f0803c7;

    public static final int sdm_myoffer_icon_red_packet = 0x7f0803c8;

    public static final int sdm_myoffer_invalid_button_shape = 0x7f0803c9;

    public static final int sdm_myoffer_invalid_button_shape_radius_24 = 0x7f0803ca;

    public static final int sdm_myoffer_left_white_arrow = 0x7f0803cb;

    public static final int sdm_myoffer_letter_bottom = 0x7f0803cc;

    public static final int sdm_myoffer_loading = 0x7f0803cd;

    public static final int sdm_myoffer_mask_half_shadow_bg = 0x7f0803ce;

    public static final int sdm_myoffer_native_bg_desc = 0x7f0803cf;

    public static final int sdm_myoffer_open_icon_gold = 0x7f0803d0;

    public static final int sdm_myoffer_panel_textview_2 = 0x7f0803d1;

    public static final int sdm_myoffer_panel_textview_banner = 0x7f0803d2;

    public static final int sdm_myoffer_player_fail = 0x7f0803d3;

    public static final int sdm_myoffer_player_replay = 0x7f0803d4;

    public static final int sdm_myoffer_player_resume = 0x7f0803d5;

    public static final int sdm_myoffer_red_packet_bottom_half = 0x7f0803d6;

    public static final int sdm_myoffer_red_packet_cta_button = 0x7f0803d7;

    public static final int sdm_myoffer_red_packet_ec_bottom = 0x7f0803d8;

    public static final int sdm_myoffer_red_packet_ec_icon = 0x7f0803d9;

    public static final int sdm_myoffer_red_packet_frame1 = 0x7f0803da;

    public static final int sdm_myoffer_red_packet_frame2 = 0x7f0803db;

    public static final int sdm_myoffer_red_packet_frame3 = 0x7f0803dc;

    public static final int sdm_myoffer_red_packet_frame4 = 0x7f0803dd;

    public static final int sdm_myoffer_red_packet_frame5 = 0x7f0803de;

    public static final int sdm_myoffer_red_packet_frame6 = 0x7f0803df;

    public static final int sdm_myoffer_red_packet_receive_page_top = 0x7f0803e0;

    public static final int sdm_myoffer_reward_icon = 0x7f0803e1;

    public static final int sdm_myoffer_right_arrow = 0x7f0803e2;

    public static final int sdm_myoffer_rp_second_endcard_bg = 0x7f0803e3;

    public static final int sdm_myoffer_second_endcard_bg = 0x7f0803e4;

    public static final int sdm_myoffer_seek_bar_icon = 0x7f0803e5;

    public static final int sdm_myoffer_shake_icon = 0x7f0803e6;

    public static final int sdm_myoffer_skip_icon = 0x7f0803e7;

    public static final int sdm_myoffer_slide_up_arrow_1 = 0x7f0803e8;

    public static final int sdm_myoffer_slide_up_arrow_2 = 0x7f0803e9;

    public static final int sdm_myoffer_slide_up_arrow_3 = 0x7f0803ea;

    public static final int sdm_myoffer_splash_ad_label_bg = 0x7f0803eb;

    public static final int sdm_myoffer_splash_bg_info = 0x7f0803ec;

    public static final int sdm_myoffer_splash_bg_rectangle_btn_cta_asseblem = 0x7f0803ed;

    public static final int sdm_myoffer_splash_bg_rectangle_btn_cta_asseblem_minor = 0x7f0803ee;

    public static final int sdm_myoffer_splash_bg_rectangle_btn_cta_asseblem_minor_white = 0x7f0803ef;

    public static final int sdm_myoffer_splash_bg_rectangle_btn_cta_close_minor = 0x7f0803f0;

    public static final int sdm_myoffer_splash_bg_rectangle_btn_cta_close_minor_active = 0x7f0803f1;

    public static final int sdm_myoffer_splash_bg_shake_hint_text = 0x7f0803f2;

    public static final int sdm_myoffer_splash_bg_skip = 0x7f0803f3;

    public static final int sdm_myoffer_splash_star = 0x7f0803f4;

    public static final int sdm_myoffer_splash_star_gray = 0x7f0803f5;

    public static final int sdm_myoffer_video_mute_icon = 0x7f0803f6;

    public static final int sdm_myoffer_video_mute_icon_s = 0x7f0803f7;

    public static final int sdm_myoffer_video_mute_v2 = 0x7f0803f8;

    public static final int sdm_myoffer_video_no_mute_v2 = 0x7f0803f9;

    public static final int sdm_myoffer_webview_bg_reload_button = 0x7f0803fa;

    public static final int sdm_myoffer_webview_reload_icon = 0x7f0803fb;

    public static final int sdm_player_view_placeholder_icon = 0x7f0803fc;

    public static final int sdm_reward_tips_icon = 0x7f0803fd;

    public static final int sdm_reward_tips_icon_check = 0x7f0803fe;
  }

  public static final class id {
    public static final int sdm_base_media_ad_close = 0x7f0907cc;

    public static final int sdm_base_media_view_content = 0x7f0907cd;

    public static final int sdm_bubble_delay_runnable_tag;

    public static final int sdm_bubble_vm_pending_runnables;

    public static final int sdm_confirm_dialog_center_line = 0x7f0907d0;

    public static final int sdm_confirm_dialog_center_line2 = 0x7f0907d1;

    public static final int sdm_confirm_dialog_container = 0x7f0907d2;

    public static final int sdm_confirm_dialog_desc = 0x7f0907d3;

    public static final int sdm_confirm_dialog_download_now = 0x7f0907d4;

    public static final int sdm_confirm_dialog_give_up = 0x7f0907d5;

    public static final int sdm_confirm_dialog_icon = 0x7f0907d6;

    public static final int sdm_confirm_dialog_permission_manage = 0x7f0907d7;

    public static final int sdm_confirm_dialog_privacy_agreement = 0x7f0907d8;

    public static final int sdm_confirm_dialog_publisher_name = 0x7f0907d9;

    public static final int sdm_confirm_dialog_title = 0x7f0907da;

    public static final int sdm_confirm_dialog_version_name = 0x7f0907db;

    public static final int sdm_iv_left = 0x7f0907dc;

    public static final int sdm_iv_left_01 = 0x7f0907dd;

    public static final int sdm_iv_left_02 = 0x7f0907de;

    public static final int sdm_iv_left_03 = 0x7f0907df;

    public static final int sdm_iv_left_04 = 0x7f0907e0;

    public static final int sdm_iv_left_bottom = 0x7f0907e1;

    public static final int sdm_iv_left_top = 0x7f0907e2;

    public static final int sdm_iv_right_01 = 0x7f0907e3;

    public static final int sdm_iv_right_02 = 0x7f0907e4;

    public static final int sdm_iv_right_03 = 0x7f0907e5;

    public static final int sdm_iv_right_bottom = 0x7f0907e6;

    public static final int sdm_iv_right_top = 0x7f0907e7;

    public static final int sdm_ll_title_desc = 0x7f0907e8;

    public static final int sdm_myoffer_ad_lable = 0x7f0907e9;

    public static final int sdm_myoffer_ad_local_logo = 0x7f0907ea;

    public static final int sdm_myoffer_ad_logo = 0x7f0907eb;

    public static final int sdm_myoffer_ad_logo_container = 0x7f0907ec;

    public static final int sdm_myoffer_banner_ad_desc = 0x7f0907ed;

    public static final int sdm_myoffer_banner_ad_from = 0x7f0907ee;

    public static final int sdm_myoffer_banner_ad_install_btn = 0x7f0907ef;

    public static final int sdm_myoffer_banner_ad_install_btn_container = 0x7f0907f0;

    public static final int sdm_myoffer_banner_ad_logo_container = 0x7f0907f1;

    public static final int sdm_myoffer_banner_ad_title = 0x7f0907f2;

    public static final int sdm_myoffer_banner_center_line = 0x7f0907f3;

    public static final int sdm_myoffer_banner_center_line2 = 0x7f0907f4;

    public static final int sdm_myoffer_banner_close = 0x7f0907f5;

    public static final int sdm_myoffer_banner_desc = 0x7f0907f6;

    public static final int sdm_myoffer_banner_icon = 0x7f0907f7;

    public static final int sdm_myoffer_banner_icon_container = 0x7f0907f8;

    public static final int sdm_myoffer_banner_root = 0x7f0907f9;

    public static final int sdm_myoffer_banner_self_ad_logo = 0x7f0907fa;

    public static final int sdm_myoffer_banner_self_ad_logo_label = 0x7f0907fb;

    public static final int sdm_myoffer_banner_template_view = 0x7f0907fc;

    public static final int sdm_myoffer_banner_view_for_anim_player_id = 0x7f0907fd;

    public static final int sdm_myoffer_banner_view_id = 0x7f0907fe;

    public static final int sdm_myoffer_banner_web = 0x7f0907ff;

    public static final int sdm_myoffer_btn_close_ch_id = 0x7f090800;

    public static final int sdm_myoffer_btn_close_header_view_id = 0x7f090801;

    public static final int sdm_myoffer_btn_close_id = 0x7f090802;

    public static final int sdm_myoffer_btn_countdown_close_id = 0x7f090803;

    public static final int sdm_myoffer_btn_mute_id = 0x7f090804;

    public static final int sdm_myoffer_button_group = 0x7f090805;

    public static final int sdm_myoffer_center_line = 0x7f090806;

    public static final int sdm_myoffer_center_line1 = 0x7f090807;

    public static final int sdm_myoffer_center_line2 = 0x7f090808;

    public static final int sdm_myoffer_center_line3 = 0x7f090809;

    public static final int sdm_myoffer_confirm_continue = 0x7f09080a;

    public static final int sdm_myoffer_confirm_give_up = 0x7f09080b;

    public static final int sdm_myoffer_confirm_line_1 = 0x7f09080c;

    public static final int sdm_myoffer_confirm_line_2 = 0x7f09080d;

    public static final int sdm_myoffer_confirm_msg = 0x7f09080e;

    public static final int sdm_myoffer_count_down_view_id = 0x7f09080f;

    public static final int sdm_myoffer_cta_button_major = 0x7f090810;

    public static final int sdm_myoffer_cta_button_minor = 0x7f090811;

    public static final int sdm_myoffer_disclaimer = 0x7f090812;

    public static final int sdm_myoffer_end_card_id = 0x7f090813;

    public static final int sdm_myoffer_feedback_container = 0x7f090814;

    public static final int sdm_myoffer_feedback_et = 0x7f090815;

    public static final int sdm_myoffer_feedback_iv_close = 0x7f090816;

    public static final int sdm_myoffer_feedback_ll_abnormal = 0x7f090817;

    public static final int sdm_myoffer_feedback_ll_id = 0x7f090818;

    public static final int sdm_myoffer_feedback_ll_nobg_id = 0x7f090819;

    public static final int sdm_myoffer_feedback_ll_report_ad_1 = 0x7f09081a;

    public static final int sdm_myoffer_feedback_ll_report_ad_2 = 0x7f09081b;

    public static final int sdm_myoffer_feedback_privacy_web_container = 0x7f09081c;

    public static final int sdm_myoffer_feedback_tv_1 = 0x7f09081d;

    public static final int sdm_myoffer_feedback_tv_2 = 0x7f09081e;

    public static final int sdm_myoffer_feedback_tv_3 = 0x7f09081f;

    public static final int sdm_myoffer_feedback_tv_4 = 0x7f090820;

    public static final int sdm_myoffer_feedback_tv_5 = 0x7f090821;

    public static final int sdm_myoffer_feedback_tv_6 = 0x7f090822;

    public static final int sdm_myoffer_feedback_tv_7 = 0x7f090823;

    public static final int sdm_myoffer_feedback_tv_8 = 0x7f090824;

    public static final int sdm_myoffer_feedback_tv_9 = 0x7f090825;

    public static final int sdm_myoffer_feedback_tv_abnormal = 0x7f090826;

    public static final int sdm_myoffer_feedback_tv_commit = 0x7f090827;

    public static final int sdm_myoffer_feedback_tv_other_suggestion = 0x7f090828;

    public static final int sdm_myoffer_feedback_tv_report_ad = 0x7f090829;

    public static final int sdm_myoffer_feedback_tv_title = 0x7f09082a;

    public static final int sdm_myoffer_fl_invalid_btn = 0x7f09082b;

    public static final int sdm_myoffer_four_element_container = 0x7f09082c;

    public static final int sdm_myoffer_four_element_container_bg = 0x7f09082d;

    public static final int sdm_myoffer_four_element_container_subinfo = 0x7f09082e;

    public static final int sdm_myoffer_full_screen_top_banner_cta = 0x7f09082f;

    public static final int sdm_myoffer_full_screen_top_banner_desc = 0x7f090830;

    public static final int sdm_myoffer_full_screen_top_banner_icon = 0x7f090831;

    public static final int sdm_myoffer_full_screen_top_banner_title = 0x7f090832;

    public static final int sdm_myoffer_full_screen_view_id = 0x7f090833;

    public static final int sdm_myoffer_function_manage = 0x7f090834;

    public static final int sdm_myoffer_g2c_click_text = 0x7f090835;

    public static final int sdm_myoffer_g2c_ct_cta = 0x7f090836;

    public static final int sdm_myoffer_g2c_ct_min = 0x7f090837;

    public static final int sdm_myoffer_g2c_ct_sec = 0x7f090838;

    public static final int sdm_myoffer_g2c_fullori_bg = 0x7f090839;

    public static final int sdm_myoffer_g2c_fullori_container = 0x7f09083a;

    public static final int sdm_myoffer_g2c_fullori_finger = 0x7f09083b;

    public static final int sdm_myoffer_g2c_fullori_text = 0x7f09083c;

    public static final int sdm_myoffer_g2c_gift_chop = 0x7f09083d;

    public static final int sdm_myoffer_g2c_gift_group = 0x7f09083e;

    public static final int sdm_myoffer_g2c_hint_text = 0x7f09083f;

    public static final int sdm_myoffer_g2c_item_close_iv = 0x7f090840;

    public static final int sdm_myoffer_g2c_item_container = 0x7f090841;

    public static final int sdm_myoffer_g2c_item_finger = 0x7f090842;

    public static final int sdm_myoffer_g2c_item_g2c_finger = 0x7f090843;

    public static final int sdm_myoffer_g2c_item_g2c_fingerview = 0x7f090844;

    public static final int sdm_myoffer_g2c_item_gift_icon = 0x7f090845;

    public static final int sdm_myoffer_g2c_item_line = 0x7f090846;

    public static final int sdm_myoffer_g2c_item_lucky_bag_icon = 0x7f090847;

    public static final int sdm_myoffer_g2c_item_lucky_bag_iv = 0x7f090848;

    public static final int sdm_myoffer_g2c_item_lucky_bag_mask_iv = 0x7f090849;

    public static final int sdm_myoffer_g2c_item_point = 0x7f09084a;

    public static final int sdm_myoffer_g2c_item_ribbon = 0x7f09084b;

    public static final int sdm_myoffer_g2c_jump_confirm_ignore = 0x7f09084c;

    public static final int sdm_myoffer_g2c_picvertify = 0x7f09084d;

    public static final int sdm_myoffer_g2c_picvertify_seekbar = 0x7f09084e;

    public static final int sdm_myoffer_g2c_question_answer1 = 0x7f09084f;

    public static final int sdm_myoffer_g2c_question_answer2 = 0x7f090850;

    public static final int sdm_myoffer_g2c_question_title = 0x7f090851;

    public static final int sdm_myoffer_g2c_slide_finger = 0x7f090852;

    public static final int sdm_myoffer_g2c_slide_hint = 0x7f090853;

    public static final int sdm_myoffer_g2c_white_line = 0x7f090854;

    public static final int sdm_myoffer_guide2click_container = 0x7f090855;

    public static final int sdm_myoffer_guide2click_mask = 0x7f090856;

    public static final int sdm_myoffer_guide_to_click_finger = 0x7f090857;

    public static final int sdm_myoffer_guide_to_click_hint = 0x7f090858;

    public static final int sdm_myoffer_half_screen_view_id = 0x7f090859;

    public static final int sdm_myoffer_header_panel_view_id = 0x7f09085a;

    public static final int sdm_myoffer_img_red_packet_header = 0x7f09085b;

    public static final int sdm_myoffer_include_4_element = 0x7f09085c;

    public static final int sdm_myoffer_include_invalid_button_full_screen = 0x7f09085d;

    public static final int sdm_myoffer_inctask_answer_hint = 0x7f09085e;

    public static final int sdm_myoffer_inctask_answer_right = 0x7f09085f;

    public static final int sdm_myoffer_inctask_answer_wrong = 0x7f090860;

    public static final int sdm_myoffer_inctask_close_view = 0x7f090861;

    public static final int sdm_myoffer_inctask_container = 0x7f090862;

    public static final int sdm_myoffer_inctask_cta = 0x7f090863;

    public static final int sdm_myoffer_inctask_desc = 0x7f090864;

    public static final int sdm_myoffer_inctask_double_second_reward_text = 0x7f090865;

    public static final int sdm_myoffer_inctask_icon = 0x7f090866;

    public static final int sdm_myoffer_inctask_overlay_subtitle = 0x7f090867;

    public static final int sdm_myoffer_inctask_overlay_title = 0x7f090868;

    public static final int sdm_myoffer_inctask_right_hint = 0x7f090869;

    public static final int sdm_myoffer_inctask_subtitle = 0x7f09086a;

    public static final int sdm_myoffer_inctask_title = 0x7f09086b;

    public static final int sdm_myoffer_invalid_btn = 0x7f09086c;

    public static final int sdm_myoffer_iv_banner_icon = 0x7f09086d;

    public static final int sdm_myoffer_letter_icon = 0x7f09086e;

    public static final int sdm_myoffer_letter_top = 0x7f09086f;

    public static final int sdm_myoffer_ll_ad_mute = 0x7f090870;

    public static final int sdm_myoffer_ll_jump_confirm_container = 0x7f090871;

    public static final int sdm_myoffer_ll_red_packet_price = 0x7f090872;

    public static final int sdm_myoffer_ll_title_desc_container = 0x7f090873;

    public static final int sdm_myoffer_ll_top_content = 0x7f090874;

    public static final int sdm_myoffer_loading_id = 0x7f090875;

    public static final int sdm_myoffer_main_resouce_container = 0x7f090876;

    public static final int sdm_myoffer_media_ad_bg_blur = 0x7f090877;

    public static final int sdm_myoffer_media_ad_container = 0x7f090878;

    public static final int sdm_myoffer_media_ad_cta = 0x7f090879;

    public static final int sdm_myoffer_media_ad_cta_container = 0x7f09087a;

    public static final int sdm_myoffer_media_ad_icon = 0x7f09087b;

    public static final int sdm_myoffer_media_ad_main_image = 0x7f09087c;

    public static final int sdm_myoffer_media_ad_main_image_container = 0x7f09087d;

    public static final int sdm_myoffer_media_ad_simple_player_view_no_g2c = 0x7f09087e;

    public static final int sdm_myoffer_media_ad_video_player = 0x7f09087f;

    public static final int sdm_myoffer_panel_cta_layout = 0x7f090880;

    public static final int sdm_myoffer_panel_view_blank = 0x7f090881;

    public static final int sdm_myoffer_permission_manage = 0x7f090882;

    public static final int sdm_myoffer_player_view_container_id = 0x7f090883;

    public static final int sdm_myoffer_player_view_cover_icon_id = 0x7f090884;

    public static final int sdm_myoffer_player_view_cover_img_id = 0x7f090885;

    public static final int sdm_myoffer_player_view_fail_id = 0x7f090886;

    public static final int sdm_myoffer_player_view_id = 0x7f090887;

    public static final int sdm_myoffer_player_view_progress_bar_id = 0x7f090888;

    public static final int sdm_myoffer_player_view_replay_img_id = 0x7f090889;

    public static final int sdm_myoffer_player_view_resume_img_id = 0x7f09088a;

    public static final int sdm_myoffer_privacy_agreement = 0x7f09088b;

    public static final int sdm_myoffer_publisher_name = 0x7f09088c;

    public static final int sdm_myoffer_red_packet_ad_bless = 0x7f09088d;

    public static final int sdm_myoffer_red_packet_ad_bless_2 = 0x7f09088e;

    public static final int sdm_myoffer_red_packet_ad_hint_link = 0x7f09088f;

    public static final int sdm_myoffer_red_packet_ad_icon = 0x7f090890;

    public static final int sdm_myoffer_red_packet_ad_icon_2 = 0x7f090891;

    public static final int sdm_myoffer_red_packet_ad_title = 0x7f090892;

    public static final int sdm_myoffer_red_packet_ad_title_2 = 0x7f090893;

    public static final int sdm_myoffer_red_packet_anim_open_icon = 0x7f090894;

    public static final int sdm_myoffer_red_packet_cover = 0x7f090895;

    public static final int sdm_myoffer_red_packet_cta = 0x7f090896;

    public static final int sdm_myoffer_red_packet_half_bottombg = 0x7f090897;

    public static final int sdm_myoffer_red_packet_half_topbg = 0x7f090898;

    public static final int sdm_myoffer_red_packet_open_icon = 0x7f090899;

    public static final int sdm_myoffer_red_packet_receive_page = 0x7f09089a;

    public static final int sdm_myoffer_rl = 0x7f09089b;

    public static final int sdm_myoffer_rl_root = 0x7f09089c;

    public static final int sdm_myoffer_rl_title = 0x7f09089d;

    public static final int sdm_myoffer_rv_double_retention_btn_accept = 0x7f09089e;

    public static final int sdm_myoffer_rv_double_retention_tv_message = 0x7f09089f;

    public static final int sdm_myoffer_rv_double_retention_tv_reject = 0x7f0908a0;

    public static final int sdm_myoffer_second_ec_ad_desc = 0x7f0908a1;

    public static final int sdm_myoffer_second_ec_ad_icon = 0x7f0908a2;

    public static final int sdm_myoffer_second_ec_ad_poster = 0x7f0908a3;

    public static final int sdm_myoffer_second_ec_ad_title = 0x7f0908a4;

    public static final int sdm_myoffer_second_ec_container = 0x7f0908a5;

    public static final int sdm_myoffer_second_ec_cta = 0x7f0908a6;

    public static final int sdm_myoffer_shake_border_view = 0x7f0908a7;

    public static final int sdm_myoffer_shake_hint_text = 0x7f0908a8;

    public static final int sdm_myoffer_shake_text_hint_img = 0x7f0908a9;

    public static final int sdm_myoffer_shake_text_hint_title = 0x7f0908aa;

    public static final int sdm_myoffer_simple_background = 0x7f0908ab;

    public static final int sdm_myoffer_simple_main_image = 0x7f0908ac;

    public static final int sdm_myoffer_special_cancel_text = 0x7f0908ad;

    public static final int sdm_myoffer_special_countdown_text = 0x7f0908ae;

    public static final int sdm_myoffer_splash_ad_bottom_bg = 0x7f0908af;

    public static final int sdm_myoffer_splash_ad_bottom_container = 0x7f0908b0;

    public static final int sdm_myoffer_splash_ad_bottom_slide_hint = 0x7f0908b1;

    public static final int sdm_myoffer_splash_ad_bottom_slide_icon = 0x7f0908b2;

    public static final int sdm_myoffer_splash_ad_bottom_slide_title = 0x7f0908b3;

    public static final int sdm_myoffer_splash_ad_content_image_area = 0x7f0908b4;

    public static final int sdm_myoffer_splash_ad_cta_layout = 0x7f0908b5;

    public static final int sdm_myoffer_splash_ad_lable = 0x7f0908b6;

    public static final int sdm_myoffer_splash_ad_lable_area = 0x7f0908b7;

    public static final int sdm_myoffer_splash_ad_title = 0x7f0908b8;

    public static final int sdm_myoffer_splash_ambience_bg = 0x7f0908b9;

    public static final int sdm_myoffer_splash_bg = 0x7f0908ba;

    public static final int sdm_myoffer_splash_cta_shake = 0x7f0908bb;

    public static final int sdm_myoffer_splash_cta_text = 0x7f0908bc;

    public static final int sdm_myoffer_splash_desc = 0x7f0908bd;

    public static final int sdm_myoffer_splash_endcard_count_down_text = 0x7f0908be;

    public static final int sdm_myoffer_splash_endcard_cta = 0x7f0908bf;

    public static final int sdm_myoffer_splash_endcard_desc = 0x7f0908c0;

    public static final int sdm_myoffer_splash_endcard_header_container = 0x7f0908c1;

    public static final int sdm_myoffer_splash_endcard_icon = 0x7f0908c2;

    public static final int sdm_myoffer_splash_endcard_shake_hint_text = 0x7f0908c3;

    public static final int sdm_myoffer_splash_endcard_title = 0x7f0908c4;

    public static final int sdm_myoffer_splash_endcard_top_bg = 0x7f0908c5;

    public static final int sdm_myoffer_splash_enter_immediately = 0x7f0908c6;

    public static final int sdm_myoffer_splash_enter_immediately_area = 0x7f0908c7;

    public static final int sdm_myoffer_splash_enter_immediately_icon = 0x7f0908c8;

    public static final int sdm_myoffer_splash_enter_immediately_row = 0x7f0908c9;

    public static final int sdm_myoffer_splash_icon = 0x7f0908ca;

    public static final int sdm_myoffer_splash_root = 0x7f0908cb;

    public static final int sdm_myoffer_splash_shake_border_img = 0x7f0908cc;

    public static final int sdm_myoffer_splash_shake_hint_text = 0x7f0908cd;

    public static final int sdm_myoffer_splash_skip = 0x7f0908ce;

    public static final int sdm_myoffer_splash_skip_area = 0x7f0908cf;

    public static final int sdm_myoffer_splash_web = 0x7f0908d0;

    public static final int sdm_myoffer_template_bg_desc = 0x7f0908d1;

    public static final int sdm_myoffer_title_desc = 0x7f0908d2;

    public static final int sdm_myoffer_tv_banner_desc = 0x7f0908d3;

    public static final int sdm_myoffer_tv_banner_desc2 = 0x7f0908d4;

    public static final int sdm_myoffer_tv_banner_title = 0x7f0908d5;

    public static final int sdm_myoffer_tv_countdown_text = 0x7f0908d6;

    public static final int sdm_myoffer_tv_red_packet_number = 0x7f0908d7;

    public static final int sdm_myoffer_tv_reward_tips_icon_id = 0x7f0908d8;

    public static final int sdm_myoffer_tv_reward_tips_id = 0x7f0908d9;

    public static final int sdm_myoffer_tv_reward_tips_ll_id = 0x7f0908da;

    public static final int sdm_myoffer_version_name = 0x7f0908db;

    public static final int sdm_myoffer_wave_anim_image = 0x7f0908dc;

    public static final int sdm_myoffer_wave_anim_image2 = 0x7f0908dd;

    public static final int sdm_swipe_arrow_horizontal_full = 0x7f0908de;

    public static final int sdm_swipe_arrow_vertical_full = 0x7f0908df;

    public static final int sdm_swipe_cross_horizontal_full = 0x7f0908e0;

    public static final int sdm_swipe_cross_vertical_full = 0x7f0908e1;

    public static final int sdm_swipe_finger_cross = 0x7f0908e2;

    public static final int sdm_swipe_finger_horizontal = 0x7f0908e3;

    public static final int sdm_swipe_finger_vertical = 0x7f0908e4;

    public static final int sdm_swipe_hint_text = 0x7f0908e5;

    public static final int sdm_swipe_interaction_host = 0x7f0908e6;

    public static final int sdm_swipe_stack_cross = 0x7f0908e7;

    public static final int sdm_swipe_stack_horizontal = 0x7f0908e8;

    public static final int sdm_swipe_stack_vertical = 0x7f0908e9;

    public static final int sdm_tv_splash_shake_hint_icon = 0x7f0908ea;

    public static final int sdm_tv_splash_shake_hint_text = 0x7f0908eb;

    public static final int sdm_tv_splash_shake_view_hint_text = 0x7f0908ec;

    public static final int sdm_tv_splash_shake_view_icon = 0x7f0908ed;

    public static final int sdm_twist_bottom_guide_container = 0x7f0908ee;

    public static final int sdm_twist_main_title = 0x7f0908ef;

    public static final int sdm_twist_phone_icon = 0x7f0908f0;

    public static final int sdm_twist_subtitle = 0x7f0908f1;

    public static final int sdm_web_load_fail_refresh = 0x7f0908f2;

    public static final int view_main = 0x7f090a4d;

    // Assigned at class initialization, so these two are not compile-time constants.
    static {
      sdm_bubble_delay_runnable_tag = 0x7f0907ce;
      sdm_bubble_vm_pending_runnables = 0x7f0907cf;
    }
  }

  public static final class layout {
    public static final int sdm_base_myoffer_media_ad_view = 0x7f0c027f;

    public static final int sdm_confirm = 0x7f0c0280;

    public static final int sdm_myoffer_banner_ad_layout_300x250 = 0x7f0c0281;

    public static final int sdm_myoffer_banner_ad_layout_320x50 = 0x7f0c0282;

    public static final int sdm_myoffer_banner_ad_layout_320x90 = 0x7f0c0283;

    public static final int sdm_myoffer_banner_ad_layout_728x90 = 0x7f0c0284;

    public static final int sdm_myoffer_banner_ad_layout_no_main_res_320x90 = 0x7f0c0285;

    public static final int sdm_myoffer_banner_ad_layout_pure_picture = 0x7f0c0286;

    public static final int sdm_myoffer_banner_ad_layout_template = 0x7f0c0287;

    public static final int sdm_myoffer_banner_native_ad_layout_300x250 = 0x7f0c0288;

    public static final int sdm_myoffer_banner_native_ad_layout_320x50 = 0x7f0c0289;

    public static final int sdm_myoffer_banner_native_ad_layout_320x90 = 0x7f0c028a;

    public static final int sdm_myoffer_banner_native_ad_layout_728x90 = 0x7f0c028b;

    public static final int sdm_myoffer_banner_native_ad_layout_no_main_res_320x90 = 0x7f0c028c;

    public static final int sdm_myoffer_close_cta_button_layout = 0x7f0c028d;

    public static final int sdm_myoffer_close_header_view = 0x7f0c028e;

    public static final int sdm_myoffer_confirm_dialog = 0x7f0c028f;

    public static final int sdm_myoffer_cta_button_layout = 0x7f0c0290;

    public static final int sdm_myoffer_endcard_improve_red_packet = 0x7f0c0291;

    public static final int sdm_myoffer_endcard_improve_rp_second_endcard = 0x7f0c0292;

    public static final int sdm_myoffer_endcard_improve_second_endcard = 0x7f0c0293;

    public static final int sdm_myoffer_feedback = 0x7f0c0294;

    public static final int sdm_myoffer_feedback_button = 0x7f0c0295;

    public static final int sdm_myoffer_feedback_land = 0x7f0c0296;

    public static final int sdm_myoffer_full_screen = 0x7f0c0297;

    public static final int sdm_myoffer_full_screen_top_panel = 0x7f0c0298;

    public static final int sdm_myoffer_g2c_inner_count_down_view = 0x7f0c0299;

    public static final int sdm_myoffer_g2c_v2_chop_once = 0x7f0c029a;

    public static final int sdm_myoffer_g2c_v2_finger_slide_up = 0x7f0c029b;

    public static final int sdm_myoffer_g2c_v2_finger_slide_up_s = 0x7f0c029c;

    public static final int sdm_myoffer_g2c_v2_full_orientation = 0x7f0c029d;

    public static final int sdm_myoffer_g2c_v2_gesture = 0x7f0c029e;

    public static final int sdm_myoffer_g2c_v2_gesture_v2 = 0x7f0c029f;

    public static final int sdm_myoffer_g2c_v2_hint_text = 0x7f0c02a0;

    public static final int sdm_myoffer_g2c_v2_jump_confirm = 0x7f0c02a1;

    public static final int sdm_myoffer_g2c_v2_lucky_bag = 0x7f0c02a2;

    public static final int sdm_myoffer_g2c_v2_pic_vertify = 0x7f0c02a3;

    public static final int sdm_myoffer_g2c_v2_puzzle_v2 = 0x7f0c02a4;

    public static final int sdm_myoffer_g2c_v2_question_dialog = 0x7f0c02a5;

    public static final int sdm_myoffer_guide_to_click = 0x7f0c02a6;

    public static final int sdm_myoffer_guide_to_click_v2 = 0x7f0c02a7;

    public static final int sdm_myoffer_h5_template_half_screen = 0x7f0c02a8;

    public static final int sdm_myoffer_h5_template_splash = 0x7f0c02a9;

    public static final int sdm_myoffer_half_screen_empty_info = 0x7f0c02aa;

    public static final int sdm_myoffer_half_screen_horizontal = 0x7f0c02ab;

    public static final int sdm_myoffer_half_screen_letter_vertical = 0x7f0c02ac;

    public static final int sdm_myoffer_half_screen_vertical = 0x7f0c02ad;

    public static final int sdm_myoffer_include_4_element = 0x7f0c02ae;

    public static final int sdm_myoffer_include_4_element_banner = 0x7f0c02af;

    public static final int sdm_myoffer_include_4_element_with_disclaimer = 0x7f0c02b0;

    public static final int sdm_myoffer_include_4_element_with_feedback = 0x7f0c02b1;

    public static final int sdm_myoffer_include_4_element_withbg = 0x7f0c02b2;

    public static final int sdm_myoffer_include_banner_video_play_fail = 0x7f0c02b3;

    public static final int sdm_myoffer_include_guide2click_container = 0x7f0c02b4;

    public static final int sdm_myoffer_include_guide2click_mask = 0x7f0c02b5;

    public static final int sdm_myoffer_include_invalid_button = 0x7f0c02b6;

    public static final int sdm_myoffer_include_splash_ad_layout_ad_label = 0x7f0c02b7;

    public static final int sdm_myoffer_include_splash_ad_layout_skip_area = 0x7f0c02b8;

    public static final int sdm_myoffer_include_video_play_fail = 0x7f0c02b9;

    public static final int sdm_myoffer_inctask_count_down_skip = 0x7f0c02ba;

    public static final int sdm_myoffer_inctask_count_down_skip_double = 0x7f0c02bb;

    public static final int sdm_myoffer_inctask_qa = 0x7f0c02bc;

    public static final int sdm_myoffer_large_cta_button_layout = 0x7f0c02bd;

    public static final int sdm_myoffer_letter_full_screen = 0x7f0c02be;

    public static final int sdm_myoffer_letter_top_layout = 0x7f0c02bf;

    public static final int sdm_myoffer_media_ad_view = 0x7f0c02c0;

    public static final int sdm_myoffer_native_player_view = 0x7f0c02c1;

    public static final int sdm_myoffer_panel_view_bottom_banner = 0x7f0c02c2;

    public static final int sdm_myoffer_panel_view_bottom_banner_without_icon = 0x7f0c02c3;

    public static final int sdm_myoffer_panel_view_empty_info = 0x7f0c02c4;

    public static final int sdm_myoffer_panel_view_endcard_horizontal_portrait = 0x7f0c02c5;

    public static final int sdm_myoffer_panel_view_endcard_landscape = 0x7f0c02c6;

    public static final int sdm_myoffer_panel_view_endcard_landscape_without_icon = 0x7f0c02c7;

    public static final int sdm_myoffer_panel_view_endcard_portrait_without_icon = 0x7f0c02c8;

    public static final int sdm_myoffer_panel_view_endcard_vertical_portrait = 0x7f0c02c9;

    public static final int sdm_myoffer_panel_view_full_screen_empty_info = 0x7f0c02ca;

    public static final int sdm_myoffer_panel_view_horizontal = 0x7f0c02cb;

    public static final int sdm_myoffer_panel_view_horizontal_without_icon = 0x7f0c02cc;

    public static final int sdm_myoffer_panel_view_letter = 0x7f0c02cd;

    public static final int sdm_myoffer_panel_view_vertical = 0x7f0c02ce;

    public static final int sdm_myoffer_panel_view_vertical_without_icon = 0x7f0c02cf;

    public static final int sdm_myoffer_rv_double_task_retention_dialog = 0x7f0c02d0;

    public static final int sdm_myoffer_scale_first = 0x7f0c02d1;

    public static final int sdm_myoffer_scale_second = 0x7f0c02d2;

    public static final int sdm_myoffer_scale_third = 0x7f0c02d3;

    public static final int sdm_myoffer_shake_border_thumb = 0x7f0c02d4;

    public static final int sdm_myoffer_shake_native_border_thumb = 0x7f0c02d5;

    public static final int sdm_myoffer_shake_text_hint = 0x7f0c02d6;

    public static final int sdm_myoffer_shake_text_hint_splash = 0x7f0c02d7;

    public static final int sdm_myoffer_shake_text_hint_splash_bottom = 0x7f0c02d8;

    public static final int sdm_myoffer_shake_text_hint_white = 0x7f0c02d9;

    public static final int sdm_myoffer_simple_guide_to_click = 0x7f0c02da;

    public static final int sdm_myoffer_simple_guide_to_click_cta = 0x7f0c02db;

    public static final int sdm_myoffer_simple_guide_to_click_s = 0x7f0c02dc;

    public static final int sdm_myoffer_simple_media_ad_view = 0x7f0c02dd;

    public static final int sdm_myoffer_simple_player_banner_media_ad_view = 0x7f0c02de;

    public static final int sdm_myoffer_simple_player_media_ad_view = 0x7f0c02df;

    public static final int sdm_myoffer_simple_player_no_g2c_media_ad_view = 0x7f0c02e0;

    public static final int sdm_myoffer_special_note = 0x7f0c02e1;

    public static final int sdm_myoffer_special_note_simple = 0x7f0c02e2;

    public static final int sdm_myoffer_splash_ad_layout_asseblem_card_horizontal = 0x7f0c02e3;

    public static final int sdm_myoffer_splash_ad_layout_asseblem_card_vertical = 0x7f0c02e4;

    public static final int sdm_myoffer_splash_ad_layout_asseblem_vertical_land = 0x7f0c02e5;

    public static final int sdm_myoffer_splash_ad_layout_asseblem_vertical_land_left_skip = 0x7f0c02e6;

    public static final int sdm_myoffer_splash_ad_layout_asseblem_vertical_port = 0x7f0c02e7;

    public static final int sdm_myoffer_splash_ad_layout_asseblem_vertical_port_left_skip = 0x7f0c02e8;

    public static final int sdm_myoffer_splash_ad_layout_single_bottom_slide = 0x7f0c02e9;

    public static final int sdm_myoffer_splash_ad_layout_single_land = 0x7f0c02ea;

    public static final int sdm_myoffer_splash_ad_layout_single_land_left_skip = 0x7f0c02eb;

    public static final int sdm_myoffer_splash_ad_layout_single_port = 0x7f0c02ec;

    public static final int sdm_myoffer_splash_ad_layout_single_port_left_skip = 0x7f0c02ed;

    public static final int sdm_myoffer_splash_endcard = 0x7f0c02ee;

    public static final int sdm_myoffer_splash_shake_button = 0x7f0c02ef;

    public static final int sdm_myoffer_splash_shake_hint_text = 0x7f0c02f0;

    public static final int sdm_myoffer_template_left_image = 0x7f0c02f1;

    public static final int sdm_myoffer_template_left_text = 0x7f0c02f2;

    public static final int sdm_myoffer_template_text_float = 0x7f0c02f3;

    public static final int sdm_myoffer_template_top_image = 0x7f0c02f4;

    public static final int sdm_myoffer_template_top_text = 0x7f0c02f5;

    public static final int sdm_myoffer_thirdparty_full_screen = 0x7f0c02f6;

    public static final int sdm_myoffer_web_banner_ad_layout = 0x7f0c02f7;

    public static final int sdm_myoffer_web_splash_ad_layout = 0x7f0c02f8;

    public static final int sdm_swipe_g2c_v2_guide = 0x7f0c02f9;

    public static final int sdm_twist_g2c_v2_guide = 0x7f0c02fa;

    public static final int sdm_web_load_fail_refresh = 0x7f0c02fb;
  }

  public static final class string {
    public static final int sdm_basead_ad_text = 0x7f110254;

    public static final int sdm_basead_click_empty = 0x7f110255;

    public static final int sdm_basead_click_fail = 0x7f110256;

    public static final int sdm_btn_cancel = 0x7f110257;

    public static final int sdm_btn_install = 0x7f110258;

    public static final int sdm_btn_install_tip = 0x7f110259;

    public static final int sdm_btn_open = 0x7f11025a;

    public static final int sdm_btn_open_tip = 0x7f11025b;

    public static final int sdm_confirm_dialog_application_desc = 0x7f11025c;

    public static final int sdm_confirm_dialog_application_permission = 0x7f11025d;

    public static final int sdm_confirm_dialog_download_now = 0x7f11025e;

    public static final int sdm_confirm_dialog_give_up = 0x7f11025f;

    public static final int sdm_confirm_dialog_install_give_up = 0x7f110260;

    public static final int sdm_confirm_dialog_privacy_agreement = 0x7f110261;

    public static final int sdm_confirm_dialog_publisher = 0x7f110262;

    public static final int sdm_confirm_dialog_version = 0x7f110263;

    public static final int sdm_cta_download_finished = 0x7f110264;

    public static final int sdm_cta_download_installed = 0x7f110265;

    public static final int sdm_cta_download_paused = 0x7f110266;

    public static final int sdm_cta_downloading = 0x7f110267;

    public static final int sdm_g2c_swipe_hint_text = 0x7f110268;

    public static final int sdm_g2c_twist_main_title = 0x7f110269;

    public static final int sdm_g2c_twist_subtitle = 0x7f11026a;

    public static final int sdm_location_allow = 0x7f11026b;

    public static final int sdm_location_ask_title = 0x7f11026c;

    public static final int sdm_location_deny = 0x7f11026d;

    public static final int sdm_myoffer_anim_reward_exit_confirm_continue = 0x7f11026e;

    public static final int sdm_myoffer_anim_reward_exit_confirm_msg = 0x7f11026f;

    public static final int sdm_myoffer_click_no_response = 0x7f110270;

    public static final int sdm_myoffer_confirm_msg = 0x7f110271;

    public static final int sdm_myoffer_continue = 0x7f110272;

    public static final int sdm_myoffer_count_down_finish_rewarded = 0x7f110273;

    public static final int sdm_myoffer_count_down_to_rewarded = 0x7f110274;

    public static final int sdm_myoffer_cta_install_now = 0x7f110275;

    public static final int sdm_myoffer_cta_learn_more = 0x7f110276;

    public static final int sdm_myoffer_feedback_abnormal = 0x7f110277;

    public static final int sdm_myoffer_feedback_black_white_screen = 0x7f110278;

    public static final int sdm_myoffer_feedback_can_not_close = 0x7f110279;

    public static final int sdm_myoffer_feedback_fraud_ads = 0x7f11027a;

    public static final int sdm_myoffer_feedback_hint = 0x7f11027b;

    public static final int sdm_myoffer_feedback_induce_click = 0x7f11027c;

    public static final int sdm_myoffer_feedback_not_interesting = 0x7f11027d;

    public static final int sdm_myoffer_feedback_plagiarism = 0x7f11027e;

    public static final int sdm_myoffer_feedback_report = 0x7f11027f;

    public static final int sdm_myoffer_feedback_submit = 0x7f110280;

    public static final int sdm_myoffer_feedback_suggestion = 0x7f110281;

    public static final int sdm_myoffer_feedback_text = 0x7f110282;

    public static final int sdm_myoffer_feedback_video_freeze = 0x7f110283;

    public static final int sdm_myoffer_feedback_violation_of_laws = 0x7f110284;

    public static final int sdm_myoffer_feedback_vulgar_porn = 0x7f110285;

    public static final int sdm_myoffer_g2c_chop_once_subtitle = 0x7f110286;

    public static final int sdm_myoffer_g2c_chop_once_title = 0x7f110287;

    public static final int sdm_myoffer_g2c_fuu_ori_hint = 0x7f110288;

    public static final int sdm_myoffer_g2c_fuu_ori_hint_small = 0x7f110289;

    public static final int sdm_myoffer_g2c_hint_text = 0x7f11028a;

    public static final int sdm_myoffer_g2c_inner_ct_cta = 0x7f11028b;

    public static final int sdm_myoffer_g2c_inner_ct_hint = 0x7f11028c;

    public static final int sdm_myoffer_g2c_inner_ct_subtitle = 0x7f11028d;

    public static final int sdm_myoffer_g2c_inner_ct_tile_end = 0x7f11028e;

    public static final int sdm_myoffer_g2c_inner_ct_tile_start = 0x7f11028f;

    public static final int sdm_myoffer_g2c_inner_ct_title = 0x7f110290;

    public static final int sdm_myoffer_g2c_jump_confirm_hint_text1 = 0x7f110291;

    public static final int sdm_myoffer_g2c_jump_confirm_hint_text2 = 0x7f110292;

    public static final int sdm_myoffer_g2c_jump_confirm_ignore = 0x7f110293;

    public static final int sdm_myoffer_g2c_lucky_bag_subtitle = 0x7f110294;

    public static final int sdm_myoffer_g2c_lucky_bag_title = 0x7f110295;

    public static final int sdm_myoffer_g2c_puzzle_v2_hint = 0x7f110296;

    public static final int sdm_myoffer_g2c_puzzle_v2_subtitle = 0x7f110297;

    public static final int sdm_myoffer_g2c_puzzle_v2_title = 0x7f110298;

    public static final int sdm_myoffer_g2c_question_dialog_default_answer = 0x7f110299;

    public static final int sdm_myoffer_g2c_question_dialog_hint = 0x7f11029a;

    public static final int sdm_myoffer_g2c_question_dialog_title = 0x7f11029b;

    public static final int sdm_myoffer_g2c_seek_to_click = 0x7f11029c;

    public static final int sdm_myoffer_g2c_slide_to_click = 0x7f11029d;

    public static final int sdm_myoffer_g2c_slide_to_click2 = 0x7f11029e;

    public static final int sdm_myoffer_give_up = 0x7f11029f;

    public static final int sdm_myoffer_inctask_cts_completed = 0x7f1102a0;

    public static final int sdm_myoffer_inctask_cts_completed_cta = 0x7f1102a1;

    public static final int sdm_myoffer_inctask_cts_cta_text = 0x7f1102a2;

    public static final int sdm_myoffer_inctask_cts_hint = 0x7f1102a3;

    public static final int sdm_myoffer_inctask_cts_hint2 = 0x7f1102a4;

    public static final int sdm_myoffer_inctask_cts_subtitle = 0x7f1102a5;

    public static final int sdm_myoffer_inctask_cts_time = 0x7f1102a6;

    public static final int sdm_myoffer_inctask_cts_title = 0x7f1102a7;

    public static final int sdm_myoffer_inctask_double_completed_cta = 0x7f1102a8;

    public static final int sdm_myoffer_inctask_double_completed_title = 0x7f1102a9;

    public static final int sdm_myoffer_inctask_double_cta_continue = 0x7f1102aa;

    public static final int sdm_myoffer_inctask_double_cta_continue_experience = 0x7f1102ab;

    public static final int sdm_myoffer_inctask_double_cta_initial = 0x7f1102ac;

    public static final int sdm_myoffer_inctask_double_overlay_subtitle = 0x7f1102ad;

    public static final int sdm_myoffer_inctask_double_overlay_title = 0x7f1102ae;

    public static final int sdm_myoffer_inctask_double_second_reward_hint = 0x7f1102af;

    public static final int sdm_myoffer_inctask_double_task_title_link14 = 0x7f1102b0;

    public static final int sdm_myoffer_inctask_qa_default_wrong = 0x7f1102b1;

    public static final int sdm_myoffer_inctask_qa_subtitle = 0x7f1102b2;

    public static final int sdm_myoffer_inctask_qa_title = 0x7f1102b3;

    public static final int sdm_myoffer_inctask_qa_toast_right = 0x7f1102b4;

    public static final int sdm_myoffer_inctask_qa_toast_wrong = 0x7f1102b5;

    public static final int sdm_myoffer_intercept_web_file_download = 0x7f1102b6;

    public static final int sdm_myoffer_minor_cta_text = 0x7f1102b7;

    public static final int sdm_myoffer_next_step = 0x7f1102b8;

    public static final int sdm_myoffer_panel_disclaimer = 0x7f1102b9;

    public static final int sdm_myoffer_panel_funtion = 0x7f1102ba;

    public static final int sdm_myoffer_panel_permission = 0x7f1102bb;

    public static final int sdm_myoffer_panel_privacy = 0x7f1102bc;

    public static final int sdm_myoffer_panel_version = 0x7f1102bd;

    public static final int sdm_myoffer_red_packet_bless_text = 0x7f1102be;

    public static final int sdm_myoffer_red_packet_cta_text = 0x7f1102bf;

    public static final int sdm_myoffer_red_packet_currency = 0x7f1102c0;

    public static final int sdm_myoffer_red_packet_hint_link4_text = 0x7f1102c1;

    public static final int sdm_myoffer_red_packet_hint_linkother_text = 0x7f1102c2;

    public static final int sdm_myoffer_red_packet_title_text = 0x7f1102c3;

    public static final int sdm_myoffer_reward_exit_confirm_continue = 0x7f1102c4;

    public static final int sdm_myoffer_reward_exit_confirm_give_up = 0x7f1102c5;

    public static final int sdm_myoffer_reward_exit_confirm_msg = 0x7f1102c6;

    public static final int sdm_myoffer_reward_exit_tips_msg = 0x7f1102c7;

    public static final int sdm_myoffer_reward_tips = 0x7f1102c8;

    public static final int sdm_myoffer_reward_tips_rewarded = 0x7f1102c9;

    public static final int sdm_myoffer_rp_second_endcard_title = 0x7f1102ca;

    public static final int sdm_myoffer_rp_second_hint_link4_text = 0x7f1102cb;

    public static final int sdm_myoffer_rp_second_hint_linkother_text = 0x7f1102cc;

    public static final int sdm_myoffer_rv_double_retention_leave = 0x7f1102cd;

    public static final int sdm_myoffer_rv_double_retention_main_allow = 0x7f1102ce;

    public static final int sdm_myoffer_rv_double_retention_main_disallow = 0x7f1102cf;

    public static final int sdm_myoffer_rv_double_retention_stay = 0x7f1102d0;

    public static final int sdm_myoffer_second_endcard_title = 0x7f1102d1;

    public static final int sdm_myoffer_shake_desc = 0x7f1102d2;

    public static final int sdm_myoffer_shake_full_title = 0x7f1102d3;

    public static final int sdm_myoffer_shake_full_title_download_type = 0x7f1102d4;

    public static final int sdm_myoffer_shake_simple_title = 0x7f1102d5;

    public static final int sdm_myoffer_shake_simple_title2 = 0x7f1102d6;

    public static final int sdm_myoffer_shake_splash_line1_short = 0x7f1102d7;

    public static final int sdm_myoffer_shake_title = 0x7f1102d8;

    public static final int sdm_myoffer_slide_hint = 0x7f1102d9;

    public static final int sdm_myoffer_special_note_cancel = 0x7f1102da;

    public static final int sdm_myoffer_special_note_delay_click = 0x7f1102db;

    public static final int sdm_myoffer_special_note_delay_click_simple = 0x7f1102dc;

    public static final int sdm_myoffer_splash_asseblem_card_cta_text = 0x7f1102dd;

    public static final int sdm_myoffer_splash_asseblem_card_title = 0x7f1102de;

    public static final int sdm_myoffer_splash_bottom_hint = 0x7f1102df;

    public static final int sdm_myoffer_splash_bottom_hint2 = 0x7f1102e0;

    public static final int sdm_myoffer_splash_enter_immediately = 0x7f1102e1;

    public static final int sdm_myoffer_splash_left_count_hot_hint = 0x7f1102e2;

    public static final int sdm_myoffer_splash_skip_text = 0x7f1102e3;

    public static final int sdm_myoffer_sub_close_default_skip_text = 0x7f1102e4;

    public static final int sdm_myoffer_sub_close_default_text = 0x7f1102e5;

    public static final int sdm_myoffer_sub_close_default_title = 0x7f1102e6;

    public static final int sdm_myoffer_tap_for_detail = 0x7f1102e7;

    public static final int sdm_myoffer_tap_for_detail2 = 0x7f1102e8;

    public static final int sdm_myoffer_video_paly_fail_tips = 0x7f1102e9;

    public static final int sdm_myoffer_webview_reload = 0x7f1102ea;

    public static final int sdm_notification_click_to_install = 0x7f1102eb;

    public static final int sdm_notification_click_to_open = 0x7f1102ec;

    public static final int sdm_notification_click_to_retry = 0x7f1102ed;

    public static final int sdm_notification_continue_to_download = 0x7f1102ee;

    public static final int sdm_notification_in_download = 0x7f1102ef;

    public static final int sdm_notification_in_download_or_pause = 0x7f1102f0;

    public static final int sdm_notification_waiting_for_download = 0x7f1102f1;

    public static final int sdm_notification_waiting_for_download_or_pause = 0x7f1102f2;

    public static final int sdm_sample_dialog_confirm = 0x7f1102f3;

    public static final int sdm_sample_dialog_download_app = 0x7f1102f4;

    public static final int sdm_sample_dialog_give_up = 0x7f1102f5;

    public static final int sdm_sample_dialog_install_app = 0x7f1102f6;

    public static final int sdm_web_download_file_cancel = 0x7f1102f7;

    public static final int sdm_web_download_file_confirm = 0x7f1102f8;

    public static final int sdm_web_download_file_confirm_title = 0x7f1102f9;

    public static final int sdm_web_land_page_dialog_stay = 0x7f1102fa;

    public static final int sdm_web_land_page_dialog_title = 0x7f1102fb;

    public static final int sdm_web_land_page_dialog_yes = 0x7f1102fc;

    public static final int sdm_web_load_fail_hint = 0x7f1102fd;

    public static final int sdm_web_load_fail_refresh = 0x7f1102fe;
  }

  public static final class style {
    public static final int sdm_myoffer_banner_close_view = 0x7f1202f5;

    public static final int sdm_myoffer_banner_privacy_text_style = 0x7f1202f6;

    public static final int sdm_myoffer_banner_versionname_text_style = 0x7f1202f7;

    public static final int sdm_myoffer_feedback_dialog = 0x7f1202f8;

    public static final int sdm_myoffer_feedback_textview_style = 0x7f1202f9;

    public static final int sdm_myoffer_feedback_textview_style_land = 0x7f1202fa;

    public static final int sdm_myoffer_feedback_title = 0x7f1202fb;

    public static final int sdm_myoffer_half_screen = 0x7f1202fc;

    public static final int sdm_myoffer_half_screen_fit_by_o = 0x7f1202fd;

    public static final int sdm_myoffer_single_line = 0x7f1202fe;

    public static final int sdm_myoffer_single_line_nofontpadding = 0x7f1202ff;

    public static final int sdm_style_full_screen_translucent_dialog = 0x7f120300;

    public static final int sdm_system_dialog = 0x7f120301;
  }

  public static final class xml {
    public static final int sdm_file_paths = 0x7f140008;
  }
}
