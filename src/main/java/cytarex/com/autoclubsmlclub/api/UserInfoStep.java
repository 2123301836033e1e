package cytarex.com.autoclubsmlclub.api;

import android.os.Handler;

import java.util.ArrayList;

import lib.rpc.client.RpcClient;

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
        RpcClient client = (RpcClient) loginInfo.get(1);
        client.callAsync(new UserInfoListener(this), "get_user_info", data, userName );
    }
}
