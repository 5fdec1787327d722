/*
 * Part of the stand-in server: the live rooms' chat. The app opens ws://<server>/ws/<live pkid>/<first
 * host label> on the same host and port as the HTTP calls, and posts the barrage record to
 * https://<server>/…, so the stub's port is a front: it takes TLS off a connection that starts with
 * it (stub.p12, a self-signed certificate for 127.0.0.1 that the tests trust), then hands each
 * connection whose request line asks for /ws/ to a Java-WebSocket server, and every other one to
 * the HTTP server. The WebSocket server sends each text it gets to everyone in the same room, the
 * sender too.
 */
package stubserver;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.SequenceInputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.concurrent.CountDownLatch;

class LiveRooms extends WebSocketServer {

    private final CountDownLatch started = new CountDownLatch(1);
    private ServerSocket front;

    LiveRooms() {
        super(new InetSocketAddress("127.0.0.1", 0));
    }

    /** Starts the rooms, then listens on the port and hands each connection on; returns the port. */
    int start(int port, final int httpPort) throws IOException {
        start();
        try {
            started.await();
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
        front = new ServerSocket();
        front.bind(new InetSocketAddress("127.0.0.1", port));
        Thread accept = new Thread(() -> {
            while (!front.isClosed()) {
                try {
                    final Socket client = front.accept();
                    new Thread(() -> handOn(client, httpPort)).start();
                } catch (IOException e) {
                    return;
                }
            }
        }, "stub front");
        accept.start();
        return front.getLocalPort();
    }

    void close() {
        try {
            front.close();
            stop();
        } catch (IOException | InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes TLS off, reads the request line, connects to the server it asks for, and copies both
     * ways until one side ends.
     */
    private void handOn(Socket client, int httpPort) {
        try (Socket plain = client) {
            int first = plain.getInputStream().read();
            if (first < 0) {
                return;
            }
            Socket c = first == 0x16 ? tls(plain) : plain;
            InputStream in = c.getInputStream();
            ByteArrayOutputStream line = new ByteArrayOutputStream();
            if (first != 0x16) {
                line.write(first);
            }
            for (int b = in.read(); b >= 0; b = in.read()) {
                line.write(b);
                if (b == '\n') {
                    break;
                }
            }
            boolean room = line.toString(StandardCharsets.ISO_8859_1.name()).matches("GET /ws/\\S* HTTP.*\\s*");
            try (Socket server = new Socket("127.0.0.1", room ? getPort() : httpPort)) {
                // Each piece is passed on as it comes, as the direct connection would.
                plain.setTcpNoDelay(true);
                server.setTcpNoDelay(true);
                server.getOutputStream().write(line.toByteArray());
                new Thread(() -> copy(in, server, c)).start();
                copy(server.getInputStream(), c, server);
            }
        } catch (IOException e) {
            // the connection ended
        }
    }

    /**
     * The server side of a TLS connection whose first byte (a handshake record's) has been read:
     * TLS runs over the connection with that byte put back.
     */
    private static Socket tls(final Socket client) throws IOException {
        final InputStream replayed = new SequenceInputStream(new ByteArrayInputStream(new byte[]{0x16}), client.getInputStream());
        Socket connection = new Socket() {
            @Override
            public InputStream getInputStream() {
                return replayed;
            }

            @Override
            public OutputStream getOutputStream() throws IOException {
                return client.getOutputStream();
            }

            @Override
            public boolean isConnected() {
                return true;
            }

            @Override
            public InetAddress getInetAddress() {
                return client.getInetAddress();
            }

            @Override
            public int getPort() {
                return client.getPort();
            }

            @Override
            public synchronized void close() throws IOException {
                client.close();
            }
        };
        try {
            char[] password = "stubserver".toCharArray();
            KeyStore keys = KeyStore.getInstance("PKCS12");
            try (InputStream file = Files.newInputStream(Paths.get("stubs/server/stub.p12"))) {
                keys.load(file, password);
            }
            KeyManagerFactory managers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            managers.init(keys, password);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(managers.getKeyManagers(), null, null);
            SSLSocket socket = (SSLSocket) context.getSocketFactory().createSocket(connection, "127.0.0.1", client.getPort(), true);
            socket.setUseClientMode(false);
            return socket;
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    private static void copy(InputStream from, Socket to, Socket fromSocket) {
        try {
            OutputStream out = to.getOutputStream();
            byte[] buffer = new byte[8192];
            for (int n = from.read(buffer); n >= 0; n = from.read(buffer)) {
                out.write(buffer, 0, n);
                out.flush();
            }
        } catch (IOException e) {
            // either side closed
        }
        try {
            to.close();
            fromSocket.close();
        } catch (IOException e) {
            // already closed
        }
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
        for (WebSocket other : getConnections()) {
            if (other.getResourceDescriptor().equals(conn.getResourceDescriptor())) {
                other.send(message);
            }
        }
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        if (conn == null) {
            ex.printStackTrace();
            started.countDown();
        }
    }
}
