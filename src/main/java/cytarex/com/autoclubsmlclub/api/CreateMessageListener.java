package cytarex.com.autoclubsmlclub.api;

import java.util.HashMap;

import lib.rpc.client.RpcCallback;
import lib.rpc.client.RpcException;
import lib.rpc.client.RpcServerException;

/**
 * Posts the create_message result to the step's handler as msg.obj.
 */
class CreateMessageListener implements RpcCallback{
    final CreateMessageStep step;

    CreateMessageListener(CreateMessageStep step){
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
