/*
 * Hands the reply of the create_message call that carries a message id from the XML-RPC call's
 * thread to the step's handler, which passes it on to the caller.
 */
package cytarex.com.autoclubsmlclub.api;

import java.util.HashMap;

import de.timroes.axmlrpc.XMLRPCCallback;
import de.timroes.axmlrpc.XMLRPCException;
import de.timroes.axmlrpc.XMLRPCServerException;

class AttachmentMessageListener implements XMLRPCCallback{
    final AttachmentMessageStep step;

    AttachmentMessageListener(AttachmentMessageStep step){
        this.step =step;
    }

    /**
     * Server faults and transport errors both become failure(), so the callback gets a map with
     * result false instead of an exception.
     */
    @Override
    public void onServerError ( long id, XMLRPCServerException error){ onResponse(id, ForumApi.failure()); }
    @Override
    public void onError ( long id, XMLRPCException error){ onResponse(id, ForumApi.failure()); }
    @Override
    public void onResponse ( long id, Object result){
        step.handler.sendMessage(step.handler.obtainMessage(0,0,0, result));
        HashMap info = (HashMap) result;
    }
}
