/*
 * Stand-in for the host runtime that loads this module: only the members the module calls.
 */
package io.ballerina.runtime.api.async;

/**
 * Names the function that a strand runs. The stand-in keeps nothing, since it reports no strands.
 */
public class StrandMetadata {

    /**
     * Keeps none of these; the runtime's class stores them.
     */
    public StrandMetadata(String orgName, String moduleName, String moduleVersion, String typeName,
            String methodName) {
    }
}
