/*
 * Holds app-wide constants in one class and its nested static classes: integer request codes for
 * activity results, a string success code, web address prefixes, role and asset status values,
 * list and event identifiers, intent extra keys and numeric feature codes. Nothing here is
 * computed, so a value only matters where other code compares against it, and changing one changes
 * which branch that code takes. Several nested fields are public static but not final, so any code
 * can reassign them at runtime.
 */
package wp.sp.problemcatcher.base;

public class Config {

    /**
     * Codes in this group fall between 8193 and 8199 and are not declared in numeric order, so
     * check every value in the group before picking one for a new code.
     */
    public final static int RequestCodeResult = 8197;
    public final static int RequestCodeLogDetailForResult = 8196;
    public final static int RequestCodeLogForResult = 8195;

    public final static int RequestCodeAuditForResult = 8194;
    public final static int RequestCodeForResult = 8193;
    public final static int RequestCodeAssetsListResult = 8199;

    /**
     * This and RequestCodeAssetsResult both equal 8198, so a result check against either one also
     * matches a result started with the other.
     */
    public final static int RequestCodeAddAssetsResult = 8198;
    public final static int RequestCodeAssetsResult = 8198;
    public final static int TokenCode = 3;
    /**
     * The code of a successful reply, a String unlike the int request codes above.
     */
    public final static String RequestCode = "1";
    /**
     * 10000 lies outside the 8193 to 8199 block above, so it cannot match any of those codes.
     */
    public final static int SCAN_RESULT = 10000;

    /**
     * Both detail addresses end in a query parameter with an empty value, so a caller appends the
     * id directly to the string.
     */
    public static final String news_info_url="https://www.sample-office.example/ntbs/news/info?id=";
    public static final String order_info_url="https://www.sample-office.example/ntbs/toBuy?infoId=";

    /**
     * Holds only scheme and host with no trailing slash, so any path joined to it must bring its
     * own leading slash.
     */
    public static final String IconUrl="https://www.sample-office.example";
    public static class RequestImageCode {
        /**
         * 8449 lies apart from the top-level request codes, so an image-pick result cannot be
         * mistaken for one of them.
         */
        public final static int ChooseImage = 8449;
    }

    public static class RoleStatus {
        /**
         * Role values are two-character strings with a leading zero, so compare them as strings;
         * parsing to int would turn "04" into 4.
         */
        public final static String DeptRole = "04";//部门权限
        public final static String MyDeptRole = "06";//本部门权限
        public final static String CompanyRole = "03";//公司权限
        public final static String MineRole = "05";//个人权限
    }

    public static class AssetStatus {
        /**
         * The mode values 1 to 4 are plain ints, while EDIT_ASSETS and SELECT are separate string
         * markers and are not alternatives to those ints.
         */
        public final static int ADD_PARENT = 0x01;
        public final static int EDIT = 0x02;
        public final static int ADD_CHILD = 0x03;
        public final static String EDIT_ASSETS = "EDIT";
        public final static String SELECT = "SELECT";
        public final static int DETAIL = 0x04;
        /**
         * These two are not final, so they can be reassigned at runtime; they hold the same text
         * as intentKey.recipients and intentKey.withdrawing.
         */
        public static String recipients_type = "recipients";
        public static String withdrawing_type = "withdrawing";
    }

    public static class LogCode {
        public final static int Daily = 0x01;
        public final static int Weekly = 0x02;
        public final static int Monthly = 0x03;
    }

    public static class EventCode {
        public final static int ADD_MENU = 0x01;
        public final static int COLLECTION_LIST = 0x02;
        public final static int APPROVAL_LIST = 0x03;
        public final static int SCREEN_LIST = 0x04;
        public final static int APPROVAL_EVENT_LIST = 0x05;
        public final static int ASSETS_LIST = 0x06;
        public final static int AddANNOUNCEMENT_LIST = 0x07;
        public final static int CUSTOMER_LIST = 0x08;
        public final static int VISIT_LIST = 0x09;
        /**
         * 0x010 and 0x011 are hexadecimal, so TASK_LIST is 16 and notifi is 17, not 10 and 11; no
         * code from 10 to 15 exists.
         */
        public final static int TASK_LIST=0x010;
        public final static int notifi=0x011;
    }

    public static class intentKey {
        public static String general = "general";
        public static final String administrative_key = "administrative";
        /**
         * In decimal switch_one, switch_two and switch_three are 0, 1111 and 2222, and the screen,
         * detail and seal_time codes run 273 to 276 (0x111 to 0x114); as non-final ints they can
         * still be reassigned.
         */
        public static int switch_one = 0x00;
        public static int switch_two = 0x457;
        public static int switch_three = 0x8AE;
        public static String audit = "audit";
        public static int type_screen = 0x113;
        public static int status_screen = 0x112;
        public static int process_detail = 0x111;
        public static String helper_info = "helper_info";
        /**
         * The value "more_list" differs from the name menu_list, as "more_menu" does for
         * add_more_menu, so pass the constant rather than its name as the extra key.
         */
        public static final String menu_list = "more_list";
        public static String intent_image = "intent_image";
        public static String approval = "approval";
        public static String recruitment = "recruitment";
        public static String positive = "positive";
        public static String leave = "leave";
        public static String book = "book";
        public static String printer_devices = "printer_devices";
        public static String detail_data = "detail_data";
        public static String procurement = "procurement";
        public static String attendance_devices = "attendance_devices";
        public static String intent_approval = "intent_approval";
        public static String announcement = "announcement";
        public static final String personnel_key = "personnel";
        public static final String log_key = "log";
        public static String approval_modify = "approval_modify";
        public static String borrowing = "borrowing";
        public static final String financial_key = "financial";
        public static int seal_time = 0x114;
        public static final String other_key = "other";
        public static String card = "card";
        public static String customer = "customer";
        public static String work_overtime = "work_overtime";
        public static String shift_info = "shift_info";
        public static String intent_index = "intent_index";
        /**
         * announcement_key and announcement hold the same text, so an intent written with one key
         * is read by the other.
         */
        public static final String announcement_key = "announcement";
        public static String assets_list = "assets_list";
        public static String attendance_clock = "attendance_clock";
        public static String recipients_jump = "recipients_jump";
        public static String withdrawing_jump = "withdrawing_jump";
        public static String attendance = "attendance";
        public static String seal = "seal";
        public static String trip = "trip";
        public static final String detail = "to_person_detail";
        public static String withdrawing = "withdrawing";
        public static String load_file = "load_file";
        public static String recipients = "recipients";
        public static String holiday = "holiday";
        public static String payment = "payment";
        public static final String add_more_menu = "more_menu";
        public static String submit = "submit";
        public static String togo_out = "togo_out";
        public static String car = "car";
        public static String departure = "departure";
        public static final String vacatio_key = "vacatio";
        public static String load_file_url = "load_file_url";
        public static final String assets_key = "assets";
        public static String sign_clock = "sign_clock";
    }

    public static class activityCode {
        /**
         * Six-digit codes name features; each eight-digit code among the values is a six-digit
         * code followed by two digits, so dividing by 100 gives its parent, e.g. ASK_FOR_LEAVE
         * 40030401 / 100 = 400304, which is VACATION.
         */
        public final static int PROCESS = 400101;
        public final static int VIDEO = 400102;
        public final static int VEHICLE = 400103;
        public final static int ANNOUNCEMENT = 400105;
        public final static int DOCUMENT = 400106;
        /**
         * 0 fits neither the six-digit nor the eight-digit pattern.
         */
        public final static int ADD_MORE=0;
        public final static int ASSETS = 400104;
        /**
         * 40010403 / 100 = 400104, so this and the other two asset codes belong under ASSETS.
         */
        public final static int TYPR_ASSETS = 40010403;
        public final static int NEW_ASSETS = 40010401;
        public final static int LIST_ASSETS = 40010402;
        public final static int ATTENDANCE = 400201;
        public final static int SIGN = 400202;
        public final static int ATTENDANCE_STATISTICAL = 400203;
        public final static int SIGN_STATISTICAL = 400204;
        public final static int LOG = 400301;
        public final static int LOG_STATISTICAL = 400302;
        public final static int VACATION = 400304;
        public final static int CHAT=400303;
        public final static int FINANCIAL=400307;
        public final static int PERSONNEL=400306;
        public final static int OTHER=400308;
        public final static int ADMINISTRATIVE=400305;
        public final static int CUSTOMER=400401;
        public final static int NEAR=400406;
        public final static int TASK=400402;
        public final static int WORK_ROUTE=400404;
        public final static int TODO_TASK=400405;
        public final static int VISIT_RECORD=400403;
        public final static int ATTENDANCE_MACHINE=400501;
        public final static int GPS=400503;
        public final static int CAMERA=400502;
        public final static int PRINTER=400504;
        public final static int ASK_FOR_LEAVE=40030401;//请假
        public final static int CARD=40030402;//打卡
        public final static int BUSINESS_TRIP=40030403;//出差
        public final static int TOGO_OUT=40030404;//外出
        public final static int WORK_OVERTIME=40030405;//加班
        public final static int PAY=40030703;//付款
        public final static int PROCUREMENT=40030801;//采购
        public final static int GENERAL=40030802;//通用
        public final static int DAILY=40030101;//日报
        public final static int WEEKLY=40030102;//周报
        public final static int MONTHLY_REPORT=40030103;//月报
        public final static int SEAL=40030501;//印章
        public final static int CAR=40030502;//车辆
        public final static int RECIPIENTS=40030503;//领用
        public final static int WITHDRAWING=40030504;//借用
        public final static int RECRUITMENT=40030601;//招聘
        public final static int DEPARTURE=40030603;//离职
        public final static int POSITIVE=40030602;//转正
        public final static int submit_expense_account=40030702;//报销
        /**
         * 40030701 / 100 = 400307, which is FINANCIAL, not a code from the 400305 group.
         */
        public final static int BORROWING=40030701;//借用
        public final static int EMAIL=400602;//邮箱
        public final static int MOBILE=400603;//手机
        public final static int CLOUD_DISK=400601;//网盘

    }
}
