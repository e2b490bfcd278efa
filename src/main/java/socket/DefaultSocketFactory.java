/*
 * Connection socket factory for plain, unencrypted sockets. connectSocket creates an unconnected
 * Socket when none is supplied, binds it to the local address if one is given, then connects with
 * the timeout. A failed connect closes the socket before the IOException is rethrown.
 */
package socket;

import org.apache.http.HttpHost;
import org.apache.http.annotation.Contract;
import org.apache.http.annotation.ThreadingBehavior;
import org.apache.http.conn.socket.ConnectionSocketFactory;
import org.apache.http.protocol.HttpContext;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * Default factory for creating and connecting sockets. The factory creates
 * plain (unencrypted) sockets.
 */
@Contract(threading = ThreadingBehavior.IMMUTABLE)
public class DefaultSocketFactory implements ConnectionSocketFactory {

    /**
     * The class holds no state, so this single instance can serve every caller.
     */
    public static final DefaultSocketFactory INSTANCE = new DefaultSocketFactory();

    @Override
    public Socket connectSocket(
            final int connectTimeout,
            Socket socket,
            final HttpHost host,
            final InetSocketAddress remoteAddress,
            final InetSocketAddress localAddress,
            final HttpContext context) throws IOException {
        if (socket == null) {
            socket = createSocket(context);
        }
        if (localAddress != null) {
            socket.bind(localAddress);
        }
        try {
            // Per java.net.Socket, a connectTimeout of 0 waits without limit.
            socket.connect(remoteAddress, connectTimeout);
        } catch (final IOException ex) {
            // A failure while closing is swallowed, so the caller sees the original connect
            // exception.
            try {
                socket.close();
            } catch (final IOException ignore) {
            }
            throw ex;
        }
        return socket;
    }

    /**
     * Obtains the DefaultSocketFactory singleton.
     *
     * @return the singleton socket factory
     */
    public static DefaultSocketFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public Socket createSocket(final HttpContext context) throws IOException {
        // The context is ignored, and the new socket is neither bound nor connected.
        return new Socket();
    }

}
