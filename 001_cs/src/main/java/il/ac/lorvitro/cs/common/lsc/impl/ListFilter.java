package il.ac.lorvitro.cs.common.lsc.impl;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import org.eclipse.emf.common.util.EList;

public class ListFilter {
	/**
	 * Removes from the list every element that is not assignable to the
	 * first type argument of the given type, if it is parameterized.
	 */
	@SuppressWarnings("unchecked")
	public static EList doTypeFilter(Class clazz, EList list)
	{
		Type returnType = clazz;
		if (returnType instanceof ParameterizedType) {
			ParameterizedType type = (ParameterizedType) returnType;
			Type[] typeArguments = type.getActualTypeArguments();
			if (typeArguments != null && typeArguments.length > 0) {
				// Loops over a toArray copy so removing from the list does not disturb the
				// iteration. Elements must be non-null.
				for (Object o: list.toArray()) {
					if (!((Class) typeArguments[0]).isAssignableFrom(o.getClass())) {
						list.remove(o);
					}
				}
				return list;
			}
		}
		return list;
	}
}
