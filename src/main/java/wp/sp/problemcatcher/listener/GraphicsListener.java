/*
 * Reports a result code with bytes on success, or a bare failure.
 */
package wp.sp.problemcatcher.listener;

public interface GraphicsListener {
    void onSuccess(int code, byte[] bytes);

    void onFail();
}
