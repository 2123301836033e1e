// Stands in for the carried XML-RPC client's callback (lib.rpc); mirrors aXMLRPC's XMLRPCCallback.
package lib.rpc.client;

public interface RpcCallback {

    void onResponse(long id, Object result);

    void onError(long id, RpcException error);

    void onServerError(long id, RpcServerException error);
}
