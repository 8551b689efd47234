/*
 * Map value for one remote entry, typed by the Type given to its constructor.
 */
package ballerina.ftp._2;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.values.MapValueImpl;

/**
 * The record FileInfo: path, name, size, lastModifiedTimestamp, isFolder and isFile of a remote entry.
 */
public class $value$FileInfo<K, V> extends MapValueImpl<K, V> {

    public $value$FileInfo(Type type) {
        super(type);
    }
}
