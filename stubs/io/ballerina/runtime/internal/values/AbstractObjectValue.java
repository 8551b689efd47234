/*
 * Stand-in for the host runtime that loads this module: only the members the module calls.
 */
package io.ballerina.runtime.internal.values;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.scheduling.Strand;

/**
 * The base of every object value: its methods are reached through call and its fields through
 * get and set by name.
 */
public abstract class AbstractObjectValue implements BObject {

    private final Type type;

    public AbstractObjectValue(Type type) {
        this.type = type;
    }

    @Override
    public abstract Object call(Strand strand, String funcName, Object[] args);

    @Override
    public abstract Object get(BString fieldName);

    public abstract void set(BString fieldName, Object value);

    /**
     * Checks an update from outside the object before it is stored. The stand-in has no read-only
     * objects or final fields, so every update is allowed.
     */
    protected void checkFieldUpdate(String fieldName, Object value) {
    }

    @Override
    public String toString() {
        return "object " + type;
    }
}
