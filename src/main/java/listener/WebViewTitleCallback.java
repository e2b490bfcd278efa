package listener;

/**
 * Told when the page shown in a web view reports its title. Subclasses override what they use.
 */
public class WebViewTitleCallback {
    public void onTitleChanged(String title) {
    }
}
