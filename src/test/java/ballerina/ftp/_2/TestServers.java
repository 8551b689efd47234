/*
 * start is synchronized and returns early once the FTP server exists. Every test class can
 * therefore call it from @BeforeAll, and all of them share one pair of servers and home folders
 * for the life of the JVM; nothing here stops them. record and ftpFields build configuration
 * records from alternating names and values. caller wraps a new Client in a Caller, the object the
 * tests drive.
 */
package ballerina.ftp._2;

import ballerina.ftp._2.creators.$_objects;
import ballerina.ftp._2.creators.$_records;

import com.jcraft.jsch.JSch;
import com.jcraft.jsch.KeyPair;

import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.internal.values.MapValue;

import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.PropertiesUserManagerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;
import org.apache.sshd.server.SshServer;
import org.apache.sshd.server.config.keys.AuthorizedKeysAuthenticator;
import org.apache.sshd.server.keyprovider.SimpleGeneratorHostKeyProvider;
import org.apache.sshd.sftp.server.SftpSubsystemFactory;
import org.apache.sshd.common.file.virtualfs.VirtualFileSystemFactory;

import java.io.IOException;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import static ballerina.ftp._2.ModuleTest.STRAND;
import static ballerina.ftp._2.ModuleTest.s;

/**
 * An FTP and an SFTP server on 127.0.0.1, each on a free port and serving a folder of its own,
 * with the user "user" and the password "secret"; the SFTP server also takes the key in keyFile.
 */
final class TestServers {

    static Path ftpHome;
    static Path sftpHome;
    static Path keyFile;
    static int ftpPort;
    static int sftpPort;
    private static FtpServer ftpServer;
    private static SshServer sshServer;

    static synchronized void start() throws Exception {
        // After the first start the servers, ports and folders are already set, so later calls
        // just return them.
        if (ftpServer != null) {
            return;
        }
        // The module init must run before the record and object helpers below are used.
        ModuleTest.initModule();
        ftpHome = Files.createTempDirectory("ftp-home");
        // Port 0 lets the system choose a port that is free at that moment.
        ftpPort = freePort();
        FtpServerFactory factory = new FtpServerFactory();
        ListenerFactory listener = new ListenerFactory();
        listener.setServerAddress("127.0.0.1");
        listener.setPort(ftpPort);
        factory.addListener("default", listener.createListener());
        BaseUser user = new BaseUser();
        user.setName("user");
        user.setPassword("secret");
        user.setHomeDirectory(ftpHome.toString());
        // WritePermission is what lets the user upload, create folders and delete; without it the
        // FTP user is read-only.
        user.setAuthorities(List.of(new WritePermission()));
        factory.setUserManager(new PropertiesUserManagerFactory().createUserManager());
        factory.getUserManager().save(user);
        ftpServer = factory.createServer();
        ftpServer.start();

        sftpHome = Files.createTempDirectory("sftp-home");
        // The key sits beside the SFTP home, not inside it, so it never shows up in the SFTP
        // folder the tests list.
        keyFile = sftpHome.getParent().resolve("key-" + sftpHome.getFileName());
        KeyPair key = KeyPair.genKeyPair(new JSch(), KeyPair.RSA, 2048);
        // The private key is encrypted with the passphrase "keysecret", which the private-key test
        // passes back in.
        key.writePrivateKey(keyFile.toString(), "keysecret".getBytes());
        // The .pub file holds the one public key that the authenticator below accepts as an
        // authorized key.
        key.writePublicKey(keyFile + ".pub", "test");
        sftpPort = freePort();
        sshServer = SshServer.setUpDefaultServer();
        sshServer.setHost("127.0.0.1");
        sshServer.setPort(sftpPort);
        sshServer.setKeyPairProvider(new SimpleGeneratorHostKeyProvider());
        // Password logins succeed only for user "user" with password "secret".
        sshServer.setPasswordAuthenticator((name, password, session) -> "user".equals(name) && "secret".equals(password));
        sshServer.setPublickeyAuthenticator(new AuthorizedKeysAuthenticator(Path.of(keyFile + ".pub")));
        sshServer.setSubsystemFactories(List.of(new SftpSubsystemFactory()));
        // Every session is rooted at sftpHome, so a client path "/x" maps to sftpHome/x.
        sshServer.setFileSystemFactory(new VirtualFileSystemFactory(sftpHome));
        sshServer.start();
    }

    private static int freePort() throws IOException {
        // The socket is closed when the block ends, and only the chosen port number is kept.
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static MapValue<Object, Object> record(String typeName, Object... fields) {
        // The arguments alternate a field name and its value. Names become BString keys, and an
        // odd count throws on the missing last value.
        MapValue record = $_records.createRecordValue(typeName);
        for (int i = 0; i < fields.length; i += 2) {
            record.put(s((String) fields[i]), fields[i + 1]);
        }
        return record;
    }

    /**
     * The fields of a ClientConfiguration or ListenerConfiguration for the FTP server, logging in
     * with the given password.
     */
    static Object[] ftpFields(String password) {
        // Always four pairs, which ListenerTest spreads by index. The port is a long because
        // Ballerina ints are 64-bit.
        return new Object[]{"protocol", s("ftp"), "host", s("127.0.0.1"), "port", (long) ftpPort,
            "auth", record("AuthConfiguration", "credentials",
                record("Credentials", "username", s("user"), "password", s(password)))};
    }

    static BObject caller(MapValue<Object, Object> clientConfiguration) {
        // The Client is created from the configuration first, then handed to the Caller as its
        // only init argument.
        BObject client = $_objects.createObjectValue("Client", null, STRAND, null, new Object[]{clientConfiguration});
        return $_objects.createObjectValue("Caller", null, STRAND, null, new Object[]{client});
    }
}
