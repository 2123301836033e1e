/*
 * Forwards the get_thread reply unchanged from the XML-RPC call's thread to ThreadPageHandler.
 * Server faults and transport errors are both replaced by failure(), so fetchThreadPage's callback
 * always hears back once the call ends.
 */
package cytarex.com.autoclubsmlclub.api;

import android.os.Handler;

import de.timroes.axmlrpc.XMLRPCCallback;
import de.timroes.axmlrpc.XMLRPCException;
import de.timroes.axmlrpc.XMLRPCServerException;

class ThreadPageListener implements XMLRPCCallback{
    final ForumApi client;
    final Handler handler;
    ThreadPageListener(ForumApi client, Handler handler){
        this.client = client;
        this.handler =handler;
    }
    @Override
    public void onServerError ( long id, XMLRPCServerException error){ onResponse(id, ForumApi.failure()); }
    @Override
    public void onError ( long id, XMLRPCException error){ onResponse(id, ForumApi.failure()); }
    @Override
    public void onResponse ( long id, Object result){

        handler.sendMessage(handler.obtainMessage(0,0,0, result));

    }
}
