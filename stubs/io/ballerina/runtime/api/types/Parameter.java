/*
 * Stand-in for the host runtime that loads this module: only the members the module calls.
 */
package io.ballerina.runtime.api.types;

/**
 * No fields here, unlike the runtime's Parameter.
 */
public class Parameter {
}
