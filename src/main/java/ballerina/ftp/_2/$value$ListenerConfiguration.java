/*
 * Map value for a ListenerConfiguration record; Listener.start reads its pollingInterval and turns
 * seconds into milliseconds.
 */
package ballerina.ftp._2;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.values.MapValueImpl;

/**
 * The record ListenerConfiguration: protocol, host, port, auth, the path of the folder to watch and pollingInterval in seconds.
 */
public class $value$ListenerConfiguration<K, V> extends MapValueImpl<K, V> {

    public $value$ListenerConfiguration(Type type) {
        super(type);
    }
}
