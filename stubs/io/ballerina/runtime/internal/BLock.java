/*
 * Stand-in for the host runtime that loads this module: only the members the module calls.
 */
package io.ballerina.runtime.internal;

/**
 * Guards an object field. Nothing in the stand-in yields or runs two strands on one object, so it
 * holds no state.
 */
public class BLock {
}
