// Stand-in for the B4J library CSSUtils (b4j.example.cssutils): edits a node's inline style.
package b4j.example;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import anywheresoftware.b4j.objects.JFX;
import anywheresoftware.b4j.objects.NodeWrapper;
import javafx.scene.Node;
import javafx.scene.paint.Color;
import javafx.scene.paint.Paint;

public class cssutils {

    /** Sets (or replaces) one property of the node's inline style; an empty value removes it. */
    public static String _setstyleproperty(NodeWrapper.ConcreteNodeWrapper node, String prop, String value) {
        Node n = node.getObject();
        Map<String, String> props = new LinkedHashMap<>();
        String style = n.getStyle() == null ? "" : n.getStyle();
        for (String part : style.split(";")) {
            int c = part.indexOf(':');
            if (c > 0) props.put(part.substring(0, c).trim().toLowerCase(Locale.ROOT), part.substring(c + 1).trim());
        }
        String key = prop.trim().toLowerCase(Locale.ROOT);
        if (value == null || value.isEmpty()) props.remove(key);
        else props.put(key, value);
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : props.entrySet()) sb.append(e.getKey()).append(": ").append(e.getValue()).append(";");
        n.setStyle(sb.toString());
        return "";
    }

    public static String _setbackgroundcolor(NodeWrapper.ConcreteNodeWrapper node, JFX.PaintWrapper color) {
        return _setstyleproperty(node, "-fx-background-color", toCss(color.getObject()));
    }

    private static String toCss(Paint p) {
        if (p instanceof Color) {
            Color c = (Color) p;
            return String.format(Locale.ROOT, "rgba(%d,%d,%d,%s)", (int) Math.round(c.getRed() * 255),
                    (int) Math.round(c.getGreen() * 255), (int) Math.round(c.getBlue() * 255), Double.toString(c.getOpacity()));
        }
        return p.toString(); // gradients print themselves in CSS syntax
    }
}
