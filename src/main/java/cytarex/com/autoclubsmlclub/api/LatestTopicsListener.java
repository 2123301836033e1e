/*
 * Forwards the get_latest_topic reply to LatestTopicsHandler and then checks its result flag.
 * Errors arrive as failure(), so that check sees false and reads result_text.
 */
package cytarex.com.autoclubsmlclub.api;

import android.os.Handler;

import java.util.HashMap;

import de.timroes.axmlrpc.XMLRPCCallback;
import de.timroes.axmlrpc.XMLRPCException;
import de.timroes.axmlrpc.XMLRPCServerException;

class LatestTopicsListener implements XMLRPCCallback{
    final ForumApi client;
    final Handler handler;
    LatestTopicsListener(ForumApi client, Handler handler){
        this.client = client;
        this.handler =handler;
    }
    @Override
    public void onServerError ( long id, XMLRPCServerException error){ onResponse(id, ForumApi.failure()); }
    @Override
    public void onError ( long id, XMLRPCException error){ onResponse(id, ForumApi.failure()); }
    @Override
    public void onResponse ( long id, Object result){

        // Sent before the flag check, so the callback gets the reply even if the later cast or
        // unboxing throws.
        handler.sendMessage(handler.obtainMessage(0,0,0, result));

        HashMap topics = (HashMap) result;

        // Unboxing throws NullPointerException when the reply has no result key.
        boolean resultValue = (Boolean) topics.get("result");
        if (!resultValue){
            // on failure the server's message is in result_text; it is decoded but not used
            byte[] utf8asBytes = (byte[]) topics.get("result_text");
            ForumApi.decodeText(utf8asBytes);
        }

    }
}
