// Stand-in for the B4J runtime (jFX): wrapper of a JavaFX WebView.
package anywheresoftware.b4j.objects;

import javafx.scene.web.WebView;

public class WebViewWrapper extends NodeWrapper<WebView> {
    @Override
    protected WebView createNode() {
        return new WebView();
    }

    public void LoadHtml(String html) {
        getObject().getEngine().loadContent(html);
    }
}
