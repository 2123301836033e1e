/*
 * Carries the get_message reply from the XML-RPC call's thread to the step's handler. Errors
 * become failure(), so a failed fetch still reaches the callback.
 */
package cytarex.com.autoclubsmlclub.api;

import java.util.HashMap;

import de.timroes.axmlrpc.XMLRPCCallback;
import de.timroes.axmlrpc.XMLRPCException;
import de.timroes.axmlrpc.XMLRPCServerException;

class MessageFetchListener implements XMLRPCCallback{
    final MessageFetchStep step;

    MessageFetchListener(MessageFetchStep step){
        this.step =step;
    }

    @Override
    public void onServerError ( long id, XMLRPCServerException error){ onResponse(id, ForumApi.failure()); }
    @Override
    public void onError ( long id, XMLRPCException error){ onResponse(id, ForumApi.failure()); }
    @Override
    public void onResponse ( long id, Object result){
        // Sent before the cast below, so the handler gets the reply whatever its type.
        step.handler.sendMessage(step.handler.obtainMessage(0,0,0, result));
        HashMap info = (HashMap) result;
    }
}
