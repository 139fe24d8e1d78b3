// Stand-in for JPush's custom (in-app) message (cn.jpush.android.api.CustomMessage).
package cn.jpush.android.api;

public class CustomMessage {
    /**
     * Only the text; JPush's class also has title, extra and message id.
     */
    public String message;

    @Override
    public String toString() {
        return "CustomMessage{message=" + message + "}";
    }
}
