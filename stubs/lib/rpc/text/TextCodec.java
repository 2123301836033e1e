// Stands in for the carried XML-RPC client's text helper (lib.rpc): turns Base64 back into the
// UTF-8 text its bytes hold.
package lib.rpc.text;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class TextCodec {

    /**
     * The input comes from android.util.Base64.encodeToString(bytes, 0), which breaks lines every
     * 76 characters; the MIME decoder skips the line breaks.
     */
    public static String decode(String base64) {
        return new String(Base64.getMimeDecoder().decode(base64), StandardCharsets.UTF_8);
    }
}
