package cytarex.com.autoclubsmlclub.api;

import android.os.Handler;
import android.os.Message;

import lib.rpc.client.RpcCallback;
import lib.rpc.client.RpcException;
import lib.rpc.client.RpcServerException;

/**
 * Forwards the get_thread result unchanged to the handler as msg.obj.
 */
class ThreadPageListener implements RpcCallback{
    final ForumApi client;
    final Handler handler;
    ThreadPageListener(ForumApi client, Handler handler){
        this.client = client;
        this.handler =handler;
    }
    @Override
    public void onServerError ( long id, RpcServerException error){ onResponse(id, ForumApi.failure()); }
    @Override
    public void onError ( long id, RpcException error){ onResponse(id, ForumApi.failure()); }
    @Override
    public void onResponse ( long id, Object result){

        Message msg = handler.obtainMessage(0,0,0, result);
        handler.sendMessage(msg);

    }
}
