// Stand-in for the B4J library JSON: a small JSON parser (objects -> Map.MyMap, arrays -> java.util.List) and generator.
package anywheresoftware.b4j.objects.collections;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

public class JSONParser {
    private String text;
    private int pos;

    public void Initialize(String text) {
        this.text = text;
        this.pos = 0;
    }

    public Map NextObject() {
        skipWs();
        if (peek() != '{') throw error("JSON object expected");
        Map m = new Map();
        m.setObject((Map.MyMap) value());
        return m;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public List NextArray() {
        skipWs();
        if (peek() != '[') throw error("JSON array expected");
        List l = new List();
        l.setObject((java.util.List) value());
        return l;
    }

    private RuntimeException error(String msg) {
        return new RuntimeException(msg + " at position " + pos);
    }

    private char peek() {
        if (pos >= text.length()) throw error("Unexpected end of JSON");
        return text.charAt(pos);
    }

    private void skipWs() {
        while (pos < text.length() && Character.isWhitespace(text.charAt(pos))) pos++;
    }

    private void expect(char c) {
        skipWs();
        if (peek() != c) throw error("'" + c + "' expected");
        pos++;
    }

    private Object value() {
        skipWs();
        char c = peek();
        switch (c) {
            case '{': {
                pos++;
                Map m = new Map();
                m.Initialize();
                skipWs();
                if (peek() == '}') { pos++; return m.getObject(); }
                while (true) {
                    skipWs();
                    String key = string();
                    expect(':');
                    m.Put(key, value());
                    skipWs();
                    char d = peek();
                    pos++;
                    if (d == '}') return m.getObject();
                    if (d != ',') throw error("',' or '}' expected");
                }
            }
            case '[': {
                pos++;
                List l = new List();
                l.Initialize();
                skipWs();
                if (peek() == ']') { pos++; return l.getObject(); }
                while (true) {
                    l.Add(value());
                    skipWs();
                    char d = peek();
                    pos++;
                    if (d == ']') return l.getObject();
                    if (d != ',') throw error("',' or ']' expected");
                }
            }
            case '"':
                return string();
            default:
                if (text.startsWith("true", pos)) { pos += 4; return Boolean.TRUE; }
                if (text.startsWith("false", pos)) { pos += 5; return Boolean.FALSE; }
                if (text.startsWith("null", pos)) { pos += 4; return null; }
                return number();
        }
    }

    private String string() {
        if (peek() != '"') throw error("String expected");
        pos++;
        StringBuilder sb = new StringBuilder();
        while (true) {
            char c = peek();
            pos++;
            if (c == '"') return sb.toString();
            if (c != '\\') { sb.append(c); continue; }
            char e = peek();
            pos++;
            switch (e) {
                case 'n': sb.append('\n'); break;
                case 't': sb.append('\t'); break;
                case 'r': sb.append('\r'); break;
                case 'b': sb.append('\b'); break;
                case 'f': sb.append('\f'); break;
                case 'u':
                    if (pos + 4 > text.length()) throw error("Bad unicode escape");
                    sb.append((char) Integer.parseInt(text.substring(pos, pos + 4), 16));
                    pos += 4;
                    break;
                default: sb.append(e);
            }
        }
    }

    private Object number() {
        int start = pos;
        while (pos < text.length() && "+-0123456789.eE".indexOf(text.charAt(pos)) >= 0) pos++;
        String s = text.substring(start, pos);
        if (s.isEmpty()) throw error("Unexpected character");
        if (s.indexOf('.') < 0 && s.indexOf('e') < 0 && s.indexOf('E') < 0) {
            try {
                long v = Long.parseLong(s);
                if (v >= Integer.MIN_VALUE && v <= Integer.MAX_VALUE) return (int) v;
                return v;
            } catch (NumberFormatException ignored) {
            }
        }
        return Double.parseDouble(s);
    }

    public static class JSONGenerator {
        private Object root;

        public void Initialize(Map map) {
            root = map.getObject();
        }

        public String ToPrettyString(int indent) {
            StringBuilder sb = new StringBuilder();
            write(sb, root, indent, 0);
            return sb.toString();
        }

        private static void newline(StringBuilder sb, int indent, int level) {
            if (indent < 0) return;
            sb.append('\n');
            for (int i = 0; i < indent * level; i++) sb.append(' ');
        }

        private static void write(StringBuilder sb, Object o, int indent, int level) {
            if (o instanceof AbsObjectWrapper) o = ((AbsObjectWrapper<?>) o).getObjectOrNull();
            if (o == null) {
                sb.append("null");
            } else if (o instanceof java.util.Map) {
                java.util.Map<?, ?> m = (java.util.Map<?, ?>) o;
                sb.append('{');
                boolean first = true;
                for (java.util.Map.Entry<?, ?> e : m.entrySet()) {
                    if (!first) sb.append(',');
                    first = false;
                    newline(sb, indent, level + 1);
                    quote(sb, String.valueOf(e.getKey()));
                    sb.append(indent < 0 ? ":" : ": ");
                    write(sb, e.getValue(), indent, level + 1);
                }
                if (!m.isEmpty()) newline(sb, indent, level);
                sb.append('}');
            } else if (o instanceof java.util.List || o instanceof Object[]) {
                java.util.List<?> l = o instanceof Object[] ? java.util.Arrays.asList((Object[]) o) : (java.util.List<?>) o;
                sb.append('[');
                for (int i = 0; i < l.size(); i++) {
                    if (i > 0) sb.append(',');
                    newline(sb, indent, level + 1);
                    write(sb, l.get(i), indent, level + 1);
                }
                if (!l.isEmpty()) newline(sb, indent, level);
                sb.append(']');
            } else if (o instanceof Boolean) {
                sb.append(o);
            } else if (o instanceof Double || o instanceof Float) {
                double d = ((Number) o).doubleValue();
                if (Double.isNaN(d) || Double.isInfinite(d)) sb.append("null");
                else if (d == Math.rint(d) && Math.abs(d) < 1e15) sb.append((long) d);
                else sb.append(d);
            } else if (o instanceof Number) {
                sb.append(o);
            } else {
                quote(sb, String.valueOf(o));
            }
        }

        private static void quote(StringBuilder sb, String s) {
            sb.append('"');
            for (int i = 0; i < s.length(); i++) {
                char c = s.charAt(i);
                switch (c) {
                    case '"': sb.append("\\\""); break;
                    case '\\': sb.append("\\\\"); break;
                    case '\n': sb.append("\\n"); break;
                    case '\r': sb.append("\\r"); break;
                    case '\t': sb.append("\\t"); break;
                    default:
                        if (c < 0x20) sb.append(String.format("\\u%04x", (int) c));
                        else sb.append(c);
                }
            }
            sb.append('"');
        }
    }
}
