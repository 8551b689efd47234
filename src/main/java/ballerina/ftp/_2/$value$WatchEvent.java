/*
 * Map value passed first to a service's onFileChange; Example prints it and reads its addedFiles.
 */
package ballerina.ftp._2;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.values.MapValueImpl;

/**
 * The record WatchEvent: the addedFiles and deletedFiles that a poll found.
 */
public class $value$WatchEvent<K, V> extends MapValueImpl<K, V> {

    public $value$WatchEvent(Type type) {
        super(type);
    }
}
