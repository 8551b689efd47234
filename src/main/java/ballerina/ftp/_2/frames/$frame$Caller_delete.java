/*
 * A bare holder of public fields with no methods; every field starts null, zero or false until the
 * method sets it.
 */
package ballerina.ftp._2.frames;

import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.values.ErrorValue;

/**
 * The locals of $value$Caller.delete, saved when its strand yields and restored when it resumes.
 */
public class $frame$Caller_delete {

    public Object _1;
    public BString _2;
    public BString _3;
    public BObject _5;
    /**
     * The $observability$ fields sit beside the numbered locals, so they too are carried across a
     * yield.
     */
    public long $observability$startCol;
    public long $observability$startLine;
    public Object $observability$trappedError$0;
    public ErrorValue $observability$invocation$castedError;
    public BString $observability$fileName;
    public boolean $observability$invocation$isError;
    public int state;
    public int functionInvocation;
    public String yieldLocation;
    public String yieldStatus;
}
