package cytarex.com.autoclubsmlclub.api;

import android.os.Handler;

import java.util.ArrayList;
import java.util.HashMap;

import de.timroes.axmlrpc.XMLRPCCallback;
import de.timroes.axmlrpc.XMLRPCException;
import de.timroes.axmlrpc.XMLRPCServerException;

/**
 * Keeps the get_forum categories as cachedChildren and sends the handler the list of their names,
 * in server order.
 */
class ForumNamesCallback implements XMLRPCCallback{
    final ForumApi client;
    final Handler handler;
    ForumNamesCallback(ForumApi client, Handler handler){
        this.client = client;
        this.handler =handler;
    }
    @Override
    public void onServerError ( long id, XMLRPCServerException error){}
    @Override
    public void onError ( long id, XMLRPCException error){}
    @Override
    public void onResponse ( long id, Object result){
        client.cachedChildren = (Object[]) result;
        ArrayList forumNames = new ArrayList();
        for (Object forum : client.cachedChildren) {
            forumNames.add(ForumApi.decodeText((byte[]) ((HashMap) forum).get("forum_name")));
        }
        handler.sendMessage(handler.obtainMessage(0,0,0, forumNames));
    }
}
