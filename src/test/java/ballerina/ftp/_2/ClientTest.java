/*
 * Tests the Caller over real FTP and SFTP servers from TestServers. Each test writes files
 * straight into a server's home folder, calls a Caller operation through BObject.call with BString
 * arguments, then checks both the returned value and the files on disk. Operations return null on
 * success and a BError value on failure. A refused login is the exception: it is thrown while the
 * objects are created. All FTP tests share one connection, so each uses its own file and folder
 * names to keep from seeing another test's files.
 */
package ballerina.ftp._2;

import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.api.values.BObject;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import static ballerina.ftp._2.ModuleTest.STRAND;
import static ballerina.ftp._2.ModuleTest.s;
import static ballerina.ftp._2.TestServers.record;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ClientTest {

    /**
     * One FTP Caller shared by every test, created once in connect.
     */
    static BObject ftp;

    @BeforeAll
    static void connect() throws Exception {
        // start does nothing after its first call, and it also runs the module init, so it must
        // come before any record or object is made.
        TestServers.start();
        // The password matches the one TestServers gives its user, so this login succeeds.
        ftp = TestServers.caller(record("ClientConfiguration", TestServers.ftpFields("secret")));
    }

    static Object call(BObject caller, String operation, Object... args) {
        // Every call uses the shared STRAND, and the varargs become the argument array of the
        // Ballerina method.
        return caller.call(STRAND, operation, args);
    }

    static Path ftpFile(String name, String content) throws Exception {
        // Writes into the FTP home folder, so the client sees the file at "/" plus name.
        // Files.writeString truncates a file that is already there.
        return Files.writeString(TestServers.ftpHome.resolve(name), content);
    }

    /** Reads a ByteStream to its end, checking that it comes in chunks of at most 8 KiB. */
    static byte[] readAll(Object stream) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // next returns null at the end of the stream. Until then each entry is a record whose
        // "value" field, keyed by BString, holds the bytes.
        for (Object entry; (entry = call((BObject) stream, "next")) != null; ) {
            byte[] chunk = (byte[]) ((Map<?, ?>) entry).get(s("value"));
            // Also rejects empty chunks, so a stream that returned nothing forever would fail here
            // rather than hang.
            assertTrue(chunk.length > 0 && chunk.length <= 8192);
            bytes.writeBytes(chunk);
        }
        return bytes.toByteArray();
    }

    @Test
    void getReadsTheFileInChunks() throws Exception {
        // 20000 bytes is two full 8192-byte chunks plus 3616 bytes, so the read crosses chunk
        // boundaries and ends on a short chunk.
        byte[] content = new byte[20000];
        Arrays.fill(content, (byte) 'x');
        Files.write(TestServers.ftpHome.resolve("big.bin"), content);
        assertArrayEquals(content, readAll(call(ftp, "get", s("/big.bin"))));
    }

    @Test
    void putTextReplacesAFile() throws Exception {
        // The old text is longer than the new one, so this shows put truncates the file instead of
        // overwriting it in place.
        Path file = ftpFile("put.txt", "old content that is longer");
        assertNull(call(ftp, "put", s("/put.txt"), s("new"), s("NONE")));
        assertEquals("new", Files.readString(file));
    }

    @Test
    void aPercentSignIsPartOfTheName() throws Exception {
        Files.createDirectories(TestServers.ftpHome.resolve("percent"));
        // The name must reach the server unchanged: the file has to appear on disk under this
        // exact name, with the percent sign kept.
        assertNull(call(ftp, "put", s("/percent/a%41.txt"), s("kept"), s("NONE")));
        assertEquals("kept", Files.readString(TestServers.ftpHome.resolve("percent/a%41.txt")));
        // list returns an array of FileInfo records. The path it reports is fed back to get
        // unchanged below, so a round trip through list works for such names.
        Map<?, ?> info = (Map<?, ?>) ((Object[]) call(ftp, "list", s("/percent")))[0];
        assertEquals(s("/percent/a%41.txt"), info.get(s("path")));
        assertEquals(s("a%41.txt"), info.get(s("name")));
        assertEquals("kept", new String(readAll(call(ftp, "get", info.get(s("path"))))));
    }

    @Test
    void putOfAByteStreamCopiesAFile() throws Exception {
        ftpFile("source.txt", "copied");
        // The stream returned by get is passed directly as put's content, so the copy goes from
        // server to server without the test reading it.
        Object stream = call(ftp, "get", s("/source.txt"));
        assertNull(call(ftp, "put", s("/copy.txt"), stream, s("NONE")));
        assertEquals("copied", Files.readString(TestServers.ftpHome.resolve("copy.txt")));
    }

    @Test
    void putWithZipUploadsAnArchive() throws Exception {
        // With ZIP, the uploaded file is an archive holding exactly one entry, named like the
        // remote file, that contains the text.
        assertNull(call(ftp, "put", s("/zipped.zip"), s("zipped text"), s("ZIP")));
        try (ZipInputStream zip = new ZipInputStream(
                new ByteArrayInputStream(Files.readAllBytes(TestServers.ftpHome.resolve("zipped.zip"))))) {
            ZipEntry entry = zip.getNextEntry();
            assertEquals("zipped.zip", entry.getName());
            assertEquals("zipped text", new String(zip.readAllBytes()));
            assertNull(zip.getNextEntry());
        }
    }

    @Test
    void appendAddsAtTheEnd() throws Exception {
        Path file = ftpFile("append.txt", "first ");
        // The appended text follows the old content directly, with no separator added.
        assertNull(call(ftp, "append", s("/append.txt"), s("second")));
        assertEquals("first second", Files.readString(file));
    }

    @Test
    void mkdirAndRmdir() {
        assertNull(call(ftp, "mkdir", s("/made/inner")));
        assertTrue(Files.isDirectory(TestServers.ftpHome.resolve("made/inner")));
        // Removing a folder that is not empty gives an error value and leaves its contents in
        // place.
        assertTrue(call(ftp, "rmdir", s("/made")) instanceof BError);
        assertTrue(Files.isDirectory(TestServers.ftpHome.resolve("made/inner")));
        assertNull(call(ftp, "rmdir", s("/made/inner")));
        assertFalse(Files.exists(TestServers.ftpHome.resolve("made/inner")));
        // A second rmdir of a folder that is gone also gives an error rather than null.
        assertTrue(call(ftp, "rmdir", s("/made/inner")) instanceof BError);
    }

    @Test
    void renameMovesAFile() throws Exception {
        ftpFile("before.txt", "moved");
        assertNull(call(ftp, "rename", s("/before.txt"), s("/after.txt")));
        assertFalse(Files.exists(TestServers.ftpHome.resolve("before.txt")));
        assertEquals("moved", Files.readString(TestServers.ftpHome.resolve("after.txt")));
    }

    @Test
    void aRenameThatCannotHappenKeepsWhatIsAtTheNewPath() throws Exception {
        ftpFile("kept.txt", "kept");
        // A rename from a source that does not exist fails without touching the file already at
        // the target path.
        assertTrue(call(ftp, "rename", s("/no-such.txt"), s("/kept.txt")) instanceof BError);
        assertEquals("kept", Files.readString(TestServers.ftpHome.resolve("kept.txt")));
        Files.createDirectories(TestServers.ftpHome.resolve("full"));
        ftpFile("full/inside.txt", "inside");
        // Renaming onto an existing non-empty folder also fails, and the folder's contents
        // survive.
        assertTrue(call(ftp, "rename", s("/kept.txt"), s("/full")) instanceof BError);
        assertEquals("inside", Files.readString(TestServers.ftpHome.resolve("full/inside.txt")));
    }

    @Test
    void sizeInBytes() throws Exception {
        ftpFile("size.txt", "12345");
        // The size comes back as a long, since Ballerina ints are 64-bit.
        assertEquals(5L, call(ftp, "size", s("/size.txt")));
    }

    @Test
    void listGivesAFileInfoForEachEntry() throws Exception {
        Files.createDirectories(TestServers.ftpHome.resolve("listed/folder"));
        Path file = Files.writeString(TestServers.ftpHome.resolve("listed/file.txt"), "abc");
        Object[] entries = (Object[]) call(ftp, "list", s("/listed"));
        // Exactly two entries: the listing is not recursive and includes no entries for the folder
        // itself or its parent.
        assertEquals(2, entries.length);
        Map<?, ?> info = (Map<?, ?>) Arrays.stream(entries)
                .filter(e -> ((Map<?, ?>) e).get(s("name")).equals(s("file.txt"))).findFirst().orElseThrow();
        assertEquals(s("/listed/file.txt"), info.get(s("path")));
        assertEquals(3L, info.get(s("size")));
        assertEquals(true, info.get(s("isFile")));
        assertEquals(false, info.get(s("isFolder")));
        long modified = Files.getLastModifiedTime(file).toMillis();
        // The timestamp is in milliseconds and may differ from the disk's by up to a minute.
        assertTrue(Math.abs(modified - (Long) info.get(s("lastModifiedTimestamp"))) < 60_000);
    }

    @Test
    void isDirectoryTellsFoldersFromFiles() throws Exception {
        ftpFile("plain.txt", "x");
        // The root folder of the server counts as a directory.
        assertEquals(true, call(ftp, "isDirectory", s("/")));
        assertEquals(false, call(ftp, "isDirectory", s("/plain.txt")));
    }

    @Test
    void deleteRemovesAFile() throws Exception {
        Path file = ftpFile("delete.txt", "x");
        assertNull(call(ftp, "delete", s("/delete.txt")));
        assertFalse(Files.exists(file));
    }

    @Test
    void sftpWithAPassword() throws Exception {
        // SFTP configuration is built by hand because ftpFields only describes the FTP server. The
        // port is passed as a long to match a Ballerina int.
        BObject sftp = TestServers.caller(record("ClientConfiguration", "protocol", s("sftp"), "host", s("127.0.0.1"),
                "port", (long) TestServers.sftpPort, "auth", record("AuthConfiguration", "credentials",
                        record("Credentials", "username", s("user"), "password", s("secret")))));
        assertNull(call(sftp, "put", s("/sftp.txt"), s("over sftp"), s("NONE")));
        assertNull(call(sftp, "append", s("/sftp.txt"), s(" and more")));
        assertEquals("over sftp and more", new String(readAll(call(sftp, "get", s("/sftp.txt")))));
        // Checked both through the client and on disk in the SFTP home, so append is shown to
        // change the stored file.
        assertEquals("over sftp and more", Files.readString(TestServers.sftpHome.resolve("sftp.txt")));
    }

    @Test
    void sftpWithAPrivateKey() throws Exception {
        Files.writeString(TestServers.sftpHome.resolve("keyed.txt"), "by key");
        // No password is given for the user. The key file is encrypted with the passphrase
        // TestServers used, and preferredMethods allows only public key login.
        BObject sftp = TestServers.caller(record("ClientConfiguration", "protocol", s("sftp"), "host", s("127.0.0.1"),
                "port", (long) TestServers.sftpPort, "auth", record("AuthConfiguration",
                        "credentials", record("Credentials", "username", s("user")),
                        "privateKey", record("PrivateKey", "path", s(TestServers.keyFile.toString()),
                                "password", s("keysecret")),
                        "preferredMethods", new Object[]{s("publickey")})));
        // "by key" is 6 bytes, so a correct size shows the key login worked.
        assertEquals(6L, call(sftp, "size", s("/keyed.txt")));
    }

    @Test
    void missingPathsGiveErrors() {
        // Each operation must return, not throw, an error for a missing path, and the error's
        // message must name that path.
        for (String operation : new String[]{"get", "size", "delete"}) {
            Object result = call(ftp, operation, s("/missing.txt"));
            assertTrue(result instanceof BError, operation);
            assertTrue(((BError) result).getMessage().contains("/missing.txt"), operation);
        }
    }

    @Test
    void aRefusedLoginIsThrownByObjects() {
        // A wrong password makes object creation throw, so nothing can use a Caller that never
        // logged in.
        BError error = assertThrows(BError.class,
                () -> TestServers.caller(record("ClientConfiguration", TestServers.ftpFields("wrong"))));
        assertTrue(error.getMessage().toLowerCase().contains("login"), error.getMessage());
    }
}
