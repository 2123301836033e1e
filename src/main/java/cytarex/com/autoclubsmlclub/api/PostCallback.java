package cytarex.com.autoclubsmlclub.api;

import android.os.Handler;

import java.util.ArrayList;

import de.timroes.axmlrpc.XMLRPCCallback;
import de.timroes.axmlrpc.XMLRPCClient;
import de.timroes.axmlrpc.XMLRPCException;
import de.timroes.axmlrpc.XMLRPCServerException;

/**
 * Sends the handler the list [login result, the logged-in client]; the steps read the client at
 * index 1. A failed login goes on as ForumApi.failure(), so the step still makes its call and its
 * callback hears the answer.
 */
class PostCallback implements XMLRPCCallback{
    final ForumApi client;
    final XMLRPCClient rpcClient;
    final Handler handler;
    PostCallback(ForumApi client, XMLRPCClient rpcClient, Handler handler){
        this.client = client;
        this.rpcClient = rpcClient;
        this.handler =handler;
    }
    @Override
    public void onServerError ( long id, XMLRPCServerException error){ onResponse(id, ForumApi.failure()); }
    @Override
    public void onError ( long id, XMLRPCException error){ onResponse(id, ForumApi.failure()); }
    @Override
    public void onResponse ( long id, Object result){
        ArrayList loginInfo = new ArrayList();
        loginInfo.add(result);
        loginInfo.add(rpcClient);
        handler.sendMessage(handler.obtainMessage(0,0,0, loginInfo));
    }
}
