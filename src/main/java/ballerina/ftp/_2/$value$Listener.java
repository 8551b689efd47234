/*
 * Watches one remote folder and passes its changes to the attached services. init stores the
 * configuration and calls initListener, which sets folder. attach and detach go to register and
 * deregister, which work on services. start schedules a Job on a single-thread executor that calls
 * poll, which works with folder, files and services. gracefulStop and immediateStop shut that
 * executor down, and they do nothing before start.
 */
package ballerina.ftp._2;

import io.ballerina.runtime.api.async.StrandMetadata;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.AbstractObjectValue;
import io.ballerina.runtime.internal.values.ErrorValue;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.MapValueImpl;

import org.apache.commons.vfs2.FileObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Watches a remote folder: once started, a Job polls it every pollingInterval seconds and each
 * change goes to the attached services.
 */
public class $value$Listener extends AbstractObjectValue implements BObject {

    /**
     * The same metadata is used for the strand of every scheduled poll.
     */
    private static final StrandMetadata JOB_METADATA = new StrandMetadata("ballerina", "ftp", "2", "Job", "execute");

    /** The ListenerConfiguration that the listener was made from. */
    Object config;
    /** The watched folder, set by initListener. */
    FileObject folder;
    /** The services that register attached. */
    final List<BObject> services = new CopyOnWriteArrayList<>();
    /** The entries of the folder at the last poll, by path. */
    Map<String, MapValue<BString, Object>> files = new HashMap<>();
    /**
     * Null until start, which is why both stop methods check for null.
     */
    private ScheduledExecutorService scheduler;

    public $value$Listener(Type type) {
        super(type);
    }

    public Object init(Strand strand, Object config) {
        this.config = config;
        // Whatever initListener returns is passed back, so a failure to set up the folder reaches
        // the code that made the Listener.
        return external_functions.initListener(strand, this, (MapValueImpl) config);
    }

    /**
     * Polls through a Job every pollingInterval, each time on a strand of its own.
     */
    public Object start(Strand strand) {
        // The Job holds this Listener and calls its poll.
        $value$Job job = new $value$Job($_init.$type$Job);
        job.call(strand, "$init$", new Object[]{this});
        // Seconds become milliseconds: 1.0 gives 1000 and 2.5 gives 2500. A value that rounds to 0
        // makes scheduleWithFixedDelay throw IllegalArgumentException.
        long interval = Math.round(((Number) external_functions.field((Map<?, ?>) config, "pollingInterval")).doubleValue() * 1000);
        scheduler = Executors.newSingleThreadScheduledExecutor();
        // The first poll comes one interval after start, and each later one an interval after the
        // previous one ends, so polls never overlap. Each poll runs on a new Strand.
        scheduler.scheduleWithFixedDelay(
                () -> job.call(new Strand(null, JOB_METADATA, null, null, null, null), "execute", new Object[0]),
                interval, interval, TimeUnit.MILLISECONDS);
        return null;
    }

    @Override
    public Object call(Strand strand, String funcName, Object[] args) {
        switch (funcName) {
            case "$init$":
                return init(strand, args[0]);
            case "attach":
                // The service to attach is the first argument; any name argument is not passed on.
                return external_functions.register(strand, this, (BObject) args[0]);
            case "detach":
                return external_functions.deregister(strand, this, (BObject) args[0]);
            case "start":
                return start(strand);
            case "gracefulStop":
                // A poll that is running ends, and no other starts.
                if (scheduler != null) {
                    scheduler.shutdown();
                }
                return null;
            case "immediateStop":
                if (scheduler != null) {
                    // Interrupts a poll that is running as well as cancelling later ones.
                    scheduler.shutdownNow();
                }
                return null;
            case "poll":
                // The Job reaches the poll through this entry, and any caller can poll directly
                // too.
                return external_functions.poll(strand, this);
            default:
                break;
        }
        throw new ErrorValue(StringUtils.fromString("No such method: " + funcName));
    }

    @Override
    public Object get(BString fieldName) {
        switch (fieldName.getValue()) {
            case "config":
                return config;
            default:
                break;
        }
        throw new ErrorValue(StringUtils.fromString("No such field: " + fieldName.getValue()));
    }

    @Override
    public void set(BString fieldName, Object value) {
        checkFieldUpdate(fieldName.getValue(), value);
        setOnInitialization(fieldName, value);
    }

    public void setOnInitialization(BString fieldName, Object value) {
        switch (fieldName.getValue()) {
            case "config":
                config = value;
                return;
            default:
                break;
        }
        throw new ErrorValue(StringUtils.fromString("No such field: " + fieldName.getValue()));
    }
}
