/*
 * Stand-in for the host runtime that loads this module: only the members the module calls.
 */
package io.ballerina.runtime.api.values;

import io.ballerina.runtime.internal.scheduling.Strand;

public interface BObject {

    Object call(Strand strand, String funcName, Object[] args);

    Object get(BString fieldName);
}
