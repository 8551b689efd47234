/*
 * Wraps one remote file being read for a Client's get. init stores the Client and the path, then
 * asks byte_stream to open the file, which sets inputStream. After that, next and close go to
 * byte_stream with this object, so all three share the open stream through its fields. Only entity
 * and path can be read or set by name; inputStream cannot.
 */
package ballerina.ftp._2;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.AbstractObjectValue;
import io.ballerina.runtime.internal.values.ErrorValue;

import java.io.InputStream;

/**
 * The content of a remote file, read in chunks: next gives the next chunk as a
 * record {| (byte[] & readonly) value; |}, then nil at the end; close ends the reading.
 */
public class $value$ByteStream extends AbstractObjectValue implements BObject {

    /** The Client whose connection the file is read through. */
    BObject entity;
    /**
     * The path of the file, as passed to the Client's get.
     */
    BString path;
    /** The open content of the file, set by externInitialGetStreamEntryRecord. */
    InputStream inputStream;

    public $value$ByteStream(Type type) {
        super(type);
    }

    public Object init(Strand strand, BObject entity, BString path) {
        this.entity = entity;
        this.path = path;
        // Whatever opening returns is passed back unchanged; Client.get treats a BError as failure
        // and discards this stream.
        return byte_stream.externInitialGetStreamEntryRecord(strand, this, path);
    }

    @Override
    public Object call(Strand strand, String funcName, Object[] args) {
        // Methods are chosen by name; next and close take no arguments, and an unknown name throws
        // ErrorValue.
        switch (funcName) {
            case "$init$":
                return init(strand, (BObject) args[0], (BString) args[1]);
            case "next":
                return byte_stream.externGetStreamEntryRecord(strand, this);
            case "close":
                return byte_stream.externCloseInputStream(strand, this);
            default:
                break;
        }
        throw new ErrorValue(StringUtils.fromString("No such method: " + funcName));
    }

    @Override
    public Object get(BString fieldName) {
        switch (fieldName.getValue()) {
            case "entity":
                return entity;
            case "path":
                return path;
            default:
                break;
        }
        throw new ErrorValue(StringUtils.fromString("No such field: " + fieldName.getValue()));
    }

    @Override
    public void set(BString fieldName, Object value) {
        // set runs checkFieldUpdate before writing; setOnInitialization writes without that check.
        checkFieldUpdate(fieldName.getValue(), value);
        setOnInitialization(fieldName, value);
    }

    public void setOnInitialization(BString fieldName, Object value) {
        switch (fieldName.getValue()) {
            case "entity":
                entity = (BObject) value;
                return;
            case "path":
                path = (BString) value;
                return;
            default:
                break;
        }
        throw new ErrorValue(StringUtils.fromString("No such field: " + fieldName.getValue()));
    }
}
