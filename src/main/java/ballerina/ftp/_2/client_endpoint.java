package ballerina.ftp._2;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.ErrorValue;
import io.ballerina.runtime.internal.values.MapValue;

/**
 * The functions of the Client's source file.
 */
public class client_endpoint {

    /**
     * The InputContent record that put and append upload for a path and its content.
     */
    public static MapValue<String, Object> getInputContent(Strand strand, BString path, Object content,
            Boolean compressInput) {
        throw new ErrorValue(StringUtils.fromString("getInputContent is not written yet"));
    }

    /**
     * The default of getInputContent's compressInput: no compression.
     */
    public static Object $getInputContent_compressInput(Strand strand, BString path, Object content) {
        return false;
    }

    /**
     * The default of Client.put's compressionType: no compression.
     */
    public static Object $Client_Client_put_compressionType(Strand strand, BString path, Object content) {
        return StringUtils.fromString("NONE");
    }
}
