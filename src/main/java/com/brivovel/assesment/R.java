package com.brivovel.assesment;

public final class R {
    private R() {}
    public static final class array {
        private array() {}
        public static final int com_google_android_gms_fonts_certs = 0x7f030000;
        public static final int com_google_android_gms_fonts_certs_dev = 0x7f030001;
        public static final int com_google_android_gms_fonts_certs_prod = 0x7f030002;
        public static final int preloaded_fonts = 0x7f030003;
    }
    public static final class color {
        private color() {}
        public static final int SLIMY_GREEN = 0x7f060000;
        public static final int black = 0x7f060022;
        public static final int blue = 0x7f060023;
        public static final int graycloud = 0x7f06006e;
        public static final int green = 0x7f06006f;
        public static final int grey = 0x7f060070;
        public static final int light_background = 0x7f060073;
        public static final int logoy_background = 0x7f060074;
        public static final int orange = 0x7f0600cd;
        public static final int purple_200 = 0x7f0600d6;
        public static final int purple_500 = 0x7f0600d7;
        public static final int purple_700 = 0x7f0600d8;
        public static final int red = 0x7f0600da;
        public static final int teal_200 = 0x7f0600e7;
        public static final int teal_700 = 0x7f0600e8;
        public static final int white = 0x7f0600ed;
    }
    public static final class drawable {
        private drawable() {}
        public static final int account = 0x7f080056;
        public static final int bg1 = 0x7f080059;
        public static final int bg2 = 0x7f08005a;
        public static final int bg_textbox = 0x7f08005b;
        public static final int bookmark_selected = 0x7f08005c;
        public static final int button_back = 0x7f080065;
        public static final int circle = 0x7f080066;
        public static final int clarnguage = 0x7f080067;
        public static final int clock = 0x7f080068;
        public static final int forget_password = 0x7f080081;
        public static final int google = 0x7f080082;
        public static final int graph = 0x7f080085;
        public static final int ic_baseline_app_registration_24 = 0x7f080086;
        public static final int ic_baseline_arrow_upward_24 = 0x7f080087;
        public static final int ic_baseline_assignment_ind_24 = 0x7f080088;
        public static final int ic_baseline_email_24 = 0x7f080089;
        public static final int ic_baseline_exit_to_app_24 = 0x7f08008a;
        public static final int ic_baseline_home_24 = 0x7f08008b;
        public static final int ic_baseline_leaderboard_24 = 0x7f08008c;
        public static final int ic_baseline_lock_24 = 0x7f08008d;
        public static final int ic_baseline_perm_identity_24 = 0x7f08008e;
        public static final int ic_baseline_send_24 = 0x7f08008f;
        public static final int ic_baseline_settings_24 = 0x7f080090;
        public static final int ic_bookmark = 0x7f080091;
        public static final int ic_check = 0x7f080092;
        public static final int ic_close = 0x7f080094;
        public static final int ic_correct = 0x7f080095;
        public static final int ic_edit = 0x7f080096;
        public static final int ic_launcher_background = 0x7f080098;
        public static final int ic_launcher_foreground = 0x7f080099;
        public static final int ic_left = 0x7f08009a;
        public static final int ic_right = 0x7f08009f;
        public static final int insert = 0x7f0800a0;
        public static final int logo_learnify = 0x7f0800a1;
        public static final int logout = 0x7f0800a2;
        public static final int question = 0x7f0800c4;
        public static final int round_corner = 0x7f0800c5;
        public static final int round_view = 0x7f0800c6;
        public static final int score = 0x7f0800c7;
        public static final int selected_btn = 0x7f0800c8;
        public static final int unselected_btn = 0x7f0800cd;
    }
    public static final class font {
        private font() {}
        public static final int aclonica = 0x7f090000;
        public static final int actor = 0x7f090001;
        public static final int amaranth = 0x7f090002;
        public static final int candal = 0x7f090003;
        public static final int droid_sans = 0x7f090004;
        public static final int roboto_bold = 0x7f090005;
    }
    public static final class id {
        private id() {}
        public static final int aa_recyclerview = 0x7f0a000e;
        public static final int aa_toolbar = 0x7f0a000f;
        public static final int adds_btn = 0x7f0a004a;
        public static final int addt_btn = 0x7f0a004b;
        public static final int anim_empty = 0x7f0a0053;
        public static final int anim_lock = 0x7f0a0054;
        public static final int ba_recyclerview = 0x7f0a0061;
        public static final int ba_toolbar = 0x7f0a0062;
        public static final int back_btn = 0x7f0a0063;
        public static final int bar_chat = 0x7f0a0064;
        public static final int bookmark = 0x7f0a006b;
        public static final int btm_nav_view = 0x7f0a0076;
        public static final int btn_login = 0x7f0a0077;
        public static final int btn_submit = 0x7f0a0078;
        public static final int button_layout = 0x7f0a007a;
        public static final int cancelB = 0x7f0a007d;
        public static final int clear_selection = 0x7f0a0090;
        public static final int confirmB = 0x7f0a0097;
        public static final int content = 0x7f0a009b;
        public static final int correctQ = 0x7f0a00a0;
        public static final int data_entry = 0x7f0a00a8;
        public static final int divider = 0x7f0a00bd;
        public static final int divider2 = 0x7f0a00be;
        public static final int divider3 = 0x7f0a00bf;
        public static final int divider4 = 0x7f0a00c0;
        public static final int drawer_close = 0x7f0a00c9;
        public static final int drawer_layout = 0x7f0a00ca;
        public static final int edit_btn = 0x7f0a00d0;
        public static final int empty_text = 0x7f0a00d3;
        public static final int exam_time = 0x7f0a00d9;
        public static final int exam_title = 0x7f0a00da;
        public static final int forgetpass = 0x7f0a00e8;
        public static final int fragment_container = 0x7f0a00e9;
        public static final int frameLayout = 0x7f0a00eb;
        public static final int g_img = 0x7f0a00ed;
        public static final int g_recycler = 0x7f0a00ee;
        public static final int g_text = 0x7f0a00ef;
        public static final int get_a = 0x7f0a00f0;
        public static final int get_answer = 0x7f0a00f1;
        public static final int get_b = 0x7f0a00f2;
        public static final int get_c = 0x7f0a00f3;
        public static final int get_d = 0x7f0a00f4;
        public static final int get_mail = 0x7f0a00f5;
        public static final int get_question = 0x7f0a00f6;
        public static final int get_type = 0x7f0a00f7;
        public static final int go_left = 0x7f0a00fa;
        public static final int go_right = 0x7f0a00fb;
        public static final int go_signup = 0x7f0a00fc;
        public static final int google_sign = 0x7f0a00fe;
        public static final int imageView = 0x7f0a0113;
        public static final int imageView1 = 0x7f0a0114;
        public static final int imageView2 = 0x7f0a0115;
        public static final int imageView3 = 0x7f0a0116;
        public static final int imageView4 = 0x7f0a0117;
        public static final int imageView5 = 0x7f0a0118;
        public static final int imageView6 = 0x7f0a0119;
        public static final int imageView7 = 0x7f0a011a;
        public static final int img_text = 0x7f0a011b;
        public static final int leaderboard = 0x7f0a012b;
        public static final int leaderboardB = 0x7f0a012c;
        public static final int ll1 = 0x7f0a0136;
        public static final int ll2 = 0x7f0a0137;
        public static final int ll3 = 0x7f0a0138;
        public static final int lock_text = 0x7f0a0139;
        public static final int lockimg = 0x7f0a013a;
        public static final int logout = 0x7f0a013b;
        public static final int mark_review = 0x7f0a013d;
        public static final int mhome = 0x7f0a0156;
        public static final int mleaderboard = 0x7f0a0159;
        public static final int mp_email = 0x7f0a0161;
        public static final int mp_name = 0x7f0a0162;
        public static final int mprogress = 0x7f0a0163;
        public static final int msetting = 0x7f0a0164;
        public static final int name = 0x7f0a017d;
        public static final int no_of_test = 0x7f0a0188;
        public static final int nooftests = 0x7f0a018a;
        public static final int optionA = 0x7f0a0193;
        public static final int optionB = 0x7f0a0194;
        public static final int optionC = 0x7f0a0195;
        public static final int optionD = 0x7f0a0196;
        public static final int phone = 0x7f0a01a5;
        public static final int profile = 0x7f0a01a9;
        public static final int profile_name = 0x7f0a01aa;
        public static final int profile_text = 0x7f0a01ab;
        public static final int profle_image = 0x7f0a01ac;
        public static final int progressBar = 0x7f0a01ad;
        public static final int q_add = 0x7f0a01b0;
        public static final int q_back = 0x7f0a01b1;
        public static final int quesNo = 0x7f0a01b2;
        public static final int question = 0x7f0a01b3;
        public static final int question_lay = 0x7f0a01b4;
        public static final int question_list_gridview = 0x7f0a01b5;
        public static final int question_no = 0x7f0a01b6;
        public static final int questionview = 0x7f0a01b7;
        public static final int radioButton = 0x7f0a01b9;
        public static final int radioButton2 = 0x7f0a01ba;
        public static final int radioButton3 = 0x7f0a01bb;
        public static final int radioButton4 = 0x7f0a01bc;
        public static final int rank = 0x7f0a01bd;
        public static final int reattemptB = 0x7f0a01bf;
        public static final int result = 0x7f0a01c2;
        public static final int s_name = 0x7f0a01cb;
        public static final int saveB = 0x7f0a01cc;
        public static final int saved_questions = 0x7f0a01cf;
        public static final int score = 0x7f0a01d2;
        public static final int scoretext = 0x7f0a01d3;
        public static final int send_link = 0x7f0a01e7;
        public static final int show_box = 0x7f0a01ee;
        public static final int show_status = 0x7f0a01ef;
        public static final int sizex = 0x7f0a01f1;
        public static final int st_best_score = 0x7f0a0206;
        public static final int st_test_no = 0x7f0a0207;
        public static final int st_time = 0x7f0a0208;
        public static final int st_title = 0x7f0a0209;
        public static final int st_total_question = 0x7f0a020a;
        public static final int start_test_btn = 0x7f0a0210;
        public static final int sub_add_btn = 0x7f0a0216;
        public static final int sub_back_btn = 0x7f0a0217;
        public static final int sub_id = 0x7f0a0218;
        public static final int sub_name = 0x7f0a0219;
        public static final int sub_no_of_tests = 0x7f0a021a;
        public static final int subject_recycler = 0x7f0a021b;
        public static final int tb_email = 0x7f0a022d;
        public static final int tb_name = 0x7f0a022e;
        public static final int tb_password = 0x7f0a022f;
        public static final int tb_regd = 0x7f0a0230;
        public static final int testNo = 0x7f0a0231;
        public static final int testProgressbar = 0x7f0a0232;
        public static final int test_add_btn = 0x7f0a0233;
        public static final int test_back_btn = 0x7f0a0234;
        public static final int test_box = 0x7f0a0235;
        public static final int test_name = 0x7f0a0238;
        public static final int test_recycler = 0x7f0a023b;
        public static final int test_recyclerview = 0x7f0a023c;
        public static final int test_time = 0x7f0a023d;
        public static final int textView = 0x7f0a0245;
        public static final int textView10 = 0x7f0a0246;
        public static final int textView11 = 0x7f0a0247;
        public static final int textView12 = 0x7f0a0248;
        public static final int textView13 = 0x7f0a0249;
        public static final int textView14 = 0x7f0a024a;
        public static final int textView15 = 0x7f0a024b;
        public static final int textView16 = 0x7f0a024c;
        public static final int textView17 = 0x7f0a024d;
        public static final int textView18 = 0x7f0a024e;
        public static final int textView19 = 0x7f0a024f;
        public static final int textView2 = 0x7f0a0250;
        public static final int textView20 = 0x7f0a0251;
        public static final int textView21 = 0x7f0a0252;
        public static final int textView22 = 0x7f0a0253;
        public static final int textView23 = 0x7f0a0254;
        public static final int textView24 = 0x7f0a0255;
        public static final int textView25 = 0x7f0a0256;
        public static final int textView26 = 0x7f0a0257;
        public static final int textView27 = 0x7f0a0258;
        public static final int textView3 = 0x7f0a0259;
        public static final int textView4 = 0x7f0a025a;
        public static final int textView5 = 0x7f0a025b;
        public static final int textView6 = 0x7f0a025c;
        public static final int textView7 = 0x7f0a025d;
        public static final int textView8 = 0x7f0a025e;
        public static final int textView9 = 0x7f0a025f;
        public static final int time = 0x7f0a0269;
        public static final int title = 0x7f0a026a;
        public static final int toolbar = 0x7f0a026e;
        public static final int top_bar = 0x7f0a0271;
        public static final int totalQ = 0x7f0a0272;
        public static final int total_score = 0x7f0a0273;
        public static final int total_users = 0x7f0a0274;
        public static final int tx1 = 0x7f0a027e;
        public static final int tx2 = 0x7f0a027f;
        public static final int tx3 = 0x7f0a0280;
        public static final int un_attemptedQ = 0x7f0a0281;
        public static final int user_view = 0x7f0a0287;
        public static final int view_answerB = 0x7f0a0289;
        public static final int view_profile = 0x7f0a028b;
        public static final int wrongQ = 0x7f0a0299;
        public static final int xxxx = 0x7f0a029c;
    }
    public static final class layout {
        private layout() {}
        public static final int activity_add_question = 0x7f0d001c;
        public static final int activity_admin_test = 0x7f0d001d;
        public static final int activity_answers = 0x7f0d001e;
        public static final int activity_book_marks = 0x7f0d001f;
        public static final int activity_dashboard = 0x7f0d0020;
        public static final int activity_data_enter = 0x7f0d0021;
        public static final int activity_exit = 0x7f0d0022;
        public static final int activity_forget_password = 0x7f0d0023;
        public static final int activity_login = 0x7f0d0024;
        public static final int activity_main = 0x7f0d0025;
        public static final int activity_my_profile = 0x7f0d0026;
        public static final int activity_question = 0x7f0d0027;
        public static final int activity_score = 0x7f0d0028;
        public static final int activity_splash = 0x7f0d0029;
        public static final int activity_start_test = 0x7f0d002a;
        public static final int activity_test = 0x7f0d002b;
        public static final int activity_verification_mail_dialog = 0x7f0d002c;
        public static final int alert_dialog_layout = 0x7f0d002d;
        public static final int answer_item_layout = 0x7f0d002e;
        public static final int fragment_home = 0x7f0d0041;
        public static final int fragment_leaderboard = 0x7f0d0042;
        public static final int fragment_progress = 0x7f0d0043;
        public static final int fragment_setting = 0x7f0d0044;
        public static final int g_test_layout = 0x7f0d0045;
        public static final int graph_content = 0x7f0d0046;
        public static final int home_content = 0x7f0d0047;
        public static final int loading_screen = 0x7f0d0048;
        public static final int question_grid_item = 0x7f0d0083;
        public static final int question_item_layout = 0x7f0d0084;
        public static final int question_option_layout = 0x7f0d0085;
        public static final int questions_list_layout = 0x7f0d0086;
        public static final int rank_item_layout = 0x7f0d0087;
        public static final int test_item_layout = 0x7f0d0090;
    }
    public static final class menu {
        private menu() {}
        public static final int btm_menu = 0x7f0e0000;
    }
    public static final class mipmap {
        private mipmap() {}
        public static final int ic_launcher = 0x7f0f0000;
        public static final int ic_launcher_round = 0x7f0f0001;
        public static final int logoy = 0x7f0f0002;
        public static final int logoy_foreground = 0x7f0f0003;
        public static final int logoy_round = 0x7f0f0004;
    }
    public static final class string {
        private string() {}
        public static final int Enter_Regd = 0x7f110000;
        public static final int Enter_Your_Name = 0x7f110001;
        public static final int Enter_email = 0x7f110002;
        public static final int Learnify = 0x7f110003;
        public static final int app_name = 0x7f110020;
        public static final int firebase_database_url = 0x7f11003f;
        public static final int gcm_defaultSenderId = 0x7f110040;
        public static final int google_api_key = 0x7f110041;
        public static final int google_app_id = 0x7f110042;
        public static final int google_crash_reporting_api_key = 0x7f110043;
        public static final int google_storage_bucket = 0x7f110044;
        public static final int hello_blank_fragment = 0x7f110045;
        public static final int home = 0x7f110047;
        public static final int instructions = 0x7f110049;
        public static final int leaderboard = 0x7f11004b;
        public static final int progress = 0x7f110088;
        public static final int project_id = 0x7f110089;
        public static final int setting = 0x7f11008b;
        public static final int web_token = 0x7f11008d;
    }
    public static final class style {
        private style() {}
        public static final int Theme_Assesment = 0x7f1201a0;
    }
}
