/*
 * Stand-in for the host runtime that loads this module: only the members the module calls.
 */
package io.ballerina.runtime.api.values;

/**
 * A string value. Records and objects are keyed by it, so two with the same text are equal.
 */
public final class BString {

    private final String value;

    /**
     * In the runtime BString is an interface, not a class built like this.
     */
    public BString(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof BString && value.equals(((BString) other).value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return value;
    }
}
