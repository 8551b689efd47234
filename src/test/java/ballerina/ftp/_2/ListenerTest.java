/*
 * Tests the polling Listener against the FTP server. A helper builds a listener on one folder with
 * a 0.2-second polling interval and attaches a service. Each test then creates or deletes files
 * directly in the FTP home folder. When a poll finds changes, the attached services are called
 * with a WatchEvent and a Caller. RecordingService queues what it receives, and the test waits on
 * that queue with a timeout. Every test stops the listener in a finally block so that no polling
 * goes on after it ends.
 */
package ballerina.ftp._2;

import ballerina.ftp._2.creators.$_function_calls;
import ballerina.ftp._2.creators.$_objects;

import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.ErrorValue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import static ballerina.ftp._2.ModuleTest.STRAND;
import static ballerina.ftp._2.ModuleTest.s;
import static ballerina.ftp._2.TestServers.record;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ListenerTest {

    /** A service that records each WatchEvent, with the text of each added file read through its Caller. */
    static final class RecordingService implements BObject {
        /**
         * A blocking queue lets the test wait for events that arrive while it is blocked in poll.
         */
        final BlockingQueue<Object[]> events = new LinkedBlockingQueue<>();

        @Override
        public Object call(Strand strand, String funcName, Object[] args) {
            // args[0] is the WatchEvent and args[1] the Caller. funcName is ignored, so any method
            // the listener calls is recorded the same way.
            Map<?, ?> event = (Map<?, ?>) args[0];
            StringBuilder read = new StringBuilder();
            for (Object info : (Object[]) event.get(s("addedFiles"))) {
                // Reads each added file through the given Caller while the event is handled, so
                // the test also checks that the Caller works inside a callback.
                Object stream = ((BObject) args[1]).call(strand, "get", new Object[]{((Map<?, ?>) info).get(s("path"))});
                read.append(new String(ClientTest.readAll(stream)));
            }
            // Stores the event together with the concatenated text of its added files.
            events.add(new Object[]{event, read.toString()});
            return null;
        }

        @Override
        public Object get(BString fieldName) {
            return null;
        }
    }

    @BeforeAll
    static void startServers() throws Exception {
        TestServers.start();
    }

    static BObject listener(String path, BObject service) {
        Object[] fields = TestServers.ftpFields("secret");
        // ftpFields gives four name and value pairs. They are spread into the record before path
        // and pollingInterval, which is 0.2 seconds.
        BObject listener = $_objects.createObjectValue("Listener", null, STRAND, null, new Object[]{record(
                "ListenerConfiguration", fields[0], fields[1], fields[2], fields[3], fields[4], fields[5], fields[6],
                fields[7], "path", s(path), "pollingInterval", 0.2)});
        // The name comes from the generated default function, just as it would for a call that
        // omits the name.
        Object name = $_function_calls.call(STRAND, "$Listener_Listener_attach_name", new Object[]{service});
        assertNull(listener.call(STRAND, "attach", new Object[]{service, name}));
        return listener;
    }

    @Test
    void changesReachTheServiceUntilDetach() throws Exception {
        Path folder = Files.createDirectories(TestServers.ftpHome.resolve("watched"));
        RecordingService service = new RecordingService();
        BObject listener = listener("/watched", service);
        listener.call(STRAND, "start", new Object[0]);
        try {
            Files.writeString(folder.resolve("new.txt"), "new file");
            // Ten seconds is many polling intervals, so a slow poll does not fail the test.
            Object[] added = service.events.poll(10, TimeUnit.SECONDS);
            assertNotNull(added);
            Object[] files = (Object[]) ((Map<?, ?>) added[0]).get(s("addedFiles"));
            assertEquals(s("/watched/new.txt"), ((Map<?, ?>) files[0]).get(s("path")));
            assertEquals("new file", added[1]);

            Files.delete(folder.resolve("new.txt"));
            Object[] deleted = service.events.poll(10, TimeUnit.SECONDS);
            assertNotNull(deleted);
            // deletedFiles holds plain paths rather than FileInfo records. In the same event,
            // addedFiles is an empty array, not null.
            assertArrayEquals(new Object[]{s("/watched/new.txt")}, (Object[]) ((Map<?, ?>) deleted[0]).get(s("deletedFiles")));
            assertEquals(0, ((Object[]) ((Map<?, ?>) deleted[0]).get(s("addedFiles"))).length);

            // After detach, a new file must produce no event within one second, which is about
            // five polls.
            assertNull(listener.call(STRAND, "detach", new Object[]{service}));
            Files.writeString(folder.resolve("unseen.txt"), "x");
            assertNull(service.events.poll(1, TimeUnit.SECONDS));
        } finally {
            listener.call(STRAND, "gracefulStop", new Object[0]);
        }
    }

    @Test
    void aServiceThatThrowsLeavesTheOthersAndLaterPollsWorking() throws Exception {
        Path folder = Files.createDirectories(TestServers.ftpHome.resolve("thrown"));
        RecordingService service = new RecordingService();
        // This first service panics on every call.
        BObject listener = listener("/thrown", new BObject() {
            @Override
            public Object call(Strand strand, String funcName, Object[] args) {
                throw new ErrorValue(s("the service failed"));
            }

            @Override
            public Object get(BString fieldName) {
                return null;
            }
        });
        // A second service, attached with no name, must still receive both events. This shows one
        // failing service neither stops the others nor ends later polls.
        listener.call(STRAND, "attach", new Object[]{service, null});
        listener.call(STRAND, "start", new Object[0]);
        try {
            Files.writeString(folder.resolve("first.txt"), "1");
            assertNotNull(service.events.poll(10, TimeUnit.SECONDS));
            Files.writeString(folder.resolve("second.txt"), "2");
            assertNotNull(service.events.poll(10, TimeUnit.SECONDS));
        } finally {
            listener.call(STRAND, "immediateStop", new Object[0]);
        }
    }

    @Test
    void aMissingFolderFailsThePollAndPollingGoesOn() throws Exception {
        RecordingService service = new RecordingService();
        BObject listener = listener("/later", service);
        // A direct poll on a folder that does not exist returns an error naming the path instead
        // of throwing.
        Object result = listener.call(STRAND, "poll", new Object[0]);
        assertTrue(result instanceof BError && ((BError) result).getMessage().contains("/later"), String.valueOf(result));
        listener.call(STRAND, "start", new Object[0]);
        try {
            // Lets several polls fail before the folder appears, so the later event shows polling
            // survives failed polls.
            Thread.sleep(500);
            Files.writeString(Files.createDirectories(TestServers.ftpHome.resolve("later")).resolve("a.txt"), "a");
            assertNotNull(service.events.poll(10, TimeUnit.SECONDS));
        } finally {
            listener.call(STRAND, "immediateStop", new Object[0]);
        }
    }
}
