/*
 * Public fields only, with no methods; a new frame holds nulls, zeros and false until set.
 */
package ballerina.ftp._2.frames;

import io.ballerina.runtime.api.values.BObject;

/**
 * The locals of $value$Caller.init, saved when its strand yields and restored when it resumes.
 */
public class $frame$Caller_init {

    public Object _1;
    public BObject _2;
    public int state;
    public int functionInvocation;
    public String yieldLocation;
    public String yieldStatus;
}
