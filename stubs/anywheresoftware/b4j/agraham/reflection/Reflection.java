// Stand-in for the B4J library jReflection: method calls on Target and JavaFX event filters.
package anywheresoftware.b4j.agraham.reflection;

import java.util.Locale;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.object.JavaObject;
import anywheresoftware.b4j.objects.NodeWrapper;
import javafx.event.Event;
import javafx.event.EventHandler;
import javafx.event.EventType;
import javafx.scene.Node;
import javafx.scene.Scene;
import javafx.stage.Window;

public class Reflection {
    /** The object the instance methods work on. */
    public Object Target;

    /**
     * Adds an event filter to Target (a Node, Scene or Window). eventType names a static EventType field,
     * e.g. "javafx.scene.input.KeyEvent.ANY". Each event runs the sub "<prefix>_filter(ConcreteEventWrapper)"
     * at once on the FX thread, so Consume() stops the event.
     */
    @SuppressWarnings("unchecked")
    public void AddEventFilter(BA ba, String prefix, String eventType) {
        int dot = eventType.lastIndexOf('.');
        EventType<Event> type = (EventType<Event>) JavaObject.getFieldOf(
                JavaObject.classForName(eventType.substring(0, dot)), eventType.substring(dot + 1));
        final Object target = Target;
        final String ev = prefix.toLowerCase(Locale.ROOT) + "_filter";
        EventHandler<Event> h = e -> {
            if (!ba.subExists(ev)) return;
            NodeWrapper.ConcreteEventWrapper w = new NodeWrapper.ConcreteEventWrapper();
            w.setObject(e);
            ba.raiseEvent(target, ev, w);
        };
        if (target instanceof Node) ((Node) target).addEventFilter(type, h);
        else if (target instanceof Scene) ((Scene) target).addEventFilter(type, h);
        else if (target instanceof Window) ((Window) target).addEventFilter(type, h);
        else JavaObject.runMethodOn(target, "addEventFilter", new Object[] {type, h});
    }

    public Object RunMethod(String method) {
        return JavaObject.runMethodOn(Target, method, null);
    }

    /** types (class names) select an exact overload; null = chosen from the arguments. */
    public Object RunStaticMethod(String className, String method, Object[] args, String[] types) {
        Class<?> c = JavaObject.classForName(className);
        if (types == null) return JavaObject.runMethodOn(c, method, args);
        Class<?>[] t = new Class<?>[types.length];
        for (int i = 0; i < types.length; i++) t[i] = JavaObject.classForName(types[i]);
        try {
            return c.getMethod(method, t).invoke(null, args == null ? new Object[0] : args);
        } catch (java.lang.reflect.InvocationTargetException e) {
            Throwable x = e.getCause();
            throw x instanceof RuntimeException ? (RuntimeException) x : new RuntimeException(x);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
