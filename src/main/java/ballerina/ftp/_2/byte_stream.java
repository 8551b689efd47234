/*
 * Reads a remote file in chunks for a ByteStream object. The initial call opens the file and keeps
 * its input stream in the object, and each later call returns up to CHUNK_SIZE bytes in a record.
 * Closing releases the stream and sets the field back to null.
 */
package ballerina.ftp._2;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.MapValue;

import java.io.IOException;

/**
 * The external functions of a ByteStream, which read a remote file in chunks.
 */
public class byte_stream {

    /**
     * Upper bound of one chunk; readNBytes gives fewer bytes only at the end of the file, so a
     * 20000-byte file comes as 8192, 8192 and 3616 bytes, then nil.
     */
    private static final int CHUNK_SIZE = 8192;

    /**
     * Opens the file at path through the ByteStream's client.
     */
    public static Object externInitialGetStreamEntryRecord(Strand strand, BObject byteStream, BString path) {
        $value$ByteStream stream = ($value$ByteStream) byteStream;
        try {
            // A FileSystemException is an IOException, so a failed resolve is reported the same
            // way as a failed open.
            stream.inputStream = external_functions.resolve(stream.entity, path).getContent().getInputStream();
            return null;
        } catch (IOException e) {
            return external_functions.error("Could not read " + path, e);
        }
    }

    /**
     * The next chunk of the file, or nil at its end, where the file is closed.
     */
    public static Object externGetStreamEntryRecord(Strand strand, BObject byteStream) {
        $value$ByteStream stream = ($value$ByteStream) byteStream;
        try {
            // A null stream, as after a close, reads as empty and so ends the stream at once.
            byte[] chunk = stream.inputStream == null ? new byte[0] : stream.inputStream.readNBytes(CHUNK_SIZE);
            if (chunk.length == 0) {
                // An empty read marks the end of the file: the stream is closed here, and nil or a
                // close error is returned.
                return externCloseInputStream(strand, byteStream);
            }
            MapValue<BString, Object> entry = external_functions.record("record {| (byte[] & readonly) value; |}");
            entry.put(StringUtils.fromString("value"), chunk);
            return entry;
        } catch (IOException e) {
            return external_functions.error("Could not read " + stream.path, e);
        }
    }

    public static Object externCloseInputStream(Strand strand, BObject byteStream) {
        $value$ByteStream stream = ($value$ByteStream) byteStream;
        try {
            if (stream.inputStream != null) {
                stream.inputStream.close();
                stream.inputStream = null;
            }
            return null;
        } catch (IOException e) {
            return external_functions.error("Could not close " + stream.path, e);
        }
    }
}
