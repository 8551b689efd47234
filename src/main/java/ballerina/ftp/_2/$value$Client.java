/*
 * Talks to one FTP or SFTP server. init stores the configuration and hands it to initEndpoint,
 * which sets root. Every operation then passes this object to an external function, so all of them
 * share that connection through the object. get wraps the file in a ByteStream, and put and append
 * first build an InputContent through client_endpoint. The other operations forward their
 * arguments unchanged, and an error they return goes back to the caller as a value.
 */
package ballerina.ftp._2;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.AbstractObjectValue;
import io.ballerina.runtime.internal.values.ErrorValue;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.MapValueImpl;

import org.apache.commons.vfs2.FileObject;

/**
 * A client of one FTP or SFTP server. Each remote operation goes to the external function of the
 * same name, which works on the connection that initEndpoint opened.
 */
public class $value$Client extends AbstractObjectValue implements BObject {

    /**
     * Compared with put's compressionType: only the text "ZIP" turns compression on, and any other
     * value, nil included, leaves it off.
     */
    private static final BString ZIP = StringUtils.fromString("ZIP");

    /** The ClientConfiguration that the client was made from. */
    Object config;
    /** The root folder of the server, set by initEndpoint. */
    FileObject root;

    public $value$Client(Type type) {
        super(type);
    }

    public Object init(Strand strand, Object config) {
        this.config = config;
        // The result of initEndpoint is returned unchanged, so a failed connection reaches the
        // code that made the Client.
        return external_functions.initEndpoint(strand, this, (MapValueImpl) config);
    }

    /**
     * Opens the file as a ByteStream, or returns the error of opening it.
     */
    public Object get(Strand strand, BString path) {
        // A new stream on every call, so two gets of the same path read independently.
        $value$ByteStream stream = new $value$ByteStream($_init.$type$ByteStream);
        Object result = stream.call(strand, "$init$", new Object[]{this, path});
        // For example, get("/missing.txt") fails to open, so the error is returned and the stream
        // is dropped.
        return result instanceof BError ? result : stream;
    }

    public Object put(Strand strand, BString path, Object content, Object compressionType) {
        MapValue<BString, Object> inputContent =
                client_endpoint.getInputContent(strand, path, content, ZIP.equals(compressionType));
        return external_functions.put(strand, this, (MapValueImpl) inputContent);
    }

    public Object append(Strand strand, BString path, Object content) {
        // append has no compression argument, so the flag is the default of getInputContent's
        // compressInput parameter, which must be a Boolean.
        Boolean compressInput = (Boolean) client_endpoint.$getInputContent_compressInput(strand, path, content);
        MapValue<BString, Object> inputContent = client_endpoint.getInputContent(strand, path, content, compressInput);
        return external_functions.append(strand, this, (MapValueImpl) inputContent);
    }

    @Override
    public Object call(Strand strand, String funcName, Object[] args) {
        // Arguments arrive positionally: rename takes the old path then the new one, and put takes
        // path, content and compression type.
        switch (funcName) {
            case "$init$":
                return init(strand, args[0]);
            case "get":
                return get(strand, (BString) args[0]);
            case "put":
                return put(strand, (BString) args[0], args[1], args[2]);
            case "append":
                return append(strand, (BString) args[0], args[1]);
            case "mkdir":
                return external_functions.mkdir(strand, this, (BString) args[0]);
            case "rmdir":
                return external_functions.rmdir(strand, this, (BString) args[0]);
            case "rename":
                return external_functions.rename(strand, this, (BString) args[0], (BString) args[1]);
            case "size":
                return external_functions.size(strand, this, (BString) args[0]);
            case "list":
                return external_functions.list(strand, this, (BString) args[0]);
            case "isDirectory":
                return external_functions.isDirectory(strand, this, (BString) args[0]);
            case "delete":
                return external_functions.delete(strand, this, (BString) args[0]);
            default:
                break;
        }
        throw new ErrorValue(StringUtils.fromString("No such method: " + funcName));
    }

    @Override
    public Object get(BString fieldName) {
        switch (fieldName.getValue()) {
            case "config":
                return config;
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
            case "config":
                config = value;
                return;
            default:
                break;
        }
        throw new ErrorValue(StringUtils.fromString("No such field: " + fieldName.getValue()));
    }
}
