/*
 * Stand-in for the host runtime that loads this module: only the members the module calls.
 */
package io.ballerina.runtime.internal;

import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.scheduling.Strand;

/**
 * The environment of a call, handed to observation. The stand-in observes nothing, so it keeps
 * nothing.
 */
public class BalEnvironment {

    public BalEnvironment(Strand strand, String moduleName, String funcName, Parameter[] parameters) {
    }
}
