/*
 * Map value that put and append get from client_endpoint.getInputContent and pass on to the
 * external put or append.
 */
package ballerina.ftp._2;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.values.MapValueImpl;

/**
 * The record InputContent: what put and append upload: filePath, isFile, fileContent or textContent, and compressInput.
 */
public class $value$InputContent<K, V> extends MapValueImpl<K, V> {

    public $value$InputContent(Type type) {
        super(type);
    }
}
