/*
 * Gives the Caller's put its default compression type, NONE, whatever path and content are passed.
 */
package ballerina.ftp._2;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.scheduling.Strand;

/**
 * The functions of the Caller's source file.
 */
public class caller {

    /**
     * The default of Caller.put's compressionType: no compression.
     */
    public static Object $Caller_Caller_put_compressionType(Strand strand, BString path, Object content) {
        return StringUtils.fromString("NONE");
    }
}
