/*
 * Stand-in for the host runtime that loads this module: only the members the module calls.
 */
package io.ballerina.runtime.internal.values;

import java.util.Map;

/**
 * A mapping value, such as a record. Its keys are the field names.
 */
public interface MapValue<K, V> extends Map<K, V> {
}
