package lib.extend;

public final class R {
    private R() {}

    public static final class anim {
        public static int fade_in = 0x7f010023;
        public static int hold = 0x7f010028;
        public static int left_in = 0x7f010029;
        public static int left_out = 0x7f01002a;
        public static int no_effct = 0x7f01002e;
        public static int right_in = 0x7f01002f;
        public static int right_out = 0x7f010030;
        public static int rotate_down_positive = 0x7f010031;
        public static int rotate_infinite = 0x7f010032;
        public static int rotate_up_opposite = 0x7f010033;
        public static int swipe_in = 0x7f010034;
        public static int swipe_out = 0x7f010035;

        private anim() {}
    }

    public static final class attr {
        public static int SwipeBackLayoutStyle = 0x7f040000;
        public static int animAlphaStart = 0x7f040031;
        public static int animDuration = 0x7f040032;
        public static int arc_drawBg = 0x7f040038;
        public static int arc_startAngle = 0x7f040039;
        public static int arc_strokeBgColor = 0x7f04003a;
        public static int arc_strokeColor = 0x7f04003b;
        public static int arc_strokeWidth = 0x7f04003c;
        public static int arc_sweepAngle = 0x7f04003d;
        public static int arc_useAnim = 0x7f04003e;
        public static int centered = 0x7f040091;
        public static int clipPadding = 0x7f0400d3;
        public static int collapseDrawable = 0x7f0400e1;
        public static int colorTabTextDefault = 0x7f0400fe;
        public static int colorTabTextSelected = 0x7f0400ff;
        public static int corner_radius = 0x7f040143;
        public static int corner_strokeColor = 0x7f040144;
        public static int corner_strokeWidth = 0x7f040145;
        public static int corner_useStroke = 0x7f040146;
        public static int drawable_dark = 0x7f040179;
        public static int drawable_half = 0x7f04017a;
        public static int drawable_light = 0x7f04017b;
        public static int edge_flag = 0x7f040181;
        public static int edge_size = 0x7f040182;
        public static int expandDrawable = 0x7f04019a;
        public static int fadeDelay = 0x7f0401ad;
        public static int fadeLength = 0x7f0401af;
        public static int fades = 0x7f0401b0;
        public static int fillColor = 0x7f0401b8;
        public static int footerColor = 0x7f0401da;
        public static int footerIndicatorHeight = 0x7f0401db;
        public static int footerIndicatorStyle = 0x7f0401dc;
        public static int footerIndicatorUnderlinePadding = 0x7f0401dd;
        public static int footerLineHeight = 0x7f0401de;
        public static int footerPadding = 0x7f0401df;
        public static int gapWidth = 0x7f0401e3;
        public static int linePosition = 0x7f040288;
        public static int lineWidth = 0x7f04028a;
        public static int maxCollapsedLines = 0x7f0402bd;
        public static int pageColor = 0x7f0402f5;
        public static int pstsDefaultTabTextColor = 0x7f04031c;
        public static int pstsDividerColor = 0x7f04031d;
        public static int pstsDividerPadding = 0x7f04031e;
        public static int pstsIndicatorColor = 0x7f04031f;
        public static int pstsIndicatorHeight = 0x7f040320;
        public static int pstsScrollOffset = 0x7f040321;
        public static int pstsShouldExpand = 0x7f040322;
        public static int pstsTabBackground = 0x7f040323;
        public static int pstsTabPaddingLeftRight = 0x7f040324;
        public static int pstsTextAllCaps = 0x7f040325;
        public static int pstsUnderlineColor = 0x7f040326;
        public static int pstsUnderlineHeight = 0x7f040327;
        public static int radius = 0x7f04032c;
        public static int rating = 0x7f04032e;
        public static int selectedBold = 0x7f040357;
        public static int selectedColor = 0x7f040358;
        public static int shadow_bottom = 0x7f04035b;
        public static int shadow_left = 0x7f04035c;
        public static int shadow_right = 0x7f04035d;
        public static int snap = 0x7f040374;
        public static int spiDividerColor = 0x7f040376;
        public static int spiDividerPadding = 0x7f040377;
        public static int spiIndicatorColor = 0x7f040378;
        public static int spiIndicatorHeight = 0x7f040379;
        public static int spiScrollOffset = 0x7f04037a;
        public static int spiShouldExpand = 0x7f04037b;
        public static int spiTabBackground = 0x7f04037c;
        public static int spiTabPaddingLeftRight = 0x7f04037d;
        public static int spiTabTextBold = 0x7f04037e;
        public static int spiTabTextSize = 0x7f04037f;
        public static int spiTextAllCaps = 0x7f040380;
        public static int spiUnderlineColor = 0x7f040381;
        public static int spiUnderlineHeight = 0x7f040382;
        public static int spiindicatorMarginBottom = 0x7f040383;
        public static int star_gap = 0x7f04038c;
        public static int star_number = 0x7f04038d;
        public static int star_size = 0x7f04038e;
        public static int strokeColor = 0x7f04039d;
        public static int strokeWidth = 0x7f04039e;
        public static int titlePadding = 0x7f04040c;
        public static int toggle_colorCheck = 0x7f040412;
        public static int toggle_colorUnCheck = 0x7f040413;
        public static int topPadding = 0x7f04041b;
        public static int unselectedColor = 0x7f040431;
        public static int vg_horSpacing = 0x7f040439;
        public static int vg_verSpacing = 0x7f04043a;
        public static int vpiCirclePageIndicatorStyle = 0x7f04043f;
        public static int vpiIconPageIndicatorStyle = 0x7f040440;
        public static int vpiLinePageIndicatorStyle = 0x7f040441;
        public static int vpiTabPageIndicatorStyle = 0x7f040442;
        public static int vpiTitlePageIndicatorStyle = 0x7f040443;
        public static int vpiUnderlinePageIndicatorStyle = 0x7f040444;

        private attr() {}
    }

    public static final class bool {
        public static int default_underline_indicator_fades = 0x7f050002;

        private bool() {}
    }

    public static final class color {
        public static int background_tab_pressed = 0x7f060025;
        public static int black = 0x7f060026;
        public static int default_underline_indicator_selected_color = 0x7f0600fd;
        public static int ptr_smart_tab_text_selector = 0x7f060199;
        public static int text_333333 = 0x7f0601b5;
        public static int text_sr_list_header = 0x7f0601ba;
        public static int text_tip = 0x7f0601bb;
        public static int transparent = 0x7f0601c2;
        public static int wheel_view_bottom_shadow = 0x7f0601c5;
        public static int wheel_view_top_shadow = 0x7f0601c6;
        public static int white = 0x7f0601c7;

        private color() {}
    }

    public static final class dimen {
        public static int list_header_footer_height = 0x7f0700de;
        public static int list_header_footer_loading_size = 0x7f0700df;
        public static int list_header_footer_text = 0x7f0700e0;
        public static int loading_icon_size = 0x7f0700e1;

        private dimen() {}
    }

    public static final class drawable {
        public static int divider = 0x7f0800f2;
        public static int ic_expand_less_black_12dp = 0x7f08010c;
        public static int ic_expand_more_black_12dp = 0x7f08010d;
        public static int pager_sliding_background_tab = 0x7f080163;
        public static int transparent = 0x7f08018f;
        public static int wheel_focus_bg = 0x7f080196;
        public static int wheel_val = 0x7f080197;

        private drawable() {}
    }

    public static final class id {
        public static int all = 0x7f09004f;
        public static int base_form_layout_footer = 0x7f090061;
        public static int base_form_layout_header = 0x7f090062;
        public static int base_form_layout_items = 0x7f090063;
        public static int base_form_scroll_view = 0x7f090064;
        public static int bottom = 0x7f09006a;
        public static int bottom_place_holder = 0x7f09006c;
        public static int content_footer_view = 0x7f0900b9;
        public static int content_header_view = 0x7f0900ba;
        public static int expand_collapse = 0x7f090113;
        public static int expandable_text = 0x7f090114;
        public static int flat_bar = 0x7f090133;
        public static int flow_layout_tag = 0x7f090136;
        public static int frag_mgr_layout_container = 0x7f090149;
        public static int group_list = 0x7f090154;
        public static int header_right_img = 0x7f09015a;
        public static int left = 0x7f0901dd;
        public static int list = 0x7f0901eb;
        public static int list_empty_view = 0x7f0901ed;
        public static int list_footer_empty_container = 0x7f0901ee;
        public static int net_error_layout_retry = 0x7f0902aa;
        public static int none = 0x7f0902af;
        public static int progress_view = 0x7f0902f9;
        public static int pull_listview_footer_content = 0x7f0902fa;
        public static int recycler_view = 0x7f09030e;
        public static int right = 0x7f09031f;
        public static int splash_iv = 0x7f09037b;
        public static int sr_custom_layout_content = 0x7f090381;
        public static int sr_custom_layout_footer = 0x7f090382;
        public static int sr_custom_layout_header = 0x7f090383;
        public static int sr_custom_layout_id = 0x7f090384;
        public static int sr_grid_view = 0x7f090385;
        public static int sr_group_list_layout = 0x7f090386;
        public static int sr_group_list_view = 0x7f090387;
        public static int sr_list_footer_btn_reload_more = 0x7f090388;
        public static int sr_list_footer_layout_loading = 0x7f090389;
        public static int sr_list_footer_progress_view = 0x7f09038a;
        public static int sr_list_header_content = 0x7f09038b;
        public static int sr_list_header_iv_arrow = 0x7f09038c;
        public static int sr_list_header_layout_loading = 0x7f09038d;
        public static int sr_list_header_layout_refresh = 0x7f09038e;
        public static int sr_list_header_progress_view = 0x7f09038f;
        public static int sr_list_header_tv_hint = 0x7f090390;
        public static int sr_list_header_tv_loading = 0x7f090391;
        public static int sr_list_layout = 0x7f090392;
        public static int sr_list_view = 0x7f090393;
        public static int sr_recycler_layout = 0x7f090394;
        public static int sr_recycler_view = 0x7f090395;
        public static int sr_scroll_layout = 0x7f090396;
        public static int sr_scrollable_view = 0x7f090397;
        public static int swipe = 0x7f0903a7;
        public static int title_bar = 0x7f0903de;
        public static int title_bar_mid = 0x7f0903df;
        public static int title_divider = 0x7f0903e0;
        public static int top = 0x7f0903e3;
        public static int triangle = 0x7f0903f0;
        public static int underline = 0x7f09048a;
        public static int vp = 0x7f0904b5;
        public static int vp_header = 0x7f0904b6;
        public static int web_view_ex_progress_bar = 0x7f0904b8;
        public static int web_view_ex_wv = 0x7f0904b9;

        private id() {}
    }

    public static final class integer {
        public static int anim_default_duration = 0x7f0a0002;
        public static int default_underline_indicator_fade_delay = 0x7f0a0007;
        public static int default_underline_indicator_fade_length = 0x7f0a0008;

        private integer() {}
    }

    public static final class layout {
        public static int activity_frag_mgr = 0x7f0c0028;
        public static int activity_splash_ex = 0x7f0c0041;
        public static int activity_web_view_ex = 0x7f0c0047;
        public static int dialog_loading = 0x7f0c007e;
        public static int group_list_layout = 0x7f0c0090;
        public static int layout_form_items = 0x7f0c009b;
        public static int layout_list_extend = 0x7f0c00a9;
        public static int layout_list_footer_empty_container = 0x7f0c00aa;
        public static int layout_net_error = 0x7f0c00ab;
        public static int layout_progress = 0x7f0c00b0;
        public static int layout_viewpager = 0x7f0c00b2;
        public static int list_layout = 0x7f0c00b6;
        public static int recycler_layout = 0x7f0c0107;
        public static int sr_custom_layout = 0x7f0c0113;
        public static int sr_group_list_layout = 0x7f0c0114;
        public static int sr_list_footer = 0x7f0c0115;
        public static int sr_list_header = 0x7f0c0116;
        public static int sr_list_layout = 0x7f0c0117;
        public static int sr_recycler_layout = 0x7f0c0118;
        public static int sr_scroll_layout = 0x7f0c0119;
        public static int swipeback_layout = 0x7f0c011b;

        private layout() {}
    }

    public static final class mipmap {
        public static int ic_loading = 0x7f0d006b;
        public static int shadow_ic_bottom = 0x7f0d00ba;
        public static int shadow_ic_left = 0x7f0d00bb;
        public static int shadow_ic_right = 0x7f0d00bc;
        public static int swipe_refresh_ic_arrow = 0x7f0d00c4;

        private mipmap() {}
    }

    public static final class string {
        public static int collapsed_content = 0x7f1001a3;
        public static int copy_success = 0x7f1001c1;
        public static int expand_content = 0x7f10020c;
        public static int network_click_retry = 0x7f1002f2;
        public static int remind = 0x7f10036d;
        public static int sr_list_header_hint_loading = 0x7f1003b0;
        public static int sr_list_header_hint_normal = 0x7f1003b1;
        public static int sr_list_header_hint_ready = 0x7f1003b2;
        public static int toast_network_disconnect = 0x7f1003e7;

        private string() {}
    }

    public static final class style {
        public static int AppTheme_SwipeBack = 0x7f110009;
        public static int dialog = 0x7f1102ec;
        public static int dialog_dim = 0x7f1102ed;
        public static int dialog_dim_enable = 0x7f1102ee;
        public static int dialog_dim_unable = 0x7f1102ef;
        public static int iv = 0x7f1102f2;
        public static int tv = 0x7f1102f5;
        public static int v = 0x7f1102fa;

        private style() {}
    }

    public static final class styleable {
        public static int[] AnimArcView = {0x7f040038, 0x7f040039, 0x7f04003a, 0x7f04003b, 0x7f04003c, 0x7f04003d,
                0x7f04003e};
        public static int AnimArcView_arc_drawBg = 0;
        public static int AnimArcView_arc_startAngle = 1;
        public static int AnimArcView_arc_strokeBgColor = 2;
        public static int AnimArcView_arc_strokeColor = 3;
        public static int AnimArcView_arc_strokeWidth = 4;
        public static int AnimArcView_arc_sweepAngle = 5;
        public static int AnimArcView_arc_useAnim = 6;
        public static int[] CirclePageIndicator = {0x010100c4, 0x010100d4, 0x7f040091, 0x7f0401b8, 0x7f0402f5,
                0x7f04032c, 0x7f040374, 0x7f04039d, 0x7f04039e};
        public static int CirclePageIndicator_android_background = 1;
        public static int CirclePageIndicator_android_orientation = 0;
        public static int CirclePageIndicator_centered = 2;
        public static int CirclePageIndicator_fillColor = 3;
        public static int CirclePageIndicator_pageColor = 4;
        public static int CirclePageIndicator_radius = 5;
        public static int CirclePageIndicator_snap = 6;
        public static int CirclePageIndicator_strokeColor = 7;
        public static int CirclePageIndicator_strokeWidth = 8;
        public static int[] CornerView = {0x7f040143, 0x7f040144, 0x7f040145, 0x7f040146};
        public static int CornerView_corner_radius = 0;
        public static int CornerView_corner_strokeColor = 1;
        public static int CornerView_corner_strokeWidth = 2;
        public static int CornerView_corner_useStroke = 3;
        public static int[] ExpandableTextView = {0x7f040031, 0x7f040032, 0x7f0400e1, 0x7f04019a, 0x7f0402bd};
        public static int ExpandableTextView_animAlphaStart = 0;
        public static int ExpandableTextView_animDuration = 1;
        public static int ExpandableTextView_collapseDrawable = 2;
        public static int ExpandableTextView_expandDrawable = 3;
        public static int ExpandableTextView_maxCollapsedLines = 4;
        public static int[] FlowLayout = {0x7f04022c, 0x7f040289, 0x7f040439, 0x7f04043a};
        public static int FlowLayout_itemSpacing = 0;
        public static int FlowLayout_lineSpacing = 1;
        public static int FlowLayout_vg_horSpacing = 2;
        public static int FlowLayout_vg_verSpacing = 3;
        public static int[] LinePageIndicator = {0x010100d4, 0x7f040091, 0x7f0401e3, 0x7f04028a, 0x7f040358,
                0x7f04039e, 0x7f040431};
        public static int LinePageIndicator_android_background = 0;
        public static int LinePageIndicator_centered = 1;
        public static int LinePageIndicator_gapWidth = 2;
        public static int LinePageIndicator_lineWidth = 3;
        public static int LinePageIndicator_selectedColor = 4;
        public static int LinePageIndicator_strokeWidth = 5;
        public static int LinePageIndicator_unselectedColor = 6;
        public static int[] PagerSlidingTabLayout = {0x7f04031c, 0x7f04031d, 0x7f04031e, 0x7f04031f, 0x7f040320,
                0x7f040321, 0x7f040322, 0x7f040323, 0x7f040324, 0x7f040325, 0x7f040326, 0x7f040327};
        public static int PagerSlidingTabLayout_pstsDefaultTabTextColor = 0;
        public static int PagerSlidingTabLayout_pstsDividerColor = 1;
        public static int PagerSlidingTabLayout_pstsDividerPadding = 2;
        public static int PagerSlidingTabLayout_pstsIndicatorColor = 3;
        public static int PagerSlidingTabLayout_pstsIndicatorHeight = 4;
        public static int PagerSlidingTabLayout_pstsScrollOffset = 5;
        public static int PagerSlidingTabLayout_pstsShouldExpand = 6;
        public static int PagerSlidingTabLayout_pstsTabBackground = 7;
        public static int PagerSlidingTabLayout_pstsTabPaddingLeftRight = 8;
        public static int PagerSlidingTabLayout_pstsTextAllCaps = 9;
        public static int PagerSlidingTabLayout_pstsUnderlineColor = 10;
        public static int PagerSlidingTabLayout_pstsUnderlineHeight = 11;
        public static int[] RatingView = {0x7f040179, 0x7f04017a, 0x7f04017b, 0x7f04032e, 0x7f04038c, 0x7f04038d,
                0x7f04038e};
        public static int RatingView_drawable_dark = 0;
        public static int RatingView_drawable_half = 1;
        public static int RatingView_drawable_light = 2;
        public static int RatingView_rating = 3;
        public static int RatingView_star_gap = 4;
        public static int RatingView_star_number = 5;
        public static int RatingView_star_size = 6;
        public static int[] SwipeBackLayout = {0x7f040181, 0x7f040182, 0x7f04035b, 0x7f04035c, 0x7f04035d};
        public static int SwipeBackLayout_edge_flag = 0;
        public static int SwipeBackLayout_edge_size = 1;
        public static int SwipeBackLayout_shadow_bottom = 2;
        public static int SwipeBackLayout_shadow_left = 3;
        public static int SwipeBackLayout_shadow_right = 4;
        public static int[] TitlePageIndicator = {0x01010095, 0x01010098, 0x010100d4, 0x7f0400d3, 0x7f0401da,
                0x7f0401db, 0x7f0401dc, 0x7f0401dd, 0x7f0401de, 0x7f0401df, 0x7f040288, 0x7f040357, 0x7f040358,
                0x7f04040c, 0x7f04041b};
        public static int TitlePageIndicator_android_background = 2;
        public static int TitlePageIndicator_android_textColor = 1;
        public static int TitlePageIndicator_android_textSize = 0;
        public static int TitlePageIndicator_clipPadding = 3;
        public static int TitlePageIndicator_footerColor = 4;
        public static int TitlePageIndicator_footerIndicatorHeight = 5;
        public static int TitlePageIndicator_footerIndicatorStyle = 6;
        public static int TitlePageIndicator_footerIndicatorUnderlinePadding = 7;
        public static int TitlePageIndicator_footerLineHeight = 8;
        public static int TitlePageIndicator_footerPadding = 9;
        public static int TitlePageIndicator_linePosition = 10;
        public static int TitlePageIndicator_selectedBold = 11;
        public static int TitlePageIndicator_selectedColor = 12;
        public static int TitlePageIndicator_titlePadding = 13;
        public static int TitlePageIndicator_topPadding = 14;
        public static int[] ToggleButton = {0x7f040412, 0x7f040413};
        public static int ToggleButton_toggle_colorCheck = 0;
        public static int ToggleButton_toggle_colorUnCheck = 1;
        public static int[] UnderlinePageIndicator = {0x010100d4, 0x7f0401ad, 0x7f0401af, 0x7f0401b0, 0x7f040358};
        public static int UnderlinePageIndicator_android_background = 0;
        public static int UnderlinePageIndicator_fadeDelay = 1;
        public static int UnderlinePageIndicator_fadeLength = 2;
        public static int UnderlinePageIndicator_fades = 3;
        public static int UnderlinePageIndicator_selectedColor = 4;
        public static int[] ViewPagerIndicator = {0x7f04043f, 0x7f040440, 0x7f040441, 0x7f040442, 0x7f040443,
                0x7f040444};
        public static int ViewPagerIndicator_vpiCirclePageIndicatorStyle = 0;
        public static int ViewPagerIndicator_vpiIconPageIndicatorStyle = 1;
        public static int ViewPagerIndicator_vpiLinePageIndicatorStyle = 2;
        public static int ViewPagerIndicator_vpiTabPageIndicatorStyle = 3;
        public static int ViewPagerIndicator_vpiTitlePageIndicatorStyle = 4;
        public static int ViewPagerIndicator_vpiUnderlinePageIndicatorStyle = 5;
        public static int[] stripPagerIndicator = {0x7f0400fe, 0x7f0400ff, 0x7f040376, 0x7f040377, 0x7f040378,
                0x7f040379, 0x7f04037a, 0x7f04037b, 0x7f04037c, 0x7f04037d, 0x7f04037e, 0x7f04037f, 0x7f040380,
                0x7f040381, 0x7f040382, 0x7f040383};
        public static int stripPagerIndicator_colorTabTextDefault = 0;
        public static int stripPagerIndicator_colorTabTextSelected = 1;
        public static int stripPagerIndicator_spiDividerColor = 2;
        public static int stripPagerIndicator_spiDividerPadding = 3;
        public static int stripPagerIndicator_spiIndicatorColor = 4;
        public static int stripPagerIndicator_spiIndicatorHeight = 5;
        public static int stripPagerIndicator_spiScrollOffset = 6;
        public static int stripPagerIndicator_spiShouldExpand = 7;
        public static int stripPagerIndicator_spiTabBackground = 8;
        public static int stripPagerIndicator_spiTabPaddingLeftRight = 9;
        public static int stripPagerIndicator_spiTabTextBold = 10;
        public static int stripPagerIndicator_spiTabTextSize = 11;
        public static int stripPagerIndicator_spiTextAllCaps = 12;
        public static int stripPagerIndicator_spiUnderlineColor = 13;
        public static int stripPagerIndicator_spiUnderlineHeight = 14;
        public static int stripPagerIndicator_spiindicatorMarginBottom = 15;

        private styleable() {}
    }
}
