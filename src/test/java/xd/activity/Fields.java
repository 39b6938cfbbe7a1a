package xd.activity;

import java.lang.reflect.Field;

/** Reads a private field of the program's own classes, for the tests. */
final class Fields {
	private Fields() {
	}

	/**
	 * A wrong T fails only where the caller uses the value.
	 */
	@SuppressWarnings("unchecked")
	static <T> T get(final Object pObject, final String pName) throws ReflectiveOperationException {
		// getDeclaredField sees only a class's own fields, so it climbs superclasses. Past Object
		// the last NoSuchFieldException is rethrown.
		for (Class<?> type = pObject.getClass(); ; type = type.getSuperclass()) {
			try {
				final Field field = type.getDeclaredField(pName);
				field.setAccessible(true);
				return (T) field.get(pObject);
			} catch (final NoSuchFieldException e) {
				if (type.getSuperclass() == null) {
					throw e;
				}
			}
		}
	}
}
