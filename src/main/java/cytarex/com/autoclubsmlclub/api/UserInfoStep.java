package cytarex.com.autoclubsmlclub.api;

import android.os.Handler;

import java.util.ArrayList;

import de.timroes.axmlrpc.XMLRPCClient;

/**
 * Login step that requests user info by id bytes and user name. Its constructor maps replySubject
 * to userName.
 */
class UserInfoStep implements LoginCallback{
    final ForumApi client;
    final Handler handler;
    final byte[] data;
    final String userName;

    UserInfoStep(ForumApi client, Handler handler, byte[] userId, String replySubject){
        this.client = client;
        this.handler = handler;
        this.data = userId;
        this.userName = replySubject;
    }

    @Override
    public void onResult(Object result){
        ArrayList loginInfo = (ArrayList) result;
        XMLRPCClient client = (XMLRPCClient) loginInfo.get(1);
        client.callAsync(new UserInfoListener(this), "get_user_info", data, userName );
    }
}
