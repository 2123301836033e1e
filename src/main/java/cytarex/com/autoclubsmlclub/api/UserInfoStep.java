/*
 * Second stage of fetchUserInfo: LoginHandler calls onResult with the login result, and the step
 * issues get_user_info on the client stored at index 1. UserInfoListener routes the reply to
 * UserInfoHandler.
 */
package cytarex.com.autoclubsmlclub.api;

import android.os.Handler;

import java.util.ArrayList;

import de.timroes.axmlrpc.XMLRPCClient;

/**
 * Login step that requests user info by user name bytes and user id.
 */
class UserInfoStep implements LoginCallback{
    final ForumApi client;
    final Handler handler;
    final byte[] userName;
    final String userId;

    UserInfoStep(ForumApi client, Handler handler, byte[] userName, String userId){
        this.client = client;
        this.handler = handler;
        this.userName = userName;
        this.userId = userId;
    }

    @Override
    public void onResult(Object result){
        ArrayList loginInfo = (ArrayList) result;
        XMLRPCClient client = (XMLRPCClient) loginInfo.get(1);
        client.callAsync(new UserInfoListener(this), "get_user_info", userName, userId );
    }
}
