package httpauth;

import org.apache.http.params.HttpAbstractParamBean;
import org.apache.http.params.HttpParams;

/**
 * Authentication-related parameters.
 */
@Deprecated
public class HttpAuthParamBean extends HttpAbstractParamBean {

    /**
     * Setters write into the given params object, so anything else holding it sees the change.
     */
    public HttpAuthParamBean (final HttpParams params) {
        super(params);
    }

    /**
     * Defines the charset to be used for encoding HTTP auth credentials.
     */
    public void setCredentialCharset (final String charset) {
        // Delegates so the parameter key lives only in AuthCharsetUtil.
        AuthCharsetUtil.setCredentialCharset(params, charset);
    }

}
