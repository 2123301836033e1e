/*
 * Delivers the login result to the waiting step on the creating thread's looper; with a null step
 * the message is dropped.
 */
package cytarex.com.autoclubsmlclub.api;

import android.os.Handler;
import android.os.Message;

class LoginHandler extends Handler {
    final ForumApi client;
    final LoginCallback callback;

    LoginHandler(ForumApi client, LoginCallback callback){
        this.client = client;
        this.callback = callback;
    }

    public void handleMessage(Message msg) {
        if (callback != null){
            callback.onResult(msg.obj);
        }

    }
}
