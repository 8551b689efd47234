/*
 * Stand-in for the host runtime that loads this module: only the members the module calls.
 */
package io.ballerina.runtime.internal;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.internal.values.ErrorValue;

public class ErrorUtils {

    public static ErrorValue createCancelledFutureError() {
        return new ErrorValue(StringUtils.fromString("future is already cancelled"));
    }

    /**
     * Turns a throwable caught in generated code into an error value that names it.
     */
    public static ErrorValue trapError(Throwable throwable) {
        if (throwable instanceof ErrorValue) {
            return (ErrorValue) throwable;
        }
        String message = throwable instanceof StackOverflowError ? "stack overflow" : String.valueOf(throwable);
        return new ErrorValue(StringUtils.fromString(message));
    }
}
