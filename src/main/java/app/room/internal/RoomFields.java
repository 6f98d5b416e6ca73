package app.room.internal;

import java.lang.reflect.Field;

/**
 * Reads and writes the private fields of Room 2.6.1's own classes by their names; the runnables and
 * functions of this package are copies of Room's lambdas that read those fields.
 */
final class RoomFields {
    private RoomFields() {
    }

    static Object get(Object owner, String name) {
        try {
            return field(owner, name).get(owner);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    static void set(Object owner, String name, Object value) {
        try {
            field(owner, name).set(owner, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Field field(Object owner, String name) throws NoSuchFieldException {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }
}
