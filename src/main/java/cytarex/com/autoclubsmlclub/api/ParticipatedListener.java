/*
 * Routes the get_participated_topic reply from the XML-RPC call's thread to the step's handler,
 * with both error callbacks replaced by failure().
 */
package cytarex.com.autoclubsmlclub.api;

import java.util.HashMap;

import de.timroes.axmlrpc.XMLRPCCallback;
import de.timroes.axmlrpc.XMLRPCException;
import de.timroes.axmlrpc.XMLRPCServerException;

class ParticipatedListener implements XMLRPCCallback{
    final ParticipatedStep step;

    ParticipatedListener(ParticipatedStep step){
        this.step =step;
    }

    @Override
    public void onServerError ( long id, XMLRPCServerException error){ onResponse(id, ForumApi.failure()); }
    @Override
    public void onError ( long id, XMLRPCException error){ onResponse(id, ForumApi.failure()); }
    @Override
    public void onResponse ( long id, Object result){
        // The cast runs before the send, so a reply that is not a map throws here and never
        // reaches the handler.
        HashMap info = (HashMap) result;
        step.handler.sendMessage(step.handler.obtainMessage(0,0,0, result));
    }
}
