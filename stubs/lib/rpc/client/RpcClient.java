// Stands in for the XML-RPC client the app carried under renamed packages (lib.rpc); hands each
// call on to aXMLRPC (de.timroes.axmlrpc.XMLRPCClient).
package lib.rpc.client;

import java.net.URL;

import de.timroes.axmlrpc.XMLRPCCallback;
import de.timroes.axmlrpc.XMLRPCClient;
import de.timroes.axmlrpc.XMLRPCException;
import de.timroes.axmlrpc.XMLRPCServerException;

public class RpcClient {

    private final XMLRPCClient client;

    public RpcClient(URL url) {
        client = new XMLRPCClient(url);
    }

    /**
     * The flags are aXMLRPC's; 4 (XMLRPCClient.FLAGS_ENABLE_COOKIES) keeps the server's cookies
     * and sends them back on later calls of this client.
     */
    public RpcClient(URL url, int flags) {
        client = new XMLRPCClient(url, flags);
    }

    /**
     * Calls the method on aXMLRPC's own thread. The callback gets the result as aXMLRPC
     * gives it (struct HashMap, array Object[], base64 byte[], int Integer, boolean Boolean).
     */
    public long callAsync(final RpcCallback callback, String method, Object... params) {
        return client.callAsync(new XMLRPCCallback() {
            @Override
            public void onResponse(long id, Object result) {
                callback.onResponse(id, result);
            }

            @Override
            public void onError(long id, XMLRPCException error) {
                callback.onError(id, new RpcException(error));
            }

            @Override
            public void onServerError(long id, XMLRPCServerException error) {
                callback.onServerError(id, new RpcServerException(error));
            }
        }, method, params);
    }
}
