package elsaRa.prinIterativeSu.proEntity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EngineIoTest {
    private static final String DATA = "0123456789";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final StringBuilder seen = new StringBuilder();
    @Test
    public void engineHttpConnectionSendsAndReads() throws Exception {
        // a plain socket server: the connection's default header has a hidden name, which HttpServer refuses
        ServerSocket socket = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
        Thread serverThread = new Thread(() -> {
            try (Socket client = socket.accept()) {
                BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.UTF_8));
                for (String line = in.readLine(); line != null && !line.isEmpty(); line = in.readLine()) {
                    if (line.startsWith("PUT ") || line.startsWith("X-Test")) seen.append(line).append('|');
                }
                client.getOutputStream().write(("HTTP/1.1 201 Created\r\nX-Count: 7\r\nContent-Length: 10\r\n\r\n" + DATA)
                        .getBytes(StandardCharsets.UTF_8));
            } catch (IOException ignored) {
            }
        });
        serverThread.start();
        HttpURLConnection conn = HttpHelper.classOverride("http://127.0.0.1:" + socket.getLocalPort() + "/a");
        HttpHelper.defRelational(conn, 5000, 5000);
        HttpHelper.semanticsRe(conn, "PUT");
        HttpHelper.addRequestHeader(conn, "X-Test", "1");
        assertEquals(0, HttpHelper.programmerHand(conn));
        assertEquals(201, HttpHelper.rangGuComposition(conn));
        assertEquals("Created", HttpHelper.contextDeclaration(conn));
        assertEquals(7, HttpHelper.paneAsSearch(conn, "X-Count"));
        assertEquals("7", HttpHelper.assignmentAssemblyIterative(conn, "x-count"));
        assertTrue(HttpHelper.resTarInt(conn).contains("7\n"));
        assertArrayEquals(DATA.getBytes(StandardCharsets.UTF_8), HttpHelper.containerEqBool(conn));
        HttpHelper.bitQu(conn);
        serverThread.join(5000);
        socket.close();
        assertEquals("PUT /a HTTP/1.1|X-Test: 1|", seen.toString());
        assertEquals(1, HttpHelper.programmerHand(HttpHelper.classOverride(null)));
    }

    @Test
    public void fileCallsCreateDirectoriesAndReadNothingMissing() {
        File dir = new File(folder.getRoot(), "a/b");
        FileUtil.createDirectory(dir.getPath());
        assertTrue(dir.isDirectory());
        assertNull(FileUtil.readFile(new File(dir, "none").getPath()));
    }
}
