package wp.sp.problemcatcher.listener;

/**
 * onSuccess receives the reply's message and code. onError receives the thrown cause.
 */
public interface UserLoginListener {
    void onSuccess(String message, String code);

    void onError(Throwable throwable);
}
