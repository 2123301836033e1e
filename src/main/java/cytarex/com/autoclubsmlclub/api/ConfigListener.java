package cytarex.com.autoclubsmlclub.api;

import android.os.Handler;

import de.timroes.axmlrpc.XMLRPCCallback;
import de.timroes.axmlrpc.XMLRPCException;
import de.timroes.axmlrpc.XMLRPCServerException;

/**
 * Forwards the result (get_config, and the requests of the login steps) unchanged to the handler
 * as msg.obj.
 */
class ConfigListener implements XMLRPCCallback{
    final ForumApi client;
    final Handler handler;
    ConfigListener(ForumApi client, Handler handler){
        this.client = client;
        this.handler =handler;
    }
    @Override
    public void onServerError ( long id, XMLRPCServerException error){}
    @Override
    public void onError ( long id, XMLRPCException error){}
    @Override
    public void onResponse ( long id, Object result){
        handler.sendMessage(handler.obtainMessage(0,0,0, result));
    }
}
