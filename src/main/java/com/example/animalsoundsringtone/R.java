package com.example.animalsoundsringtone;

public final class R {
    private R() {}

    public static final class array {
        private array() {}

        public static final int adsconfig = 2130903040;
        public static final int allAnimals = 2130903041;
        public static final int amphibians = 2130903042;
        public static final int animalsCategories = 2130903043;
        public static final int birds = 2130903044;
        public static final int farmAnimals = 2130903045;
        public static final int insects = 2130903046;
        public static final int languageArray = 2130903047;
        public static final int mammals = 2130903048;
        public static final int petAnimals = 2130903049;
        public static final int reptiles = 2130903050;
        public static final int waterAnimals = 2130903051;
    }

    public static final class color {
        private color() {}

        public static final int background_main = 2131099679;
        public static final int bgcolorgray = 2131099682;
        public static final int black = 2131099683;
        public static final int cats = 2131099700;
        public static final int chameleon = 2131099701;
        public static final int crocodile = 2131099713;
        public static final int cuckoos = 2131099714;
        public static final int dinosaur = 2131099757;
        public static final int dogs = 2131099758;
        public static final int dolphin = 2131099759;
        public static final int eagle = 2131099760;
        public static final int goat = 2131099765;
        public static final int gray = 2131099766;
        public static final int green = 2131099767;
        public static final int horse = 2131099770;
        public static final int penguin = 2131100293;
        public static final int pigeon = 2131100294;
        public static final int pink = 2131100295;
        public static final int pink_category = 2131100296;
        public static final int polar = 2131100297;
        public static final int purple_200 = 2131100306;
        public static final int purple_500 = 2131100307;
        public static final int purple_700 = 2131100308;
        public static final int seal = 2131100311;
        public static final int snake = 2131100316;
        public static final int sparrow = 2131100317;
        public static final int swan = 2131100318;
        public static final int teal_200 = 2131100325;
        public static final int teal_700 = 2131100326;
        public static final int textfiled = 2131100327;
        public static final int tortoise = 2131100330;
        public static final int whale = 2131100331;
        public static final int white = 2131100332;
        public static final int wolf = 2131100333;
    }

    public static final class drawable {
        private drawable() {}

        public static final int arabic = 2131230975;
        public static final int back_arrow = 2131230978;
        public static final int background_category = 2131230979;
        public static final int banner_ad_bg = 2131230980;
        public static final int button_bg = 2131230989;
        public static final int cat = 2131230990;
        public static final int chameleon = 2131230991;
        public static final int changeheart = 2131230992;
        public static final int chinese = 2131230993;
        public static final int circle_shape = 2131230994;
        public static final int crocodile = 2131231014;
        public static final int crown = 2131231015;
        public static final int cuckoos = 2131231016;
        public static final int dilog_circle_shape = 2131231022;
        public static final int dinasour = 2131231023;
        public static final int dog = 2131231024;
        public static final int dolphin = 2131231025;
        public static final int drawer_shape = 2131231026;
        public static final int dutch = 2131231027;
        public static final int eagle = 2131231028;
        public static final int edittext_for_shpe = 2131231029;
        public static final int english = 2131231030;
        public static final int favourite = 2131231031;
        public static final int french = 2131231032;
        public static final int germani = 2131231033;
        public static final int goatt = 2131231034;
        public static final int heart = 2131231037;
        public static final int heart_stroke = 2131231038;
        public static final int hindi = 2131231039;
        public static final int horse_svg = 2131231040;
        public static final int ic_baseline_check_circle_24 = 2131231042;
        public static final int ic_launcher_background = 2131231046;
        public static final int ic_launcher_foreground = 2131231047;
        public static final int icon_anm = 2131231056;
        public static final int in_app = 2131231057;
        public static final int japan = 2131231058;
        public static final int language = 2131231059;
        public static final int left_arrow = 2131231060;
        public static final int menu_12 = 2131231082;
        public static final int native_background = 2131231120;
        public static final int native_button_bg = 2131231121;
        public static final int nect12 = 2131231123;
        public static final int pause = 2131231136;
        public static final int penguin = 2131231137;
        public static final int pigeon = 2131231138;
        public static final int play1 = 2131231139;
        public static final int polar_bear = 2131231140;
        public static final int portuguese = 2131231141;
        public static final int previos1 = 2131231142;
        public static final int privacy_policy = 2131231143;
        public static final int rate_us = 2131231144;
        public static final int resource_default = 2131231145;
        public static final int right_arrow = 2131231146;
        public static final int ripple_for_catbutton = 2131231147;
        public static final int ripple_for_textbutton = 2131231148;
        public static final int ripple_for_textview = 2131231149;
        public static final int seal = 2131231150;
        public static final int search = 2131231151;
        public static final int set_alarm = 2131231152;
        public static final int set_both = 2131231153;
        public static final int set_contact = 2131231154;
        public static final int set_home = 2131231155;
        public static final int set_lock_screen = 2131231156;
        public static final int set_music_shape = 2131231157;
        public static final int set_notification = 2131231158;
        public static final int set_ringtone = 2131231159;
        public static final int shape_for_dialogbox = 2131231160;
        public static final int share = 2131231161;
        public static final int snake = 2131231162;
        public static final int spain = 2131231163;
        public static final int spanish = 2131231164;
        public static final int sparrow = 2131231165;
        public static final int swan = 2131231166;
        public static final int toolbar_shape = 2131231168;
        public static final int turkey = 2131231171;
        public static final int turtle = 2131231172;
        public static final int vertical_dots = 2131231173;
        public static final int wallpaper_shape = 2131231174;
        public static final int whale = 2131231175;
        public static final int wikipedia = 2131231176;
        public static final int wolf_svg = 2131231177;
    }

    public static final class font {
        private font() {}

        public static final int nexa_bold = 2131296256;
        public static final int nexa_light = 2131296257;
        public static final int nexa_regular = 2131296258;
    }

    public static final class id {
        private id() {}

        public static final int AD = 2131361792;
        public static final int RateUsDrawer = 2131361800;
        public static final int actionbar_layout = 2131361862;
        public static final int adLayout = 2131361865;
        public static final int adTextArea = 2131361866;
        public static final int ad_advertiser = 2131361867;
        public static final int ad_app_icon = 2131361868;
        public static final int ad_body = 2131361869;
        public static final int ad_call_to_action = 2131361870;
        public static final int ad_headline = 2131361871;
        public static final int ad_media = 2131361872;
        public static final int ad_price = 2131361873;
        public static final int ad_stars = 2131361874;
        public static final int ad_store = 2131361875;
        public static final int adarea = 2131361876;
        public static final int adarea_native = 2131361877;
        public static final int addeslay = 2131361879;
        public static final int animalCategory = 2131361887;
        public static final int animalDetails = 2131361888;
        public static final int animalTextActionBar = 2131361889;
        public static final int appCaption = 2131361894;
        public static final int appName = 2131361895;
        public static final int applyButton = 2131361896;
        public static final int back = 2131361905;
        public static final int backArrow = 2131361906;
        public static final int backWallpaper = 2131361907;
        public static final int banner_Bottom = 2131361909;
        public static final int banner_Top = 2131361910;
        public static final int bottomLayout = 2131361918;
        public static final int cancel = 2131361931;
        public static final int cancelDialog = 2131361932;
        public static final int cardAnimalCategory = 2131361934;
        public static final int check_tick = 2131361944;
        public static final int circleTextView = 2131361948;
        public static final int circularImage = 2131361950;
        public static final int crown = 2131361970;
        public static final int crownImage = 2131361971;
        public static final int defaultRingtone = 2131361981;
        public static final int dialogButtons = 2131361990;
        public static final int drawer_icon = 2131362007;
        public static final int drawer_layout = 2131362008;
        public static final int editText = 2131362015;
        public static final int exitrelativelayout = 2131362024;
        public static final int favourite = 2131362028;
        public static final int favouritesDrawer = 2131362029;
        public static final int favouritesRecyclerview = 2131362030;
        public static final int feedbackDialog = 2131362031;
        public static final int forward = 2131362045;
        public static final int forwardWallpaper = 2131362046;
        public static final int frameLayout = 2131362048;
        public static final int imageSlider = 2131362079;
        public static final int imageSliderW = 2131362080;
        public static final int imageview = 2131362081;
        public static final int inApppurchase = 2131362083;
        public static final int languageDrawer = 2131362094;
        public static final int languageRecyclerview = 2131362095;
        public static final int leftDrawer = 2131362098;
        public static final int linearLayout = 2131362105;
        public static final int lotieRingtone = 2131362108;
        public static final int lotieWallpaper = 2131362109;
        public static final int mask = 2131362113;
        public static final int materialDivider = 2131362117;
        public static final int name = 2131362173;
        public static final int name1 = 2131362174;
        public static final int nameApp = 2131362175;
        public static final int nativeAdArea = 2131362176;
        public static final int nativeLarge = 2131362177;
        public static final int nextArrow = 2131362188;
        public static final int next_text = 2131362189;
        public static final int ok = 2131362199;
        public static final int pause = 2131362214;
        public static final int pauseButton = 2131362215;
        public static final int playButton = 2131362219;
        public static final int playStop = 2131362220;
        public static final int privacyPolicy = 2131362224;
        public static final int quitDialog = 2131362227;
        public static final int rateUsDialog = 2131362229;
        public static final int rate_animation = 2131362230;
        public static final int ratedescription = 2131362231;
        public static final int rateusheading = 2131362232;
        public static final int relativeLayout = 2131362235;
        public static final int relativeLayout2 = 2131362236;
        public static final int relativeLayout3 = 2131362237;
        public static final int remove = 2131362238;
        public static final int searchEdit = 2131362259;
        public static final int searchImg = 2131362260;
        public static final int setAs = 2131362288;
        public static final int setAsAlarm = 2131362289;
        public static final int setAsBoth = 2131362290;
        public static final int setAsContact = 2131362291;
        public static final int setAsHome = 2131362292;
        public static final int setAsLock = 2131362293;
        public static final int setAsNotificationTone = 2131362294;
        public static final int setAsRingtone = 2131362295;
        public static final int setMusic = 2131362296;
        public static final int shareFriend = 2131362297;
        public static final int textAnimalCategory = 2131362354;
        public static final int textCat = 2131362355;
        public static final int textDescription = 2131362356;
        public static final int textView = 2131362362;
        public static final int verticalDots = 2131362395;
        public static final int wallpapers = 2131362405;
        public static final int webView = 2131362406;
        public static final int wikipedia = 2131362409;
    }

    public static final class layout {
        private layout() {}

        public static final int activity_base = 2131558428;
        public static final int activity_exit_dialog = 2131558429;
        public static final int activity_favourite = 2131558430;
        public static final int activity_language = 2131558431;
        public static final int activity_main = 2131558432;
        public static final int activity_ringtone = 2131558433;
        public static final int activity_splash = 2131558434;
        public static final int activity_wallpaper = 2131558435;
        public static final int animal_detail_item = 2131558437;
        public static final int bottom_sheet = 2131558438;
        public static final int bottom_sheet_layout = 2131558439;
        public static final int category_item = 2131558442;
        public static final int drawer_layout = 2131558460;
        public static final int editnamedialogue = 2131558461;
        public static final int favourite_dilog_layout = 2131558462;
        public static final int favourite_item = 2131558463;
        public static final int image_view_slider = 2131558464;
        public static final int language_item_layout = 2131558465;
        public static final int native_ad_336_280 = 2131558517;
        public static final int native_large_start_admob = 2131558518;
        public static final int ringtone_dilog_layout = 2131558525;
        public static final int wallpaper_dilog_layout = 2131558531;
    }

    public static final class mipmap {
        private mipmap() {}

        public static final int ic_launcher = 2131689472;
        public static final int ic_launcher_round = 2131689473;
    }

    public static final class raw {
        private raw() {}

        public static final int loading = 2131820545;
        public static final int rating = 2131820546;
        public static final int splash = 2131820547;
    }

    public static final class string {
        private string() {}

        public static final int advertisement_area = 2131886107;
        public static final int all_animals = 2131886108;
        public static final int animal_ringtone = 2131886110;
        public static final int app_name = 2131886111;
        public static final int apply = 2131886113;
        public static final int arabic = 2131886114;
        public static final int as_app_id = 2131886115;
        public static final int as_collapsible_id = 2131886116;
        public static final int as_interstitial_id = 2131886117;
        public static final int as_interstitial_splash_id = 2131886118;
        public static final int as_native_exit_id = 2131886119;
        public static final int as_open_ad = 2131886120;
        public static final int birds = 2131886121;
        public static final int cancel = 2131886128;
        public static final int cat = 2131886129;
        public static final int chameleon = 2131886130;
        public static final int chinese = 2131886134;
        public static final int com_google_firebase_crashlytics_mapping_file_id = 2131886136;
        public static final int crocodile = 2131886156;
        public static final int cuckoos = 2131886157;
        public static final int default_ringtone = 2131886158;
        public static final int default_web_client_id = 2131886159;
        public static final int dinosaur = 2131886160;
        public static final int dog = 2131886161;
        public static final int dolphin = 2131886162;
        public static final int done = 2131886163;
        public static final int eagle = 2131886164;
        public static final int english = 2131886165;
        public static final int exit = 2131886168;
        public static final int favourites = 2131886175;
        public static final int french = 2131886177;
        public static final int gcm_defaultSenderId = 2131886178;
        public static final int goat = 2131886179;
        public static final int google_api_key = 2131886180;
        public static final int google_app_id = 2131886181;
        public static final int google_crash_reporting_api_key = 2131886182;
        public static final int google_storage_bucket = 2131886183;
        public static final int hindi = 2131886185;
        public static final int horse = 2131886186;
        public static final int in_app = 2131886188;
        public static final int japanese = 2131886190;
        public static final int languageAdapter = 2131886191;
        public static final int languages = 2131886192;
        public static final int mammals = 2131886204;
        public static final int netherlands = 2131886292;
        public static final int next = 2131886293;
        public static final int penguin = 2131886306;
        public static final int pigeon = 2131886307;
        public static final int polar_bear = 2131886308;
        public static final int portuguese = 2131886309;
        public static final int privacy_policy = 2131886310;
        public static final int project_id = 2131886311;
        public static final int rate_us = 2131886312;
        public static final int remove = 2131886313;
        public static final int remove_ads = 2131886314;
        public static final int rename = 2131886315;
        public static final int reptiles = 2131886316;
        public static final int seal = 2131886324;
        public static final int search = 2131886325;
        public static final int set_as = 2131886330;
        public static final int set_as_alarm_tone = 2131886331;
        public static final int set_as_both = 2131886332;
        public static final int set_as_contact_ringtone = 2131886333;
        public static final int set_as_home_screen = 2131886334;
        public static final int set_as_lock_screen = 2131886335;
        public static final int set_as_notification_tone = 2131886336;
        public static final int set_as_ringtone = 2131886337;
        public static final int set_music_as = 2131886338;
        public static final int set_ringtone = 2131886339;
        public static final int set_wallpaper = 2131886340;
        public static final int share_with_a_friend = 2131886341;
        public static final int snake = 2131886344;
        public static final int sound_like_you_are_nat_the_zoo = 2131886345;
        public static final int spanish = 2131886346;
        public static final int sparrow = 2131886347;
        public static final int str = 2131886349;
        public static final int swan = 2131886350;
        public static final int thanks_for_leaving_a_nice = 2131886351;
        public static final int turkey = 2131886352;
        public static final int turtle = 2131886353;
        public static final int wallpapers = 2131886354;
        public static final int water_animals = 2131886355;
        public static final int whale = 2131886357;
        public static final int wolf = 2131886358;
    }

    public static final class style {
        private style() {}

        public static final int AdTheme = 2131951616;
        public static final int CustomAlertDialog = 2131951901;
        public static final int Theme_AnimalSoundsRingtone = 2131952126;
        public static final int my_dialog = 2131952713;
    }

    public static final class xml {
        private xml() {}

        public static final int backup_rules = 2132082688;
        public static final int data_extraction_rules = 2132082689;
        public static final int file_paths = 2132082690;
        public static final int network_security_config = 2132082692;
        public static final int remote_config_defaults = 2132082693;
    }
}
