package cytarex.com.autoclubsmlclub.api;

import java.util.HashMap;

import lib.rpc.client.RpcCallback;
import lib.rpc.client.RpcException;
import lib.rpc.client.RpcServerException;

/**
 * The cast to HashMap comes first, so a non-map result throws before anything reaches the handler.
 */
class UserInfoListener implements RpcCallback{
    final UserInfoStep step;

    UserInfoListener(UserInfoStep step){
        this.step =step;
    }

    @Override
    public void onServerError ( long id, RpcServerException error){ onResponse(id, ForumApi.failure()); }
    @Override
    public void onError ( long id, RpcException error){ onResponse(id, ForumApi.failure()); }
    @Override
    public void onResponse ( long id, Object result){
        HashMap info = (HashMap) result;
        step.handler.sendMessage(step.handler.obtainMessage(0,0,0, result));
    }
}
