/*
 * Declares 1166 named int constants and nothing else, with no methods, no instance state and
 * nothing mutable, so no call order applies and any thread can read them at any time. Each field
 * is a compile-time constant, so code that names one has the number built into it and sees a
 * changed value only after it is rebuilt. Names run in ASCII order, with capitals first, then
 * digits and underscores ahead of lowercase at each position. Values rise with that order, from
 * 2131427328 at ALT to 2131429248 at the last entry. That makes every value distinct, but 1166
 * entries spread over a span of 1920 means they are not contiguous.
 */
package com.privovio.basebusiness;

/**
 * Final, so it cannot be subclassed. No constructor is written, so Java supplies a public
 * no-argument one, but every member is static and an instance would carry nothing.
 */
public final class R$id {
    /**
     * Lowest value in the class and the starting point of the ascending run. Capitalised names
     * come first because 'A' to 'Z' (65 to 90) sort before '_' (95) and before every lowercase
     * letter (97 and up).
     */
    public static final int ALT = 2131427328;
    public static final int BOTTOM_END = 2131427329;
    public static final int BOTTOM_START = 2131427330;
    public static final int CTRL = 2131427331;
    public static final int FUNCTION = 2131427332;
    public static final int FixedBehind = 2131427333;
    public static final int FixedFront = 2131427334;
    public static final int LINE = 2131427335;
    /**
     * Two above LINE (2131427335), and no constant here holds 2131427336. Stepping from one
     * identifier to the next by adding 1 does not reliably land on a declared name.
     */
    public static final int META = 2131427337;
    public static final int MatchLayout = 2131427338;
    public static final int NO_DEBUG = 2131427340;
    /**
     * Separate from the lowercase oval further down, which is 2131428479. Java names are
     * case-sensitive, so mixing up OVAL and oval still compiles but yields a different number.
     */
    public static final int OVAL = 2131427341;
    public static final int RECTANGLE = 2131427343;
    public static final int RING = 2131427344;
    public static final int SHIFT = 2131427345;
    public static final int SHOW_ALL = 2131427346;
    public static final int SHOW_PATH = 2131427350;
    public static final int SHOW_PROGRESS = 2131427351;
    public static final int STYLE_BACKGROUND = 2131427352;
    public static final int STYLE_BOTTOM = 2131427353;
    public static final int STYLE_NONE = 2131427354;
    public static final int STYLE_TOP = 2131427355;
    public static final int SYM = 2131427356;
    /**
     * Scale (2131427357) and the lowercase scale (2131428600) are two distinct constants. The
     * capital S puts this one in the uppercase block near the top.
     */
    public static final int Scale = 2131427357;
    public static final int TOP_END = 2131427358;
    public static final int TOP_START = 2131427359;
    public static final int Translate = 2131427360;
    public static final int accelerate = 2131427362;
    public static final int accessibility_action_clickable_span = 2131427363;
    /**
     * The 32 entries from _0 to _31 are ordered by the text of their names, not by the number in
     * them. _0 is 2131427364, _1 is 2131427365 and _10 is 2131427366, so the value for index n is
     * not _0 plus n. Mapping an index to one of these has to list each constant by name.
     */
    public static final int accessibility_custom_action_0 = 2131427364;
    public static final int accessibility_custom_action_1 = 2131427365;
    public static final int accessibility_custom_action_10 = 2131427366;
    public static final int accessibility_custom_action_11 = 2131427367;
    public static final int accessibility_custom_action_12 = 2131427368;
    public static final int accessibility_custom_action_13 = 2131427369;
    public static final int accessibility_custom_action_14 = 2131427370;
    public static final int accessibility_custom_action_15 = 2131427371;
    public static final int accessibility_custom_action_16 = 2131427372;
    public static final int accessibility_custom_action_17 = 2131427373;
    public static final int accessibility_custom_action_18 = 2131427374;
    public static final int accessibility_custom_action_19 = 2131427375;
    /**
     * Comes directly after _19 (2131427375), one above it, because '2' sorts after '1'. All ten of
     * _10 to _19 therefore sit between _1 and _2.
     */
    public static final int accessibility_custom_action_2 = 2131427376;
    public static final int accessibility_custom_action_20 = 2131427377;
    public static final int accessibility_custom_action_21 = 2131427378;
    public static final int accessibility_custom_action_22 = 2131427379;
    public static final int accessibility_custom_action_23 = 2131427380;
    public static final int accessibility_custom_action_24 = 2131427381;
    public static final int accessibility_custom_action_25 = 2131427382;
    public static final int accessibility_custom_action_26 = 2131427383;
    public static final int accessibility_custom_action_27 = 2131427384;
    public static final int accessibility_custom_action_28 = 2131427385;
    public static final int accessibility_custom_action_29 = 2131427386;
    public static final int accessibility_custom_action_3 = 2131427387;
    /**
     * _30 (2131427388) falls between _3 (2131427387) and _4 (2131427390). The highest index, _31,
     * does not hold the highest value of the group; _9 does, at 2131427395.
     */
    public static final int accessibility_custom_action_30 = 2131427388;
    public static final int accessibility_custom_action_31 = 2131427389;
    public static final int accessibility_custom_action_4 = 2131427390;
    public static final int accessibility_custom_action_5 = 2131427391;
    public static final int accessibility_custom_action_6 = 2131427392;
    public static final int accessibility_custom_action_7 = 2131427393;
    public static final int accessibility_custom_action_8 = 2131427394;
    public static final int accessibility_custom_action_9 = 2131427395;
    /**
     * Sorts before actionDown because the digit '0' (48) comes before the capital 'D' (68) in
     * ASCII order.
     */
    public static final int action0 = 2131427396;
    public static final int actionDown = 2131427397;
    public static final int actionDownUp = 2131427398;
    public static final int actionUp = 2131427399;
    /**
     * Follows actionUp because '_' (95) sorts after 'U' (85). Underscore-separated names therefore
     * come after all camel-cased names that share the same prefix.
     */
    public static final int action_bar = 2131427400;
    public static final int action_bar_activity_content = 2131427401;
    public static final int action_bar_container = 2131427402;
    public static final int action_bar_root = 2131427403;
    public static final int action_bar_spinner = 2131427404;
    public static final int action_bar_subtitle = 2131427405;
    public static final int action_bar_title = 2131427406;
    public static final int action_container = 2131427407;
    public static final int action_context_bar = 2131427408;
    public static final int action_divider = 2131427409;
    public static final int action_image = 2131427410;
    public static final int action_menu_divider = 2131427411;
    public static final int action_menu_presenter = 2131427412;
    public static final int action_mode_bar = 2131427413;
    public static final int action_mode_bar_stub = 2131427414;
    public static final int action_mode_close_button = 2131427415;
    public static final int action_text = 2131427416;
    public static final int actions = 2131427417;
    public static final int activity_chooser_view_content = 2131427418;
    public static final int add = 2131427419;
    public static final int adjacent = 2131427420;
    public static final int adjust_height = 2131427421;
    public static final int adjust_width = 2131427422;
    public static final int alertTitle = 2131427425;
    public static final int alert_dialog_input = 2131427426;
    public static final int alert_dialog_input_layout = 2131427427;
    public static final int alignBounds = 2131427428;
    public static final int alignMargins = 2131427429;
    public static final int aligned = 2131427430;
    public static final int allStates = 2131427433;
    public static final int alpha = 2131427434;
    public static final int always = 2131427435;
    public static final int alwaysAllow = 2131427436;
    public static final int alwaysDisallow = 2131427437;
    public static final int am_label = 2131427438;
    public static final int ampm_layout = 2131427439;
    public static final int androidx_compose_ui_view_composition_context = 2131427440;
    public static final int androidx_window_activity_scope = 2131427442;
    public static final int animateToEnd = 2131427443;
    public static final int animateToStart = 2131427444;
    public static final int animator = 2131427445;
    public static final int answer = 2131427446;
    public static final int antiClockwise = 2131427447;
    public static final int anticipate = 2131427448;
    public static final int arc = 2131427452;
    public static final int asConfigured = 2131427456;
    public static final int async = 2131427459;
    public static final int auto = 2131427461;
    public static final int autoComplete = 2131427462;
    public static final int autoCompleteToEnd = 2131427463;
    public static final int autoCompleteToStart = 2131427464;
    public static final int automatic = 2131427465;
    public static final int auxLayout = 2131427466;
    public static final int balanced = 2131427472;
    public static final int barrier = 2131427473;
    public static final int baseline = 2131427474;
    public static final int beginning = 2131427478;
    public static final int bestChoice = 2131427479;
    public static final int bgUnlock = 2131427482;
    public static final int blocking = 2131427484;
    public static final int bottom = 2131427486;
    public static final int bottomDivider = 2131427487;
    public static final int bottomGradient = 2131427488;
    public static final int bottomLayout = 2131427491;
    /**
     * bottomToTop (2131427492) and bottom_to_top (2131427493) are neighbours but different values,
     * and neither is an alias of the other. The same holds for leftToRight/left_to_right,
     * rightToLeft/right_to_left and topToBottom/top_to_bottom.
     */
    public static final int bottomToTop = 2131427492;
    public static final int bottom_to_top = 2131427493;
    public static final int bounce = 2131427494;
    /**
     * A constant variable, so this and the other fields can serve as case labels in a switch. Such
     * a switch compiles only because no two of the labels share a value, which the strictly
     * ascending values here ensure.
     */
    public static final int btOk = 2131427502;
    public static final int btnClose = 2131427505;
    public static final int btnEntry = 2131427508;
    public static final int btnExit = 2131427509;
    public static final int btnOpen = 2131427511;
    public static final int btnReconnect = 2131427513;
    public static final int btnSingle = 2131427514;
    public static final int btnStop = 2131427515;
    public static final int buttonLayout = 2131427516;
    public static final int buttonNegative = 2131427517;
    public static final int buttonNegativeDP = 2131427518;
    public static final int buttonNegativeTP = 2131427519;
    public static final int buttonPanel = 2131427520;
    public static final int buttonPositive = 2131427521;
    public static final int buttonPositiveDP = 2131427522;
    public static final int buttonPositiveTP = 2131427523;
    public static final int buttonSwitcher = 2131427524;
    public static final int buttonSwitcherDP = 2131427525;
    public static final int buttonSwitcherTP = 2131427526;
    public static final int button_layout = 2131427527;
    public static final int callMeasure = 2131427529;
    public static final int cameraDrawer = 2131427530;
    public static final int cameraDrawerParent = 2131427531;
    public static final int cancel_action = 2131427532;
    public static final int cancel_button = 2131427533;
    /**
     * carPosition0 to carPosition4 are consecutive, 2131427536 to 2131427540, so here carPosition0
     * + 4 equals carPosition4. The next entry, carPositionLayout, is 2131427541, so adding 5
     * leaves the group.
     */
    public static final int carPosition0 = 2131427536;
    public static final int carPosition1 = 2131427537;
    public static final int carPosition2 = 2131427538;
    public static final int carPosition3 = 2131427539;
    public static final int carPosition4 = 2131427540;
    public static final int carPositionLayout = 2131427541;
    public static final int cardDevice = 2131427542;
    public static final int cardView = 2131427543;
    public static final int carryVelocity = 2131427544;
    public static final int cbCheck = 2131427545;
    public static final int center = 2131427546;
    public static final int centerCrop = 2131427547;
    public static final int centerInside = 2131427548;
    public static final int center_vertical = 2131427550;
    public static final int chain = 2131427551;
    public static final int chain2 = 2131427552;
    public static final int checkbox = 2131427558;
    public static final int checked = 2131427559;
    public static final int chronometer = 2131427560;
    public static final int circle = 2131427561;
    public static final int circle_center = 2131427562;
    public static final int circular = 2131427563;
    public static final int cl = 2131427564;
    public static final int clAddGroup = 2131427565;
    public static final int clAddUser = 2131427568;
    public static final int clAddVisitor = 2131427569;
    public static final int clInfo = 2131427578;
    public static final int clear_text = 2131427589;
    public static final int clockwise = 2131427592;
    public static final int close_multi_factor_layout = 2131427593;
    public static final int closest = 2131427594;
    /**
     * codeCharFirst (2131427595) and codeCharSecond (2131427596) differ by one.
     */
    public static final int codeCharFirst = 2131427595;
    public static final int codeCharSecond = 2131427596;
    public static final int collapseActionView = 2131427597;
    public static final int column = 2131427598;
    public static final int column_reverse = 2131427599;
    public static final int composeCheckSwitch = 2131427602;
    public static final int composeView = 2131427603;
    public static final int composeViewContent = 2131427604;
    public static final int compose_prefetch_scheduler = 2131427605;
    public static final int compose_view_saveable_id_tag = 2131427606;
    public static final int compress = 2131427607;
    public static final int confirm_button = 2131427608;
    public static final int connectLoadingStepView = 2131427611;
    public static final int connectLoadingTextView = 2131427612;
    public static final int connectingCloud = 2131427614;
    public static final int connectingCloudStatus = 2131427615;
    public static final int connectingController = 2131427616;
    public static final int connectingControllerStatus = 2131427617;
    public static final int connectingInternet = 2131427618;
    public static final int connectingInternetStatus = 2131427619;
    public static final int connectingPhone = 2131427620;
    public static final int connectingView = 2131427621;
    public static final int connectionStatusConnected = 2131427622;
    public static final int connectionStatusLabel = 2131427623;
    public static final int connectionStatusLayout = 2131427624;
    public static final int connectionStatusView = 2131427625;
    public static final int constraint = 2131427629;
    public static final int consume_window_insets_tag = 2131427630;
    public static final int container = 2131427631;
    public static final int content = 2131427632;
    public static final int contentLayout = 2131427633;
    public static final int contentPanel = 2131427634;
    public static final int content_view = 2131427635;
    public static final int contiguous = 2131427636;
    public static final int continuousVelocity = 2131427637;
    public static final int control_action_close = 2131427638;
    public static final int control_action_default = 2131427639;
    public static final int control_action_open = 2131427640;
    public static final int control_action_stop = 2131427641;
    public static final int controls_shadow = 2131427644;
    public static final int controls_wrapper = 2131427645;
    public static final int coordinator = 2131427646;
    public static final int cos = 2131427647;
    public static final int counterclockwise = 2131427648;
    public static final int cradle = 2131427649;
    public static final int ctTime = 2131427652;
    public static final int currentState = 2131427653;
    public static final int custom = 2131427654;
    public static final int customPanel = 2131427655;
    public static final int cut = 2131427659;
    public static final int dark = 2131427660;
    public static final int datePicker = 2131427661;
    public static final int date_only_picker = 2131427662;
    public static final int date_picker_actions = 2131427663;
    public static final int date_picker_day_picker = 2131427664;
    public static final int date_picker_header = 2131427665;
    public static final int date_picker_header_date = 2131427666;
    public static final int date_picker_header_year = 2131427667;
    public static final int date_picker_year_picker = 2131427668;
    public static final int decelerate = 2131427671;
    public static final int decelerateAndComplete = 2131427672;
    public static final int decor_content_parent = 2131427675;
    public static final int default_activity_button = 2131427676;
    public static final int deltaRelative = 2131427677;
    public static final int design_bottom_sheet = 2131427681;
    public static final int design_menu_item_action_area = 2131427682;
    public static final int design_menu_item_action_area_stub = 2131427683;
    public static final int design_menu_item_text = 2131427684;
    public static final int design_navigation_view = 2131427685;
    public static final int dialog_button = 2131427689;
    public static final int disableHome = 2131427692;
    public static final int disabled = 2131427696;
    public static final int disjoint = 2131427697;
    public static final int distanceLayout = 2131427698;
    public static final int divider = 2131427699;
    public static final int dividerH = 2131427707;
    public static final int dividerTitle = 2131427708;
    public static final int divider_between = 2131427713;
    public static final int doorStateTimeDivider = 2131427719;
    public static final int dpsLayout = 2131427722;
    public static final int dragAnticlockwise = 2131427723;
    public static final int dragClockwise = 2131427724;
    public static final int dragDown = 2131427725;
    public static final int dragEnd = 2131427726;
    public static final int dragLeft = 2131427727;
    public static final int dragRight = 2131427728;
    public static final int dragStart = 2131427729;
    public static final int dragUp = 2131427730;
    public static final int draggable = 2131427731;
    public static final int dropdown_menu = 2131427733;
    public static final int dynamic = 2131427734;
    public static final int easeIn = 2131427735;
    public static final int easeInOut = 2131427736;
    public static final int easeOut = 2131427737;
    public static final int east = 2131427738;
    public static final int edge = 2131427739;
    public static final int edit_query = 2131427745;
    public static final int edit_text_id = 2131427746;
    public static final int elastic = 2131427747;
    public static final int embed = 2131427749;
    public static final int empty_retry_view = 2131427751;
    public static final int empty_view = 2131427752;
    public static final int empty_view_tv = 2131427753;
    public static final int enabled = 2131427755;
    public static final int end = 2131427756;
    public static final int endCount = 2131427757;
    public static final int endDate = 2131427758;
    public static final int endGroup = 2131427759;
    public static final int endLayout = 2131427760;
    public static final int endSpinner = 2131427761;
    public static final int endToStart = 2131427762;
    public static final int end_black = 2131427763;
    public static final int end_padder = 2131427764;
    public static final int entry = 2131427768;
    public static final int entryLayout = 2131427769;
    public static final int epoxy_model_group_child_container = 2131427770;
    public static final int epoxy_recycler_view_child_initial_size_id = 2131427771;
    public static final int epoxy_saved_view_style = 2131427772;
    public static final int epoxy_touch_helper_selection_status = 2131427773;
    public static final int epoxy_viewbinding = 2131427774;
    public static final int epoxy_visibility_tracker = 2131427775;
    public static final int error_retry_view = 2131427776;
    public static final int error_view = 2131427777;
    public static final int error_view_tv = 2131427778;
    public static final int escape = 2131427779;
    public static final int etContent = 2131427780;
    public static final int etSearch = 2131427791;
    public static final int exit = 2131427796;
    public static final int exitLayout = 2131427797;
    public static final int expand_activities_button = 2131427799;
    public static final int expanded_menu = 2131427800;
    public static final int fade = 2131427806;
    public static final int fill = 2131427807;
    public static final int filled = 2131427813;
    public static final int fit = 2131427818;
    public static final int fitCenter = 2131427819;
    public static final int fitEnd = 2131427820;
    public static final int fitStart = 2131427821;
    public static final int fitXY = 2131427823;
    public static final int fixed = 2131427824;
    public static final int flCheckBox = 2131427826;
    public static final int flContainer = 2131427827;
    public static final int flContent = 2131427828;
    public static final int flLensContainer = 2131427830;
    public static final int flLensSnapshot = 2131427831;
    public static final int flSideContainer = 2131427832;
    public static final int flSideLensContainer = 2131427833;
    public static final int flSideLensSnapshot = 2131427834;
    public static final int flex_end = 2131427837;
    public static final int flex_start = 2131427838;
    public static final int flip = 2131427841;
    public static final int floating = 2131427842;
    public static final int flow = 2131427843;
    public static final int flowState = 2131427844;
    public static final int forever = 2131427845;
    public static final int frDel = 2131427846;
    public static final int fragment_container_view_tag = 2131427847;
    public static final int freqSpinner = 2131427848;
    public static final int freqSpinnerHolder = 2131427849;
    public static final int frost = 2131427851;
    public static final int fullscreen_header = 2131427852;
    public static final int ghost_view = 2131427853;
    public static final int ghost_view_holder = 2131427854;
    public static final int glide_custom_view_target_tag = 2131427855;
    public static final int gline = 2131427856;
    public static final int gone = 2131427857;
    public static final int groupDivider = 2131427860;
    public static final int groupTop = 2131427862;
    public static final int group_divider = 2131427863;
    public static final int guideline = 2131427866;
    public static final int hardware = 2131427867;
    public static final int header_title = 2131427868;
    public static final int hide_graphics_layer_in_inspector_tag = 2131427869;
    public static final int hide_ime_id = 2131427870;
    public static final int hide_in_inspector_tag = 2131427871;
    public static final int hierarchy = 2131427873;
    public static final int home = 2131427877;
    public static final int homeAsUp = 2131427878;
    public static final int honorRequest = 2131427879;
    public static final int horizontal = 2131427880;
    public static final int horizontal_only = 2131427881;
    public static final int hours = 2131427883;
    public static final int icon = 2131427884;
    public static final int icon_group = 2131427885;
    public static final int icon_only = 2131427886;
    public static final int ifRoom = 2131427887;
    public static final int ignore = 2131427888;
    public static final int ignoreRequest = 2131427889;
    public static final int image = 2131427890;
    public static final int imageViewNegative = 2131427892;
    public static final int imageViewNegativeDP = 2131427893;
    public static final int imageViewNegativeTP = 2131427894;
    public static final int imageViewPositive = 2131427895;
    public static final int imageViewPositiveDP = 2131427896;
    public static final int imageViewPositiveTP = 2131427897;
    public static final int image_view_crop = 2131427898;
    public static final int image_view_logo = 2131427899;
    public static final int image_view_state_aspect_ratio = 2131427900;
    public static final int image_view_state_rotate = 2131427901;
    public static final int image_view_state_scale = 2131427902;
    public static final int immediateStop = 2131427903;
    public static final int included = 2131427904;
    public static final int indeterminate = 2131427905;
    public static final int info = 2131427906;
    public static final int infoTitle = 2131427908;
    public static final int innerLayout = 2131427909;
    public static final int inputLayout = 2131427910;
    public static final int inspection_slot_table_set = 2131427912;
    public static final int interval = 2131427913;
    public static final int intervalGroup = 2131427914;
    public static final int intervalPostText = 2131427915;
    public static final int intervalPreText = 2131427916;
    public static final int invisible = 2131427917;
    public static final int inward = 2131427919;
    public static final int isexpand = 2131427923;
    public static final int italic = 2131427924;
    public static final int item = 2131427925;
    /**
     * item1 to item4 are not evenly spaced: 2131427926, 2131427931, 2131427932 and 2131427934.
     * item2 is five above item1, so the digit in the name is not an offset from item1.
     */
    public static final int item1 = 2131427926;
    public static final int item2 = 2131427931;
    public static final int item3 = 2131427932;
    public static final int item4 = 2131427934;
    public static final int item_touch_helper_previous_elevation = 2131427944;
    public static final int ivAction = 2131427946;
    public static final int ivAddGroup = 2131427949;
    public static final int ivAddUser = 2131427952;
    public static final int ivAddVisitor = 2131427953;
    public static final int ivArrow = 2131427958;
    /**
     * ivAvatar and ivRemoteAvatar are unrelated by value (2131427965 and 2131428083). Only the
     * exact field name selects an identifier.
     */
    public static final int ivAvatar = 2131427965;
    public static final int ivBack = 2131427967;
    public static final int ivCancel = 2131427974;
    public static final int ivCheck = 2131427982;
    public static final int ivClear = 2131427985;
    public static final int ivClose = 2131427986;
    public static final int ivCom = 2131427988;
    /**
     * ivDelete (2131428000) and iv_delete (2131428117) are different constants. The underscore
     * form sorts after ivZoom because '_' (95) comes after 'Z' (90).
     */
    public static final int ivDelete = 2131428000;
    public static final int ivDeviceChoice = 2131428002;
    public static final int ivDoorStateTip = 2131428010;
    public static final int ivEarlyAccess = 2131428014;
    public static final int ivEmpty = 2131428016;
    public static final int ivEntry = 2131428017;
    public static final int ivError = 2131428018;
    public static final int ivExit = 2131428020;
    public static final int ivExpand = 2131428021;
    public static final int ivIcon = 2131428029;
    public static final int ivInfo = 2131428035;
    /**
     * ivInfo2 directly follows this entry with 2131428037, one above ivInfo0's 2131428036.
     * Counting from ivInfo0 by the digit in the name would give the wrong value.
     */
    public static final int ivInfo0 = 2131428036;
    public static final int ivInfo2 = 2131428037;
    public static final int ivInfo3 = 2131428038;
    public static final int ivInfo4 = 2131428039;
    public static final int ivInfo5 = 2131428040;
    public static final int ivLens = 2131428046;
    public static final int ivLine = 2131428047;
    public static final int ivLineCom = 2131428048;
    public static final int ivLineNc = 2131428049;
    public static final int ivLineNeg = 2131428050;
    public static final int ivLineNo = 2131428051;
    public static final int ivLinePos = 2131428052;
    public static final int ivNc = 2131428060;
    public static final int ivNeg = 2131428061;
    public static final int ivNo = 2131428062;
    public static final int ivOffline = 2131428064;
    public static final int ivPin = 2131428067;
    public static final int ivPoint = 2131428073;
    public static final int ivPos = 2131428076;
    public static final int ivPreview = 2131428078;
    public static final int ivRecurrenceOptionsDP = 2131428081;
    public static final int ivRecurrenceOptionsTP = 2131428082;
    public static final int ivRemoteAvatar = 2131428083;
    public static final int ivResource = 2131428084;
    public static final int ivRing = 2131428085;
    public static final int ivRole = 2131428086;
    public static final int ivSearch = 2131428088;
    public static final int ivSpaceAdd = 2131428091;
    public static final int ivSpeaker = 2131428092;
    public static final int ivState = 2131428094;
    public static final int ivSuccess = 2131428099;
    public static final int ivTab = 2131428100;
    public static final int ivTip = 2131428104;
    public static final int ivTitleDesc = 2131428105;
    public static final int ivType = 2131428108;
    public static final int ivUnlock = 2131428110;
    public static final int ivUnlockState = 2131428111;
    public static final int ivWarn = 2131428114;
    public static final int ivZoom = 2131428115;
    /**
     * The first of the underscore names beginning with iv. They sit after ivZoom (2131428115) and
     * start at 2131428116.
     */
    public static final int iv_add = 2131428116;
    public static final int iv_delete = 2131428117;
    public static final int iv_header_date_reset = 2131428118;
    public static final int iv_icon = 2131428119;
    public static final int jumpToEnd = 2131428120;
    public static final int jumpToStart = 2131428121;
    public static final int labeled = 2131428123;
    public static final int lay_down = 2131428124;
    public static final int layout = 2131428125;
    public static final int layoutActionBar = 2131428126;
    public static final int layoutAnswer = 2131428128;
    public static final int layoutBottom = 2131428131;
    public static final int layoutConfirm = 2131428135;
    public static final int layoutContent = 2131428136;
    public static final int layoutCountDown = 2131428137;
    public static final int layoutDecline = 2131428138;
    public static final int layoutDouble = 2131428142;
    public static final int layoutEmpty = 2131428143;
    public static final int layoutError = 2131428146;
    public static final int layoutFormAdapter = 2131428149;
    public static final int layoutFrom = 2131428150;
    public static final int layoutInfo = 2131428154;
    public static final int layoutLoading = 2131428155;
    public static final int layoutMic = 2131428158;
    public static final int layoutMultiBtn = 2131428159;
    public static final int layoutOptions = 2131428163;
    public static final int layoutOptionsV2 = 2131428164;
    public static final int layoutPending = 2131428165;
    public static final int layoutRtcDevice = 2131428168;
    public static final int layoutSingle = 2131428170;
    public static final int layoutTitle = 2131428176;
    public static final int layoutTo = 2131428177;
    public static final int layoutToAdapter = 2131428178;
    public static final int layoutToolBar = 2131428179;
    public static final int layoutUnlock = 2131428182;
    public static final int layoutWave = 2131428185;
    public static final int layout_aspect_ratio = 2131428186;
    public static final int layout_rotate_wheel = 2131428187;
    public static final int layout_scale_wheel = 2131428188;
    public static final int left = 2131428190;
    public static final int leftToRight = 2131428191;
    public static final int left_to_right = 2131428192;
    public static final int legacy = 2131428193;
    public static final int lensWrapper = 2131428194;
    public static final int license = 2131428195;
    public static final int license_activity_scrollview = 2131428196;
    public static final int license_activity_textview = 2131428197;
    public static final int license_list = 2131428198;
    public static final int light = 2131428199;
    /**
     * line3 (2131428201) is exactly one above line1 (2131428200), despite the digits in the names
     * differing by two.
     */
    public static final int line1 = 2131428200;
    public static final int line3 = 2131428201;
    public static final int linear = 2131428202;
    public static final int list = 2131428205;
    public static final int listMode = 2131428206;
    public static final int listView = 2131428207;
    public static final int list_item = 2131428208;
    public static final int llCancel = 2131428209;
    public static final int llDelete = 2131428211;
    public static final int llInfo = 2131428221;
    public static final int llItem = 2131428222;
    public static final int llMainContentHolder = 2131428223;
    public static final int llMustardProgressDialogContainer = 2131428224;
    public static final int llRecurrenceOptionsMenu = 2131428229;
    public static final int llSearch = 2131428232;
    public static final int llState = 2131428233;
    public static final int llStatus = 2131428234;
    public static final int llTopAction = 2131428236;
    public static final int llValue = 2131428237;
    public static final int ll_header_date_range_cont = 2131428238;
    public static final int ll_header_date_single_cont = 2131428239;
    public static final int loadingGroup = 2131428243;
    public static final int loadingLayout = 2131428244;
    /**
     * loadingView (2131428245) and loading_view (2131428246) are adjacent yet distinct. Using one
     * in place of the other compiles silently.
     */
    public static final int loadingView = 2131428245;
    public static final int loading_view = 2131428246;
    public static final int locale = 2131428247;
    public static final int lockLayout = 2131428253;
    public static final int lockStatus = 2131428254;
    public static final int lockToggle = 2131428255;
    public static final int lottie_layer_name = 2131428268;
    public static final int ltr = 2131428269;
    public static final int m3_side_sheet = 2131428271;
    public static final int mainLayout = 2131428273;
    public static final int manually = 2131428279;
    public static final int marquee = 2131428280;
    public static final int masked = 2131428282;
    public static final int match_constraint = 2131428283;
    public static final int match_parent = 2131428284;
    public static final int material_clock_display = 2131428285;
    public static final int material_clock_display_and_toggle = 2131428286;
    public static final int material_clock_face = 2131428287;
    public static final int material_clock_hand = 2131428288;
    public static final int material_clock_level = 2131428289;
    public static final int material_clock_period_am_button = 2131428290;
    public static final int material_clock_period_pm_button = 2131428291;
    public static final int material_clock_period_toggle = 2131428292;
    public static final int material_hour_text_input = 2131428293;
    public static final int material_hour_tv = 2131428294;
    public static final int material_label = 2131428295;
    public static final int material_minute_text_input = 2131428296;
    public static final int material_minute_tv = 2131428297;
    public static final int material_textinput_timepicker = 2131428298;
    public static final int material_timepicker_cancel_button = 2131428299;
    public static final int material_timepicker_container = 2131428300;
    public static final int material_timepicker_mode_button = 2131428301;
    public static final int material_timepicker_ok_button = 2131428302;
    public static final int material_timepicker_view = 2131428303;
    public static final int material_value_index = 2131428304;
    public static final int matrix = 2131428305;
    public static final int md_buttonDefaultNegative = 2131428306;
    public static final int md_buttonDefaultNeutral = 2131428307;
    public static final int md_buttonDefaultPositive = 2131428308;
    public static final int md_content = 2131428309;
    public static final int md_contentListViewFrame = 2131428310;
    public static final int md_contentRecyclerView = 2131428311;
    public static final int md_contentScrollView = 2131428312;
    public static final int md_control = 2131428313;
    public static final int md_customViewFrame = 2131428314;
    public static final int md_icon = 2131428315;
    public static final int md_label = 2131428316;
    public static final int md_minMax = 2131428317;
    public static final int md_promptCheckbox = 2131428318;
    public static final int md_root = 2131428319;
    public static final int md_title = 2131428320;
    public static final int md_titleFrame = 2131428321;
    public static final int media_actions = 2131428322;
    public static final int media_controller_compat_view_tag = 2131428323;
    public static final int menu_add_action = 2131428324;
    public static final int menu_add_card_action = 2131428325;
    public static final int menu_crop = 2131428330;
    public static final int menu_loader = 2131428331;
    public static final int menu_notification = 2131428332;
    public static final int menu_options = 2131428333;
    public static final int menu_search = 2131428334;
    public static final int menu_systemlog = 2131428335;
    public static final int message = 2131428336;
    public static final int messageText = 2131428337;
    public static final int mfaActions = 2131428338;
    public static final int mfaActionsVerify = 2131428339;
    public static final int mfaAuthenticatorContainer = 2131428340;
    public static final int mfaAuthenticatorIcon = 2131428341;
    public static final int mfaAuthenticatorSubtitle = 2131428342;
    public static final int mfaAuthenticatorTitle = 2131428343;
    public static final int mfaAuthenticatorsList = 2131428344;
    public static final int mfaCharactersGroups = 2131428345;
    public static final int mfaCodeCharacters = 2131428346;
    public static final int mfaCodeInput = 2131428347;
    public static final int mfaEnterManually = 2131428348;
    public static final int mfaFragmentContainer = 2131428349;
    public static final int mfaInputField = 2131428350;
    public static final int mfaLostAccess = 2131428351;
    public static final int mfaLostAccessCancel = 2131428352;
    public static final int mfaLostAccessClose = 2131428353;
    public static final int mfaLostAccessCreate = 2131428354;
    public static final int mfaLostAccessDescription = 2131428355;
    public static final int mfaProgressBar = 2131428356;
    public static final int mfaResendButton = 2131428357;
    public static final int mfaResendCode = 2131428358;
    public static final int mfaResendMessage = 2131428359;
    public static final int mfaSheetBack = 2131428360;
    public static final int mfaSheetClose = 2131428361;
    public static final int mfaSheetContainer = 2131428362;
    public static final int mfaSheetTitle = 2131428363;
    public static final int mfaSheetTop = 2131428364;
    public static final int mfaSubtitle = 2131428365;
    public static final int mfaTitle = 2131428366;
    public static final int mfaTokenCharacters = 2131428367;
    public static final int mfaTokenInput = 2131428368;
    public static final int mfaToolbar = 2131428369;
    public static final int mfaUseAnother = 2131428370;
    public static final int mfaVerifyImage = 2131428371;
    public static final int mfa_use_recovery = 2131428372;
    public static final int mic = 2131428373;
    public static final int mic_black = 2131428374;
    public static final int middle = 2131428375;
    public static final int mini = 2131428376;
    public static final int minutes = 2131428377;
    public static final int monthGroup = 2131428381;
    public static final int month_grid = 2131428382;
    public static final int month_navigation_bar = 2131428383;
    public static final int month_navigation_fragment_toggle = 2131428384;
    public static final int month_navigation_next = 2131428385;
    public static final int month_navigation_previous = 2131428386;
    public static final int month_text_view = 2131428387;
    public static final int month_title = 2131428388;
    public static final int month_view = 2131428389;
    public static final int motion_base = 2131428391;
    public static final int mtrl_anchor_parent = 2131428392;
    public static final int mtrl_calendar_day_selector_frame = 2131428393;
    public static final int mtrl_calendar_days_of_week = 2131428394;
    public static final int mtrl_calendar_frame = 2131428395;
    public static final int mtrl_calendar_main_pane = 2131428396;
    public static final int mtrl_calendar_months = 2131428397;
    public static final int mtrl_calendar_selection_frame = 2131428398;
    public static final int mtrl_calendar_text_input_frame = 2131428399;
    public static final int mtrl_calendar_year_selector_frame = 2131428400;
    public static final int mtrl_card_checked_layer_id = 2131428401;
    public static final int mtrl_child_content_container = 2131428402;
    public static final int mtrl_internal_children_alpha_tag = 2131428403;
    public static final int mtrl_motion_snapshot_view = 2131428404;
    public static final int mtrl_picker_fullscreen = 2131428405;
    public static final int mtrl_picker_header = 2131428406;
    public static final int mtrl_picker_header_selection_text = 2131428407;
    public static final int mtrl_picker_header_title_and_selection = 2131428408;
    public static final int mtrl_picker_header_toggle = 2131428409;
    public static final int mtrl_picker_text_input_date = 2131428410;
    public static final int mtrl_picker_text_input_range_end = 2131428411;
    public static final int mtrl_picker_text_input_range_start = 2131428412;
    public static final int mtrl_picker_title_text = 2131428413;
    public static final int mtrl_view_tag_bottom_padding = 2131428414;
    public static final int multi_factor_auth_progress = 2131428415;
    public static final int multi_factor_auth_title = 2131428416;
    public static final int multi_factor_auth_title_description = 2131428417;
    public static final int multi_factor_characters = 2131428418;
    public static final int multi_factor_input = 2131428419;
    public static final int multiply = 2131428422;
    public static final int nav_controller_view_tag = 2131428425;
    public static final int navigation_bar_item_active_indicator_view = 2131428426;
    public static final int navigation_bar_item_icon_container = 2131428427;
    public static final int navigation_bar_item_icon_view = 2131428428;
    public static final int navigation_bar_item_labels_group = 2131428429;
    public static final int navigation_bar_item_large_label_view = 2131428430;
    public static final int navigation_bar_item_small_label_view = 2131428431;
    public static final int navigation_header_container = 2131428432;
    public static final int negativeBtn = 2131428433;
    public static final int negativeLayout = 2131428434;
    public static final int never = 2131428435;
    public static final int neverCompleteToEnd = 2131428436;
    public static final int neverCompleteToStart = 2131428437;
    public static final int next = 2131428438;
    public static final int noNcLayout = 2131428439;
    public static final int noState = 2131428441;
    public static final int no_licenses_text = 2131428442;
    public static final int no_network_retry_view = 2131428443;
    public static final int no_network_view = 2131428444;
    public static final int no_network_view_tv = 2131428445;
    public static final int none = 2131428446;
    public static final int normal = 2131428447;
    public static final int normalGroup = 2131428448;
    public static final int normalSubGroup = 2131428449;
    public static final int north = 2131428450;
    public static final int notification_background = 2131428451;
    public static final int notification_main_column = 2131428452;
    public static final int notification_main_column_container = 2131428453;
    public static final int nowrap = 2131428454;
    public static final int number = 2131428455;
    public static final int numberPassword = 2131428456;
    public static final int off = 2131428457;
    public static final int on = 2131428458;
    public static final int open_search_bar_text_view = 2131428460;
    public static final int open_search_view_background = 2131428461;
    public static final int open_search_view_clear_button = 2131428462;
    public static final int open_search_view_content_container = 2131428463;
    public static final int open_search_view_divider = 2131428464;
    public static final int open_search_view_dummy_toolbar = 2131428465;
    public static final int open_search_view_edit_text = 2131428466;
    public static final int open_search_view_header_container = 2131428467;
    public static final int open_search_view_root = 2131428468;
    public static final int open_search_view_scrim = 2131428469;
    public static final int open_search_view_search_prefix = 2131428470;
    public static final int open_search_view_status_bar_spacer = 2131428471;
    public static final int open_search_view_toolbar = 2131428472;
    public static final int open_search_view_toolbar_container = 2131428473;
    public static final int options = 2131428474;
    public static final int optionsGroup = 2131428475;
    public static final int optionsGroupV2 = 2131428476;
    public static final int outline = 2131428477;
    public static final int outward = 2131428478;
    /**
     * The lowercase counterpart of OVAL near the top. Its value is 2131428479, not 2131427341.
     */
    public static final int oval = 2131428479;
    public static final int overshoot = 2131428480;
    public static final int packed = 2131428481;
    public static final int parallax = 2131428482;
    public static final int parent = 2131428483;
    public static final int parentPanel = 2131428484;
    public static final int parentRelative = 2131428485;
    public static final int parent_matrix = 2131428486;
    public static final int password = 2131428487;
    public static final int passwordWrapper = 2131428489;
    public static final int password_toggle = 2131428490;
    public static final int path = 2131428491;
    public static final int pathRelative = 2131428492;
    public static final int percent = 2131428496;
    public static final int permissionIcon = 2131428498;
    public static final int permissionText = 2131428499;
    public static final int permissionsLayout = 2131428500;
    public static final int pin = 2131428503;
    public static final int pm_label = 2131428513;
    public static final int position = 2131428528;
    public static final int positiveBtn = 2131428529;
    public static final int positiveLayout = 2131428530;
    public static final int postEndCount = 2131428531;
    public static final int postLayout = 2131428532;
    public static final int pressed = 2131428533;
    public static final int prev = 2131428534;
    public static final int progressBar = 2131428538;
    public static final int progress_circular = 2131428539;
    public static final int progress_horizontal = 2131428540;
    public static final int pull_out = 2131428543;
    public static final int radial = 2131428544;
    public static final int radial_picker = 2131428545;
    public static final int radio = 2131428546;
    public static final int reconnect = 2131428551;
    public static final int rect = 2131428552;
    public static final int rectangles = 2131428553;
    public static final int recurrenceOptionCreator = 2131428554;
    public static final int recurrence_picker = 2131428555;
    public static final int redp_day_picker = 2131428556;
    public static final int redp_decision_button_layout = 2131428557;
    public static final int redp_view_pager = 2131428558;
    public static final int refreshLayout = 2131428559;
    public static final int repeatMonthlyByNthDayOfMonth = 2131428563;
    public static final int repeatMonthlyByNthDayOfTheWeek = 2131428564;
    public static final int repeat_option_picker = 2131428565;
    public static final int report_drawn = 2131428566;
    public static final int restart = 2131428567;
    public static final int reverse = 2131428569;
    public static final int reverseSawtooth = 2131428570;
    public static final int right = 2131428572;
    public static final int rightToLeft = 2131428573;
    public static final int right_icon = 2131428574;
    public static final int right_side = 2131428575;
    public static final int right_to_left = 2131428576;
    public static final int rlRoot = 2131428577;
    public static final int rlSure = 2131428578;
    public static final int roc_decision_button_layout = 2131428579;
    public static final int root = 2131428580;
    public static final int rootLayout = 2131428582;
    public static final int rootView = 2131428583;
    public static final int rotate_scroll_wheel = 2131428584;
    public static final int rotation = 2131428585;
    public static final int rotation_x = 2131428586;
    public static final int rotation_y = 2131428587;
    public static final int rounded = 2131428588;
    public static final int row = 2131428589;
    public static final int row_index_key = 2131428590;
    public static final int row_reverse = 2131428591;
    public static final int rtl = 2131428592;
    public static final int rvList = 2131428593;
    public static final int rvRtcDevices = 2131428595;
    public static final int save_non_transition_alpha = 2131428597;
    public static final int save_overlay_view = 2131428598;
    public static final int sawtooth = 2131428599;
    /**
     * Lowercase scale, 2131428600, is distinct from the capitalised Scale at 2131427357.
     */
    public static final int scale = 2131428600;
    public static final int scale_scroll_wheel = 2131428601;
    public static final int scale_x = 2131428602;
    public static final int scale_y = 2131428603;
    public static final int screen = 2131428605;
    public static final int scrollIndicatorDown = 2131428607;
    public static final int scrollIndicatorUp = 2131428608;
    public static final int scrollLayout = 2131428609;
    public static final int scrollView = 2131428610;
    public static final int scroll_x = 2131428611;
    public static final int scroll_y = 2131428612;
    public static final int scrollable = 2131428613;
    public static final int sdp_view_pager = 2131428614;
    public static final int searchLayout = 2131428616;
    public static final int search_badge = 2131428618;
    public static final int search_bar = 2131428619;
    public static final int search_button = 2131428620;
    public static final int search_close_btn = 2131428621;
    public static final int search_edit_frame = 2131428622;
    public static final int search_go_btn = 2131428623;
    public static final int search_mag_icon = 2131428624;
    public static final int search_plate = 2131428625;
    public static final int search_src_text = 2131428626;
    public static final int search_voice_btn = 2131428627;
    public static final int seekBar = 2131428630;
    public static final int seekBarLayout = 2131428631;
    public static final int selectStatus = 2131428632;
    public static final int select_dialog_listview = 2131428633;
    public static final int selected = 2131428634;
    public static final int selection_type = 2131428636;
    public static final int separator = 2131428638;
    public static final int sharedValueSet = 2131428639;
    public static final int sharedValueUnset = 2131428640;
    public static final int shimmerFrameLayout = 2131428641;
    public static final int shortcut = 2131428642;
    public static final int showCustom = 2131428643;
    public static final int showHome = 2131428644;
    public static final int showTitle = 2131428647;
    public static final int show_error = 2131428648;
    public static final int sideConnectingView = 2131428649;
    public static final int sin = 2131428654;
    /**
     * The value 2131428658 is four above sin (2131428654). The entries between those names share
     * no run of consecutive values with them.
     */
    public static final int skipped = 2131428658;
    public static final int slide = 2131428659;
    public static final int snackbar_action = 2131428662;
    public static final int snackbar_text = 2131428663;
    public static final int software = 2131428666;
    public static final int soundLevelView = 2131428667;
    public static final int south = 2131428668;
    public static final int spButton = 2131428669;
    public static final int spIcon = 2131428670;
    public static final int spMediumFormat = 2131428671;
    public static final int spShortFormat = 2131428672;
    public static final int space = 2131428673;
    public static final int space_around = 2131428674;
    public static final int space_between = 2131428675;
    public static final int space_evenly = 2131428676;
    public static final int spacer = 2131428677;
    public static final int special_effects_controller_view_tag = 2131428678;
    public static final int spinner_item = 2131428679;
    public static final int spline = 2131428682;
    public static final int split_action_bar = 2131428683;
    public static final int spread = 2131428684;
    public static final int spread_inside = 2131428685;
    public static final int spring = 2131428686;
    public static final int square = 2131428687;
    public static final int src_atop = 2131428688;
    public static final int src_in = 2131428689;
    public static final int src_over = 2131428690;
    public static final int srl_classics_arrow = 2131428691;
    public static final int srl_classics_progress = 2131428692;
    public static final int srl_classics_title = 2131428693;
    public static final int srl_tag = 2131428694;
    public static final int standard = 2131428695;
    public static final int start = 2131428696;
    public static final int startHorizontal = 2131428697;
    public static final int startToEnd = 2131428698;
    public static final int startVertical = 2131428699;
    public static final int state_aspect_ratio = 2131428701;
    public static final int state_rotate = 2131428702;
    public static final int state_scale = 2131428703;
    public static final int staticLayout = 2131428704;
    public static final int staticPostLayout = 2131428705;
    public static final int statusView = 2131428707;
    public static final int status_bar_latest_event_content = 2131428708;
    public static final int stop = 2131428709;
    public static final int stretch = 2131428710;
    public static final int sublime_picker = 2131428711;
    public static final int submenuarrow = 2131428712;
    public static final int submit_area = 2131428714;
    public static final int successGroup = 2131428715;
    public static final int super_bottom_sheet = 2131428718;
    public static final int svRecurrenceOptionsMenu = 2131428724;
    public static final int swipeLayout = 2131428731;
    /**
     * tab1 to tab3 are consecutive (2131428733 to 2131428735), but tab4 is 2131428737, two above
     * tab3. tab1 + 3 does not give tab4.
     */
    public static final int tab1 = 2131428733;
    public static final int tab2 = 2131428734;
    public static final int tab3 = 2131428735;
    public static final int tab4 = 2131428737;
    public static final int tabContainer = 2131428739;
    public static final int tabContainerView = 2131428740;
    public static final int tabLayout = 2131428742;
    public static final int tabMode = 2131428743;
    public static final int tabs = 2131428747;
    public static final int tabs_tab = 2131428748;
    public static final int tag_accessibility_actions = 2131428749;
    public static final int tag_accessibility_clickable_spans = 2131428750;
    public static final int tag_accessibility_heading = 2131428751;
    public static final int tag_accessibility_pane_title = 2131428752;
    public static final int tag_compat_insets_dispatch = 2131428753;
    public static final int tag_on_apply_window_listener = 2131428754;
    public static final int tag_on_receive_content_listener = 2131428755;
    public static final int tag_on_receive_content_mime_types = 2131428756;
    public static final int tag_screen_reader_focusable = 2131428757;
    public static final int tag_state_description = 2131428758;
    public static final int tag_system_bar_state_monitor = 2131428759;
    public static final int tag_transition_group = 2131428760;
    public static final int tag_unhandled_key_event_manager = 2131428761;
    public static final int tag_unhandled_key_listeners = 2131428762;
    public static final int tag_window_insets_animation_callback = 2131428763;
    public static final int text = 2131428766;
    public static final int text2 = 2131428767;
    public static final int textLayout = 2131428769;
    public static final int textPassword = 2131428770;
    public static final int textSpacerNoButtons = 2131428771;
    public static final int textSpacerNoTitle = 2131428772;
    public static final int text_input_end_icon = 2131428775;
    public static final int text_input_error_icon = 2131428776;
    public static final int text_input_start_icon = 2131428777;
    public static final int text_view_crop = 2131428778;
    public static final int text_view_rotate = 2131428779;
    public static final int text_view_scale = 2131428780;
    public static final int textinput_counter = 2131428781;
    public static final int textinput_error = 2131428782;
    public static final int textinput_helper_text = 2131428783;
    public static final int textinput_placeholder = 2131428784;
    public static final int textinput_prefix_text = 2131428785;
    public static final int textinput_suffix_text = 2131428786;
    public static final int time = 2131428790;
    public static final int timePicker = 2131428791;
    public static final int time_header = 2131428792;
    public static final int time_layout = 2131428793;
    public static final int tipDivider = 2131428794;
    public static final int title = 2131428797;
    public static final int titleDividerNoCustom = 2131428798;
    public static final int titleFlow = 2131428799;
    public static final int titleLayout = 2131428800;
    public static final int title_template = 2131428801;
    public static final int toastIcon = 2131428802;
    public static final int toastText = 2131428803;
    /**
     * token_char_1 to token_char_6 are consecutive, 2131428805 to 2131428810, so token_char_1 + 5
     * equals token_char_6. token_error comes next at 2131428813, three above the last of them.
     */
    public static final int token_char_1 = 2131428805;
    public static final int token_char_2 = 2131428806;
    public static final int token_char_3 = 2131428807;
    public static final int token_char_4 = 2131428808;
    public static final int token_char_5 = 2131428809;
    public static final int token_char_6 = 2131428810;
    public static final int token_error = 2131428813;
    public static final int toolbar = 2131428815;
    public static final int toolbarLayout = 2131428816;
    public static final int toolbar_title = 2131428817;
    public static final int top = 2131428818;
    public static final int topDivider = 2131428819;
    public static final int topGuideLine = 2131428820;
    public static final int topPanel = 2131428821;
    public static final int topToBottom = 2131428823;
    public static final int top_to_bottom = 2131428824;
    public static final int touch_outside = 2131428825;
    public static final int transition_clip = 2131428829;
    public static final int transition_current_scene = 2131428830;
    public static final int transition_image_transform = 2131428831;
    public static final int transition_layout_save = 2131428832;
    public static final int transition_pause_alpha = 2131428833;
    public static final int transition_position = 2131428834;
    public static final int transition_scene_layoutid_cache = 2131428835;
    public static final int transition_transform = 2131428836;
    public static final int translation_x = 2131428837;
    public static final int translation_y = 2131428838;
    public static final int translation_z = 2131428839;
    public static final int triangle = 2131428840;
    public static final int troubleshootingSuggestions = 2131428841;
    public static final int tvAction = 2131428844;
    /**
     * tvAdd (2131428845) and tv_add (2131429119) are separate constants. The underscore form sorts
     * after tvYearly, like every other tv_ name.
     */
    public static final int tvAdd = 2131428845;
    public static final int tvAddGroup = 2131428846;
    public static final int tvAddUser = 2131428849;
    public static final int tvAddVisitor = 2131428850;
    public static final int tvAdopting = 2131428852;
    public static final int tvCancel = 2131428866;
    public static final int tvChosenCustomOption = 2131428872;
    public static final int tvClose = 2131428873;
    public static final int tvConfirm = 2131428876;
    public static final int tvContent = 2131428880;
    /**
     * The step texts and step titles interleave: tvContentStep1 is 2131428881, tvContentStep1Title
     * is 2131428882 and tvContentStep2 is 2131428883. Neither sequence is consecutive on its own.
     */
    public static final int tvContentStep1 = 2131428881;
    public static final int tvContentStep1Title = 2131428882;
    public static final int tvContentStep2 = 2131428883;
    public static final int tvContentStep2Title = 2131428884;
    public static final int tvContentStep3 = 2131428885;
    public static final int tvContentStep3Title = 2131428886;
    public static final int tvCount = 2131428890;
    public static final int tvCountDown = 2131428891;
    public static final int tvCustom = 2131428893;
    public static final int tvDaily = 2131428894;
    public static final int tvDateValue = 2131428896;
    public static final int tvDelete = 2131428899;
    public static final int tvDesc = 2131428900;
    public static final int tvDescription = 2131428902;
    public static final int tvDismiss = 2131428908;
    /**
     * tvDistance1 to tvDistance3 are consecutive, 2131428912 to 2131428914.
     */
    public static final int tvDistance1 = 2131428912;
    public static final int tvDistance2 = 2131428913;
    public static final int tvDistance3 = 2131428914;
    public static final int tvDoesNotRepeat = 2131428915;
    public static final int tvDone = 2131428916;
    public static final int tvDoorName = 2131428918;
    public static final int tvDoorState = 2131428919;
    public static final int tvDown = 2131428922;
    public static final int tvEdit = 2131428924;
    public static final int tvEmpty = 2131428927;
    public static final int tvEmptyTip = 2131428928;
    public static final int tvError = 2131428933;
    public static final int tvErrorContent = 2131428934;
    public static final int tvErrorMessage = 2131428935;
    public static final int tvErrorTitle = 2131428936;
    public static final int tvErrorV2 = 2131428937;
    public static final int tvExtra = 2131428942;
    public static final int tvForm = 2131428946;
    public static final int tvHeading = 2131428952;
    public static final int tvInfo = 2131428960;
    public static final int tvInvalid = 2131428961;
    public static final int tvKey = 2131428964;
    public static final int tvLeft = 2131428969;
    public static final int tvMail = 2131428992;
    public static final int tvManage = 2131428993;
    public static final int tvMessage = 2131428995;
    public static final int tvMonthly = 2131428998;
    public static final int tvName = 2131429003;
    public static final int tvNegative = 2131429005;
    public static final int tvNoPreview = 2131429006;
    public static final int tvOk = 2131429015;
    public static final int tvOptions = 2131429018;
    public static final int tvPositive = 2131429023;
    public static final int tvRemove = 2131429033;
    public static final int tvRight = 2131429042;
    public static final int tvSearchCancel = 2131429047;
    public static final int tvSetting = 2131429050;
    public static final int tvStaffName = 2131429053;
    public static final int tvStatus = 2131429059;
    public static final int tvSure = 2131429064;
    public static final int tvTab = 2131429065;
    public static final int tvText = 2131429070;
    public static final int tvTime = 2131429073;
    public static final int tvTimeValue = 2131429074;
    public static final int tvTip = 2131429075;
    public static final int tvTitle = 2131429081;
    public static final int tvTitleBold = 2131429085;
    public static final int tvTitleState = 2131429087;
    public static final int tvTo = 2131429088;
    public static final int tvType = 2131429092;
    public static final int tvUnableClick = 2131429096;
    public static final int tvUnlock = 2131429099;
    public static final int tvValue = 2131429113;
    public static final int tvWeekly = 2131429117;
    public static final int tvYearly = 2131429118;
    public static final int tv_add = 2131429119;
    public static final int tv_delete = 2131429120;
    public static final int tv_header_date_end = 2131429121;
    public static final int tv_header_date_start = 2131429122;
    public static final int tv_msg = 2131429123;
    public static final int tv_point = 2131429124;
    public static final int tv_text = 2131429125;
    public static final int tv_unread_num = 2131429126;
    public static final int ucrop = 2131429129;
    public static final int ucrop_frame = 2131429131;
    public static final int ucrop_photobox = 2131429132;
    public static final int uiToolbarView = 2131429133;
    public static final int unchecked = 2131429134;
    public static final int uniform = 2131429135;
    public static final int unlabeled = 2131429136;
    public static final int unlock = 2131429137;
    /**
     * unlockBtn1Layout to unlockBtn3Layout are consecutive, 2131429138 to 2131429140, and the next
     * entry, unlockDefault, is 2131429141.
     */
    public static final int unlockBtn1Layout = 2131429138;
    public static final int unlockBtn2Layout = 2131429139;
    public static final int unlockBtn3Layout = 2131429140;
    public static final int unlockDefault = 2131429141;
    public static final int unlockDefaultGroup = 2131429142;
    public static final int unlockDoubleGroup = 2131429143;
    public static final int unlockEntry = 2131429144;
    public static final int unlockEntryLayout = 2131429145;
    public static final int unlockExit = 2131429146;
    public static final int unlockExitLayout = 2131429147;
    public static final int unlockLoadingView = 2131429149;
    public static final int unpressed = 2131429150;
    public static final int up = 2131429151;
    public static final int useLogo = 2131429154;
    public static final int userDeviceLoadingView = 2131429158;
    public static final int username = 2131429161;
    public static final int usernameWrapper = 2131429162;
    public static final int vCodeView = 2131429163;
    public static final int vertical = 2131429166;
    public static final int vertical_only = 2131429167;
    public static final int videoWrapper = 2131429168;
    public static final int view1 = 2131429169;
    public static final int view2 = 2131429170;
    public static final int viewPager = 2131429177;
    public static final int view_model_state_saving_id = 2131429179;
    public static final int view_offset_helper = 2131429180;
    public static final int view_overlay = 2131429181;
    public static final int view_transition = 2131429182;
    public static final int view_tree_disjoint_parent = 2131429183;
    public static final int view_tree_lifecycle_owner = 2131429184;
    public static final int view_tree_on_back_pressed_dispatcher_owner = 2131429185;
    public static final int view_tree_saved_state_registry_owner = 2131429186;
    public static final int view_tree_view_model_store_owner = 2131429187;
    public static final int visible = 2131429188;
    public static final int visible_removing_fragment_view_tag = 2131429189;
    public static final int visitorDivider = 2131429198;
    public static final int visitor_check_in = 2131429199;
    public static final int waveView = 2131429201;
    public static final int webview = 2131429202;
    public static final int weekGroup = 2131429204;
    public static final int weekGroup2 = 2131429205;
    /**
     * week_day_1 to week_day_8 are eight consecutive values, 2131429206 to 2131429213, so
     * week_day_1 + 7 equals week_day_8. The next entry is 2131429215, two higher.
     */
    public static final int week_day_1 = 2131429206;
    public static final int week_day_2 = 2131429207;
    public static final int week_day_3 = 2131429208;
    public static final int week_day_4 = 2131429209;
    public static final int week_day_5 = 2131429210;
    public static final int week_day_6 = 2131429211;
    public static final int week_day_7 = 2131429212;
    public static final int week_day_8 = 2131429213;
    public static final int west = 2131429215;
    /**
     * The wheel names sort by their full text, so From and To pair up for each prefix:
     * wheelDayFrom 2131429216 and wheelDayTo 2131429217. wheelEndHour and wheelEndMinute follow at
     * 2131429218 and 2131429219, before the wheelMouth pair.
     */
    public static final int wheelDayFrom = 2131429216;
    public static final int wheelDayTo = 2131429217;
    public static final int wheelEndHour = 2131429218;
    public static final int wheelEndMinute = 2131429219;
    public static final int wheelMouthFrom = 2131429220;
    public static final int wheelMouthTo = 2131429221;
    public static final int wheelStartHour = 2131429222;
    public static final int wheelStartMinute = 2131429223;
    public static final int wheelYearFrom = 2131429224;
    public static final int wheelYearTo = 2131429225;
    public static final int wide = 2131429226;
    public static final int withText = 2131429232;
    public static final int with_icon = 2131429233;
    public static final int withinBounds = 2131429234;
    public static final int wrap = 2131429235;
    public static final int wrap_content = 2131429236;
    public static final int wrap_content_constrained = 2131429237;
    public static final int wrap_reverse = 2131429238;
    public static final int wrapped_composition_tag = 2131429239;
    public static final int wrapper_controls = 2131429240;
    public static final int wrapper_reset_rotate = 2131429241;
    public static final int wrapper_rotate_by_angle = 2131429242;
    public static final int wrapper_states = 2131429243;
    public static final int x = 2131429244;
    public static final int x_left = 2131429245;
    public static final int x_right = 2131429246;
    public static final int y = 2131429247;
    /**
     * Highest value in the class, 2131429248, which is 16054399 below Integer.MAX_VALUE
     * (2147483647). Every value here is a positive int, but the sum of any two overflows int: for
     * example, 2131427328 + 2131427328 wraps to -32112640.
     */
    public static final int z = 2131429248;
}
