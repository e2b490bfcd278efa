package httpauth;

import com.google.firebase.crashlytics.buildtools.reloc.org.apache.http.annotation.Contract;
import com.google.firebase.crashlytics.buildtools.reloc.org.apache.http.annotation.ThreadingBehavior;
import com.google.firebase.crashlytics.buildtools.reloc.org.apache.http.params.HttpParams;
import com.google.firebase.crashlytics.buildtools.reloc.org.apache.http.protocol.e_2;

/**
 * This class provides a helper to read and write the charset setting for auth credentials.
 */
@Deprecated
@Contract(threading = ThreadingBehavior.IMMUTABLE)
public final class AuthCharsetUtil {

    /**
     * Falls back to the name of e_2.u when nothing is stored. The stored value is cast to String,
     * so a non-String under this key throws ClassCastException.
     */
    public static String getCredentialCharset(final HttpParams params) {
        com.google.firebase.crashlytics.buildtools.reloc.org.apache.http.util.a_2.j(params, "HTTP parameters");
        final String charset = (String) params.getParameter("http.auth.credential-charset");
        return charset != null ? charset : e_2.u.name();
    }

    /**
     * Writes the key that getCredentialCharset reads, so the two strings must stay identical.
     */
    public static void setCredentialCharset(final HttpParams params, final String charset) {
        com.google.firebase.crashlytics.buildtools.reloc.org.apache.http.util.a_2.j(params, "HTTP parameters");
        params.setParameter("http.auth.credential-charset", charset);
    }

    /**
     * Only static helpers, so no instances.
     */
    private AuthCharsetUtil() {
    }

}
