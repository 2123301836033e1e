/*
 * Carries the plain create_message reply from the XML-RPC call's thread to CreateMessageHandler.
 * Errors are swapped for failure(), so a failed send still reaches the callback.
 */
package cytarex.com.autoclubsmlclub.api;

import java.util.HashMap;

import de.timroes.axmlrpc.XMLRPCCallback;
import de.timroes.axmlrpc.XMLRPCException;
import de.timroes.axmlrpc.XMLRPCServerException;

class CreateMessageListener implements XMLRPCCallback{
    final CreateMessageStep step;

    CreateMessageListener(CreateMessageStep step){
        this.step =step;
    }

    @Override
    public void onServerError ( long id, XMLRPCServerException error){ onResponse(id, ForumApi.failure()); }
    @Override
    public void onError ( long id, XMLRPCException error){ onResponse(id, ForumApi.failure()); }
    @Override
    public void onResponse ( long id, Object result){
        // Only obj carries data; what, arg1 and arg2 are all 0 and no handler in this package
        // reads them.
        step.handler.sendMessage(step.handler.obtainMessage(0,0,0, result));
        HashMap info = (HashMap) result;
    }
}
