// Stands in for the carried XML-RPC client's exception (lib.rpc); carries aXMLRPC's XMLRPCException
// as its cause.
package lib.rpc.client;

import de.timroes.axmlrpc.XMLRPCException;

public class RpcException extends Exception {

    public RpcException(XMLRPCException cause) {
        super(cause.getMessage(), cause);
    }
}
