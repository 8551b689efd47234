/*
 * Stand-in for the host runtime that loads this module: only the members the module calls.
 */
package io.ballerina.runtime.api.utils;

import io.ballerina.runtime.api.values.BString;

public class StringUtils {

    public static BString fromString(String value) {
        return value == null ? null : new BString(value);
    }
}
