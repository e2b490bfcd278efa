package httpauth;

import org.apache.http.annotation.Contract;
import org.apache.http.annotation.ThreadingBehavior;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HTTP;

/**
 * This class provides a helper to read and write the charset setting for auth credentials.
 */
@Deprecated
@Contract(threading = ThreadingBehavior.IMMUTABLE)
public final class AuthCharsetUtil {

    /**
     * Falls back to the name of HTTP.DEF_PROTOCOL_CHARSET when nothing is stored. The stored value is cast to String,
     * so a non-String under this key throws ClassCastException.
     */
    public static String getCredentialCharset(final HttpParams params) {
        org.apache.http.util.Args.notNull(params, "HTTP parameters");
        final String charset = (String) params.getParameter("http.auth.credential-charset");
        return charset != null ? charset : HTTP.DEF_PROTOCOL_CHARSET.name();
    }

    /**
     * Writes the key that getCredentialCharset reads, so the two strings must stay identical.
     */
    public static void setCredentialCharset(final HttpParams params, final String charset) {
        org.apache.http.util.Args.notNull(params, "HTTP parameters");
        params.setParameter("http.auth.credential-charset", charset);
    }

    /**
     * Only static helpers, so no instances.
     */
    private AuthCharsetUtil() {
    }

}
