package ballerina.ftp._2;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.ErrorValue;
import io.ballerina.runtime.internal.values.MapValueImpl;

/**
 * The external functions of the Client and the Listener.
 */
public class external_functions {

    public static Object initEndpoint(Strand strand, BObject clientEndpoint, MapValueImpl config) {
        throw new ErrorValue(StringUtils.fromString("initEndpoint is not written yet"));
    }

    public static Object put(Strand strand, BObject clientEndpoint, MapValueImpl inputContent) {
        throw new ErrorValue(StringUtils.fromString("put is not written yet"));
    }

    public static Object append(Strand strand, BObject clientEndpoint, MapValueImpl inputContent) {
        throw new ErrorValue(StringUtils.fromString("append is not written yet"));
    }

    public static Object delete(Strand strand, BObject clientEndpoint, BString path) {
        throw new ErrorValue(StringUtils.fromString("delete is not written yet"));
    }

    public static Object list(Strand strand, BObject clientEndpoint, BString path) {
        throw new ErrorValue(StringUtils.fromString("list is not written yet"));
    }

    public static Object size(Strand strand, BObject clientEndpoint, BString path) {
        throw new ErrorValue(StringUtils.fromString("size is not written yet"));
    }

    public static Object mkdir(Strand strand, BObject clientEndpoint, BString path) {
        throw new ErrorValue(StringUtils.fromString("mkdir is not written yet"));
    }

    public static Object rmdir(Strand strand, BObject clientEndpoint, BString path) {
        throw new ErrorValue(StringUtils.fromString("rmdir is not written yet"));
    }

    public static Object isDirectory(Strand strand, BObject clientEndpoint, BString path) {
        throw new ErrorValue(StringUtils.fromString("isDirectory is not written yet"));
    }

    public static Object rename(Strand strand, BObject clientEndpoint, BString path, BString newPath) {
        throw new ErrorValue(StringUtils.fromString("rename is not written yet"));
    }

    public static Object initListener(Strand strand, BObject listener, MapValueImpl config) {
        throw new ErrorValue(StringUtils.fromString("initListener is not written yet"));
    }

    public static Object register(Strand strand, BObject listener, BObject service) {
        throw new ErrorValue(StringUtils.fromString("register is not written yet"));
    }

    public static Object deregister(Strand strand, BObject listener, BObject service) {
        throw new ErrorValue(StringUtils.fromString("deregister is not written yet"));
    }

    public static Object poll(Strand strand, BObject listener) {
        throw new ErrorValue(StringUtils.fromString("poll is not written yet"));
    }
}
