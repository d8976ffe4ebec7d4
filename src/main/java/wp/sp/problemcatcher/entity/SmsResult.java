package wp.sp.problemcatcher.entity;

/**
 * The server's plain reply: code "1" means success, msg says why otherwise; smsCode is filled in
 * by the SMS code request.
 */
public class SmsResult {
    private String code;
    private String msg;
    private String smsCode;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getSmsCode() {
        return smsCode;
    }
}
