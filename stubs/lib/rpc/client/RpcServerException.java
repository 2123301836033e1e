// Stands in for the carried XML-RPC client's fault exception (lib.rpc); carries aXMLRPC's
// XMLRPCServerException (a fault the server answered) as its cause.
package lib.rpc.client;

import de.timroes.axmlrpc.XMLRPCServerException;

public class RpcServerException extends RpcException {

    public RpcServerException(XMLRPCServerException cause) {
        super(cause);
    }
}
