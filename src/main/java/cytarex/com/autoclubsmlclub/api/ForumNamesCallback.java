package cytarex.com.autoclubsmlclub.api;

import android.os.Handler;

import java.util.ArrayList;
import java.util.HashMap;

import lib.rpc.client.RpcCallback;
import lib.rpc.client.RpcException;
import lib.rpc.client.RpcServerException;

/**
 * Keeps the get_forum categories as cachedChildren and sends the handler the list of their names,
 * in server order.
 */
class ForumNamesCallback implements RpcCallback{
    final ForumApi client;
    final Handler handler;
    ForumNamesCallback(ForumApi client, Handler handler){
        this.client = client;
        this.handler =handler;
    }
    @Override
    public void onServerError ( long id, RpcServerException error){}
    @Override
    public void onError ( long id, RpcException error){}
    @Override
    public void onResponse ( long id, Object result){
        client.cachedChildren = (Object[]) result;
        ArrayList forumNames = new ArrayList();
        for (Object forum : client.cachedChildren) {
            forumNames.add(ForumApi.encodeForServer((byte[]) ((HashMap) forum).get("forum_name")));
        }
        handler.sendMessage(handler.obtainMessage(0,0,0, forumNames));
    }
}
