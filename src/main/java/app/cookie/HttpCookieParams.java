/*
 * Wraps an HttpParams instance and writes two cookie settings into it under fixed keys: a
 * collection of date patterns and a flag for sending all cookies in a single header.
 */
package app.cookie;

import org.apache.http.params.HttpAbstractParamBean;
import org.apache.http.params.HttpParams;

import java.util.Collection;

@Deprecated
public class HttpCookieParams extends HttpAbstractParamBean {

    public HttpCookieParams(final HttpParams params) {
        super(params);
    }

    public void setDatePatterns(final Collection<String> patterns) {
        params.setParameter("http.protocol.cookie-datepatterns", patterns);
    }

    public void setSingleHeader(final boolean singleHeader) {
        params.setBooleanParameter("http.protocol.single-cookie-header", singleHeader);
    }
}
