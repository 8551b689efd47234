/*
 * Map value for a StreamEntry record, typed by the Type given to its constructor.
 */
package ballerina.ftp._2;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.values.MapValueImpl;

/**
 * The record StreamEntry: an entry of a byte stream.
 */
public class $value$StreamEntry<K, V> extends MapValueImpl<K, V> {

    public $value$StreamEntry(Type type) {
        super(type);
    }
}
