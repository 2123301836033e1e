package cytarex.com.autoclubsmlclub.api;

import android.os.Handler;

import java.util.ArrayList;

import lib.rpc.client.RpcCallback;
import lib.rpc.client.RpcClient;
import lib.rpc.client.RpcException;
import lib.rpc.client.RpcServerException;

/**
 * Sends the handler the list [login result, the logged-in client]; the steps read the client at
 * index 1. A failed login goes on as ForumApi.failure(), so the step still makes its call and its
 * callback hears the answer.
 */
class PostCallback implements RpcCallback{
    final ForumApi client;
    final RpcClient rpcClient;
    final Handler handler;
    PostCallback(ForumApi client, RpcClient rpcClient, Handler handler){
        this.client = client;
        this.rpcClient = rpcClient;
        this.handler =handler;
    }
    @Override
    public void onServerError ( long id, RpcServerException error){ onResponse(id, ForumApi.failure()); }
    @Override
    public void onError ( long id, RpcException error){ onResponse(id, ForumApi.failure()); }
    @Override
    public void onResponse ( long id, Object result){
        ArrayList loginInfo = new ArrayList();
        loginInfo.add(result);
        loginInfo.add(rpcClient);
        handler.sendMessage(handler.obtainMessage(0,0,0, loginInfo));
    }
}
