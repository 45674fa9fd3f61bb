// Stand-in for the B4J library jRandomAccessFile: B4XSerializator with an own compact binary format (both peers use this class).
package anywheresoftware.b4a.randomaccessfile;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;

/**
 * Format: one tag byte per value, then its data (DataOutputStream, big-endian):
 * 0 null, 1 String (UTF), 2 Boolean, 3 Integer, 4 Long, 5 Double, 6 Float, 7 Short, 8 Byte, 9 byte[] (int length + bytes),
 * 10 Map (int size + key/value pairs), 11 List (int size + items),
 * 12 Type object (class name, int field count, then field name + value; public instance fields).
 * Strings are written as int length + UTF-8 bytes. Maps and lists are read back as Map.MyMap / java.util.List;
 * Type fields declared as wrappers (Map, List, ...) get a wrapper around the value.
 */
public class B4XSerializator {
    private static final int MAGIC = 0x42345831; // "B4X1"

    /**
     * Bytes made by this stub start with its own marker and tags, so jRandomAccessFile's
     * B4XSerializator can't read them, and bytes from the library fail the marker check in
     * ConvertBytesToObject here.
     */
    public byte[] ConvertObjectToBytes(Object o) throws IOException {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bo);
        out.writeInt(MAGIC);
        write(out, o);
        out.flush();
        return bo.toByteArray();
    }

    /**
     * This stub has no ConvertObjectToBytesAsync or ConvertBytesToObjectAsync, which the library's
     * B4XSerializator offers.
     */
    public Object ConvertBytesToObject(byte[] bytes) throws Exception {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(bytes));
        if (in.readInt() != MAGIC) throw new IOException("B4XSerializator: unknown data format");
        return read(in);
    }

    private static void writeString(DataOutputStream out, String s) throws IOException {
        byte[] b = s.getBytes(java.nio.charset.StandardCharsets.UTF_8);
        out.writeInt(b.length);
        out.write(b);
    }

    private static String readString(DataInputStream in) throws IOException {
        byte[] b = new byte[in.readInt()];
        in.readFully(b);
        return new String(b, java.nio.charset.StandardCharsets.UTF_8);
    }

    private static void write(DataOutputStream out, Object o) throws IOException {
        if (o instanceof AbsObjectWrapper) o = ((AbsObjectWrapper<?>) o).getObjectOrNull();
        if (o == null) out.writeByte(0);
        else if (o instanceof String) { out.writeByte(1); writeString(out, (String) o); }
        else if (o instanceof Boolean) { out.writeByte(2); out.writeBoolean((Boolean) o); }
        else if (o instanceof Integer) { out.writeByte(3); out.writeInt((Integer) o); }
        else if (o instanceof Long) { out.writeByte(4); out.writeLong((Long) o); }
        else if (o instanceof Double) { out.writeByte(5); out.writeDouble((Double) o); }
        else if (o instanceof Float) { out.writeByte(6); out.writeFloat((Float) o); }
        else if (o instanceof Short) { out.writeByte(7); out.writeShort((Short) o); }
        else if (o instanceof Byte) { out.writeByte(8); out.writeByte((Byte) o); }
        else if (o instanceof byte[]) { out.writeByte(9); out.writeInt(((byte[]) o).length); out.write((byte[]) o); }
        else if (o instanceof java.util.Map) {
            java.util.Map<?, ?> m = (java.util.Map<?, ?>) o;
            out.writeByte(10);
            out.writeInt(m.size());
            for (java.util.Map.Entry<?, ?> e : m.entrySet()) { write(out, e.getKey()); write(out, e.getValue()); }
        } else if (o instanceof java.util.List) {
            java.util.List<?> l = (java.util.List<?>) o;
            out.writeByte(11);
            out.writeInt(l.size());
            for (Object x : l) write(out, x);
        } else {
            ArrayList<Field> fields = new ArrayList<>();
            for (Field f : o.getClass().getFields())
                if (!Modifier.isStatic(f.getModifiers())) fields.add(f);
            if (fields.isEmpty()) throw new IOException("B4XSerializator: type not supported: " + o.getClass().getName());
            out.writeByte(12);
            writeString(out, o.getClass().getName());
            out.writeInt(fields.size());
            try {
                for (Field f : fields) { writeString(out, f.getName()); write(out, f.get(o)); }
            } catch (IllegalAccessException e) {
                throw new IOException(e);
            }
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object read(DataInputStream in) throws Exception {
        int tag = in.readByte();
        switch (tag) {
            case 0: return null;
            case 1: return readString(in);
            case 2: return in.readBoolean();
            case 3: return in.readInt();
            case 4: return in.readLong();
            case 5: return in.readDouble();
            case 6: return in.readFloat();
            case 7: return in.readShort();
            case 8: return in.readByte();
            case 9: { byte[] b = new byte[in.readInt()]; in.readFully(b); return b; }
            case 10: {
                Map m = new Map();
                m.Initialize();
                for (int i = in.readInt(); i > 0; i--) {
                    Object k = read(in);
                    m.Put(k, read(in));
                }
                return m.getObject();
            }
            case 11: {
                List l = new List();
                l.Initialize();
                for (int i = in.readInt(); i > 0; i--) l.Add(read(in));
                return l.getObject();
            }
            case 12: {
                Class<?> c = Class.forName(readString(in));
                Object o = c.getDeclaredConstructor().newInstance();
                for (int i = in.readInt(); i > 0; i--) {
                    String name = readString(in);
                    Object v = read(in);
                    Field f;
                    try { f = c.getField(name); } catch (NoSuchFieldException e) { continue; }
                    if (AbsObjectWrapper.class.isAssignableFrom(f.getType())) {
                        AbsObjectWrapper w = (AbsObjectWrapper) f.getType().getDeclaredConstructor().newInstance();
                        w.setObject(v);
                        f.set(o, w);
                    } else if (v != null || !f.getType().isPrimitive()) {
                        f.set(o, v);
                    }
                }
                return o;
            }
            default: throw new IOException("B4XSerializator: bad tag " + tag);
        }
    }
}
