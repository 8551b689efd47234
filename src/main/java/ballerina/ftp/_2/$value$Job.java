/*
 * Runs one poll of the Listener stored by $init$ each time execute is called. Listener.start makes
 * one Job, and its scheduler calls execute over and over. An error that poll returns is logged,
 * and execute still returns nil, so a failed poll is reported without being passed back to the
 * scheduler.
 */
package ballerina.ftp._2;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.AbstractObjectValue;
import io.ballerina.runtime.internal.values.ErrorValue;

import java.util.logging.Logger;

/**
 * The recurring job of a started Listener: each execution polls it once.
 */
public class $value$Job extends AbstractObjectValue implements BObject {

    private static final Logger LOGGER = Logger.getLogger($value$Job.class.getName());

    /**
     * The Listener to poll. It is set by $init$ or setOnInitialization and is null until then, in
     * which case execute throws NullPointerException.
     */
    BObject ftpListener;

    public $value$Job(Type type) {
        super(type);
    }

    /**
     * Polls the listener. A failed poll is logged, and the next execution polls again.
     */
    public Object execute(Strand strand) {
        // poll takes no arguments; its non-error results are ignored.
        Object result = ftpListener.call(strand, "poll", new Object[0]);
        if (result instanceof BError) {
            LOGGER.severe("Error while executing poll function: " + ((BError) result).getMessage());
        }
        return null;
    }

    @Override
    public Object call(Strand strand, String funcName, Object[] args) {
        switch (funcName) {
            case "$init$":
                // Stores the first argument without checking it.
                ftpListener = (BObject) args[0];
                return null;
            case "execute":
                return execute(strand);
            default:
                break;
        }
        throw new ErrorValue(StringUtils.fromString("No such method: " + funcName));
    }

    @Override
    public Object get(BString fieldName) {
        switch (fieldName.getValue()) {
            case "ftpListener":
                return ftpListener;
            default:
                break;
        }
        throw new ErrorValue(StringUtils.fromString("No such field: " + fieldName.getValue()));
    }

    @Override
    public void set(BString fieldName, Object value) {
        // set runs checkFieldUpdate before writing; setOnInitialization writes without that check.
        checkFieldUpdate(fieldName.getValue(), value);
        setOnInitialization(fieldName, value);
    }

    public void setOnInitialization(BString fieldName, Object value) {
        switch (fieldName.getValue()) {
            case "ftpListener":
                ftpListener = (BObject) value;
                return;
            default:
                break;
        }
        throw new ErrorValue(StringUtils.fromString("No such field: " + fieldName.getValue()));
    }
}
