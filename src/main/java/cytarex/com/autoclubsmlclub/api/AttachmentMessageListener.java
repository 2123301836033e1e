package cytarex.com.autoclubsmlclub.api;

import java.util.HashMap;

import lib.rpc.client.RpcCallback;
import lib.rpc.client.RpcException;
import lib.rpc.client.RpcServerException;

/**
 * Posts the attachment create_message result to the step's handler. The map cast runs after the
 * send.
 */
class AttachmentMessageListener implements RpcCallback{
    final AttachmentMessageStep step;

    AttachmentMessageListener(AttachmentMessageStep step){
        this.step =step;
    }

    @Override
    public void onServerError ( long id, RpcServerException error){ onResponse(id, ForumApi.failure()); }
    @Override
    public void onError ( long id, RpcException error){ onResponse(id, ForumApi.failure()); }
    @Override
    public void onResponse ( long id, Object result){
        step.handler.sendMessage(step.handler.obtainMessage(0,0,0, result));
        HashMap info = (HashMap) result;
    }
}
