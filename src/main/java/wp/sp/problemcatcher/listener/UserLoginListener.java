package wp.sp.problemcatcher.listener;

/**
 * onSuccess receives two strings, s and url. onError receives the thrown cause.
 */
public interface UserLoginListener {
    void onSuccess(String s, String url);

    void onError(Throwable throwable);
}
