package com.calritra.main;

public final class R {
	public static final class anim {
		public static final int fade = 0x7f040000;
		public static final int fragment_in = 0x7f040001;
		public static final int fragment_out = 0x7f040002;
		public static final int hold = 0x7f040003;
		public static final int loading = 0x7f040004;
		public static final int popup_in = 0x7f040005;
		public static final int popup_out = 0x7f040006;
		public static final int push_left_in = 0x7f040007;
		public static final int push_left_out = 0x7f040008;
		public static final int push_right_in = 0x7f040009;
		public static final int push_right_out = 0x7f04000a;
		public static final int zoom_enter = 0x7f04000b;
		public static final int zoom_exit = 0x7f04000c;
	}
	public static final class attr {
		//titleView
		public static final int middle = 0x7f010000;
		public static final int right = 0x7f010001;
		
		//NoDataView 
		public static final int exampleString = 0x7f010002;
		public static final int exampleDimension = 0x7f010003;
		public static final int exampleColor = 0x7f010004;
		public static final int exampleDrawable = 0x7f010005;
	}

	public static final class color {
		public static final int TextColorBlack = 0x7f070000;
		public static final int TextColorWhite = 0x7f070001;
		public static final int TextColorGray = 0x7f070002;
		public static final int ToastBgColor = 0x7f070003;
		
		public static final int btnColor = 0x7f070004;
		public static final int textColorforItemTitle = 0x7f070005;
		public static final int secondbtntextColor = 0x7f070006;
		public static final int textColorforCheckBox = 0x7f070007;
		public static final int bgColor = 0x7f070008;
		
		//下载按钮
		public static final int downLoadTextNomal = 0x7f070009;
		public static final int downLoadTextPressed = 0x7f07000a;
		public static final int downLoadBackNomal = 0x7f07000b;
		public static final int downLoadBackFocus = 0x7f07000c;
		public static final int downLoadBackPressed = 0x7f07000d;
		
		public static final int dialog_tiltle_blue = 0x7f07000e;
		
		//微博
		public static final int com_sina_weibo_sdk_blue = 0x7f07000f;
		public static final int com_sina_weibo_sdk_loginview_text_color = 0x7f070010;
		public static final int white = 0x7f070011;
		
		public static final int textColor1 = 0x7f070012;
		public static final int textColor2 = 0x7f070013;
		public static final int textColor3 = 0x7f070014;
		public static final int textColor4 = 0x7f070015;
		public static final int textColor5 = 0x7f070016;
		public static final int textColor6 = 0x7f070017;
		public static final int textColor7 = 0x7f070018;
		public static final int textColor8 = 0x7f070019;
		public static final int textColor9 = 0x7f07001a;
		public static final int textColor10 = 0x7f07001b;
		public static final int textColor11 = 0x7f07001c;
		public static final int textColor12 = 0x7f07001d;
		public static final int textColor13 = 0x7f07001e;
		public static final int textColor14 = 0x7f07001f;
		
		//背景
		public static final int background1 = 0x7f070020;
		public static final int background2 = 0x7f070021;
		public static final int background3 = 0x7f070022;
		public static final int background4 = 0x7f070023;
		public static final int background5 = 0x7f070024;
		public static final int background6 = 0x7f070025;
		
		//线条色
		public static final int lineColor1 = 0x7f070026;
		public static final int lineColor2 = 0x7f070027;
		public static final int lineColor3 = 0x7f070028;
		
		//按键
		public static final int buttonColor1 = 0x7f070029;
		public static final int buttonColor2 = 0x7f07002a;
		public static final int buttonColor3 = 0x7f07002b;
		
		//其他颜色
		public static final int navpage= 0x7f07002c;
		public static final int body_text_1= 0x7f07002d;
		public static final int body_text_2= 0x7f07002e;
		public static final int body_text_disabled = 0x7f07002f;
		
		
		public static final int accent_1 = 0x7f070032;
		public static final int background_1 = 0x7f070034;
		public static final int block_column_1 = 0x7f070037;
		public static final int block_column_2= 0x7f070038;
		public static final int block_column_3= 0x7f070039;
		public static final int whats_on_separator = 0x7f070035;
		public static final int hyperlink = 0x7f070033;
		public static final int body_text_1_inverse= 0x7f070030;
		public static final int body_text_2_inverse= 0x7f070031;
		public static final int all_track_color= 0x7f070036;
	}

	public static final class dimen {
		public static final int activity_horizontal_margin = 0x7f0a0000;
		public static final int activity_vertical_margin = 0x7f0a0001;
		
		public static final int spacing = 0x7f0a000d;
		public static final int itemHight = 0x7f0a000f;
		public static final int sortHight = 0x7f0a000e;
		public static final int cell_width = 0x7f0a000a;
		public static final int cell_height = 0x7f0a0009; 
		public static final int calendar_date_textSize = 0x7f0a000b;
		public static final int calendar_month_textSize = 0x7f0a000c;
		
		//登录按钮
		public static final int com_sina_weibo_sdk_loginview_text_size = 0x7f0a0002;
		public static final int com_sina_weibo_sdk_loginview_padding = 0x7f0a0003;
		public static final int com_sina_weibo_sdk_loginview_padding_left = 0x7f0a0004;
		public static final int com_sina_weibo_sdk_loginview_padding_right = 0x7f0a0005;
		public static final int com_sina_weibo_sdk_loginview_padding_top = 0x7f0a0006;
		public static final int com_sina_weibo_sdk_loginview_padding_bottom = 0x7f0a0007;
		public static final int com_sina_weibo_sdk_loginview_compound_drawable_padding = 0x7f0a0008;
		public static final int dialogTitle = 0x7f0a0010;
		
		public static final int padding_3 = 0x7f0a001d;
		public static final int padding_6 = 0x7f0a001c;
		public static final int padding_9 = 0x7f0a001b;
		public static final int padding_7 = 0x7f0a001a;
		public static final int padding_10 = 0x7f0a0013;
		public static final int padding_11 = 0x7f0a0014;
		public static final int padding_12 = 0x7f0a0015;
		public static final int padding_13 = 0x7f0a0016;
		public static final int padding_15 = 0x7f0a0012;
		public static final int padding_16 = 0x7f0a0011;
		public static final int padding_17 = 0x7f0a001e;
		public static final int padding_19 = 0x7f0a0017;
		public static final int padding_20 = 0x7f0a0018;
		public static final int padding_23 = 0x7f0a0019;
		
		public static final int margin_3 = 0x7f0a0051;
		public static final int margin_4 = 0x7f0a0050;
		public static final int margin_5 = 0x7f0a004f;
		public static final int margin_6 = 0x7f0a004e;
		public static final int margin_7 = 0x7f0a004d;
		public static final int margin_8 = 0x7f0a0043;		
		public static final int margin_9 = 0x7f0a004c;		
		public static final int margin_10 = 0x7f0a0044;
		public static final int margin_11 = 0x7f0a0048;
		public static final int margin_12 = 0x7f0a004b;
		public static final int margin_13 = 0x7f0a004a;
		public static final int margin_14 = 0x7f0a0049;
		public static final int margin_15 = 0x7f0a0045;
		public static final int margin_17 = 0x7f0a0042;
		public static final int margin_18 = 0x7f0a0047;
		public static final int margin_19 = 0x7f0a0046;
		public static final int margin_20 = 0x7f0a0041;
		public static final int margin_22 = 0x7f0a0040;
		public static final int margin_24 = 0x7f0a003f;
		public static final int margin_26 = 0x7f0a003c;
		public static final int margin_27 = 0x7f0a003e;
		public static final int margin_29 = 0x7f0a003d;
		public static final int margin_30 = 0x7f0a003b;
		public static final int margin_35 = 0x7f0a003a;
		public static final int margin_37 = 0x7f0a0039;
		public static final int margin_40 = 0x7f0a0037;
		public static final int margin_43 = 0x7f0a0036;
		public static final int margin_44 = 0x7f0a0035;
		public static final int margin_50 = 0x7f0a0034;
		public static final int margin_53 = 0x7f0a0033;
		public static final int margin_57 = 0x7f0a0032;
		public static final int margin_59 = 0x7f0a0031;
		public static final int margin_60 = 0x7f0a0038;
		public static final int margin_61 = 0x7f0a0030;
		public static final int margin_65 = 0x7f0a002f;
		public static final int margin_70 = 0x7f0a002e;
		public static final int margin_72 = 0x7f0a002d;
		public static final int margin_75 = 0x7f0a002c;
		public static final int margin_80 = 0x7f0a002b;
		public static final int margin_85 = 0x7f0a002a;
		public static final int margin_95 = 0x7f0a0029;
		public static final int margin_100 = 0x7f0a0028;
		public static final int margin_111 = 0x7f0a0027;
		public static final int margin_118 = 0x7f0a0026;
		public static final int margin_124 = 0x7f0a0025;
		public static final int margin_135 = 0x7f0a0024;
		public static final int margin_165 = 0x7f0a0023;
		public static final int margin_200 = 0x7f0a0022;
		public static final int margin_220 = 0x7f0a0021;
		public static final int margin_240 = 0x7f0a0020;
		public static final int margin_339 = 0x7f0a001f;
		
		
		public static final int textSize_10 = 0x7f0a009c;		
		public static final int textSize_12 = 0x7f0a009b;		
		public static final int textSize_13 = 0x7f0a009a;		
		public static final int textSize_14 = 0x7f0a0099;		
		public static final int textSize_15 = 0x7f0a0098;		
		public static final int textSize_16 = 0x7f0a0097;
		public static final int textSize_17 = 0x7f0a0096;
		public static final int textSize_18 = 0x7f0a0095;
		public static final int textSize_20 = 0x7f0a0094;
		public static final int textSize_21 = 0x7f0a0093;
		public static final int textSize_22 = 0x7f0a0092;
		public static final int textSize_25 = 0x7f0a0091;
		public static final int textSize_28 = 0x7f0a0090;
		public static final int textSize_30 = 0x7f0a008f;
		public static final int textSize_33 = 0x7f0a008e;
		
		public static final int titleHeight = 0x7f0a009d;
		
		public static final int width_screen = 0x7f0a0052;
		public static final int width_342 = 0x7f0a0053;
		public static final int width_330 = 0x7f0a0054;
		public static final int width_300 = 0x7f0a0055;
		public static final int width_251 = 0x7f0a0056;
		public static final int width_239 = 0x7f0a0057;
		public static final int width_171 = 0x7f0a0058;
		public static final int width_165 = 0x7f0a0059;
		public static final int width_162 = 0x7f0a005c;
		public static final int width_150 = 0x7f0a005d;
		public static final int width_115 = 0x7f0a005a;
		public static final int width_110 = 0x7f0a005b;
		public static final int width_100 = 0x7f0a0062;
		public static final int width_120 = 0x7f0a0068;
		public static final int width_128 = 0x7f0a0067;
		
		public static final int width_35 = 0x7f0a0061;
		public static final int width_70 = 0x7f0a0060;
		public static final int width_85 = 0x7f0a005e;
		public static final int width_117 = 0x7f0a005f;
		public static final int width_119 = 0x7f0a0069;
		public static final int width_142 = 0x7f0a0066;
		public static final int width_148 = 0x7f0a0065;
		public static final int width_213 = 0x7f0a0064;
		public static final int width_220 = 0x7f0a0063;
		
		public static final int width_45 = 0x7f0a0070;
		public static final int width_47 = 0x7f0a006f;
		public static final int width_58 = 0x7f0a006e;
		public static final int width_73 = 0x7f0a006d;
		public static final int width_78 = 0x7f0a006c;
		public static final int width_91 = 0x7f0a006b;
		public static final int width_93 = 0x7f0a006a;
		
		public static final int height_403 = 0x7f0a0071;
		public static final int height_221 = 0x7f0a0072;
		public static final int height_185 = 0x7f0a0073;
		public static final int height_170 = 0x7f0a0074;
		public static final int height_210 = 0x7f0a0075;
		public static final int height_89 = 0x7f0a0076;
		public static final int height_93 = 0x7f0a0077;
		public static final int height_79 = 0x7f0a0078;
		public static final int height_73 = 0x7f0a0079;
		public static final int height_72 = 0x7f0a007a;
		public static final int height_41 = 0x7f0a007b;
		public static final int height_40 = 0x7f0a007c;
		public static final int height_55 = 0x7f0a007d;
		public static final int height_51 = 0x7f0a007e;
		public static final int height_35 = 0x7f0a007f;
		public static final int height_20 = 0x7f0a0087;
		public static final int height_53 = 0x7f0a0080;
		public static final int height_45 = 0x7f0a0083;
		public static final int height_46 = 0x7f0a0082;
		public static final int height_47 = 0x7f0a0081;
		public static final int height_56 = 0x7f0a0084;
		public static final int height_59 = 0x7f0a0085;
		public static final int height_25 = 0x7f0a0088;
		public static final int height_44 = 0x7f0a0086;
		public static final int height_27 = 0x7f0a0089;
		public static final int height_29 = 0x7f0a008a;
		public static final int height_30 = 0x7f0a008b;
		public static final int height_31 = 0x7f0a008c;
		public static final int height_5 = 0x7f0a008d;
		public static final int click_560 = 0x7f0a009e;
		public static final int click_960 = 0x7f0a00a8;
		public static final int click_330 = 0x7f0a00a2;
		public static final int click_390 = 0x7f0a00a1;
		public static final int click_490 = 0x7f0a00a0;
		public static final int click_150 = 0x7f0a009f;
		public static final int click_1060 = 0x7f0a00a3;
		public static final int click_1180 = 0x7f0a00a4;
		public static final int click_60 = 0x7f0a00a5;
		public static final int click_120 = 0x7f0a00a6;
		public static final int click_750 = 0x7f0a00a7;
		public static final int click_550 = 0x7f0a00a9;
		public static final int click_660 = 0x7f0a00aa;
		public static final int click_650 = 0x7f0a00ab;
	}

	public static final class drawable {
		public static final int button = 0x7f020005;
		public static final int button_box = 0x7f020006;
		public static final int click_on_the_button_box_state = 0x7f020007;
		public static final int click_to_state = 0x7f020008;
		public static final int collection = 0x7f020009;
		public static final int com_sina_weibo_sdk_button_blue = 0x7f02000a;
		public static final int com_sina_weibo_sdk_button_grey = 0x7f02000b;
		public static final int com_sina_weibo_sdk_login_button_with_account_text = 0x7f02000c;
		public static final int com_sina_weibo_sdk_login_button_with_frame_logo = 0x7f02000d;
		public static final int com_sina_weibo_sdk_login_button_with_original_logo = 0x7f02000e;
		public static final int comments_tips = 0x7f02000f;
		public static final int dialog_bg_click = 0x7f020011;
		public static final int dialog_bg_normal = 0x7f020012;
		public static final int dialog_button_colorlist = 0x7f020013;
		public static final int dialog_button_submit = 0x7f020014;
		public static final int dialog_cut_line = 0x7f020015;
		public static final int dialog_split_h = 0x7f020016;
		public static final int dialog_split_v = 0x7f020017;
		public static final int empty_button = 0x7f02001a;
		public static final int favorite_tips = 0x7f02001b;
		public static final int home = 0x7f02001d;
		public static final int ic_com_sina_weibo_sdk_button_blue_focused = 0x7f02001e;
		public static final int ic_com_sina_weibo_sdk_button_blue_normal = 0x7f02001f;
		public static final int ic_com_sina_weibo_sdk_button_blue_pressed = 0x7f020020;
		public static final int ic_com_sina_weibo_sdk_button_grey_focused = 0x7f020021;
		public static final int ic_com_sina_weibo_sdk_button_grey_normal = 0x7f020022;
		public static final int ic_com_sina_weibo_sdk_button_grey_pressed = 0x7f020023;
		public static final int ic_com_sina_weibo_sdk_login_button_with_frame_logo_focused = 0x7f020024;
		public static final int ic_com_sina_weibo_sdk_login_button_with_frame_logo_normal = 0x7f020025;
		public static final int ic_com_sina_weibo_sdk_login_button_with_frame_logo_pressed = 0x7f020026;
		public static final int ic_com_sina_weibo_sdk_login_with_account_text_focused = 0x7f020027;
		public static final int ic_com_sina_weibo_sdk_login_with_account_text_normal = 0x7f020028;
		public static final int ic_com_sina_weibo_sdk_login_with_account_text_pressed = 0x7f020029;
		public static final int ic_com_sina_weibo_sdk_login_with_text = 0x7f02002a;
		public static final int ic_com_sina_weibo_sdk_logo = 0x7f02002b;
		public static final int ic_launcher = 0x7f02002d;
		public static final int icon_1 = 0x7f02002f;
		public static final int icon_1_payment = 0x7f020031;
		public static final int icon_2 = 0x7f020032;
		public static final int icon_res_download_moments = 0x7f020034;
		public static final int information = 0x7f020035;
		public static final int information_not_registered = 0x7f020036;
		public static final int input = 0x7f020037;
		public static final int inputbox = 0x7f020038;
		public static final int loadingpage = 0x7f02003a;
		public static final int ok_button = 0x7f020048;
		public static final int payment_icon_2 = 0x7f02004d;
		public static final int refresh_button = 0x7f020053;
		public static final int slash = 0x7f020057;
		public static final int ok = 0x7f020047;
		public static final int red_collection = 0x7f020051;
		public static final int umeng_common_gradient_orange = 0x7f020068;
		public static final int umeng_common_gradient_red = 0x7f020069;
		public static final int umeng_update_btn_check_off_pressed_holo_light = 0x7f02006c;
		public static final int umeng_common_gradient_green = 0x7f020067;
		public static final int umeng_update_btn_check_on_focused_holo_light = 0x7f02006d;
		public static final int umeng_update_btn_check_off_focused_holo_light = 0x7f02006a;
		public static final int umeng_update_btn_check_on_holo_light = 0x7f02006e;
		public static final int umeng_update_button_cancel_bg_normal = 0x7f020071;
		public static final int umeng_update_close_bg_normal = 0x7f02007a;
		public static final int umeng_update_button_ok_bg_selector = 0x7f020078;
		public static final int umeng_update_dialog_bg = 0x7f02007c;
		public static final int umeng_update_btn_check_off_holo_light = 0x7f02006b;
		public static final int umeng_update_button_cancel_bg_tap = 0x7f020073;
		public static final int umeng_update_btn_check_on_pressed_holo_light = 0x7f02006f;
		public static final int umeng_update_wifi_disable = 0x7f02007e;
		public static final int umeng_update_button_ok_bg_normal = 0x7f020077;
		public static final int umeng_update_button_cancel_bg_selector = 0x7f020072;
		public static final int umeng_update_button_check_selector = 0x7f020074;
		public static final int umeng_update_title_bg = 0x7f02007d;
		public static final int umeng_update_button_cancel_bg_focused = 0x7f020070;
		public static final int umeng_update_close_bg_tap = 0x7f02007b;
		public static final int umeng_update_button_ok_bg_focused = 0x7f020076;
		public static final int umeng_update_button_ok_bg_tap = 0x7f020079;
		public static final int umeng_update_button_close_bg_selector = 0x7f020075;
		public static final int refresh = 0x7f020052;
		public static final int refresh_push = 0x7f020054;
		public static final int plus_button = 0x7f02004f;
		public static final int minus_button = 0x7f02003c;
		public static final int settings_button = 0x7f020055;
		public static final int picturesdeepen = 0x7f02004e;
		public static final int ic_drawer = 0x7f02002c;
		public static final int drawer_shadow = 0x7f020019;
		public static final int ab_solid_example = 0x7f020001;
		public static final int ic_share_music_thumb = 0x7f02002e;
		public static final int page1 = 0x7f020049;
		public static final int page2 = 0x7f02004a;
		public static final int page3 = 0x7f02004b;
		public static final int icon_72x72 = 0x7f020033;
		public static final int icon_114x114 = 0x7f020030;
		public static final int the_register_button = 0x7f020060;
		public static final int popup_bg = 0x7f020050;
		public static final int time_frame = 0x7f020061;
		public static final int nullbackground = 0x7f020045;
		public static final int nullimg = 0x7f020046;
		public static final int nonedata = 0x7f020043;
		public static final int no_dialog_box = 0x7f020042;
		public static final int large_gray_bar = 0x7f020039;
		public static final int small_gray_bar = 0x7f020058;
		public static final int white_spots = 0x7f020080;
		public static final int titleicon = 0x7f020065;
		public static final int title_bar = 0x7f020064;
		public static final int title = 0x7f020062;
		public static final int navigation_buttons = 0x7f02003f;
		public static final int transparent_plate = 0x7f020066;
		public static final int digital_frame = 0x7f020018;
		public static final int wechatshare = 0x7f02007f;
		public static final int share = 0x7f020056;
		public static final int paybtn_bg = 0x7f02004c;
		public static final int normal_state = 0x7f020044;
		public static final int hollow_point = 0x7f02001c;
		public static final int aircraft = 0x7f020002;
		public static final int the_bottom_button = 0x7f02005b;
		public static final int the_bottom_frame = 0x7f02005c;
		public static final int telephone = 0x7f020059;
		public static final int the_back_button = 0x7f02005a;
		public static final int background = 0x7f020004;
		public static final int the_elephant = 0x7f02005d;
		public static final int news_update = 0x7f020041;
		public static final int news = 0x7f020040;
		public static final int my_order = 0x7f02003e;
		public static final int my_favorites = 0x7f02003d;
		public static final int arrow = 0x7f020003;
		public static final int logo = 0x7f02003b;
		public static final int title_background = 0x7f020063;
		public static final int the_gray_button = 0x7f02005e;
		public static final int a_check_box = 0x7f020000;
		public static final int date_box = 0x7f020010;
		public static final int the_picture = 0x7f02005f;
	}

	public static final class id {
		public static final int action_settings = 0x7f0c00dd;
		public static final int action_edit = 0x7f0c00de;
		
		public static final int btn_refresh = 0x7f0c007d;
		public static final int scrollView = 0x7f0c0007;
		
        public static final int webView = 0x7f0c007b;
        public static final int mainView = 0x7f0c007a;
        public static final int checkLayout = 0x7f0c007e;
        public static final int collectBtn = 0x7f0c00c4;
        public static final int collectChecket = 0x7f0c007f;
		public static final int mycollections_index = 0x7f0c00db;
		public static final int mynews_index = 0x7f0c00dc;
		public static final int myorder_index = 0x7f0c00da;

		public static final int titleview = 0x7f0c0000;
		public static final int registMobileBtn = 0x7f0c0069;
		public static final int registMobileBtn_forget = 0x7f0c0029;
		public static final int mainId = 0x7f0c002b;
		public static final int emailImg = 0x7f0c0004;
		public static final int telephoneImg = 0x7f0c0003;
		public static final int textView2 = 0x7f0c0005;
		public static final int titleView = 0x7f0c0006;
		public static final int imageView1 = 0x7f0c0001;
		public static final int qqLoginLL = 0x7f0c0033;
		public static final int weiboLoginLL = 0x7f0c0035;
		public static final int imageView3 = 0x7f0c0034;
		public static final int textView3 = 0x7f0c0037;
		public static final int imageView4 = 0x7f0c0036;
		public static final int weiboBtn = 0x7f0c0078;
		
		public static final int mainId_forget = 0x7f0c0022;
		public static final int loginNameTV = 0x7f0c0023;
		public static final int registmobileET_forget = 0x7f0c0024;
		public static final int checkNumET_forget = 0x7f0c0027;
		public static final int sendCheckNumBtn_forget = 0x7f0c0028;
		public static final int registPwdET_forget = 0x7f0c0026;
		public static final int feedContentET = 0x7f0c0020;
		public static final int feedbackBtn = 0x7f0c0021;
		public static final int alipayWeb = 0x7f0c001e;
		
		public static final int drawer_layout = 0x7f0c0038;
		public static final int content_frame = 0x7f0c0039;
		public static final int drawPanel = 0x7f0c003a;
		public static final int mainscrollView1 = 0x7f0c003b;
		public static final int textView1 = 0x7f0c0002;
		
        public static final int dialog_button_group = 0x7f0c008e;
		public static final int left_button = 0x7f0c008f;
		public static final int dialog_split_v = 0x7f0c0090;
		public static final int right_button = 0x7f0c0091;
		
		public static final int loginNameET = 0x7f0c002c;
		public static final int loginPwdET = 0x7f0c002e;
		public static final int forgetPwdTV = 0x7f0c0032;
		public static final int checkBox_login = 0x7f0c0031;
		public static final int loginBtn = 0x7f0c002f;
		public static final int qqLoginBtn = 0x7f0c00a2;
		
		public static final int loginPwdTV = 0x7f0c002d;
		public static final int comfirmPwdET = 0x7f0c0066;
		public static final int comfirmPwdTV = 0x7f0c0065;
		public static final int registPwdTV = 0x7f0c0025;
		public static final int registPwdET = 0x7f0c0064;
		public static final int registmobileET = 0x7f0c0063;
		public static final int checkNumET = 0x7f0c0067;
		public static final int sendCheckNumBtn = 0x7f0c0068;
		public static final int registBtn = 0x7f0c00b9;
		
		public static final int feedback = 0x7f0c0070;
		public static final int normalquestion = 0x7f0c006e;
		public static final int productName1_addOrder = 0x7f0c0009;
		public static final int productName_pay = 0x7f0c003c;
		public static final int productOrder_pay = 0x7f0c003d;
		public static final int minusBtn_adult = 0x7f0c000a;
		public static final int adultNum = 0x7f0c000b;
		public static final int plusBtn_adult = 0x7f0c000c;
		public static final int childLayout = 0x7f0c000d;
		public static final int childNum = 0x7f0c000f;
		public static final int minusBtn_infant = 0x7f0c0011;
		public static final int plusBtn_child = 0x7f0c0010;
		public static final int infantNum = 0x7f0c0012;
		public static final int totalPriceTV = 0x7f0c0014;
		public static final int plusBtn_infant = 0x7f0c0013;
		public static final int adultNumTV_pay = 0x7f0c003e;
		public static final int childLayout_pay = 0x7f0c003f;
		public static final int totalPriceTV_pay = 0x7f0c0043;
		public static final int submitCommentET = 0x7f0c0072;
		public static final int travelerNameET = 0x7f0c0016;
		public static final int travelDateET = 0x7f0c0015;
		public static final int flightNumLayout = 0x7f0c0018;
		public static final int mobileNum_addorder = 0x7f0c001a;
		public static final int mobileTV_pay = 0x7f0c0047;
		public static final int emailTV_pay = 0x7f0c0048;
		
		public static final int orderList = 0x7f0c0097;
		public static final int loadingPage = 0x7f0c00c0;
		
		public static final int orderLayout = 0x7f0c00a5;
		public static final int orderBox = 0x7f0c00a6;
		public static final int orderItemll = 0x7f0c00a8;
		public static final int orderPro_detail = 0x7f0c00ac;
		
		public static final int linearLayout1 = 0x7f0c00b4;
		public static final int indexFarivateTV = 0x7f0c00b5;
		public static final int indexCommentTV = 0x7f0c00b7;
		public static final int indexPriceTV = 0x7f0c00b3;
		public static final int collectionItemll = 0x7f0c0081;
		public static final int collectionList = 0x7f0c0093;
		public static final int commentList = 0x7f0c001f;
		public static final int collectPro_checkImg = 0x7f0c0080;
		public static final int collectPro_Img = 0x7f0c0082;
		public static final int collectPro_name = 0x7f0c0083;
		public static final int collectPro_price = 0x7f0c0084;
		public static final int orderPro_checkImg = 0x7f0c00a7;
		public static final int orderPro_Img = 0x7f0c00a9;
		public static final int orderPro_name = 0x7f0c00aa;
		public static final int orderPro_price = 0x7f0c00ab;
		public static final int collectPro_detail = 0x7f0c0085;
		public static final int questionTV = 0x7f0c00ae;
		public static final int answerTV = 0x7f0c00af;
		
		
        public static final int pay_status_btn = 0x7f0c00ad;  
        public static final int productIMG = 0x7f0c00b0;
        public static final int contentTV = 0x7f0c00b1;
        public static final int productNameTV = 0x7f0c00b2;
        public static final int dialog_divider = 0x7f0c008b;
        public static final int dialog_message = 0x7f0c008c;
        public static final int dialog_title = 0x7f0c008a;
        public static final int editTV = 0x7f0c0089;
        public static final int commentNameTV = 0x7f0c0086;
        public static final int commentContentTV = 0x7f0c0087;
        public static final int commentTimeTV = 0x7f0c0088;
        public static final int noticeTV_detail = 0x7f0c005d;
        public static final int hasCommentLL = 0x7f0c0058;
        public static final int hasNoCommentTV = 0x7f0c0057;
        public static final int commentNumTV_detail = 0x7f0c0056;
        public static final int productNameTV_detail = 0x7f0c0055;
        public static final int userNameTV_detail = 0x7f0c0059;
        public static final int commentContentTV_detail = 0x7f0c005a;
        public static final int travelContent_detail = 0x7f0c005b;
        public static final int textView77 = 0x7f0c005c;
        public static final int priceFrameLL = 0x7f0c005e;
        public static final int productPriceTV_adult_detail = 0x7f0c005f;
        public static final int productPriceTV_child_detail = 0x7f0c0060;
        public static final int bookBtnBtn = 0x7f0c0061;
        public static final int questionList = 0x7f0c0062;
        public static final int logoutBtn = 0x7f0c0098;
        public static final int progressBar1 = 0x7f0c0099;
        public static final int settingBtn_index = 0x7f0c009b;
        public static final int versionTV = 0x7f0c009e;
        public static final int loginLayout = 0x7f0c009d;
        public static final int bt_load = 0x7f0c009a;
        public static final int loginStatus = 0x7f0c009c;
        public static final int image_left = 0x7f0c00d7;
        public static final int image_right = 0x7f0c00d8;
        public static final int homeBtn_index = 0x7f0c00d9;
        
        public static final int guidepager = 0x7f0c002a;
        public static final int testBtn1 = 0x7f0c0077;
        public static final int testBtn = 0x7f0c0076;
        public static final int userName = 0x7f0c0074;
        public static final int imgTest = 0x7f0c0073;
        public static final int exitBtn = 0x7f0c0071;
        public static final int aboutMe = 0x7f0c006f;
        public static final int pushSwitch = 0x7f0c006c;
        public static final int wifiSwitch = 0x7f0c006b;
        public static final int checkVersion = 0x7f0c006a;
        public static final int submitBtn = 0x7f0c0008;
               
        public static final int item_checked_btn = 0x7f0c00bb;            
        public static final int item_title_view = 0x7f0c00ba;
        public static final int item_share_title_view = 0x7f0c00bd;
        public static final int item_share_desc_view = 0x7f0c00be;
        public static final int item_share_url_view = 0x7f0c00bf;
        public static final int backView = 0x7f0c00c1;
        public static final int rightView = 0x7f0c00c3;
        public static final int titleTV = 0x7f0c00c2;
        public static final int shareBtn = 0x7f0c00c5;
        
        public static final int wechatShareLL = 0x7f0c00a0;   
        public static final int wechatShareFLL = 0x7f0c00a1;   
        //更新
    	public static final int umeng_update_id_check = 0x7f0c00d3;
    	public static final int umeng_update_content = 0x7f0c00d2;
    	public static final int umeng_update_id_cancel = 0x7f0c00d5;
    	public static final int umeng_update_id_ok = 0x7f0c00d4;
    	public static final int umeng_common_notification_controller = 0x7f0c00c9;
    	public static final int umeng_common_icon_view = 0x7f0c00c8;
    	public static final int umeng_common_notification = 0x7f0c00cc;
    	public static final int umeng_common_title = 0x7f0c00cd;
    	public static final int umeng_common_rich_notification_continue = 0x7f0c00ca;
    	public static final int umeng_common_rich_notification_cancel = 0x7f0c00cb;
    	public static final int umeng_common_progress_text = 0x7f0c00ce;
    	public static final int umeng_common_progress_bar = 0x7f0c00cf;
    	public static final int umeng_update_wifi_indicator = 0x7f0c00d0;
    	public static final int umeng_update_id_close = 0x7f0c00d1;
    	public static final int umeng_update_id_ignore = 0x7f0c00d6;
    	
		public static final int AlipayTitle = 0x7f0c007c;
		public static final int bookBtn = 0x7f0c0052;
		public static final int childNum_pay = 0x7f0c0040;
		public static final int dateTV_pay = 0x7f0c0044;
		public static final int detailID = 0x7f0c0051;
		public static final int detailMain = 0x7f0c0050;
		public static final int dialog_content_view = 0x7f0c008d;
		public static final int fightNumLayout_Pay = 0x7f0c0045;
		public static final int fightNumTV_pay = 0x7f0c0046;
		public static final int flightDeviderLine = 0x7f0c0017;
		public static final int flightNum_addorder = 0x7f0c0019;
		public static final int imageView2 = 0x7f0c004b;
		public static final int indexCommentBTN = 0x7f0c00b8;
		public static final int indexFarivateBTN = 0x7f0c00b6;
		public static final int indexList = 0x7f0c0092;
		public static final int infantLayout_pay = 0x7f0c0041;
		public static final int infantNum_pay = 0x7f0c0042;
		public static final int item_thumb_image_btn = 0x7f0c00bc;
		public static final int mainLayout_order = 0x7f0c0094;
		public static final int minusBtn_child = 0x7f0c000e;
		public static final int onekeyClean = 0x7f0c006d;
		public static final int password = 0x7f0c0075;
		public static final int payBtn = 0x7f0c0095;
		public static final int productList = 0x7f0c004f;
		public static final int remarkTV_pay = 0x7f0c0049;
		public static final int remark_addorder = 0x7f0c001c;
		public static final int rememberPwdLL = 0x7f0c0030;
		public static final int settingBtn = 0x7f0c00a4;
		public static final int testImg = 0x7f0c0079;
		public static final int titleView1 = 0x7f0c001d;
		public static final int typeIMG = 0x7f0c00c6;
		public static final int typeNameTV = 0x7f0c00c7;
		public static final int unPayBtn = 0x7f0c0096;
		public static final int userEmail_addorder = 0x7f0c001b;
		public static final int viewGroup = 0x7f0c0054;
		public static final int viewpager = 0x7f0c0053;
		public static final int weiboLoginBtn = 0x7f0c00a3;
		public static final int weiboShareLL = 0x7f0c009f;
		public static final int weixinBtn_pay = 0x7f0c004c;
		public static final int weixinPay = 0x7f0c004a;
		public static final int zhifubaoBtn_pay = 0x7f0c004e;
		public static final int zhifubaoPay = 0x7f0c004d;
	}

	public static final class layout {
		public static final int activity_main = 0x7f03000a;
		public static final int titleholder = 0x7f030032;
		public static final int item_dots = 0x7f030023;
		
		public static final int activity_tets = 0x7f030015;
		public static final int activity_feed_back = 0x7f030005;
		public static final int splash = 0x7f030030;
		
		public static final int activity_test = 0x7f030013;
		public static final int type_item_layout = 0x7f030033;
		public static final int no_login = 0x7f030027;
		public static final int yes_login = 0x7f030037;
		public static final int activity_news = 0x7f03000b;
		public static final int fragment_news = 0x7f030021;
		public static final int navlayout = 0x7f030026;
		public static final int activity_loading = 0x7f030009;
		public static final int activity_lgoin = 0x7f030008;
		public static final int title_layout = 0x7f030031;
		public static final int fragment_my_collention = 0x7f03001f;
		public static final int collection_item_layout = 0x7f030019;
		public static final int activity_forget = 0x7f030006;
		public static final int navi_layout = 0x7f030025;
		public static final int recommand_item_layout = 0x7f03002c;
		public static final int quetion_item_layout = 0x7f03002b;
		public static final int activity_regist = 0x7f030010;
		public static final int activity_about = 0x7f030001;
		public static final int activity_submit_comment = 0x7f030012;
		public static final int comment_item_layout = 0x7f03001a;
		public static final int fragment_my_order = 0x7f030020;
		
		public static final int activity_test1 = 0x7f030014;
		public static final int activity_guide = 0x7f030007;
		public static final int sample_no_data_view = 0x7f03002e;
		
		public static final int order_item_layout = 0x7f030029;
		public static final int activity_product_detail = 0x7f03000e;
		public static final int activity_setting = 0x7f030011;

		public static final int fragment_help = 0x7f03001d;
		public static final int fragment_setting = 0x7f030022;
		public static final int nonedata_layout = 0x7f030028;
		public static final int deletebtn_layout = 0x7f03001b;
		
		public static final int moredata = 0x7f030024;
		public static final int activity_pay = 0x7f03000c;
		public static final int fragment_main = 0x7f03001e;
		
		public static final int alipay = 0x7f030016;
		public static final int pay_result = 0x7f03002a;
		public static final int activity_ali_pay_web = 0x7f030003;
		
		public static final int activity_add_order = 0x7f030002;
		public static final int alipay_title = 0x7f030017;
		public static final int calendar_layout = 0x7f030018;
		
		public static final int regist_btn = 0x7f03002d;
		
		public static final int share_item_template = 0x7f03002f;
		public static final int action_bar_title = 0x7f030000;
		public static final int widget = 0x7f030036;
		public static final int umeng_common_download_notification = 0x7f030034;
		
		//更新dialog
		public static final int umeng_update_dialog = 0x7f030035;
		
		public static final int activity_comment_list = 0x7f030004;
		public static final int activity_product = 0x7f03000d;
		public static final int activity_question = 0x7f03000f;
		public static final int dialog_alert = 0x7f03001c;
	}

	public static final class menu {
		public static final int main = 0x7f0b0009;
		public static final int transfer = 0x7f0b0014;
		public static final int test = 0x7f0b0012;
		public static final int type = 0x7f0b0015;
		public static final int news = 0x7f0b000a;
		public static final int loading = 0x7f0b0007;
		public static final int login = 0x7f0b0008;
		public static final int regist = 0x7f0b000e;
		public static final int register_menu = 0x7f0b000f;
		public static final int forget = 0x7f0b0005;
		public static final int ali_pay_web = 0x7f0b0002;
		public static final int add_order = 0x7f0b0001;
		public static final int feed_back = 0x7f0b0004;
		public static final int comment_list = 0x7f0b0003;
		public static final int about = 0x7f0b0000;
		public static final int question = 0x7f0b000d;
		public static final int submit_comment = 0x7f0b0011;
		public static final int tets = 0x7f0b0013;	
		public static final int guide = 0x7f0b0006;		
		public static final int setting = 0x7f0b0010;
		public static final int pay = 0x7f0b000b;
		public static final int product_detail = 0x7f0b000c;
	}

	public static final class raw {
		public static final int page1 = 0x7f060000;
		public static final int page2 = 0x7f060001;
		public static final int page3 = 0x7f060002;
	}

	public static final class string {
		public static final int app_name = 0x7f080010;
		public static final int action_settings = 0x7f080011;
		public static final int hello_world = 0x7f080012;
		public static final int title_activity_test = 0x7f080013;
		public static final int title_activity_main = 0x7f080014;
		public static final int refresh = 0x7f080004;
		public static final int drawer_open = 0x7f080015;  /** 侧边滑动栏 */
		public static final int drawer_close = 0x7f080016;
		public static final int action_websearch = 0x7f080017;
		public static final int hello_blank_fragment = 0x7f08001a;
		public static final int navi_help = 0x7f080019;
		public static final int app_not_available = 0x7f080018;
		public static final int indexTitle = 0x7f08001b;
		public static final int version = 0x7f08001c;
		public static final int indexCollection = 0x7f08001d;
		public static final int indexOrder = 0x7f08001e;
		public static final int setting = 0x7f08001f;
		public static final int title_activity_loading = 0x7f080024;
		public static final int helping = 0x7f080020;
		public static final int QQLogin = 0x7f080021;
		public static final int WeiboLogin = 0x7f080022;
		public static final int MobileLogin = 0x7f080023;
		public static final int myOrder = 0x7f080025;
		public static final int myCollection = 0x7f080026;
		public static final int myNews = 0x7f080027;
		public static final int loginName = 0x7f080029;
		public static final int title_activity_lgoin = 0x7f080028;
		public static final int loginPwd = 0x7f08002a;
		public static final int comfirmPwd = 0x7f08002b;
		public static final int checkNumStr = 0x7f08002c;
		public static final int freesend = 0x7f08002d;
		public static final int loginNameHint = 0x7f08002e;
		public static final int loginPwdHint = 0x7f08002f;
		public static final int loginPwdNewHint = 0x7f080030;
		public static final int registBtnStr = 0x7f080032;
		public static final int loginBtnStr = 0x7f080031;
		public static final int title_activity_tets = 0x7f080036;
		public static final int forgetPwd = 0x7f080034;
		public static final int regist = 0x7f080035;
		public static final int title_activity_type = 0x7f080037;
		public static final int title_activity_product_detail = 0x7f080038;
		public static final int loadingdata = 0x7f080039;
		public static final int book = 0x7f08003a;
		public static final int comment = 0x7f08003b;
		public static final int travelDetail = 0x7f08003c;
		public static final int notice = 0x7f08003d;
		public static final int productDetail = 0x7f08003e;
		public static final int title_activity_add_order = 0x7f080040;
		public static final int payorder = 0x7f080043;
		public static final int orderNumStr = 0x7f080044;
		public static final int submitorder = 0x7f080042;
		public static final int addOrderTitle = 0x7f080041;
		public static final int adutlTicket = 0x7f080045;
		public static final int childTicket = 0x7f080046;
		public static final int infantTicket = 0x7f080047;
		public static final int totalPrice = 0x7f080048;
		public static final int travelDate = 0x7f080049;
		public static final int travelerName = 0x7f08004a;
		public static final int flightNum = 0x7f08004b;
		public static final int mobileNum = 0x7f08004c;
		public static final int email = 0x7f08004d;
		public static final int outHotil = 0x7f08004e;
		public static final int backHotil = 0x7f08004f;
		public static final int remarkStr = 0x7f080050;
		public static final int nameHint = 0x7f080052;
		public static final int mobileNumHint = 0x7f080051;
		public static final int emailHint = 0x7f080054;
		public static final int flightHint = 0x7f080053;
		public static final int outHotilHint = 0x7f080055;
		public static final int backHotilHint = 0x7f080056;
		public static final int remarkHint = 0x7f080057;
		public static final int payMethod = 0x7f08005b;
		public static final int totalTicket = 0x7f08005a;
		public static final int title_pay = 0x7f080059;
		public static final int pay_result_tip = 0x7f080060;
		public static final int pay_result_callback_msg = 0x7f080061;
		
        public static final int app_tip = 0x7f08005f;
        public static final int back = 0x7f08005e;
        public static final int title_activity_setting = 0x7f080062;
        public static final int payString = 0x7f080064;
        public static final int unPayString = 0x7f080063;
        public static final int alreadyPay = 0x7f080065;
		public static final int goPay = 0x7f080066;
		public static final int basicsetting = 0x7f080067;
		public static final int checkVersion = 0x7f080069;
		public static final int wificache = 0x7f08006a;
		
		public static final int push = 0x7f08006b;
		public static final int onekeyclean = 0x7f08006c;
		public static final int normalquestion = 0x7f08006d;
		public static final int about = 0x7f08006e;
		public static final int cleancache = 0x7f080074;
		
		public static final int ifExit = 0x7f080071;
		public static final int ok = 0x7f080072;
		public static final int sureDelete = 0x7f080073;
		public static final int failureShouchagn = 0x7f080075;
		public static final int failureGetContent = 0x7f080076;
		public static final int failureSubmitComment = 0x7f080077;
		public static final int failureSubmitNull = 0x7f080078;
		public static final int failureGetcheckNum = 0x7f080079;
		public static final int noComment = 0x7f08007b;
		public static final int failurefind = 0x7f08007a;
		public static final int commentTitle = 0x7f08007d;
		public static final int title_activity_submit_comment = 0x7f08007e;
		public static final int title_activity_comment_list = 0x7f08007c;
		public static final int title_activity_regist = 0x7f08007f;
		public static final int wrongPwd = 0x7f080080;
		public static final int wrongPwdlength = 0x7f080081;
		public static final int wrongMobileNum = 0x7f080082;
		public static final int wrongEmail = 0x7f080083;
		public static final int wrongDate = 0x7f080084;
		public static final int wrongCheckNum = 0x7f080085;
		public static final int title_activity_transfer = 0x7f080086;
		public static final int serviceTlephone = 0x7f080089;
		public static final int serviceEmail = 0x7f08008a;
		public static final int weixinhao = 0x7f08008b;
		public static final int aboutStr = 0x7f08008c;
		public static final int title_activity_feed_back = 0x7f08008d;
		public static final int send = 0x7f08008e;
		public static final int failureRegist = 0x7f080091;
		public static final int failureSend = 0x7f080092;
		public static final int failureSendFeed = 0x7f080093;
		public static final int successSend = 0x7f080094;
		public static final int title_activity_forget = 0x7f080096;
		public static final int forgetTitle = 0x7f080097;
		public static final int title_activity_question = 0x7f080095;
		public static final int news = 0x7f08009b;
		public static final int title_activity_news = 0x7f08009a;
		public static final int payTitle = 0x7f080099;
		public static final int title_activity_ali_pay_web = 0x7f080098;
		
		public static final int weibosdk_demo_share_webpage_title = 0x7f08009c;
		public static final int weibosdk_demo_share_webpage_desc = 0x7f08009d;
		public static final int weibosdk_demo_test_webpage_url = 0x7f08009e;
		public static final int weiboShareStr = 0x7f08009f;
		public static final int wechatShareStr = 0x7f0800a0;
		public static final int wechatShareStrF = 0x7f0800a1;
		
		 public static final int umeng_common_info_interrupt =0x7f0800a3;
		    public static final int    umeng_common_action_info_exist =0x7f0800a2;   
		    public static final int     umeng_common_action_pause =0x7f0800a4;   
		    public static final int     umeng_common_action_continue =0x7f0800a5;   
		    public static final int     umeng_common_action_cancel =0x7f0800a6;   

		    //notification
		    public static final int umeng_common_download_notification_prefix =0x7f0800a7;   
		    public static final int umeng_common_pause_notification_prefix =0x7f0800a8;   
		    public static final int umeng_common_start_download_notification =0x7f0800a9;   
		    public static final int umeng_common_start_patch_notification =0x7f0800aa;   
		    public static final int umeng_common_network_break_alert =0x7f0800ab;   
		    public static final int umeng_common_download_failed =0x7f0800ac;   
		    public static final int umeng_common_download_finish =0x7f0800ad;   
		    public static final int umeng_common_patch_finish =0x7f0800ae; 
		    public static final int umeng_common_silent_download_finish =0x7f0800af;   
		    public static final int umeng_common_icon =0x7f0800b0;   
		    
		    public static final int UMUpdateTitle =0x7f0800b2;   
		    public static final int UMNewVersion =0x7f0800b3; 
		    public static final int UMUpdateContent =0x7f0800b4;   
		    public static final int UMTargetSize =0x7f0800b6;   
			public static final int UMUpdateSize =0x7f0800b5; 
			
			public static final int UMGprsCondition =0x7f0800b7;   
			public static final int UMBreak_Network =0x7f0800b1;   
			public static final int UMUpdateNow =0x7f0800b8; 
			public static final int UMAppUpdate =0x7f0800b9;   
			public static final int UMNotNow =0x7f0800ba;   
			public static final int UMIgnore =0x7f0800bb; 			  
			public static final int UMToast_IsUpdating =0x7f0800bc;   
			public static final int UMDialog_InstallAPK =0x7f0800bd;   
			public static final int UMUpdateCheck =0x7f0800be; 

		public static final int confirm_title = 0x7f080000;
		public static final int ensure = 0x7f080001;
		public static final int cancel = 0x7f080002;
		public static final int content_description_icon = 0x7f080003;
		public static final int processing = 0x7f080005;
		public static final int download = 0x7f080006;
		public static final int download_fail = 0x7f080007;
		public static final int cancel_install_msp = 0x7f080008;
		public static final int cancel_install_alipay = 0x7f080009;
		public static final int redo = 0x7f08000a;
		public static final int install_msp = 0x7f08000b;
		public static final int install_alipay = 0x7f08000c;
		public static final int com_sina_weibo_sdk_login_with_weibo_account = 0x7f08000d;
		public static final int com_sina_weibo_sdk_login = 0x7f08000e;
		public static final int com_sina_weibo_sdk_logout = 0x7f08000f;
		public static final int autoNext = 0x7f080033;
		public static final int childPrice = 0x7f08003f;
		public static final int title_activity_pay = 0x7f080058;
		public static final int edit = 0x7f08005c;
		public static final int delete = 0x7f08005d;
		public static final int other = 0x7f080068;
		public static final int feedback = 0x7f08006f;
		public static final int exitaccount = 0x7f080070;
		public static final int title_activity_guide = 0x7f080087;
		public static final int title_activity_about = 0x7f080088;
		public static final int notice1 = 0x7f08008f;
		public static final int failureLogin = 0x7f080090;
	}

	public static final class style {
		 public static final int AppBaseTheme = 0x7f090000;
		 public static final int AppTheme = 0x7f090001;
		 public static final int com_sina_weibo_sdk_loginview_default_style = 0x7f090003;
		 public static final int com_sina_weibo_sdk_loginview_silver_style = 0x7f090004;
		 public static final int AlertDialog = 0x7f090002;
		 public static final int MyActivitySwitchStyle = 0x7f090005;
		 public static final int MyTitleTextStyle = 0x7f090006;
		 public static final int CustonWindowTitleHeight =0x7f090007;
		 
		 public static final int AnimationPreview = 0x7f09000c;
		
		 public static final int MyActionBar  = 0x7f090008;
		 public static final int actionText   = 0x7f090009;
		 public static final int NavPage   = 0x7f09000a;
		 public static final int NoTitle   = 0x7f09000b;
		 
		 public static final int LoginFormContainer   = 0x7f09000d;
	}
	
	public static final class xml {
		public static final int widget_provider = 0x7f050000;
	}
	public static final class styleable {
		  public static final int[] TitleView = { R.attr.middle, R.attr.right };
		  public static final int TitleView_middle = 0;
		  public static final int TitleView_right = 1;
		  
		  public static final int[] NoDataView = { R.attr.exampleString, R.attr.exampleDimension, R.attr.exampleColor, R.attr.exampleDrawable };
		  public static final int NoDataView_exampleColor = 2;
		  public static final int NoDataView_exampleDimension = 1;
		  public static final int NoDataView_exampleDrawable = 3;
		  public static final int NoDataView_exampleString = 0;
		
    }
}
