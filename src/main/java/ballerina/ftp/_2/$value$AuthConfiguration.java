/*
 * Map value for an AuthConfiguration record, held under auth in both client and listener
 * configurations.
 */
package ballerina.ftp._2;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.values.MapValueImpl;

/**
 * The record AuthConfiguration: credentials, privateKey and preferredMethods.
 */
public class $value$AuthConfiguration<K, V> extends MapValueImpl<K, V> {

    public $value$AuthConfiguration(Type type) {
        super(type);
    }
}
