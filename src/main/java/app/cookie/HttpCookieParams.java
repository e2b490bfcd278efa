package app.cookie;

import com.google.firebase.crashlytics.buildtools.reloc.org.apache.http.params.HttpAbstractParamBean;
import com.google.firebase.crashlytics.buildtools.reloc.org.apache.http.params.HttpParams;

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
