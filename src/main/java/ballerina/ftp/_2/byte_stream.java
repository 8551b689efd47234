package ballerina.ftp._2;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.ErrorValue;

/**
 * The external functions of a ByteStream.
 */
public class byte_stream {

    public static Object externInitialGetStreamEntryRecord(Strand strand, BObject byteStream, BString path) {
        throw new ErrorValue(StringUtils.fromString("externInitialGetStreamEntryRecord is not written yet"));
    }

    public static Object externGetStreamEntryRecord(Strand strand, BObject byteStream) {
        throw new ErrorValue(StringUtils.fromString("externGetStreamEntryRecord is not written yet"));
    }

    public static Object externCloseInputStream(Strand strand, BObject byteStream) {
        throw new ErrorValue(StringUtils.fromString("externCloseInputStream is not written yet"));
    }
}
