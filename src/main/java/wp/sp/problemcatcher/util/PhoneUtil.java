package wp.sp.problemcatcher.util;

public class PhoneUtil {

    /**
     * An 11-digit mobile number: 1, then 3 to 9, then nine digits.
     */
    public static boolean isMobileNO(String mobile) {
        return mobile != null && mobile.matches("1[3-9]\\d{9}");
    }

    /**
     * True when the text is not made of letters and digits only, with at least one of each.
     */
    public static boolean isValidContent(String content) {
        return !content.matches("(?=.*[A-Za-z])(?=.*\\d)[A-Za-z\\d]+");
    }
}
