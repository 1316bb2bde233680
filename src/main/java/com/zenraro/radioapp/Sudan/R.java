package com.zenraro.radioapp.Sudan;

public final class R {
    private R() {
    }

    public static final class drawable {

        public static int bg_chips_dark_selected       = 2131165310;
        public static int bg_chips_dark_unselected     = 2131165311;
        public static int bg_chips_light_selected      = 2131165312;
        public static int bg_chips_light_unselected    = 2131165313;
        public static int bg_circular_dark             = 2131165314;
        public static int bg_circular_light            = 2131165315;
        public static int bg_dialog_dark               = 2131165316;
        public static int bg_dialog_default            = 2131165317;
        public static int bg_player                    = 2131165318;
        public static int bg_popup_dark                = 2131165319;
        public static int bg_popup_default             = 2131165320;
        public static int bg_radio_list_dark_selected  = 2131165321;
        public static int bg_radio_list_dark_unselected= 2131165322;
        public static int bg_radio_list_light_selected = 2131165323;
        public static int bg_radio_list_light_unselected = 2131165324;
        public static int bg_rounded_corner_dark       = 2131165325;
        public static int bg_rounded_corner_default    = 2131165326;
        public static int bg_shadow_gradient           = 2131165327;
        public static int bg_sheet_rounded_dark        = 2131165328;
        public static int bg_sheet_rounded_default     = 2131165329;
        public static int bkg                          = 2131165330;
        public static int ic_add_circle                = 2131165367;
        public static int ic_arrow_back                = 2131165368;
        public static int ic_arrow_left                = 2131165370;
        public static int ic_arrow_right               = 2131165371;
        public static int ic_arrow_up                  = 2131165372;
        public static int ic_clear                     = 2131165379;
        public static int ic_close                     = 2131165382;
        public static int ic_delete                    = 2131165383;
        public static int ic_edit                      = 2131165384;
        public static int ic_gallery                   = 2131165385;
        public static int ic_grid_view                 = 2131165386;
        public static int ic_history                   = 2131165387;
        public static int ic_launcher_playstore        = 2131165389;
        public static int ic_list_view                 = 2131165390;
        public static int ic_media_pause               = 2131165394;
        public static int ic_media_play                = 2131165395;
        public static int ic_menu_favorite             = 2131165396;
        public static int ic_menu_favorite_outline     = 2131165397;
        public static int ic_menu_timer                = 2131165398;
        public static int ic_menu_timer_stop           = 2131165399;
        public static int ic_nav_category              = 2131165405;
        public static int ic_nav_favorite              = 2131165406;
        public static int ic_nav_home                  = 2131165407;
        public static int ic_nav_rate                  = 2131165408;
        public static int ic_nav_settings              = 2131165409;
        public static int ic_no_content                = 2131165410;
        public static int ic_no_favorite               = 2131165411;
        public static int ic_no_network                = 2131165412;
        public static int ic_no_radio                  = 2131165413;
        public static int ic_noti_close                = 2131165414;
        public static int ic_noti_next                 = 2131165415;
        public static int ic_noti_pause                = 2131165416;
        public static int ic_noti_play                 = 2131165417;
        public static int ic_noti_previous             = 2131165418;
        public static int ic_play_store                = 2131165419;
        public static int ic_radio_button_off          = 2131165420;
        public static int ic_radio_button_on           = 2131165421;
        public static int ic_radio_notif               = 2131165422;
        public static int ic_rate                      = 2131165423;
        public static int ic_result_no_search          = 2131165424;
        public static int ic_search                    = 2131165425;
        public static int ic_share                     = 2131165427;
        public static int ic_skip_next_black           = 2131165428;
        public static int ic_skip_previous_black       = 2131165429;
        public static int ic_star_outline              = 2131165430;
        public static int ic_star_white                = 2131165431;
        public static int ic_station_management        = 2131165432;
        public static int ic_thumbnail                 = 2131165433;

        private drawable() {
        }
    }

    public static final class mipmap {

        public static int ic_launcher            = 2131689472;
        public static int ic_launcher_foreground = 2131689473;
        public static int ic_launcher_round      = 2131689474;

        private mipmap() {
        }
    }

    public static final class color {

        public static int color_background_player_text_info       = 2131034167;
        public static int color_black                             = 2131034168;
        public static int color_dark_accent                       = 2131034169;
        public static int color_dark_active_indicator             = 2131034170;
        public static int color_dark_background                   = 2131034171;
        public static int color_dark_bottom_navigation            = 2131034172;
        public static int color_dark_bottom_navigation_selected_icon = 2131034173;
        public static int color_dark_card_background              = 2131034174;
        public static int color_dark_card_radio_list_selected_gradient_end   = 2131034175;
        public static int color_dark_card_radio_list_selected_gradient_start = 2131034176;
        public static int color_dark_card_radio_list_stroke_selected    = 2131034177;
        public static int color_dark_card_radio_list_stroke_unselected  = 2131034178;
        public static int color_dark_card_radio_list_unselected         = 2131034179;
        public static int color_dark_card_station_management            = 2131034180;
        public static int color_dark_category_chips_selected            = 2131034181;
        public static int color_dark_category_chips_selected_stroke     = 2131034182;
        public static int color_dark_category_chips_unselected          = 2131034183;
        public static int color_dark_category_chips_unselected_stroke   = 2131034184;
        public static int color_dark_category_name                      = 2131034185;
        public static int color_dark_dialog                             = 2131034186;
        public static int color_dark_icon                               = 2131034187;
        public static int color_dark_mini_player_background             = 2131034188;
        public static int color_dark_native_ad_background               = 2131034189;
        public static int color_dark_status_bar                         = 2131034190;
        public static int color_dark_tab_layout_indicator               = 2131034191;
        public static int color_dark_text                               = 2131034192;
        public static int color_dark_text_count                         = 2131034193;
        public static int color_dark_toolbar                            = 2131034194;
        public static int color_dark_top_navigation                     = 2131034195;
        public static int color_dialog_background_dark_overlay          = 2131034196;
        public static int color_dialog_background_light                 = 2131034197;
        public static int color_edit_text_selected                      = 2131034198;
        public static int color_gray                                    = 2131034199;
        public static int color_grey_dark                               = 2131034200;
        public static int color_grey_medium                             = 2131034201;
        public static int color_light_accent                            = 2131034202;
        public static int color_light_active_indicator                  = 2131034203;
        public static int color_light_background                        = 2131034204;
        public static int color_light_bottom_navigation                 = 2131034205;
        public static int color_light_bottom_navigation_selected_icon   = 2131034206;
        public static int color_light_card_background                   = 2131034207;
        public static int color_light_card_radio_list_selected_gradient_end  = 2131034208;
        public static int color_light_card_radio_list_selected_gradient_start = 2131034209;
        public static int color_light_card_radio_list_stroke_selected   = 2131034210;
        public static int color_light_card_radio_list_stroke_unselected = 2131034211;
        public static int color_light_card_radio_list_unselected        = 2131034212;
        public static int color_light_card_station_management           = 2131034213;
        public static int color_light_category_chips_selected           = 2131034214;
        public static int color_light_category_chips_selected_stroke    = 2131034215;
        public static int color_light_category_chips_unselected         = 2131034216;
        public static int color_light_category_chips_unselected_stroke  = 2131034217;
        public static int color_light_icon                              = 2131034218;
        public static int color_light_mini_player_background            = 2131034219;
        public static int color_light_native_ad_background              = 2131034220;
        public static int color_light_primary                           = 2131034221;
        public static int color_light_search_bar                        = 2131034222;
        public static int color_light_status_bar                        = 2131034223;
        public static int color_light_text                              = 2131034224;
        public static int color_light_top_navigation                    = 2131034225;
        public static int color_player_action_button                    = 2131034228;
        public static int color_player_radio_category                   = 2131034229;
        public static int color_player_radio_name                       = 2131034230;
        public static int color_progress_bar                            = 2131034231;
        public static int color_text_default                            = 2131034232;
        public static int color_thumbnail_track                         = 2131034233;
        public static int color_timer_text                              = 2131034234;
        public static int color_volume_track_color_active               = 2131034235;
        public static int color_white                                   = 2131034236;
        public static int color_white_radio                             = 2131034237;
        public static int ic_launcher_background                        = 2131034309;

        private color() {
        }
    }

    public static final class dimen {

        public static int bottom_navigation_height  = 2131099731;
        public static int category_chips_stroke_width = 2131099737;
        public static int chips_corner_radius       = 2131099738;
        public static int corner_radius             = 2131099747;
        public static int corner_radius_large       = 2131099748;
        public static int img_compact_width         = 2131099828;
        public static int img_social_width          = 2131099829;
        public static int padding_medium            = 2131100473;
        public static int padding_small             = 2131100474;
        public static int padding_xsmall            = 2131100475;
        public static int radio_list_stroke_width_selected   = 2131100480;
        public static int radio_list_stroke_width_unselected = 2131100481;
        public static int radio_player_height       = 2131100484;
        public static int radio_player_metadata_size = 2131100485;
        public static int radio_player_title_size   = 2131100486;
        public static int row_spacing               = 2131100491;
        public static int spacing_large             = 2131100492;
        public static int spacing_medium            = 2131100493;
        public static int spacing_small             = 2131100494;
        public static int spacing_xsmall            = 2131100495;
        public static int tab_layout_height         = 2131100496;
        public static int text_sub_title_size       = 2131100497;
        public static int text_title_size           = 2131100498;
        public static int text_title_size_large     = 2131100499;
        public static int toolbar_height            = 2131100500;

        private dimen() {
        }
    }

    public static final class string {

        public static int admob_app_id                      = 2131820571;
        public static int app_copyright                     = 2131820573;
        public static int app_name                          = 2131820574;
        public static int btn_add                           = 2131820582;
        public static int btn_allow_manually                = 2131820583;
        public static int btn_allow_permissions             = 2131820584;
        public static int btn_later                         = 2131820585;
        public static int btn_retry                         = 2131820586;
        public static int btn_search                        = 2131820587;
        public static int btn_update                        = 2131820588;
        public static int cancel                            = 2131820596;
        public static int clearing_empty                    = 2131820601;
        public static int clearing_success                  = 2131820602;
        public static int content_description               = 2131820621;
        public static int default_add_category_value        = 2131820623;
        public static int dialog_option_add                 = 2131820624;
        public static int dialog_option_cancel              = 2131820625;
        public static int dialog_option_minimize            = 2131820626;
        public static int dialog_option_ok                  = 2131820627;
        public static int dialog_option_quit                = 2131820628;
        public static int dialog_option_yes                 = 2131820629;
        public static int edt_category                      = 2131820630;
        public static int edt_radio_icon_url                = 2131820631;
        public static int edt_radio_name                    = 2131820632;
        public static int edt_radio_streaming_url           = 2131820633;
        public static int email_report                      = 2131820634;
        public static int error_loading_radio               = 2131820637;
        public static int failed_text                       = 2131820641;
        public static int failed_title_text                 = 2131820642;
        public static int favorite_add                      = 2131820646;
        public static int favorite_add_confirm              = 2131820647;
        public static int favorite_remove                   = 2131820648;
        public static int favorite_remove_confirm           = 2131820649;
        public static int img_content_description           = 2131820652;
        public static int internet_not_connected            = 2131820653;
        public static int menu_report                       = 2131820693;
        public static int message                           = 2131820694;
        public static int min                               = 2131820695;
        public static int msg_about_version                 = 2131820696;
        public static int msg_add_manual                    = 2131820697;
        public static int msg_cache_cleared                 = 2131820698;
        public static int msg_cancel_update                 = 2131820699;
        public static int msg_complete_form                 = 2131820700;
        public static int msg_dialog_clear_search_history   = 2131820701;
        public static int msg_failed_update                 = 2131820702;
        public static int msg_favorite_added                = 2131820703;
        public static int msg_favorite_removed              = 2131820704;
        public static int msg_loading                       = 2131820705;
        public static int msg_no_item                       = 2131820706;
        public static int msg_radio_added                   = 2131820707;
        public static int msg_radio_invalid                 = 2131820708;
        public static int msg_radio_updated                 = 2131820709;
        public static int msg_search_api                    = 2131820710;
        public static int msg_search_input                  = 2131820711;
        public static int msg_success_update                = 2131820712;
        public static int no_category_found                 = 2131820778;
        public static int no_favorite_found                 = 2131820779;
        public static int no_search_found                   = 2131820780;
        public static int no_social_found                   = 2131820781;
        public static int no_station_found                  = 2131820782;
        public static int permission_message                = 2131820799;
        public static int permission_title                  = 2131820800;
        public static int rating_title                      = 2131820801;
        public static int redirect_button                   = 2131820802;
        public static int redirect_error                    = 2131820803;
        public static int redirect_message                  = 2131820804;
        public static int redirect_title                    = 2131820805;
        public static int set                               = 2131820817;
        public static int share                             = 2131820818;
        public static int share_content                     = 2131820819;
        public static int share_radio_text                  = 2131820820;
        public static int share_text                        = 2131820821;
        public static int sleep_time                        = 2131820824;
        public static int stop                              = 2131820826;
        public static int stop_timer                        = 2131820827;
        public static int sub_setting_clear_cache_end       = 2131820828;
        public static int sub_setting_clear_cache_start     = 2131820829;
        public static int sub_title_additional_permission   = 2131820830;
        public static int sub_title_setting_report          = 2131820831;
        public static int sub_title_setting_theme           = 2131820832;
        public static int title_additional_permission       = 2131820833;
        public static int title_dialog_clear_search_history = 2131820834;
        public static int title_nav_category                = 2131820835;
        public static int title_nav_favorite                = 2131820836;
        public static int title_nav_home                    = 2131820837;
        public static int title_nav_rate                    = 2131820838;
        public static int title_nav_search                  = 2131820839;
        public static int title_nav_settings                = 2131820840;
        public static int title_nav_station                 = 2131820841;
        public static int title_setting_about               = 2131820842;
        public static int title_setting_clear_cache         = 2131820843;
        public static int title_setting_clear_search_history = 2131820844;
        public static int title_setting_more_apps           = 2131820845;
        public static int title_setting_privacy             = 2131820846;
        public static int title_setting_rate                = 2131820847;
        public static int title_setting_report              = 2131820848;
        public static int title_setting_theme               = 2131820849;
        public static int title_settings                    = 2131820850;
        public static int title_social                      = 2131820851;
        public static int txt_add_station                   = 2131820853;
        public static int txt_edit_station                  = 2131820855;
        public static int txt_search_hint_header            = 2131820856;
        public static int txt_unknown                       = 2131820857;
        public static int whops                             = 2131820860;

        private string() {
        }
    }

    public static final class id {

        public static int appbar_layout             = 2131296352;
        public static int background_view           = 2131296369;
        public static int bannerAdView              = 2131296370;
        public static int bg_line                   = 2131296377;
        public static int bg_shadow                 = 2131296378;
        public static int bg_view                   = 2131296379;
        public static int bottom_navigation         = 2131296384;
        public static int bottom_sheet              = 2131296385;
        public static int bt_clear                  = 2131296396;
        public static int btn_about                 = 2131296397;
        public static int btn_add                   = 2131296398;
        public static int btn_add_station           = 2131296399;
        public static int btn_allow_manually        = 2131296400;
        public static int btn_allow_permission      = 2131296401;
        public static int btn_back                  = 2131296402;
        public static int btn_browse_image          = 2131296403;
        public static int btn_cancel                = 2131296404;
        public static int btn_cancel_timer          = 2131296405;
        public static int btn_change_view           = 2131296406;
        public static int btn_clear_search_history  = 2131296407;
        public static int btn_close                 = 2131296408;
        public static int btn_delete                = 2131296409;
        public static int btn_edit                  = 2131296410;
        public static int btn_exit                  = 2131296411;
        public static int btn_favorite              = 2131296412;
        public static int btn_grid_view             = 2131296413;
        public static int btn_later                 = 2131296414;
        public static int btn_list_view             = 2131296415;
        public static int btn_minimize              = 2131296416;
        public static int btn_more                  = 2131296417;
        public static int btn_negative              = 2131296418;
        public static int btn_neutral               = 2131296419;
        public static int btn_ok                    = 2131296420;
        public static int btn_permission            = 2131296421;
        public static int btn_positive              = 2131296422;
        public static int btn_privacy_policy        = 2131296423;
        public static int btn_rate                  = 2131296424;
        public static int btn_redirect              = 2131296425;
        public static int btn_search                = 2131296426;
        public static int btn_search_api            = 2131296427;
        public static int btn_set_timer             = 2131296428;
        public static int btn_settings              = 2131296429;
        public static int btn_share                 = 2131296430;
        public static int btn_station_management    = 2131296431;
        public static int btn_stop_timer            = 2131296432;
        public static int btn_switch_theme          = 2131296433;
        public static int card_add_station          = 2131296439;
        public static int card_mini_player          = 2131296440;
        public static int card_search_api           = 2131296441;
        public static int card_view                 = 2131296442;
        public static int coordinatorLayout         = 2131296472;
        public static int coordinator_view          = 2131296473;
        public static int customViewContainer       = 2131296482;
        public static int description               = 2131296492;
        public static int dialog_background         = 2131296498;
        public static int dialog_card_view          = 2131296500;
        public static int dialog_card_view_timer    = 2131296501;
        public static int dialog_title              = 2131296502;
        public static int edt_radio_category        = 2131296526;
        public static int edt_radio_logo            = 2131296527;
        public static int edt_radio_name            = 2131296528;
        public static int edt_radio_url             = 2131296529;
        public static int et_search                 = 2131296538;
        public static int failed_message            = 2131296544;
        public static int failed_retry              = 2131296545;
        public static int fragment_container        = 2131296560;
        public static int fragment_container_full   = 2131296561;
        public static int ic_add                    = 2131296585;
        public static int ic_search                 = 2131296586;
        public static int ic_start                  = 2131296587;
        public static int imgSetText                = 2131296596;
        public static int img_album_art_small       = 2131296597;
        public static int img_favorite              = 2131296598;
        public static int img_no_favorite           = 2131296599;
        public static int img_no_station            = 2131296600;
        public static int img_player_favorite       = 2131296601;
        public static int img_player_next           = 2131296602;
        public static int img_player_play           = 2131296603;
        public static int img_player_previous       = 2131296604;
        public static int img_player_timer          = 2131296605;
        public static int img_player_timer_stop     = 2131296606;
        public static int img_radio                 = 2131296607;
        public static int img_radio_small           = 2131296608;
        public static int img_share                 = 2131296609;
        public static int img_social                = 2131296610;
        public static int img_splash                = 2131296611;
        public static int lyt_bottom                = 2131296636;
        public static int lyt_button                = 2131296637;
        public static int lyt_button_view           = 2131296638;
        public static int lyt_choose_region         = 2131296639;
        public static int lyt_clear_cache           = 2131296640;
        public static int lyt_collapse              = 2131296641;
        public static int lyt_collapse_color        = 2131296642;
        public static int lyt_content               = 2131296643;
        public static int lyt_failed                = 2131296644;
        public static int lyt_fragment              = 2131296645;
        public static int lyt_grid_view             = 2131296646;
        public static int lyt_item                  = 2131296647;
        public static int lyt_label                 = 2131296648;
        public static int lyt_no_favorite           = 2131296649;
        public static int lyt_no_item               = 2131296650;
        public static int lyt_no_station            = 2131296651;
        public static int lyt_panel_dialog          = 2131296652;
        public static int lyt_panel_dialog_timer    = 2131296653;
        public static int lyt_panel_view            = 2131296654;
        public static int lyt_panel_view_timer      = 2131296655;
        public static int lyt_parent                = 2131296656;
        public static int lyt_play_collapse         = 2131296657;
        public static int lyt_player_text_info      = 2131296658;
        public static int lyt_report                = 2131296659;
        public static int lyt_search_bar            = 2131296660;
        public static int lyt_seekbar_timer         = 2131296661;
        public static int lyt_suggestion            = 2131296662;
        public static int lyt_tab                   = 2131296663;
        public static int lyt_top_navigation        = 2131296664;
        public static int lyt_unused                = 2131296665;
        public static int lyt_view                  = 2131296666;
        public static int menu_icon                 = 2131296697;
        public static int menu_title                = 2131296698;
        public static int msg_permission            = 2131296709;
        public static int native_ad_view            = 2131296742;
        public static int navigation_favorite       = 2131296750;
        public static int navigation_rate           = 2131296752;
        public static int navigation_recent         = 2131296753;
        public static int navigation_search         = 2131296754;
        public static int navigation_settings       = 2131296755;
        public static int no_item_message           = 2131296761;
        public static int parent_view               = 2131296797;
        public static int progressBar               = 2131296809;
        public static int progress_bar              = 2131296810;
        public static int progress_bar_collapse     = 2131296812;
        public static int recyclerSuggestion        = 2131296820;
        public static int recycler_view             = 2131296821;
        public static int recycler_view_label       = 2131296822;
        public static int recycler_view_menu        = 2131296823;
        public static int recycler_view_state       = 2131296824;
        public static int root_view                 = 2131296834;
        public static int scroll_view               = 2131296846;
        public static int search_bar                = 2131296849;
        public static int seek_bar_timer            = 2131296859;
        public static int seek_bar_volume           = 2131296860;
        public static int sheet_category_name       = 2131296866;
        public static int sheet_radio_image         = 2131296867;
        public static int sheet_radio_name          = 2131296868;
        public static int swipe_refresh_layout      = 2131296916;
        public static int switch_theme              = 2131296917;
        public static int tab_appbar_layout         = 2131296919;
        public static int tab_layout                = 2131296920;
        public static int tab_view_pager            = 2131296921;
        public static int title                     = 2131296952;
        public static int title_toolbar             = 2131296956;
        public static int toolbar                   = 2131296958;
        public static int toolbar_tab_layout        = 2131296959;
        public static int toolbar_title             = 2131296960;
        public static int txt_app_version           = 2131296976;
        public static int txt_cache_size            = 2131296977;
        public static int txt_category              = 2131296978;
        public static int txt_category_name         = 2131296979;
        public static int txt_city_name             = 2131296980;
        public static int txt_favorite              = 2131296981;
        public static int txt_grid_view             = 2131296982;
        public static int txt_label                 = 2131296983;
        public static int txt_metadata              = 2131296984;
        public static int txt_minutes               = 2131296985;
        public static int txt_permission_message    = 2131296986;
        public static int txt_privacy_policy        = 2131296987;
        public static int txt_radio                 = 2131296988;
        public static int txt_radio_count           = 2131296989;
        public static int txt_radio_name            = 2131296990;
        public static int txt_share                 = 2131296991;
        public static int txt_social                = 2131296992;
        public static int txt_timer                 = 2131296993;
        public static int txt_timer_display         = 2131296994;
        public static int webView                   = 2131297013;

        private id() {
        }
    }

    public static final class layout {

        public static int activity_info                    = 2131492892;
        public static int activity_main                    = 2131492893;
        public static int activity_main2                   = 2131492894;
        public static int activity_permission              = 2131492895;
        public static int activity_redirect                = 2131492896;
        public static int activity_splash                  = 2131492897;
        public static int activity_webview                 = 2131492898;
        public static int dialog_about                     = 2131492918;
        public static int dialog_exit                      = 2131492919;
        public static int dialog_exit2                     = 2131492920;
        public static int dialog_sleeping_timer            = 2131492921;
        public static int dialog_span_list                 = 2131492922;
        public static int dialog_timer                     = 2131492923;
        public static int dialog_timer_stop                = 2131492924;
        public static int fragment_add_radio               = 2131492925;
        public static int fragment_category                = 2131492926;
        public static int fragment_category_details        = 2131492927;
        public static int fragment_city_details            = 2131492928;
        public static int fragment_favorite                = 2131492929;
        public static int fragment_post                    = 2131492930;
        public static int fragment_search                  = 2131492931;
        public static int fragment_search_api              = 2131492932;
        public static int fragment_settings                = 2131492933;
        public static int fragment_single_radio            = 2131492934;
        public static int fragment_social                  = 2131492935;
        public static int fragment_station_management      = 2131492936;
        public static int fragment_tab_favorite            = 2131492937;
        public static int fragment_tab_layout              = 2131492938;
        public static int fragment_webview                 = 2131492939;
        public static int include_bottom_sheet             = 2131492984;
        public static int include_failed                   = 2131492985;
        public static int include_navigation_button        = 2131492986;
        public static int include_no_favorite              = 2131492987;
        public static int include_no_item                  = 2131492988;
        public static int include_no_result                = 2131492989;
        public static int include_no_station               = 2131492990;
        public static int include_player_collapsed         = 2131492991;
        public static int include_player_collapsed2        = 2131492992;
        public static int item_category_list               = 2131492993;
        public static int item_city                        = 2131492994;
        public static int item_load_more                   = 2131492995;
        public static int item_menu                        = 2131492996;
        public static int item_radio_grid                  = 2131492997;
        public static int item_radio_list                  = 2131492998;
        public static int item_social                      = 2131492999;
        public static int item_span                        = 2131493000;
        public static int item_station_grid                = 2131493001;
        public static int item_station_list                = 2131493002;
        public static int item_suggestion                  = 2131493003;
        public static int toolbar                          = 2131493075;

        private layout() {
        }
    }

    public static final class menu {

        public static int menu_main       = 2131623936;
        public static int menu_navigation = 2131623937;
        public static int menu_webview    = 2131623938;

        private menu() {
        }
    }

    public static final class font {

        public static int custom_font = 2131230720;

        private font() {
        }
    }

    public static final class style {

        public static int AppDarkTheme                          = 2131886091;
        public static int AppTheme                              = 2131886092;
        public static int BaseDarkTheme                         = 2131886369;
        public static int BaseTheme                             = 2131886370;
        public static int BottomNavigationView_Dark_ActiveIndicator = 2131886371;
        public static int BottomNavigationView_Light_ActiveIndicator = 2131886372;
        public static int BottomNavigationView_TextAppearance_Active = 2131886373;
        public static int CustomTabTextStyle                    = 2131886377;
        public static int Material3AlertDialogDark              = 2131886378;
        public static int Material3AlertDialogDefault           = 2131886379;
        public static int MaterialButtonStyle                   = 2131886400;
        public static int MyBottomNavigationView_Dark           = 2131886401;
        public static int MyBottomNavigationView_Light          = 2131886402;
        public static int ProgressBarStyle                      = 2131886417;
        public static int ShapeAppearance_Image_Rounded         = 2131886435;
        public static int SheetDialogDark                       = 2131886498;
        public static int SheetDialogLight                      = 2131886499;
        public static int ThemeOverlay_App_TextInputLayout_Dark = 2131886732;
        public static int ThemeOverlay_App_TextInputLayout_Light = 2131886733;
        public static int ToolbarFontStyle                      = 2131886848;
        public static int Widget_App_Button                     = 2131886849;
        public static int Widget_App_Button_Dark                = 2131886850;
        public static int Widget_App_Slider_Dark                = 2131886851;
        public static int Widget_App_Slider_Light               = 2131886852;
        public static int Widget_App_Switch                     = 2131886853;
        public static int Widget_App_TextInputLayout_Dark       = 2131886854;
        public static int Widget_App_TextInputLayout_Light      = 2131886855;

        private style() {
        }
    }

    public static final class animator {

        public static int slide_down = 2130837538;
        public static int slide_up   = 2130837539;

        private animator() {
        }
    }

    public static final class xml {

        public static int network_security_config = 2132017153;

        private xml() {
        }
    }
}
