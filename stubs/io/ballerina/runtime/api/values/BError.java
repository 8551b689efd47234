/*
 * Stand-in for the host runtime that loads this module: only the members the module calls.
 */
package io.ballerina.runtime.api.values;

/**
 * An error value. It is returned as a value or thrown as a panic, so it is unchecked.
 */
public abstract class BError extends RuntimeException {

    protected BError(String message) {
        super(message);
    }
}
