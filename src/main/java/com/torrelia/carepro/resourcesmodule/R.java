package com.torrelia.carepro.resourcesmodule;

public final class R {

	private R() {
	}
	public static final class anim {
		private anim() {
		}

		public static final int alpha_in = 0x7f01000e;
		public static final int alpha_out = 0x7f01000f;
		public static final int in_like_drop_down = 0x7f010058;
		public static final int menu_in = 0x7f01005c;
		public static final int menu_out = 0x7f01005d;
		public static final int out_like_shrink_on = 0x7f010061;
		public static final int slide_bottom_in = 0x7f01006c;
		public static final int slide_bottom_out = 0x7f01006d;
		public static final int slide_up_alpha_in = 0x7f010073;
		public static final int slide_up_alpha_out = 0x7f010074;
		public static final int slide_up_in = 0x7f010075;
		public static final int slide_up_out = 0x7f010076;
	}
	public static final class array {
		private array() {
		}

		public static final int alarm_interval = 0x7f030002;
		public static final int alarm_video_duration = 0x7f030003;
		public static final int detect_trigger_duration_layout = 0x7f030007;
		public static final int doorbellName = 0x7f030008;
		public static final int fast_reply = 0x7f030009;
		public static final int gasName = 0x7f03000a;
		public static final int infraredName = 0x7f03000b;
		public static final int magnetismName = 0x7f03000e;
		public static final int month_array = 0x7f03000f;
		public static final int push_time_internal = 0x7f030011;
		public static final int resetSceneName = 0x7f030012;
		public static final int sceneName = 0x7f030013;
		public static final int smokeName = 0x7f030014;
		public static final int socketName = 0x7f030030;
		public static final int umengName = 0x7f030037;
	}
	public static final class color {
		private color() {
		}

		public static final int a18a1 = 0x7f060000;
		public static final int about_text_light_color = 0x7f06001d;
		public static final int add_txt = 0x7f060022;
		public static final int black = 0x7f06006d;
		public static final int black_333 = 0x7f06006e;
		public static final int black_555 = 0x7f06006f;
		public static final int black_999 = 0x7f060070;
		public static final int blue = 0x7f060071;
		public static final int btn_color_1 = 0x7f06007c;
		public static final int btn_color_2 = 0x7f06007d;
		public static final int btn_color_3 = 0x7f06007e;
		public static final int btn_color_4 = 0x7f06007f;
		public static final int btn_login_pressed = 0x7f060080;
		public static final int btn_white = 0x7f060081;
		public static final int btn_white_pressed = 0x7f060082;
		public static final int calendar_date_text_color = 0x7f060088;
		public static final int camera_list_btn = 0x7f060095;
		public static final int camera_list_btn_selector = 0x7f060096;
		public static final int care_bg_color = 0x7f06009b;
		public static final int care_layout_background = 0x7f06009d;
		public static final int care_overall_bg_color = 0x7f06009f;
		public static final int cell_main_title_color = 0x7f0600a1;
		public static final int cell_pressed_color = 0x7f0600a2;
		public static final int cell_right_tv_color = 0x7f0600a3;
		public static final int cell_sub_title_color = 0x7f0600a4;
		public static final int cidlist_cell_edit_bottom_layout = 0x7f0600a6;
		public static final int cidlist_cell_edit_top_layout = 0x7f0600a7;
		public static final int cidlist_cell_edit_txt = 0x7f0600a8;
		public static final int cloud_avs_device_text = 0x7f0600a9;
		public static final int cloud_buy_title_line = 0x7f0600aa;
		public static final int cloud_item_divider = 0x7f0600ab;
		public static final int cloud_overlay = 0x7f0600ac;
		public static final int cloud_selected_avs_name = 0x7f0600ad;
		public static final int cloud_title_onpress = 0x7f0600ae;
		public static final int colorTransparent_15 = 0x7f0600b2;
		public static final int color_000000 = 0x7f0600b3;
		public static final int color_002B58 = 0x7f0600b4;
		public static final int color_007AFF = 0x7f0600b5;
		public static final int color_007aff = 0x7f0600b6;
		public static final int color_009944 = 0x7f0600b7;
		public static final int color_00F900 = 0x7f0600b8;
		public static final int color_00ffffff = 0x7f0600b9;
		public static final int color_030303 = 0x7f0600ba;
		public static final int color_05DDDDDD = 0x7f0600bb;
		public static final int color_05E3E3E3 = 0x7f0600bc;
		public static final int color_101010 = 0x7f0600bd;
		public static final int color_10DDDDDD = 0x7f0600be;
		public static final int color_10E3E3E3 = 0x7f0600bf;
		public static final int color_111111 = 0x7f0600c0;
		public static final int color_1173CB = 0x7f0600c1;
		public static final int color_11C8C8C8 = 0x7f0600c2;
		public static final int color_13C641 = 0x7f0600c3;
		public static final int color_15DDDDDD = 0x7f0600c4;
		public static final int color_15E3E3E3 = 0x7f0600c5;
		public static final int color_191919 = 0x7f0600ca;
		public static final int color_1A1A1A = 0x7f0600cb;
		public static final int color_20DDDDDD = 0x7f0600ce;
		public static final int color_20E3E3E3 = 0x7f0600cf;
		public static final int color_222222 = 0x7f0600d0;
		public static final int color_222A4C = 0x7f0600d1;
		public static final int color_22AC38 = 0x7f0600d2;
		public static final int color_22B128 = 0x7f0600d3;
		public static final int color_25272A = 0x7f0600d4;
		public static final int color_25DDDDDD = 0x7f0600d5;
		public static final int color_25E3E3E3 = 0x7f0600d6;
		public static final int color_262626 = 0x7f0600d7;
		public static final int color_2a2a2a = 0x7f0600dc;
		public static final int color_303030 = 0x7f0600dd;
		public static final int color_30A3FE = 0x7f0600de;
		public static final int color_30A4FF = 0x7f0600df;
		public static final int color_30DDDDDD = 0x7f0600e0;
		public static final int color_30E3E3E3 = 0x7f0600e1;
		public static final int color_32000000 = 0x7f0600e4;
		public static final int color_323232 = 0x7f0600e5;
		public static final int color_33000000 = 0x7f0600e6;
		public static final int color_333333 = 0x7f0600e7;
		public static final int color_334343 = 0x7f0600e8;
		public static final int color_33555555 = 0x7f0600e9;
		public static final int color_33C8C8C8 = 0x7f0600ea;
		public static final int color_34000000 = 0x7f0600eb;
		public static final int color_343434 = 0x7f0600ec;
		public static final int color_35DDDDDD = 0x7f0600ed;
		public static final int color_35E3E3E3 = 0x7f0600ee;
		public static final int color_363636 = 0x7f0600ef;
		public static final int color_37B211 = 0x7f0600f0;
		public static final int color_3A1400 = 0x7f0600f1;
		public static final int color_3A3A3A = 0x7f0600f2;
		public static final int color_3A77AF = 0x7f0600f3;
		public static final int color_3E3E3E = 0x7f0600f4;
		public static final int color_3f3f3f = 0x7f0600f6;
		public static final int color_40A5A5A5 = 0x7f0600f7;
		public static final int color_40DDDDDD = 0x7f0600f8;
		public static final int color_40FFFFFF = 0x7f0600f9;
		public static final int color_413B3B = 0x7f0600fa;
		public static final int color_414141 = 0x7f0600fb;
		public static final int color_424242 = 0x7f0600fc;
		public static final int color_434343 = 0x7f0600fd;
		public static final int color_444444 = 0x7f0600fe;
		public static final int color_445E5E5E = 0x7f0600ff;
		public static final int color_454545 = 0x7f060100;
		public static final int color_45DDDDDD = 0x7f060101;
		public static final int color_47B0FF = 0x7f060102;
		public static final int color_494847 = 0x7f060103;
		public static final int color_4A4A4A = 0x7f060104;
		public static final int color_4A90E2 = 0x7f060105;
		public static final int color_4BF5A623 = 0x7f060106;
		public static final int color_4D000000 = 0x7f060109;
		public static final int color_4D4D4D = 0x7f06010a;
		public static final int color_4D97FF = 0x7f06010b;
		public static final int color_4f000000 = 0x7f06010c;
		public static final int color_50000000 = 0x7f06010d;
		public static final int color_505050 = 0x7f06010e;
		public static final int color_50B674 = 0x7f06010f;
		public static final int color_50DDDDDD = 0x7f060110;
		public static final int color_54333333 = 0x7f060113;
		public static final int color_55000000 = 0x7f060114;
		public static final int color_555555 = 0x7f060115;
		public static final int color_55DDDDDD = 0x7f060116;
		public static final int color_55EBEBEB = 0x7f060117;
		public static final int color_596060 = 0x7f060118;
		public static final int color_5A623 = 0x7f060119;
		public static final int color_5B3A00 = 0x7f06011a;
		public static final int color_5E5E5E = 0x7f06011b;
		public static final int color_5FB9FF = 0x7f06011c;
		public static final int color_60000000 = 0x7f06011d;
		public static final int color_605959 = 0x7f06011e;
		public static final int color_60DDDDDD = 0x7f06011f;
		public static final int color_656565 = 0x7f060120;
		public static final int color_6579A8 = 0x7f060121;
		public static final int color_65DDDDDD = 0x7f060122;
		public static final int color_66000000 = 0x7f060123;
		public static final int color_666666 = 0x7f060124;
		public static final int color_676767 = 0x7f060125;
		public static final int color_6C6C6C = 0x7f060127;
		public static final int color_6CBEFF = 0x7f060128;
		public static final int color_70DDDDDD = 0x7f060129;
		public static final int color_70ffffff = 0x7f06012a;
		public static final int color_727272 = 0x7f06012b;
		public static final int color_75DDDDDD = 0x7f06012c;
		public static final int color_777777 = 0x7f06012d;
		public static final int color_77ECFAFF = 0x7f06012e;
		public static final int color_7A7A7A = 0x7f06012f;
		public static final int color_7D7D7D = 0x7f060130;
		public static final int color_7EFFFFF = 0x7f060131;
		public static final int color_7F4A90E2 = 0x7f060132;
		public static final int color_80000000 = 0x7f060133;
		public static final int color_808698 = 0x7f060135;
		public static final int color_80C7FF = 0x7f060136;
		public static final int color_80DDDDDD = 0x7f060137;
		public static final int color_80DE5B6E = 0x7f060138;
		public static final int color_80FFFFFF = 0x7f060139;
		public static final int color_8583EE = 0x7f06013b;
		public static final int color_85DDDDDD = 0x7f06013c;
		public static final int color_88000000 = 0x7f06013d;
		public static final int color_888888 = 0x7f06013e;
		public static final int color_88888888 = 0x7f06013f;
		public static final int color_8C8C8C = 0x7f060141;
		public static final int color_8ECDFF = 0x7f060142;
		public static final int color_8F8F8F = 0x7f060144;
		public static final int color_90DDDDDD = 0x7f060146;
		public static final int color_929292 = 0x7f060147;
		public static final int color_939393 = 0x7f060148;
		public static final int color_95DDDDDD = 0x7f06014a;
		public static final int color_979797 = 0x7f06014b;
		public static final int color_989898 = 0x7f06014c;
		public static final int color_98FFFFFF = 0x7f06014d;
		public static final int color_99000000 = 0x7f06014e;
		public static final int color_999999 = 0x7f06014f;
		public static final int color_9A000000 = 0x7f060150;
		public static final int color_9B9B9B = 0x7f060151;
		public static final int color_9E9E9E = 0x7f060152;
		public static final int color_9a9a9a = 0x7f060153;
		public static final int color_A1A1A1 = 0x7f060156;
		public static final int color_A1A7B8 = 0x7f060157;
		public static final int color_A3A3A3 = 0x7f060158;
		public static final int color_A3B8D3 = 0x7f060159;
		public static final int color_A494C1 = 0x7f06015a;
		public static final int color_A5A5A5 = 0x7f06015b;
		public static final int color_A9D9FF = 0x7f06015c;
		public static final int color_AAAAAA = 0x7f06015d;
		public static final int color_B2B2B2 = 0x7f06015e;
		public static final int color_B2FFFFFF = 0x7f06015f;
		public static final int color_B8B8B8 = 0x7f060160;
		public static final int color_BB000000 = 0x7f060161;
		public static final int color_BBBBBB = 0x7f060162;
		public static final int color_BDBDBD = 0x7f060163;
		public static final int color_BFBFBF = 0x7f060165;
		public static final int color_C1C1C1 = 0x7f060167;
		public static final int color_C23D4C = 0x7f060168;
		public static final int color_C6E0EF = 0x7f060169;
		public static final int color_C9C1C1 = 0x7f06016a;
		public static final int color_C9C9C9 = 0x7f06016b;
		public static final int color_CBA5A5A5 = 0x7f06016c;
		public static final int color_CBFFFFFF = 0x7f06016d;
		public static final int color_CCCCCC = 0x7f06016f;
		public static final int color_CCFFFFFF = 0x7f060170;
		public static final int color_CDCDCD = 0x7f060171;
		public static final int color_D0021B = 0x7f060172;
		public static final int color_D0D6DC = 0x7f060173;
		public static final int color_D1D1D1 = 0x7f060174;
		public static final int color_D2D2D2 = 0x7f060175;
		public static final int color_D4D4D4 = 0x7f060176;
		public static final int color_D8D8D8 = 0x7f060177;
		public static final int color_D9D9D9 = 0x7f060178;
		public static final int color_D9EBEBEB = 0x7f060179;
		public static final int color_DAD8D8 = 0x7f06017b;
		public static final int color_DBDBDB = 0x7f06017c;
		public static final int color_DC5564 = 0x7f06017d;
		public static final int color_DCDCDC = 0x7f06017e;
		public static final int color_DDDDDD = 0x7f06017f;
		public static final int color_E0E0E0 = 0x7f060180;
		public static final int color_E2263B = 0x7f060182;
		public static final int color_E2E2E2 = 0x7f060183;
		public static final int color_E3E3FD = 0x7f060184;
		public static final int color_E3E3FF = 0x7f060185;
		public static final int color_E5E5E5 = 0x7f060186;
		public static final int color_E6000000 = 0x7f060187;
		public static final int color_E6F4FD = 0x7f060188;
		public static final int color_E7E7E7 = 0x7f06018a;
		public static final int color_E8E8E8 = 0x7f06018b;
		public static final int color_E9F5FF = 0x7f06018c;
		public static final int color_EA0000 = 0x7f06018d;
		public static final int color_EAEAEA = 0x7f06018e;
		public static final int color_EB0000 = 0x7f06018f;
		public static final int color_EBDDDD = 0x7f060191;
		public static final int color_EBEBEB = 0x7f060192;
		public static final int color_EBF6FF = 0x7f060193;
		public static final int color_EC6941 = 0x7f060194;
		public static final int color_ECECEC = 0x7f060195;
		public static final int color_EE1B1B = 0x7f060197;
		public static final int color_EEEEEE = 0x7f060198;
		public static final int color_EFEFEF = 0x7f060199;
		public static final int color_EFEFF4 = 0x7f06019a;
		public static final int color_F07C53 = 0x7f06019b;
		public static final int color_F14D4C = 0x7f06019c;
		public static final int color_F1fAff = 0x7f06019d;
		public static final int color_F2BA5D = 0x7f06019e;
		public static final int color_F2F2F2 = 0x7f06019f;
		public static final int color_F3F3F5 = 0x7f0601a0;
		public static final int color_F45050 = 0x7f0601a1;
		public static final int color_F45252 = 0x7f0601a2;
		public static final int color_F50B0B = 0x7f0601a3;
		public static final int color_F5A623 = 0x7f0601a4;
		public static final int color_F5F5F5 = 0x7f0601a5;
		public static final int color_F60C0C = 0x7f0601a6;
		public static final int color_F6635D = 0x7f0601a7;
		public static final int color_F67D0A = 0x7f0601a8;
		public static final int color_F6F6F6 = 0x7f0601a9;
		public static final int color_F7F7F7 = 0x7f0601aa;
		public static final int color_F8F8F8 = 0x7f0601ac;
		public static final int color_F97272 = 0x7f0601ad;
		public static final int color_F9F7F8 = 0x7f0601ae;
		public static final int color_FAFAFA = 0x7f0601af;
		public static final int color_FBEBEC = 0x7f0601b0;
		public static final int color_FBF9FA = 0x7f0601b1;
		public static final int color_FCFCFC = 0x7f0601b2;
		public static final int color_FDA728 = 0x7f0601b3;
		public static final int color_FE6672 = 0x7f0601b4;
		public static final int color_FE7676 = 0x7f0601b5;
		public static final int color_FEFEFE = 0x7f0601b6;
		public static final int color_FF030303 = 0x7f0601b7;
		public static final int color_FF3B3B = 0x7f0601b8;
		public static final int color_FF3B3C = 0x7f0601b9;
		public static final int color_FF5353 = 0x7f0601ba;
		public static final int color_FF7676 = 0x7f0601bd;
		public static final int color_FF910C = 0x7f0601bf;
		public static final int color_FF9415 = 0x7f0601c0;
		public static final int color_FFF1F1 = 0x7f0601c3;
		public static final int color_FFF3F3 = 0x7f0601c4;
		public static final int color_FFFFFF = 0x7f0601c5;
		public static final int color_a4a4a4 = 0x7f0601c7;
		public static final int color_adadad = 0x7f0601c9;
		public static final int color_aeaeae = 0x7f0601ca;
		public static final int color_b9b9b9 = 0x7f0601cb;
		public static final int color_c7c7c7 = 0x7f0601cc;
		public static final int color_cfcfcfc = 0x7f0601cd;
		public static final int color_d6d6d6 = 0x7f0601ce;
		public static final int color_dc5564 = 0x7f0601cf;
		public static final int color_dedede = 0x7f0601d0;
		public static final int color_e1e1e1 = 0x7f0601d1;
		public static final int color_ea0000 = 0x7f0601d2;
		public static final int color_eae8e8 = 0x7f0601d3;
		public static final int color_eb4d3d = 0x7f0601d4;
		public static final int color_f1f1f1 = 0x7f0601d7;
		public static final int color_f4f4f4 = 0x7f0601d8;
		public static final int color_f7f7f7 = 0x7f0601d9;
		public static final int color_ff1b1b = 0x7f0601da;
		public static final int color_fff3f3 = 0x7f0601db;
		public static final int colro_EEEEEE = 0x7f0601df;
		public static final int create_group_name = 0x7f0601ee;
		public static final int custom_toast_bg = 0x7f0601ef;
		public static final int delete_text_red_color = 0x7f0601f1;
		public static final int device_list_name_text_color = 0x7f060219;
		public static final int device_listview_divider_color = 0x7f06021a;
		public static final int device_status_offline_color = 0x7f06021b;
		public static final int edit_name_promapt_color = 0x7f060234;
		public static final int edit_sensor_name_line_color = 0x7f060235;
		public static final int edit_sensor_name_txt_color = 0x7f060236;
		public static final int fish_camera_title_color = 0x7f06023d;
		public static final int gray = 0x7f060240;
		public static final int grey_text2 = 0x7f060241;
		public static final int half_transparent = 0x7f060243;
		public static final int light_mode_text = 0x7f06026a;
		public static final int light_pink = 0x7f06026b;
		public static final int line_color = 0x7f06026c;
		public static final int live_dacName_open_color = 0x7f06026d;
		public static final int live_dacStatus_color = 0x7f06026e;
		public static final int live_dacStatus_triggered_color = 0x7f06026f;
		public static final int live_dacType_color = 0x7f060270;
		public static final int login_by_text_color = 0x7f060275;
		public static final int login_edit_hint_color = 0x7f060276;
		public static final int login_line_view_color = 0x7f06027b;
		public static final int login_register_btn_stroke_color = 0x7f06027e;
		public static final int login_register_tv_pressed_color = 0x7f06027f;
		public static final int login_zone_code_color = 0x7f060281;
		public static final int logout_btn_color = 0x7f060282;
		public static final int main_bottom_text_color = 0x7f0603be;
		public static final int manual_add_btn_color = 0x7f0603bf;
		public static final int manual_add_btn_pressed_color = 0x7f0603c0;
		public static final int message_text_unselected = 0x7f060425;
		public static final int message_vertical_line_color = 0x7f060426;
		public static final int motion_detect_sensitivity_bg_color = 0x7f06042a;
		public static final int motion_detect_sensitivity_text_color = 0x7f06042b;
		public static final int next_step_text_color = 0x7f060463;
		public static final int notice_layout_selected = 0x7f060464;
		public static final int notice_layout_unselected = 0x7f060465;
		public static final int notice_text_color = 0x7f060466;
		public static final int play_mode_text_color = 0x7f06046d;
		public static final int push_body_color = 0x7f060477;
		public static final int push_text_color = 0x7f060479;
		public static final int push_time_color = 0x7f06047a;
		public static final int red = 0x7f06047c;
		public static final int result_points = 0x7f060480;
		public static final int sixty_transparent = 0x7f060491;
		public static final int text_selector = 0x7f0604b6;
		public static final int textcolorhint = 0x7f0604b7;
		public static final int time_line_base_bg = 0x7f0604bf;
		public static final int time_line_event_area = 0x7f0604c2;
		public static final int time_line_pic_stroke = 0x7f0604c7;
		public static final int time_line_vertical_indicate = 0x7f0604ca;
		public static final int title_button_press_color = 0x7f0604cc;
		public static final int trans = 0x7f0604d5;
		public static final int transferlist_device_name_color = 0x7f0604d6;
		public static final int transparent = 0x7f0604d7;
		public static final int user_cell_pressed = 0x7f060502;
		public static final int user_txt = 0x7f060503;
		public static final int video_play_seekbar_bg = 0x7f060504;
		public static final int video_play_time = 0x7f060505;
		public static final int webview_loading_bar = 0x7f060509;
		public static final int white = 0x7f06050a;
		public static final int white_6c6c6c = 0x7f06050b;
		public static final int white_f2f2f2 = 0x7f06050c;
	}
    public static final class drawable {
        private drawable() {
        }

        public static final int auto_power_mode_selector = 2131231006;

        public static final int blue_30a4ff_button_bg = 2131231027;

        public static final int blue_dddddd_button_bg = 2131231031;

        public static final int button_30a4ff_round_selector = 2131231054;

        public static final int button_30a4ff_text_color_selector = 2131231055;

        public static final int channel_switching_bg = 2131231089;

        public static final int channel_switching_layout_bg = 2131231090;

        public static final int circular_selection_box_selector = 2131231098;

        public static final int config_network_navigation_bg = 2131231136;

        public static final int doorbell_speak_icon_select = 2131231210;

        public static final int ic_lighton_selector = 2131231434;

        public static final int immersion_infrared_auto_selector = 2131231450;

        public static final int immersion_infrared_off_selector = 2131231451;

        public static final int immersion_recording_on_selector = 2131231452;

        public static final int immersion_recording_selector = 2131231453;

        public static final int immersion_screenshots_selector = 2131231454;

        public static final int immersion_speaker_colose_selector = 2131231455;

        public static final int immersion_speaker_open_selector = 2131231456;

        public static final int immersion_white_light_auto_selector = 2131231457;

        public static final int immersion_white_light_edit_selector = 2131231458;

        public static final int immersion_white_light_edit_seletor = 2131231459;

        public static final int immersion_white_light_fullcolor_seletor = 2131231460;

        public static final int infrared_on_selector = 2131231464;

        public static final int infrared_setting_bg = 2131231465;

        public static final int intercom_selector = 2131231467;

        public static final int item_select_selector = 2131231468;

        public static final int land_back_icon = 2131231705;

        public static final int land_capture_image = 2131231706;

        public static final int land_capture_image_pressed = 2131231707;

        public static final int land_capture_image_selector = 2131231708;

        public static final int land_control_image_off = 2131231710;

        public static final int land_hold_talk = 2131231717;

        public static final int land_hold_talk_pressed = 2131231718;

        public static final int land_hold_talk_selector = 2131231719;

        public static final int land_inner_video_selector = 2131231720;

        public static final int land_record_off = 2131231722;

        public static final int land_record_off_pressed = 2131231723;

        public static final int land_record_off_selector = 2131231724;

        public static final int land_record_on_selector = 2131231727;

        public static final int land_sound_off = 2131231728;

        public static final int land_sound_off_pressed = 2131231729;

        public static final int land_sound_off_selector = 2131231730;

        public static final int land_sound_on = 2131231731;

        public static final int land_sound_on_pressed = 2131231732;

        public static final int land_sound_on_selector = 2131231733;

        public static final int light_status_nomal = 2131231745;

        public static final int light_status_select = 2131231746;

        public static final int light_status_selector = 2131231747;

        public static final int light_status_text_selector = 2131231748;

        public static final int move_position_3d_selector = 2131231846;

        public static final int multiscreen_comeout = 2131231860;

        public static final int navigation_3d_icon = 2131231864;

        public static final int navigation_3d_selector = 2131231865;

        public static final int pause_play_video_selector = 2131231909;

        public static final int quality_down_arrow = 2131231974;

        public static final int rounded_corner_ffffff_shape = 2131232023;

        public static final int select_round = 2131232040;

        public static final int shadow_drawalbe = 2131232049;

        public static final int strong_reminder_selector = 2131232205;

        public static final int text_selector = 2131232218;

        public static final int timing_recording_selector = 2131232234;

        public static final int top = 2131232243;

        public static final int unselect = 2131232342;

        public static final int video_ic_calendar_selector = 2131232354;

        public static final int video_ic_speed_selector = 2131232355;

        public static final int video_ic_time_selector = 2131232356;

        public static final int video_select_speak_selector = 2131232357;

        public static final int white_square_shape = 2131232381;

    }

    public static final class dimen {
        private dimen() {
        }

        public static final int care_title_bar_height = 2131165324;

        public static final int dp_0 = 2131165387;

        public static final int dp_0_1 = 2131165388;

        public static final int dp_0_5 = 2131165389;

        public static final int dp_1 = 2131165390;

        public static final int dp_10 = 2131165391;

        public static final int dp_100 = 2131165392;

        public static final int dp_101 = 2131165393;

        public static final int dp_102 = 2131165394;

        public static final int dp_103 = 2131165395;

        public static final int dp_104 = 2131165396;

        public static final int dp_105 = 2131165397;

        public static final int dp_106 = 2131165398;

        public static final int dp_107 = 2131165399;

        public static final int dp_108 = 2131165400;

        public static final int dp_109 = 2131165401;

        public static final int dp_11 = 2131165402;

        public static final int dp_110 = 2131165403;

        public static final int dp_111 = 2131165404;

        public static final int dp_112 = 2131165405;

        public static final int dp_113 = 2131165406;

        public static final int dp_114 = 2131165407;

        public static final int dp_115 = 2131165408;

        public static final int dp_116 = 2131165409;

        public static final int dp_117 = 2131165410;

        public static final int dp_118 = 2131165411;

        public static final int dp_119 = 2131165412;

        public static final int dp_12 = 2131165413;

        public static final int dp_120 = 2131165414;

        public static final int dp_121 = 2131165415;

        public static final int dp_122 = 2131165416;

        public static final int dp_123 = 2131165417;

        public static final int dp_124 = 2131165418;

        public static final int dp_125 = 2131165419;

        public static final int dp_126 = 2131165420;

        public static final int dp_127 = 2131165421;

        public static final int dp_128 = 2131165422;

        public static final int dp_129 = 2131165423;

        public static final int dp_13 = 2131165424;

        public static final int dp_130 = 2131165425;

        public static final int dp_131 = 2131165426;

        public static final int dp_132 = 2131165427;

        public static final int dp_133 = 2131165428;

        public static final int dp_134 = 2131165429;

        public static final int dp_135 = 2131165430;

        public static final int dp_136 = 2131165431;

        public static final int dp_137 = 2131165432;

        public static final int dp_138 = 2131165433;

        public static final int dp_139 = 2131165434;

        public static final int dp_14 = 2131165435;

        public static final int dp_140 = 2131165436;

        public static final int dp_141 = 2131165437;

        public static final int dp_142 = 2131165438;

        public static final int dp_143 = 2131165439;

        public static final int dp_144 = 2131165440;

        public static final int dp_145 = 2131165441;

        public static final int dp_146 = 2131165442;

        public static final int dp_147 = 2131165443;

        public static final int dp_148 = 2131165444;

        public static final int dp_149 = 2131165445;

        public static final int dp_15 = 2131165446;

        public static final int dp_150 = 2131165447;

        public static final int dp_151 = 2131165448;

        public static final int dp_152 = 2131165449;

        public static final int dp_153 = 2131165450;

        public static final int dp_154 = 2131165451;

        public static final int dp_155 = 2131165452;

        public static final int dp_156 = 2131165453;

        public static final int dp_157 = 2131165454;

        public static final int dp_158 = 2131165455;

        public static final int dp_159 = 2131165456;

        public static final int dp_16 = 2131165457;

        public static final int dp_160 = 2131165458;

        public static final int dp_161 = 2131165459;

        public static final int dp_162 = 2131165460;

        public static final int dp_163 = 2131165461;

        public static final int dp_164 = 2131165462;

        public static final int dp_165 = 2131165463;

        public static final int dp_166 = 2131165464;

        public static final int dp_167 = 2131165465;

        public static final int dp_168 = 2131165466;

        public static final int dp_169 = 2131165467;

        public static final int dp_17 = 2131165468;

        public static final int dp_170 = 2131165469;

        public static final int dp_171 = 2131165470;

        public static final int dp_172 = 2131165471;

        public static final int dp_173 = 2131165472;

        public static final int dp_174 = 2131165473;

        public static final int dp_175 = 2131165474;

        public static final int dp_176 = 2131165475;

        public static final int dp_177 = 2131165476;

        public static final int dp_178 = 2131165477;

        public static final int dp_179 = 2131165478;

        public static final int dp_18 = 2131165479;

        public static final int dp_180 = 2131165480;

        public static final int dp_181 = 2131165481;

        public static final int dp_182 = 2131165482;

        public static final int dp_183 = 2131165483;

        public static final int dp_184 = 2131165484;

        public static final int dp_185 = 2131165485;

        public static final int dp_186 = 2131165486;

        public static final int dp_187 = 2131165487;

        public static final int dp_188 = 2131165488;

        public static final int dp_189 = 2131165489;

        public static final int dp_19 = 2131165490;

        public static final int dp_190 = 2131165491;

        public static final int dp_191 = 2131165492;

        public static final int dp_192 = 2131165493;

        public static final int dp_193 = 2131165494;

        public static final int dp_194 = 2131165495;

        public static final int dp_195 = 2131165496;

        public static final int dp_196 = 2131165497;

        public static final int dp_197 = 2131165498;

        public static final int dp_198 = 2131165499;

        public static final int dp_199 = 2131165500;

        public static final int dp_1_5 = 2131165501;

        public static final int dp_2 = 2131165502;

        public static final int dp_20 = 2131165503;

        public static final int dp_200 = 2131165504;

        public static final int dp_201 = 2131165505;

        public static final int dp_202 = 2131165506;

        public static final int dp_203 = 2131165507;

        public static final int dp_204 = 2131165508;

        public static final int dp_205 = 2131165509;

        public static final int dp_206 = 2131165510;

        public static final int dp_207 = 2131165511;

        public static final int dp_208 = 2131165512;

        public static final int dp_209 = 2131165513;

        public static final int dp_21 = 2131165514;

        public static final int dp_210 = 2131165515;

        public static final int dp_211 = 2131165516;

        public static final int dp_212 = 2131165517;

        public static final int dp_213 = 2131165518;

        public static final int dp_214 = 2131165519;

        public static final int dp_215 = 2131165520;

        public static final int dp_216 = 2131165521;

        public static final int dp_217 = 2131165522;

        public static final int dp_218 = 2131165523;

        public static final int dp_219 = 2131165524;

        public static final int dp_22 = 2131165525;

        public static final int dp_220 = 2131165526;

        public static final int dp_221 = 2131165527;

        public static final int dp_222 = 2131165528;

        public static final int dp_223 = 2131165529;

        public static final int dp_224 = 2131165530;

        public static final int dp_225 = 2131165531;

        public static final int dp_226 = 2131165532;

        public static final int dp_227 = 2131165533;

        public static final int dp_228 = 2131165534;

        public static final int dp_229 = 2131165535;

        public static final int dp_23 = 2131165536;

        public static final int dp_230 = 2131165537;

        public static final int dp_231 = 2131165538;

        public static final int dp_232 = 2131165539;

        public static final int dp_233 = 2131165540;

        public static final int dp_234 = 2131165541;

        public static final int dp_235 = 2131165542;

        public static final int dp_236 = 2131165543;

        public static final int dp_237 = 2131165544;

        public static final int dp_238 = 2131165545;

        public static final int dp_239 = 2131165546;

        public static final int dp_24 = 2131165547;

        public static final int dp_240 = 2131165548;

        public static final int dp_241 = 2131165549;

        public static final int dp_242 = 2131165550;

        public static final int dp_243 = 2131165551;

        public static final int dp_244 = 2131165552;

        public static final int dp_245 = 2131165553;

        public static final int dp_246 = 2131165554;

        public static final int dp_247 = 2131165555;

        public static final int dp_248 = 2131165556;

        public static final int dp_249 = 2131165557;

        public static final int dp_25 = 2131165558;

        public static final int dp_250 = 2131165559;

        public static final int dp_251 = 2131165560;

        public static final int dp_252 = 2131165561;

        public static final int dp_253 = 2131165562;

        public static final int dp_254 = 2131165563;

        public static final int dp_255 = 2131165564;

        public static final int dp_256 = 2131165565;

        public static final int dp_257 = 2131165566;

        public static final int dp_258 = 2131165567;

        public static final int dp_259 = 2131165568;

        public static final int dp_26 = 2131165569;

        public static final int dp_260 = 2131165570;

        public static final int dp_261 = 2131165571;

        public static final int dp_262 = 2131165572;

        public static final int dp_263 = 2131165573;

        public static final int dp_264 = 2131165574;

        public static final int dp_265 = 2131165575;

        public static final int dp_266 = 2131165576;

        public static final int dp_267 = 2131165577;

        public static final int dp_268 = 2131165578;

        public static final int dp_269 = 2131165579;

        public static final int dp_27 = 2131165580;

        public static final int dp_270 = 2131165581;

        public static final int dp_271 = 2131165582;

        public static final int dp_272 = 2131165583;

        public static final int dp_273 = 2131165584;

        public static final int dp_274 = 2131165585;

        public static final int dp_275 = 2131165586;

        public static final int dp_276 = 2131165587;

        public static final int dp_277 = 2131165588;

        public static final int dp_278 = 2131165589;

        public static final int dp_279 = 2131165590;

        public static final int dp_28 = 2131165591;

        public static final int dp_280 = 2131165592;

        public static final int dp_281 = 2131165593;

        public static final int dp_282 = 2131165594;

        public static final int dp_283 = 2131165595;

        public static final int dp_284 = 2131165596;

        public static final int dp_285 = 2131165597;

        public static final int dp_286 = 2131165598;

        public static final int dp_287 = 2131165599;

        public static final int dp_288 = 2131165600;

        public static final int dp_289 = 2131165601;

        public static final int dp_29 = 2131165602;

        public static final int dp_290 = 2131165603;

        public static final int dp_291 = 2131165604;

        public static final int dp_292 = 2131165605;

        public static final int dp_293 = 2131165606;

        public static final int dp_294 = 2131165607;

        public static final int dp_295 = 2131165608;

        public static final int dp_296 = 2131165609;

        public static final int dp_297 = 2131165610;

        public static final int dp_298 = 2131165611;

        public static final int dp_299 = 2131165612;

        public static final int dp_2_5 = 2131165613;

        public static final int dp_3 = 2131165614;

        public static final int dp_30 = 2131165615;

        public static final int dp_300 = 2131165616;

        public static final int dp_301 = 2131165617;

        public static final int dp_302 = 2131165618;

        public static final int dp_303 = 2131165619;

        public static final int dp_304 = 2131165620;

        public static final int dp_305 = 2131165621;

        public static final int dp_306 = 2131165622;

        public static final int dp_307 = 2131165623;

        public static final int dp_308 = 2131165624;

        public static final int dp_309 = 2131165625;

        public static final int dp_31 = 2131165626;

        public static final int dp_310 = 2131165627;

        public static final int dp_311 = 2131165628;

        public static final int dp_312 = 2131165629;

        public static final int dp_313 = 2131165630;

        public static final int dp_314 = 2131165631;

        public static final int dp_315 = 2131165632;

        public static final int dp_316 = 2131165633;

        public static final int dp_317 = 2131165634;

        public static final int dp_318 = 2131165635;

        public static final int dp_319 = 2131165636;

        public static final int dp_32 = 2131165637;

        public static final int dp_320 = 2131165638;

        public static final int dp_321 = 2131165639;

        public static final int dp_322 = 2131165640;

        public static final int dp_323 = 2131165641;

        public static final int dp_324 = 2131165642;

        public static final int dp_325 = 2131165643;

        public static final int dp_326 = 2131165644;

        public static final int dp_327 = 2131165645;

        public static final int dp_328 = 2131165646;

        public static final int dp_329 = 2131165647;

        public static final int dp_33 = 2131165648;

        public static final int dp_330 = 2131165649;

        public static final int dp_331 = 2131165650;

        public static final int dp_332 = 2131165651;

        public static final int dp_333 = 2131165652;

        public static final int dp_334 = 2131165653;

        public static final int dp_335 = 2131165654;

        public static final int dp_336 = 2131165655;

        public static final int dp_337 = 2131165656;

        public static final int dp_338 = 2131165657;

        public static final int dp_339 = 2131165658;

        public static final int dp_34 = 2131165659;

        public static final int dp_340 = 2131165660;

        public static final int dp_341 = 2131165661;

        public static final int dp_342 = 2131165662;

        public static final int dp_343 = 2131165663;

        public static final int dp_344 = 2131165664;

        public static final int dp_345 = 2131165665;

        public static final int dp_346 = 2131165666;

        public static final int dp_347 = 2131165667;

        public static final int dp_348 = 2131165668;

        public static final int dp_349 = 2131165669;

        public static final int dp_35 = 2131165670;

        public static final int dp_350 = 2131165671;

        public static final int dp_351 = 2131165672;

        public static final int dp_352 = 2131165673;

        public static final int dp_353 = 2131165674;

        public static final int dp_354 = 2131165675;

        public static final int dp_355 = 2131165676;

        public static final int dp_356 = 2131165677;

        public static final int dp_357 = 2131165678;

        public static final int dp_358 = 2131165679;

        public static final int dp_359 = 2131165680;

        public static final int dp_36 = 2131165681;

        public static final int dp_360 = 2131165682;

        public static final int dp_365 = 2131165683;

        public static final int dp_37 = 2131165684;

        public static final int dp_370 = 2131165685;

        public static final int dp_38 = 2131165686;

        public static final int dp_39 = 2131165687;

        public static final int dp_3_5 = 2131165688;

        public static final int dp_4 = 2131165689;

        public static final int dp_40 = 2131165690;

        public static final int dp_400 = 2131165691;

        public static final int dp_408 = 2131165692;

        public static final int dp_41 = 2131165693;

        public static final int dp_410 = 2131165694;

        public static final int dp_42 = 2131165695;

        public static final int dp_422 = 2131165696;

        public static final int dp_43 = 2131165697;

        public static final int dp_44 = 2131165698;

        public static final int dp_448 = 2131165699;

        public static final int dp_45 = 2131165700;

        public static final int dp_46 = 2131165701;

        public static final int dp_47 = 2131165702;

        public static final int dp_472 = 2131165703;

        public static final int dp_48 = 2131165704;

        public static final int dp_480 = 2131165705;

        public static final int dp_49 = 2131165706;

        public static final int dp_4_5 = 2131165707;

        public static final int dp_5 = 2131165708;

        public static final int dp_50 = 2131165709;

        public static final int dp_500 = 2131165710;

        public static final int dp_51 = 2131165711;

        public static final int dp_52 = 2131165712;

        public static final int dp_524 = 2131165713;

        public static final int dp_53 = 2131165714;

        public static final int dp_54 = 2131165715;

        public static final int dp_55 = 2131165716;

        public static final int dp_56 = 2131165717;

        public static final int dp_57 = 2131165718;

        public static final int dp_58 = 2131165719;

        public static final int dp_59 = 2131165720;

        public static final int dp_6 = 2131165721;

        public static final int dp_60 = 2131165722;

        public static final int dp_600 = 2131165723;

        public static final int dp_61 = 2131165724;

        public static final int dp_62 = 2131165725;

        public static final int dp_63 = 2131165726;

        public static final int dp_64 = 2131165727;

        public static final int dp_640 = 2131165728;

        public static final int dp_65 = 2131165729;

        public static final int dp_66 = 2131165730;

        public static final int dp_67 = 2131165731;

        public static final int dp_68 = 2131165732;

        public static final int dp_69 = 2131165733;

        public static final int dp_7 = 2131165734;

        public static final int dp_70 = 2131165735;

        public static final int dp_71 = 2131165736;

        public static final int dp_72 = 2131165737;

        public static final int dp_720 = 2131165738;

        public static final int dp_73 = 2131165739;

        public static final int dp_74 = 2131165740;

        public static final int dp_75 = 2131165741;

        public static final int dp_76 = 2131165742;

        public static final int dp_77 = 2131165743;

        public static final int dp_78 = 2131165744;

        public static final int dp_79 = 2131165745;

        public static final int dp_8 = 2131165746;

        public static final int dp_80 = 2131165747;

        public static final int dp_81 = 2131165748;

        public static final int dp_82 = 2131165749;

        public static final int dp_83 = 2131165750;

        public static final int dp_84 = 2131165751;

        public static final int dp_85 = 2131165752;

        public static final int dp_86 = 2131165753;

        public static final int dp_87 = 2131165754;

        public static final int dp_88 = 2131165755;

        public static final int dp_89 = 2131165756;

        public static final int dp_9 = 2131165757;

        public static final int dp_90 = 2131165758;

        public static final int dp_91 = 2131165759;

        public static final int dp_92 = 2131165760;

        public static final int dp_93 = 2131165761;

        public static final int dp_94 = 2131165762;

        public static final int dp_95 = 2131165763;

        public static final int dp_96 = 2131165764;

        public static final int dp_97 = 2131165765;

        public static final int dp_98 = 2131165766;

        public static final int dp_99 = 2131165767;

        public static final int dp_m_1 = 2131165768;

        public static final int dp_m_10 = 2131165769;

        public static final int dp_m_112 = 2131165770;

        public static final int dp_m_12 = 2131165771;

        public static final int dp_m_14 = 2131165772;

        public static final int dp_m_2 = 2131165773;

        public static final int dp_m_20 = 2131165774;

        public static final int dp_m_30 = 2131165775;

        public static final int dp_m_5 = 2131165776;

        public static final int dp_m_60 = 2131165777;

        public static final int dp_m_8 = 2131165778;

        public static final int sp_10 = 2131166375;

        public static final int sp_11 = 2131166376;

        public static final int sp_12 = 2131166377;

        public static final int sp_13 = 2131166378;

        public static final int sp_14 = 2131166379;

        public static final int sp_15 = 2131166380;

        public static final int sp_16 = 2131166381;

        public static final int sp_17 = 2131166382;

        public static final int sp_18 = 2131166383;

        public static final int sp_19 = 2131166384;

        public static final int sp_20 = 2131166385;

        public static final int sp_21 = 2131166386;

        public static final int sp_22 = 2131166387;

        public static final int sp_23 = 2131166388;

        public static final int sp_24 = 2131166389;

        public static final int sp_25 = 2131166390;

        public static final int sp_28 = 2131166391;

        public static final int sp_29 = 2131166392;

        public static final int sp_30 = 2131166393;

        public static final int sp_32 = 2131166394;

        public static final int sp_34 = 2131166395;

        public static final int sp_36 = 2131166396;

        public static final int sp_38 = 2131166397;

        public static final int sp_40 = 2131166398;

        public static final int sp_42 = 2131166399;

        public static final int sp_48 = 2131166400;

        public static final int sp_6 = 2131166401;

        public static final int sp_7 = 2131166402;

        public static final int sp_8 = 2131166403;

        public static final int sp_9 = 2131166404;

        public static final int user_cell_height = 2131166496;

    }
    public static final class mipmap {
        public static final int add_care_connection=0x7f0e0004;
        public static final int add_device_cloud1=0x7f0e0005;
        public static final int add_device_cloud2=0x7f0e0006;
        public static final int add_device_icon=0x7f0e0007;
        public static final int add_doorbell_connection=0x7f0e0008;
        public static final int add_preset_icon=0x7f0e000c;
        public static final int alarm_not_subdevice=0x7f0e0012;
        public static final int ap_connect_pic_wifi=0x7f0e001c;
        public static final int ap_direct_connect_bg_img=0x7f0e001d;
        public static final int ap_direct_connect_select_wifi=0x7f0e001e;
        public static final int ap_direct_connect_text_bg=0x7f0e001f;
        public static final int ap_direct_more=0x7f0e0020;
        public static final int ap_direct_move_icon=0x7f0e0021;
        public static final int ap_direct_wifi=0x7f0e0022;
        public static final int ap_directly_connected=0x7f0e0023;
        public static final int area_ic_add=0x7f0e0026;
        public static final int area_ic_delete=0x7f0e0027;
        public static final int auto_nolamp_nomal=0x7f0e0029;
        public static final int auto_nolamp_select=0x7f0e002a;
        public static final int banner_reminderimage=0x7f0e002f;
        public static final int battery_checked=0x7f0e0031;
        public static final int battery_manage_in_icon=0x7f0e0032;
        public static final int battery_mode_nomal=0x7f0e0033;
        public static final int battery_mode_select=0x7f0e0034;
        public static final int below_album=0x7f0e0036;
        public static final int below_find=0x7f0e0037;
        public static final int black_selecto_icon=0x7f0e0039;
        public static final int black_untie=0x7f0e003a;
        public static final int cable_connection=0x7f0e003c;
        public static final int cable_line=0x7f0e003d;
        public static final int camera_reset2_img=0x7f0e003e;
        public static final int camera_reset_img=0x7f0e003f;
        public static final int check_box_nomal=0x7f0e0046;
        public static final int check_box_select=0x7f0e0047;
        public static final int check_device_img=0x7f0e0048;
        public static final int circular_selection_box_nomal=0x7f0e004c;
        public static final int circular_selection_box_select=0x7f0e004d;
        public static final int close_update_version_info_img=0x7f0e0050;
        public static final int connect_device_ap=0x7f0e005c;
        public static final int connection_doorbell_icon=0x7f0e005d;
        public static final int covering_the_version=0x7f0e0061;
        public static final int cruise_add_blue=0x7f0e0062;
        public static final int cruise_delay=0x7f0e0064;
        public static final int cruise_photo=0x7f0e0067;
        public static final int cruise_preset=0x7f0e0068;
        public static final int del_grey=0x7f0e0073;
        public static final int delete_ap_device=0x7f0e0075;
        public static final int delete_preset_icon=0x7f0e0076;
        public static final int device__list_message_icon=0x7f0e007c;
        public static final int device_gorup_item_move_icon=0x7f0e0084;
        public static final int device_item_bg=0x7f0e0085;
        public static final int device_link_success_icon=0x7f0e0087;
        public static final int device_list_back_see_icon=0x7f0e0088;
        public static final int device_list_move_icon=0x7f0e0089;
        public static final int device_list_setting_icon=0x7f0e008a;
        public static final int device_list_share_icon=0x7f0e008b;
        public static final int device_name_edit=0x7f0e008e;
        public static final int divide_pic_1=0x7f0e0096;
        public static final int divide_pic_2=0x7f0e0097;
        public static final int divide_pic_3=0x7f0e0098;
        public static final int doorbell_close_sound=0x7f0e009a;
        public static final int doorbell_default_img=0x7f0e009b;
        public static final int doorbell_entry_sound_icon=0x7f0e009c;
        public static final int doorbell_mic_icon=0x7f0e009e;
        public static final int doorbell_offline_entry_sound_icon=0x7f0e009f;
        public static final int doorbell_offline_mic_icon=0x7f0e00a0;
        public static final int doorbell_offline_recording_icon=0x7f0e00a1;
        public static final int doorbell_offline_screenshot_icon=0x7f0e00a2;
        public static final int doorbell_offline_voice_icon=0x7f0e00a3;
        public static final int doorbell_open_entry_sound_icon=0x7f0e00a4;
        public static final int doorbell_recording_icon=0x7f0e00a6;
        public static final int doorbell_reset2_image=0x7f0e00a9;
        public static final int doorbell_screenshot_icon=0x7f0e00aa;
        public static final int doorbell_voice_icon=0x7f0e00b0;
        public static final int download_video_play=0x7f0e00b2;
        public static final int duration=0x7f0e00b3;
        public static final int edit_preset_icon=0x7f0e00b5;
        public static final int edit_username_passwd=0x7f0e00b6;
        public static final int electricity0=0x7f0e00b7;
        public static final int electricity1=0x7f0e00b8;
        public static final int electricity2=0x7f0e00b9;
        public static final int electricity3=0x7f0e00ba;
        public static final int electricity4=0x7f0e00bb;
        public static final int electricity_icon=0x7f0e00bc;
        public static final int empty_equip=0x7f0e00bd;
        public static final int empty_ic_record=0x7f0e00be;
        public static final int empty_storequip=0x7f0e00bf;
        public static final int empty_subdevice_channel=0x7f0e00c0;
        public static final int event_pic_ok_gesturecall=0x7f0e00c4;
        public static final int event_pic_wave_gesturecall=0x7f0e00c5;
        public static final int event_service_ic_bird=0x7f0e00c6;
        public static final int event_service_ic_car=0x7f0e00c7;
        public static final int event_service_ic_cry=0x7f0e00c8;
        public static final int event_service_ic_facedet=0x7f0e00c9;
        public static final int event_service_ic_facereco=0x7f0e00ca;
        public static final int event_service_ic_falldown=0x7f0e00cb;
        public static final int event_service_ic_fire=0x7f0e00cc;
        public static final int event_service_ic_flow=0x7f0e00cd;
        public static final int event_service_ic_gesture=0x7f0e00ce;
        public static final int event_service_ic_gesturecall=0x7f0e00cf;
        public static final int event_service_ic_package=0x7f0e00d0;
        public static final int event_service_ic_pet=0x7f0e00d1;
        public static final int event_service_ic_squirrel=0x7f0e00d2;
        public static final int event_service_ic_stay=0x7f0e00d3;
        public static final int event_service_ic_timcap=0x7f0e00d4;
        public static final int event_service_ic_timing=0x7f0e00d5;
        public static final int event_service_ic_zonein=0x7f0e00d6;
        public static final int event_service_ic_zoneout=0x7f0e00d7;
        public static final int event_typ_select_icon=0x7f0e00d8;
        public static final int face_message_icon=0x7f0e00da;
        public static final int firmware_cannot_upgrade=0x7f0e00df;
        public static final int full_screen_image=0x7f0e00e1;
        public static final int fullscreen=0x7f0e00e2;
        public static final int gas_sensor=0x7f0e00e3;
        public static final int gateway_device_list_more=0x7f0e00e4;
        public static final int gateway_doorsensor_nomal=0x7f0e00e5;
        public static final int gateway_doorsensor_select=0x7f0e00e6;
        public static final int gateway_flooding_nomal=0x7f0e00e7;
        public static final int gateway_flooding_select=0x7f0e00e8;
        public static final int gateway_gas_nomal=0x7f0e00e9;
        public static final int gateway_gas_select=0x7f0e00ea;
        public static final int gateway_hubiot_list_bg=0x7f0e00eb;
        public static final int gateway_infrared_nomal=0x7f0e00ed;
        public static final int gateway_infrared_select=0x7f0e00ee;
        public static final int gateway_offline_nomal=0x7f0e00ef;
        public static final int gateway_online_select=0x7f0e00f0;
        public static final int gateway_pictures=0x7f0e00f1;
        public static final int gateway_smoke_nomal=0x7f0e00f2;
        public static final int gateway_smoke_select=0x7f0e00f3;
        public static final int gateway_sos_nomal=0x7f0e00f4;
        public static final int gateway_sos_select=0x7f0e00f5;
        public static final int gateway_temperature_nomal=0x7f0e00f7;
        public static final int gateway_temperature_select=0x7f0e00f8;
        public static final int goto_open_cloud_bg=0x7f0e00fb;
        public static final int ic_add_icon=0x7f0e0106;
        public static final int ic_close_d=0x7f0e0107;
        public static final int ic_fullcolor=0x7f0e010a;
        public static final int ic_fullcolor_nomal=0x7f0e010b;
        public static final int ic_lighton_nomal=0x7f0e0111;
        public static final int ic_lighton_select=0x7f0e0112;
        public static final int ic_stat=0x7f0e0114;
        public static final int immersion_infrared_auto_namal=0x7f0e0115;
        public static final int immersion_infrared_auto_select=0x7f0e0116;
        public static final int immersion_infrared_off_namal=0x7f0e0117;
        public static final int immersion_infrared_off_select=0x7f0e0118;
        public static final int immersion_recording_nomal_off=0x7f0e0119;
        public static final int immersion_recording_nomal_on=0x7f0e011a;
        public static final int immersion_recording_select_off=0x7f0e011b;
        public static final int immersion_recording_select_on=0x7f0e011c;
        public static final int immersion_screenshots_nomal=0x7f0e011d;
        public static final int immersion_screenshots_select=0x7f0e011e;
        public static final int immersion_speaker_nomal_close=0x7f0e011f;
        public static final int immersion_speaker_nomal_open=0x7f0e0120;
        public static final int immersion_speaker_select_close=0x7f0e0121;
        public static final int immersion_speaker_select_open=0x7f0e0122;
        public static final int immersion_white_light_auto_nomal=0x7f0e0123;
        public static final int immersion_white_light_auto_select=0x7f0e0124;
        public static final int immersion_white_light_edit_nomal=0x7f0e0125;
        public static final int immersion_white_light_edit_select=0x7f0e0126;
        public static final int infrared_off=0x7f0e0127;
        public static final int infrared_on_nomal=0x7f0e0128;
        public static final int infrared_on_select=0x7f0e0129;
        public static final int intelligent_service_icon=0x7f0e012a;
        public static final int intercom_nomal_notenable=0x7f0e012b;
        public static final int intercom_select=0x7f0e012c;
        public static final int intercom_speed_select=0x7f0e012d;
        public static final int iot_electricity=0x7f0e012e;
        public static final int is_upgrading=0x7f0e0134;
        public static final int land_big_zoom=0x7f0e0145;
        public static final int land_capture_not_enable=0x7f0e0146;
        public static final int land_control_image_unenable=0x7f0e0147;
        public static final int land_enable_sound_off=0x7f0e0148;
        public static final int land_hold_talk_not_enable=0x7f0e0149;
        public static final int land_ic_alarm=0x7f0e014a;
        public static final int land_inner_video_icon=0x7f0e014b;
        public static final int land_mute_select=0x7f0e014c;
        public static final int land_no_inner_video_icon=0x7f0e014d;
        public static final int land_record_not_enable=0x7f0e014e;
        public static final int land_record_on=0x7f0e014f;
        public static final int land_record_on_pressed=0x7f0e0150;
        public static final int land_rocker_area_bg=0x7f0e0151;
        public static final int land_rocker_bg=0x7f0e0152;
        public static final int land_small_zoom=0x7f0e0153;
        public static final int land_unmute_not_enable=0x7f0e0154;
        public static final int lansearch_none=0x7f0e0155;
        public static final int less_red=0x7f0e0157;
        public static final int list_doorbell_default_img=0x7f0e015e;
        public static final int live_ic_position=0x7f0e0160;
        public static final int live_video_setting=0x7f0e0161;
        public static final int live_video_toolbar=0x7f0e0162;
        public static final int loading_animation1=0x7f0e0163;
        public static final int loading_animation2=0x7f0e0164;
        public static final int loading_animation3=0x7f0e0165;
        public static final int me_ic_bird=0x7f0e016c;
        public static final int message_bird=0x7f0e016e;
        public static final int message_body=0x7f0e016f;
        public static final int message_default_icon=0x7f0e0171;
        public static final int message_default_icon2=0x7f0e0172;
        public static final int message_gate=0x7f0e0179;
        public static final int message_ic_error_h=0x7f0e017c;
        public static final int message_ic_error_n=0x7f0e017d;
        public static final int message_motion=0x7f0e017e;
        public static final int message_non_motor_vehicle=0x7f0e0180;
        public static final int message_offline=0x7f0e0181;
        public static final int message_online=0x7f0e0182;
        public static final int message_photograph=0x7f0e0183;
        public static final int message_smoke=0x7f0e0184;
        public static final int message_squirrel=0x7f0e0185;
        public static final int message_voice_calls=0x7f0e0186;
        public static final int more_device_group_icon=0x7f0e018b;
        public static final int move_position_3d_selected=0x7f0e018c;
        public static final int move_position_3d_unenable=0x7f0e018d;
        public static final int move_position_3d_unselected=0x7f0e018e;
        public static final int multifunctionnal_gateway=0x7f0e018f;
        public static final int nav_ic_refresh=0x7f0e0193;
        public static final int navigation_3d_nomal=0x7f0e0195;
        public static final int network_exception_warning=0x7f0e019e;
        public static final int network_line_icon=0x7f0e019f;
        public static final int next_grey=0x7f0e01a0;
        public static final int nomal_video_ic_calendar=0x7f0e01a4;
        public static final int nomal_video_ic_speed=0x7f0e01a5;
        public static final int nomal_video_ic_time=0x7f0e01a6;
        public static final int non_motor_vehicle=0x7f0e01a7;
        public static final int not_ap_direct_img=0x7f0e01aa;
        public static final int not_hint_select=0x7f0e01ad;
        public static final int not_wifi_list=0x7f0e01b2;
        public static final int nvr_device_icon=0x7f0e01b3;
        public static final int nvr_fun_icon=0x7f0e01b4;
        public static final int nvr_guide_pic_1=0x7f0e01b5;
        public static final int nvr_guide_pic_2=0x7f0e01b6;
        public static final int nvr_guide_pic_3=0x7f0e01b7;
        public static final int nvr_ic_more_preview=0x7f0e01b8;
        public static final int nvr_ic_playback=0x7f0e01b9;
        public static final int offline_device_tips_img=0x7f0e01ba;
        public static final int overwrite_failed=0x7f0e01bc;
        public static final int pause_video_icon=0x7f0e01bd;
        public static final int person_alert=0x7f0e01be;
        public static final int pic_camera=0x7f0e01c1;
        public static final int pic_connect_hotspot_1=0x7f0e01c2;
        public static final int pic_connect_hotspot_2=0x7f0e01c3;
        public static final int pic_doorbell_camera=0x7f0e01c4;
        public static final int picture_doorbell_loli_sound=0x7f0e01c5;
        public static final int picture_doorbell_man_sound=0x7f0e01c6;
        public static final int picture_doorbell_uncle_sound=0x7f0e01c8;
        public static final int picture_doorbell_woman_sound=0x7f0e01c9;
        public static final int play_mode_select_icon=0x7f0e01cb;
        public static final int play_video_icon=0x7f0e01cc;
        public static final int playback_ic_add=0x7f0e01cd;
        public static final int playback_ic_delete=0x7f0e01ce;
        public static final int point_3d_img=0x7f0e01d1;
        public static final int polling_interval_icon=0x7f0e01d4;
        public static final int preset_rename_clear=0x7f0e01d7;
        public static final int qr_code_care_equipment=0x7f0e01de;
        public static final int qr_code_doorbell_equipment=0x7f0e01df;
        public static final int qr_display_pwd=0x7f0e01e2;
        public static final int quality_bg=0x7f0e01e3;
        public static final int quality_right_arrow=0x7f0e01e4;
        public static final int recording_red_icon=0x7f0e01e9;
        public static final int refresh=0x7f0e01ed;
        public static final int refresh_icon=0x7f0e01ee;
        public static final int sca_flashlight_icon=0x7f0e01f6;
        public static final int scan_photo_album=0x7f0e01f7;
        public static final int scan_qr_img=0x7f0e01f8;
        public static final int select=0x7f0e0203;
        public static final int select_black_icon=0x7f0e0204;
        public static final int selectsubscript1=0x7f0e0206;
        public static final int selectsubscript2=0x7f0e0207;
        public static final int selectsubscript3=0x7f0e0208;
        public static final int selectsubscript4=0x7f0e0209;
        public static final int sensitivity=0x7f0e020b;
        public static final int set_ic_service=0x7f0e020d;
        public static final int setting_alarm_settign_icon_nomal=0x7f0e0212;
        public static final int setting_ic_channel=0x7f0e0219;
        public static final int setting_notice_nomal=0x7f0e021c;
        public static final int setting_notice_select=0x7f0e021d;
        public static final int setting_timing_recording_icon=0x7f0e0222;
        public static final int setting_timing_recording_icon_nomal=0x7f0e0223;
        public static final int share_close=0x7f0e0224;
        public static final int share_device_icon=0x7f0e0225;
        public static final int smart_doorbell_connenction=0x7f0e022d;
        public static final int start_time=0x7f0e0237;
        public static final int store_refresh=0x7f0e0239;
        public static final int strong_break_in=0x7f0e023a;
        public static final int strong_popup_doorbell=0x7f0e023b;
        public static final int strong_popup_gas_sensor=0x7f0e023c;
        public static final int strong_popup_gate_sensor=0x7f0e023d;
        public static final int strong_popup_sensor=0x7f0e023e;
        public static final int strong_popup_smoke_sensor=0x7f0e023f;
        public static final int strong_reminder_bird=0x7f0e0240;
        public static final int strong_reminder_face=0x7f0e0241;
        public static final int strong_reminder_humanoid=0x7f0e0242;
        public static final int strong_reminder_movement=0x7f0e0243;
        public static final int strong_reminder_nomal=0x7f0e0244;
        public static final int strong_reminder_squirrel=0x7f0e0245;
        public static final int text_edit=0x7f0e024a;
        public static final int transfer_device_icon=0x7f0e0251;
        public static final int unselect=0x7f0e0255;
        public static final int update_log_dialog_bg=0x7f0e0257;
        public static final int user_about=0x7f0e0258;
        public static final int user_clear_cache=0x7f0e025a;
        public static final int user_data_recharge=0x7f0e025c;
        public static final int user_help=0x7f0e025e;
        public static final int user_icon=0x7f0e025f;
        public static final int user_order=0x7f0e0262;
        public static final int user_setting_icon=0x7f0e0264;
        public static final int user_sign_in_integral_goto_icon=0x7f0e0266;
        public static final int user_sms=0x7f0e0268;
        public static final int user_traffic_search=0x7f0e026a;
        public static final int user_user_weixin=0x7f0e026b;
        public static final int username_passwd_edit=0x7f0e026c;
        public static final int video_doorbell_setting_icon=0x7f0e026f;
        public static final int video_ic_buzzer=0x7f0e0270;
        public static final int video_ic_calendar=0x7f0e0271;
        public static final int video_ic_play=0x7f0e0272;
        public static final int video_ic_speed=0x7f0e0273;
        public static final int video_ic_time=0x7f0e0274;
        public static final int video_nomal_speak=0x7f0e0276;
        public static final int video_paly_mode_icon=0x7f0e0277;
        public static final int video_select_speak=0x7f0e0279;
        public static final int visual_doorbell_img=0x7f0e027a;
        public static final int visual_doorbell_power=0x7f0e027b;
        public static final int warning_icon=0x7f0e0283;
        public static final int wechat_official_icon=0x7f0e0286;
        public static final int wifi_list_refresh=0x7f0e028c;
        public static final int wifi_lock=0x7f0e028d;
        public static final int wifi_nomal_img=0x7f0e028e;
        public static final int wifi_one=0x7f0e028f;
        public static final int wifi_select_img=0x7f0e0290;
        public static final int wifi_there=0x7f0e0292;
        public static final int wifi_two=0x7f0e0293;

        private mipmap() {}
    }
    
    public static final class raw {
	    public static final int beep=0x7f100003;
	    public static final int dingdingding=0x7f100009;
	    public static final int dingdong1=0x7f10000b;
	    public static final int doorbell=0x7f10000c;
	    public static final int full_screen_strong_reminder_alarm=0x7f10000d;
	    public static final int kognzhu=0x7f10000f;
	    public static final int otherdevice=0x7f100010;
	    public static final int smokeiot=0x7f100011;
	    public static final int voice_calls=0x7f100016;
	    public static final int wifi=0x7f100017;

	    private raw() {}
    }
    public static final class string {
        public static final int abandon_firmware_update=0x7f110000;
        public static final int about_app_tips=0x7f11001c;
        public static final int about_controller_version_num=0x7f11001d;
        public static final int about_copyright_tips=0x7f11001e;
        public static final int about_official_website=0x7f11001f;
        public static final int account_prompt_tips_pro=0x7f110024;
        public static final int account_reminder=0x7f110025;
        public static final int activation_code_exchange=0x7f110027;
        public static final int activation_code_redemption=0x7f110028;
        public static final int add_already_listed=0x7f110029;
        public static final int add_device_added=0x7f11002a;
        public static final int add_device_by_ap_detail_tips=0x7f11002b;
        public static final int add_device_by_ap_tips=0x7f11002c;
        public static final int add_device_by_qrcode_detail_tips=0x7f11002d;
        public static final int add_device_by_qrcode_tips=0x7f11002e;
        public static final int add_device_by_scan_it=0x7f11002f;
        public static final int add_device_by_wired_detail_tips=0x7f110030;
        public static final int add_device_by_wired_tips=0x7f110031;
        public static final int add_device_failed_added_by_other_user_tips=0x7f110032;
        public static final int add_device_failed_already_added_tips=0x7f110033;
        public static final int add_device_failed_prompt=0x7f110034;
        public static final int add_device_failed_prompt2=0x7f110035;
        public static final int add_device_label=0x7f110036;
        public static final int add_device_product=0x7f110037;
        public static final int add_device_style=0x7f110038;
        public static final int add_device_sub_device=0x7f110039;
        public static final int add_device_tips=0x7f11003a;
        public static final int add_device_to_list_btn=0x7f11003b;
        public static final int add_face=0x7f11003c;
        public static final int add_face_tips=0x7f11003d;
        public static final int add_failed_tips=0x7f11003e;
        public static final int add_gateway=0x7f11003f;
        public static final int add_gateway_device=0x7f110040;
        public static final int add_gateway_function=0x7f110041;
        public static final int add_instance=0x7f110042;
        public static final int add_instruction_now=0x7f110043;
        public static final int add_intelligent_device=0x7f110044;
        public static final int add_light_val_to_scene_tip=0x7f110045;
        public static final int add_remove_original_proceed=0x7f110046;
        public static final int add_scene=0x7f110047;
        public static final int add_sensor_already_exist_error=0x7f110048;
        public static final int add_sub_device_discovered=0x7f110049;
        public static final int add_sub_device_move=0x7f11004a;
        public static final int add_sub_device_searching=0x7f11004b;
        public static final int add_sub_device_view_list=0x7f11004c;
        public static final int add_success_tips=0x7f11004d;
        public static final int add_turn_connect_network=0x7f11004e;
        public static final int add_turned_device=0x7f11004f;
        public static final int agree_and_continue=0x7f110053;
        public static final int ai_close_switch=0x7f110054;
        public static final int ai_cloud_event_30_expiredate_label=0x7f110055;
        public static final int ai_cloud_event_3_expiredate_label=0x7f110056;
        public static final int ai_cloud_event_7_expiredate_label=0x7f110057;
        public static final int ai_detection_type=0x7f110058;
        public static final int ai_name_human=0x7f110059;
        public static final int ai_name_pet=0x7f11005a;
        public static final int ai_name_stay=0x7f11005b;
        public static final int ai_name_vehicle=0x7f11005c;
        public static final int ai_pakage_sub=0x7f11005d;
        public static final int ai_service_expiredate_label=0x7f11005e;
        public static final int alarm_away_mode_tips=0x7f11005f;
        public static final int alarm_caveat=0x7f110060;
        public static final int alarm_confirm_delete=0x7f110062;
        public static final int alarm_confirm_delete1=0x7f110063;
        public static final int alarm_detection_area_label=0x7f110064;
        public static final int alarm_exiest_reenter=0x7f110065;
        public static final int alarm_function_setting_label=0x7f110067;
        public static final int alarm_home_mode_tips=0x7f110068;
        public static final int alarm_human_only=0x7f110069;
        public static final int alarm_interval=0x7f11006a;
        public static final int alarm_message_num=0x7f11006b;
        public static final int alarm_mode_desc_tips=0x7f11006c;
        public static final int alarm_mode_tips=0x7f11006d;
        public static final int alarm_motion_detect_label=0x7f11006e;
        public static final int alarm_motion_fence_in_detect_label=0x7f11006f;
        public static final int alarm_no_sensor_desc_tips=0x7f110070;
        public static final int alarm_prompt_sound_close_tips=0x7f110071;
        public static final int alarm_prompt_sound_label=0x7f110072;
        public static final int alarm_prompt_sound_open_tips=0x7f110073;
        public static final int alarm_record_audition=0x7f110074;
        public static final int alarm_record_confirm_back=0x7f110075;
        public static final int alarm_record_confirm_delete=0x7f110076;
        public static final int alarm_record_customize=0x7f110077;
        public static final int alarm_record_duration_label=0x7f110078;
        public static final int alarm_record_paly=0x7f110079;
        public static final int sd_card_setting_controller_capacity_cell_label = 2131822348;
        public static final int sd_card_setting_controller_free_size_cell_label = 2131822349;
        public static final int sd_card_status = 2131822350;
        public static final int sd_edit_warn = 2131822351;
        public static final int sd_recording = 2131822352;
        public static final int search_for_nearby_devices = 2131822353;
        public static final int search_for_nearby_devices_done = 2131822354;
        public static final int search_for_nearby_devices_in_list = 2131822355;
        public static final int search_for_nearby_devices_no_device = 2131822356;
        public static final int search_for_nearby_devices_no_device_tips = 2131822357;
        public static final int search_for_nearby_devices_tips = 2131822358;
        public static final int second_step_next_step_btn = 2131822360;
        public static final int select_4G_camera = 2131822361;
        public static final int select_add_wifi_device = 2131822362;
        public static final int select_camera_label = 2131822363;
        public static final int select_camera_pair_label = 2131822364;
        public static final int select_device_connection_tutorial = 2131822366;
        public static final int select_email_app = 2131822367;
        public static final int select_network_wireless_label = 2131822368;
        public static final int select_operating = 2131822369;
        public static final int select_other_way_add_label = 2131822370;
        public static final int select_photo = 2131822371;
        public static final int select_wifi_location = 2131822374;
        public static final int select_wifi_location_always = 2131822375;
        public static final int select_wireless_network_label = 2131822376;
        public static final int selected_area_is_not_interleavable = 2131822377;
        public static final int send = 2131822380;
        public static final int send_device_log = 2131822381;
        public static final int send_email_verify_code_failed_tips = 2131822382;
        public static final int send_email_verify_code_success = 2131822383;
        public static final int send_failed = 2131822384;
        public static final int send_verify_code_btn_label = 2131822385;
        public static final int send_verify_code_countdown = 2131822386;
        public static final int send_verify_code_failed_common = 2131822387;
        public static final int send_verify_code_failed_invaild = 2131822388;
        public static final int send_verify_code_failed_upper_limit = 2131822389;
        public static final int send_verify_code_incorrect_email = 2131822390;
        public static final int send_verify_code_incorrect_phonenumber = 2131822391;
        public static final int send_verify_code_resend = 2131822392;
        public static final int send_verify_code_success = 2131822393;
        public static final int sensibilidade_setting = 2131822394;
        public static final int sensor_name_label = 2131822395;
        public static final int sensor_not_change_need_go_to_settings_tips = 2131822396;
        public static final int sensor_status_avaliable = 2131822397;
        public static final int sensor_status_unavaliable = 2131822398;
        public static final int sensor_trigger_status_label = 2131822399;
        public static final int sensor_type_label = 2131822400;
        public static final int service_load_error = 2131822402;
        public static final int service_reload = 2131822403;
        public static final int set_devicename_hint_1 = 2131822404;
        public static final int set_devicename_invalid_label = 2131822405;
        public static final int set_guard_radio = 2131822406;
        public static final int set_hotspot_password_title = 2131822407;
        public static final int set_password_message_1 = 2131822408;
        public static final int set_password_message_2 = 2131822409;
        public static final int set_password_title = 2131822410;
        public static final int set_timing_decribe = 2131822411;
        public static final int set_zoom_ratioe_text = 2131822412;
        public static final int setting = 2131822413;
        public static final int setting_4g_net = 2131822414;
        public static final int setting_add_sensor_label = 2131822415;
        public static final int setting_alarm_notification_label = 2131822416;
        public static final int setting_alarm_setting_label = 2131822417;
        public static final int setting_anti_theft_alarm = 2131822418;
        public static final int setting_bind_failed_alert = 2131822419;
        public static final int setting_body_sensor_label = 2131822420;
        public static final int setting_camera_position_label = 2131822421;
        public static final int setting_camera_position_tips = 2131822422;
        public static final int setting_camera_position_title = 2131822423;
        public static final int setting_camera_position_up = 2131822424;
        public static final int setting_camera_position_up_down = 2131822425;
        public static final int setting_cloud_expire = 2131822426;
        public static final int setting_cloud_service_label = 2131822427;
        public static final int setting_date_time_setting_label = 2131822428;
        public static final int setting_delete_device_btn = 2131822429;
        public static final int setting_device_id_label = 2131822430;
        public static final int setting_device_name = 2131822431;
        public static final int setting_device_name_label = 2131822432;
        public static final int setting_device_other = 2131822433;
        public static final int setting_device_sdk_version = 2131822434;
        public static final int setting_device_switch_label = 2131822435;
        public static final int setting_device_update_btn = 2131822436;
        public static final int setting_device_version_label = 2131822437;
        public static final int setting_fail = 2131822438;
        public static final int setting_feature_intro = 2131822439;
        public static final int setting_gas_sensor_label = 2131822440;
        public static final int setting_gate_sensor_label = 2131822441;
        public static final int setting_hud_bind_success = 2131822442;
        public static final int setting_motion_sensitivity = 2131822444;
        public static final int setting_page_camera_name = 2131822445;
        public static final int setting_password_fail = 2131822446;
        public static final int setting_psd_success = 2131822447;
        public static final int setting_psd_success_tips = 2131822448;
        public static final int setting_purchase_immediately_label = 2131822449;
        public static final int setting_sd_recording = 2131822450;
        public static final int setting_sensor_setting_tips = 2131822451;
        public static final int setting_smoke_sensor_label = 2131822452;
        public static final int setting_successfully = 2131822453;
        public static final int setting_switch_status_off = 2131822454;
        public static final int setting_switch_status_on = 2131822455;
        public static final int setting_to_sub = 2131822456;
        public static final int setting_wifi_setting_label = 2131822457;
        public static final int settings_gateway_copied_successfully = 2131822458;
        public static final int setup_wifi_prepare_tips = 2131822459;
        public static final int share_by_account_desc_tips = 2131822464;
        public static final int share_by_account_enter_email_account_label = 2131822465;
        public static final int share_by_account_tips = 2131822466;
        public static final int share_by_other_label = 2131822467;
        public static final int share_by_other_people_label = 2131822468;
        public static final int share_by_qrcode_desc_tips_pro = 2131822469;
        public static final int share_by_qrcode_invalid_to_refresh = 2131822470;
        public static final int share_by_qrcode_tips = 2131822471;
        public static final int share_by_qrcode_title_tips = 2131822472;
        public static final int share_cancel_authorize_btn = 2131822473;
        public static final int share_cancel_authorize_success = 2131822474;
        public static final int share_cancel_authorize_tips = 2131822475;
        public static final int share_cancel_authorize_title = 2131822476;
        public static final int share_cant_find_userinfo_tips = 2131822477;
        public static final int share_cant_share_self_tips = 2131822478;
        public static final int share_default_people_label = 2131822479;
        public static final int share_device = 2131822480;
        public static final int share_device_success_tips = 2131822481;
        public static final int share_device_tips = 2131822482;
        public static final int share_exit_authorize_btn = 2131822483;
        public static final int share_has_shared_peoples_label = 2131822484;
        public static final int share_has_shared_tips = 2131822485;
        public static final int share_invite_people_btn = 2131822486;
        public static final int share_not_shared_tips = 2131822487;
        public static final int share_one_key_emptying_btn = 2131822488;
        public static final int share_or_transfer = 2131822489;
        public static final int share_people_nickname_tips = 2131822490;
        public static final int share_recently_shared_tips = 2131822491;
        public static final int share_select_options_title = 2131822492;
        public static final int share_title = 2131822493;
        public static final int share_to_family_label = 2131822494;
        public static final int short_videos_title = 2131822498;
        public static final int show_public_account = 2131822499;
        public static final int sign_to_agree = 2131822500;
        public static final int signal_not_support_warn = 2131822501;
        public static final int signal_strength = 2131822502;
        public static final int signal_type = 2131822503;
        public static final int silence_the_alarm = 2131822504;
        public static final int similarity = 2131822505;
        public static final int smart_doorbell = 2131822507;
        public static final int smart_home = 2131822508;
        public static final int smoke_alarm = 2131822509;
        public static final int smoke_alarm_title = 2131822510;
        public static final int someone_ringing_doorbell_answer = 2131822738;
        public static final int sos = 2131822739;
        public static final int sound_acquisition = 2131822740;
        public static final int span = 2131822741;
        public static final int speed_playback_common_label = 2131822743;
        public static final int speed_playback_smart_label = 2131822746;
        public static final int squirrel_away = 2131822749;
        public static final int squirrel_coming = 2131822750;
        public static final int squirrel_detected_please_check_soon = 2131822751;
        public static final int squirrel_detection = 2131822752;
        public static final int squirrel_detection_tips = 2131822753;
        public static final int squirrel_drive = 2131822754;
        public static final int start_alarm = 2131822951;
        public static final int status_label = 2131822954;
        public static final int status_light_switch_label = 2131822955;
        public static final int stay_alarm = 2131822956;
        public static final int stay_reminder = 2131822957;
        public static final int staying_alarm = 2131822958;
        public static final int staying_alarm_tips = 2131822959;
        public static final int stays_longer_alert_decribe = 2131822960;
        public static final int streamer_qulity_label_hd = 2131822961;
        public static final int streamer_qulity_label_vga = 2131822962;
        public static final int strobe_label = 2131822963;
        public static final int strobe_siren_label = 2131822964;
        public static final int subscribe_advantage = 2131822965;
        public static final int subscribe_advantage_tips = 2131822966;
        public static final int subscribe_advantage_tips1 = 2131822967;
        public static final int success = 2131822971;
        public static final int summary_cell_channel = 2131822972;
        public static final int summary_keep_same_network = 2131822973;
        public static final int summary_selecting_channel = 2131822974;
        public static final int sure_delete_this_mode = 2131822976;
        public static final int suspension_window_content = 2131822977;
        public static final int suspension_window_permission = 2131822978;
        public static final int switch_components = 2131822979;
        public static final int switch_device = 2131822980;
        public static final int switch_network = 2131822981;
        public static final int switch_off_label = 2131822982;
        public static final int switch_on_label = 2131822983;
        public static final int switch_scene_operate_dac_failed_title = 2131822984;
        public static final int switch_time_zone_waring = 2131822985;
        public static final int switch_wifi_mode_confirm = 2131822986;
        public static final int system_notice_label = 2131822988;
        public static final int system_notification_allowed = 2131822989;
        public static final int tabbar_deviceList_tips = 2131822990;
        public static final int tabbar_intelligent_service = 2131822992;
        public static final int tabbar_me_label = 2131822993;
        public static final int tabbar_message_tips = 2131822994;
        public static final int tabbar_preset_tips = 2131822995;
        public static final int tabbar_store_how_to = 2131822996;
        public static final int tabbar_store_personal_tips = 2131822997;
        public static final int tabbar_store_tips = 2131822998;
        public static final int tabbar_store_title = 2131822999;
        public static final int talk_volume_label = 2131823000;
        public static final int task_conflict_toast = 2131823002;
        public static final int task_photo_interval_unit = 2131823003;
        public static final int temperature_humidity = 2131823017;
        public static final int temperature_text = 2131823018;
        public static final int text_add_subdevice_a = 2131823019;
        public static final int text_add_subdevice_b = 2131823020;
        public static final int text_allowed_notifications = 2131823021;
        public static final int text_check_network_a = 2131823022;
        public static final int text_check_network_b = 2131823023;
        public static final int text_check_network_c = 2131823024;
        public static final int text_device_offline_operation_failed = 2131823025;
        public static final int text_has_account1 = 2131823026;
        public static final int text_has_account2 = 2131823027;
        public static final int text_no_space = 2131823028;
        public static final int text_no_ubdevice = 2131823029;
        public static final int text_res_no_subdevice = 2131823030;
        public static final int text_search_return = 2131823031;
        public static final int text_status_no_video = 2131823032;
        public static final int text_username_pwd_req = 2131823033;
        public static final int text_wrap_add_failed_again = 2131823034;
        public static final int tfcard_formating_tips = 2131823035;
        public static final int tfcard_identification_not_supported_tips = 2131823036;
        public static final int tfcard_unavailable_tips = 2131823037;
        public static final int threed_not_supported_zoom = 2131823038;
        public static final int threed_position_desc = 2131823039;
        public static final int threed_position_title = 2131823040;
        public static final int threed_positioning_tips = 2131823041;
        public static final int threed_positioning_title = 2131823042;
        public static final int time_conflict_reset_toast = 2131823044;
        public static final int time_exceeded_decribe = 2131823045;
        public static final int time_hours = 2131823046;
        public static final int time_picker_controller_start_time_label = 2131823047;
        public static final int time_picker_controller_stop_time_label = 2131823048;
        public static final int time_zone_automatically_sync_time_cell = 2131823050;
        public static final int time_zone_date_label = 2131823051;
        public static final int time_zone_label = 2131823052;
        public static final int time_zone_select_label = 2131823053;
        public static final int time_zone_time_label = 2131823054;
        public static final int timing_capture_settings = 2131823056;
        public static final int title_btn_text_multiple_playback = 2131823081;
        public static final int title_btn_text_multiple_preview = 2131823082;
        public static final int title_cell_channel_configuration = 2131823083;
        public static final int title_cell_local_storage = 2131823084;
        public static final int title_device_name_smart = 2131823085;
        public static final int title_store_information = 2131823086;
        public static final int to_bind = 2131823087;
        public static final int toast_Unable_switch_channels_allocated = 2131823088;
        public static final int toast_copy = 2131823089;
        public static final int toast_light_off = 2131823090;
        public static final int toast_light_on = 2131823091;
        public static final int toast_no_device = 2131823092;
        public static final int toast_no_ft = 2131823093;
        public static final int toast_space_not_enough = 2131823094;
        public static final int toast_switch_channel = 2131823095;
        public static final int transfer_device = 2131823104;
        public static final int transfer_device_tips = 2131823105;
        public static final int turn_off_stauts = 2131823263;
        public static final int ultra_save_energy_label = 2131823272;
        public static final int unable_to_intercom = 2131823273;
        public static final int uncle_sound = 2131823274;
        public static final int under_loading = 2131823275;
        public static final int unimited_label = 2131823278;
        public static final int unit_day = 2131823279;
        public static final int unknown_label = 2131823280;
        public static final int unlimited_storage_space = 2131823281;
        public static final int update_log = 2131823282;
        public static final int update_now = 2131823283;
        public static final int upgrade_body = 2131823284;
        public static final int upgrade_firmware = 2131823285;
        public static final int upgrade_firmware_btn = 2131823286;
        public static final int upgrade_firmware_cant_exit_tips = 2131823287;
        public static final int upgrade_firmware_failed_tips = 2131823288;
        public static final int upgrade_firmware_success_btn = 2131823289;
        public static final int upgrade_firmware_success_tips = 2131823290;
        public static final int upgrade_firmware_tips1 = 2131823291;
        public static final int upgrade_firmware_tips2 = 2131823292;
        public static final int upgrade_firmware_title = 2131823293;
        public static final int upgrade_label = 2131823294;
        public static final int upgrade_need_sd_when_not_same_lan_label = 2131823295;
        public static final int upgrade_no_new_firmware_tips = 2131823296;
        public static final int upgrade_no_sd_label = 2131823297;
        public static final int upgrade_old_device_title = 2131823298;
        public static final int upgrade_recheck_sd_btn = 2131823299;
        public static final int upgrade_recover_device_tips = 2131823300;
        public static final int upgrade_send_firmware_tips = 2131823301;
        public static final int upgrade_send_firmware_warnning_tips = 2131823302;
        public static final int upgrade_title = 2131823303;
        public static final int upload_failed_alert = 2131823304;
        public static final int upload_files_tittle = 2131823305;
        public static final int useimg_package = 2131823306;
        public static final int user_photo = 2131823309;
        public static final int userinfo__bind_phone_button_ok = 2131823310;
        public static final int vehicle_detection = 2131823311;
        public static final int video_cagetory_alarm_recordings = 2131823313;
        public static final int video_cagetory_detail_info = 2131823314;
        public static final int video_cagetory_local_recordings = 2131823315;
        public static final int video_cagetory_timed_recordings = 2131823316;
        public static final int video_double_mode = 2131823317;
        public static final int video_immersion_mode = 2131823318;
        public static final int video_list_controller_delete_all_btn = 2131823319;
        public static final int video_list_video_time_duration_label = 2131823320;
        public static final int video_list_video_time_duration_label_sec = 2131823321;
        public static final int video_single_mode = 2131823323;
        public static final int view_at_any_time = 2131823324;
        public static final int view_video = 2131823325;
        public static final int voice_calls = 2131823326;
        public static final int voice_stop = 2131823327;
        public static final int waking_up_the_device = 2131823328;
        public static final int waking_up_the_device_fail = 2131823329;
        public static final int warm = 2131823330;
        public static final int warning = 2131823331;
        public static final int warning_hold_to_talk_period_too_short = 2131823332;
        public static final int warnning_ap_device_cant_operation = 2131823334;
        public static final int warnning_be_sure_to_del_device = 2131823335;
        public static final int warnning_camera_init_fail = 2131823336;
        public static final int warnning_delete_all_pic_file = 2131823337;
        public static final int warnning_delete_all_video_file = 2131823338;
        public static final int warnning_delete_fail = 2131823339;
        public static final int warnning_delete_pic_file = 2131823340;
        public static final int warnning_delete_success = 2131823341;
        public static final int warnning_delete_video_file = 2131823342;
        public static final int warnning_email_address_validation = 2131823343;
        public static final int warnning_login_failed_msg = 2131823344;
        public static final int warnning_member_sessionid_invalid_pro = 2131823345;
        public static final int warnning_no_internet_connection = 2131823346;
        public static final int warnning_no_picture_clips = 2131823347;
        public static final int warnning_no_video_clips = 2131823348;
        public static final int warnning_prompt_delete_server = 2131823349;
        public static final int warnning_register_failed_msg = 2131823350;
        public static final int warnning_request_failed = 2131823351;
        public static final int warnning_request_time_out = 2131823352;
        public static final int warnning_save_movie_failed = 2131823353;
        public static final int warnning_save_photo_failed = 2131823354;
        public static final int warnning_save_successfully = 2131823355;
        public static final int warnning_scan_common_camera_not_open_alert = 2131823356;
        public static final int warnning_scan_privacy_camera_not_open_alert = 2131823357;
        public static final int warnning_sd_card_format_failed = 2131823358;
        public static final int warnning_sd_card_not_found = 2131823359;
        public static final int warnning_select_time_zone_alert = 2131823360;
        public static final int warnning_shared_device_cant_operation = 2131823361;
        public static final int warnning_stop_recording_before_change_quality = 2131823362;
        public static final int warnning_streamer_offline = 2131823363;
        public static final int warnning_wrong_password_tips = 2131823364;
        public static final int water = 2131823365;
        public static final int water_alarm = 2131823366;
        public static final int weak_notice_watch_video_tips = 2131823367;
        public static final int wechat = 2131823369;
        public static final int wechat_notice = 2131823370;
        public static final int wechat_notice_tips = 2131823371;
        public static final int welcome = 2131823373;
        public static final int welcome_smart_devices = 2131823374;
        public static final int welcome_tips = 2131823375;
        public static final int welcome_title = 2131823376;
        public static final int white_light_setting_title = 2131823378;
        public static final int wide_dynamic_range = 2131823379;
        public static final int wide_dynamic_range_tips = 2131823380;
        public static final int wifi_connected_field_name = 2131823381;
        public static final int wifi_set_controller_pswd_placeholer = 2131823382;
        public static final int windows_confrim_login_tips = 2131823392;
        public static final int windows_login_label = 2131823393;
        public static final int women_sound = 2131823394;
        public static final int wrap_text_no_storage_playback = 2131823395;
        public static final int wrap_text_storage_removed_no_playback = 2131823396;
        public static final int wrap_title_allow_notifications = 2131823397;
        public static final int wrap_title_assign_channel = 2131823398;
        public static final int wrap_title_delete_device = 2131823399;
        public static final int wrap_title_how_delete = 2131823400;
        public static final int wrap_title_nvr = 2131823401;
        public static final int wrap_title_nvr_offline = 2131823402;
        public static final int wrap_title_select_playback = 2131823403;
        public static final int wrap_title_username_pwd_enter = 2131823404;
        public static final int write_permissions_text = 2131823405;
        public static final int wxclient_is_not_installed_tips = 2131823406;
        public static final int x86_not_support = 2131823407;
        public static final int yes = 2131823413;
        public static final int yes_label = 2131823414;
        public static final int your_device_request_speak = 2131823415;
        public static final int zone_exit_prompt = 2131823416;

        private string() {
        }
    }

    public static final class style {
        public static final int PopupWindowAnimStyle = 2131886432;

        private style() {
        }
    }
}
