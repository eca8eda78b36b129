package com.dalvovel.presentation.mappers;

import java.util.List;

/**
 * 实体类转换为Model(ViewModel)
 *
 * @param <T> ViewModel
 * @param <R> 实体类
 */
public interface IEntity2Model<R, T> {
	/**
	 * R is the entity and T the ViewModel, the opposite of the order in the type doc above.
	 */
	T one2one(R s);

	/**
	 * Converts a whole list. Callers get List<T> in place of List<R>.
	 */
	List<T> more2more(List<R> s);
}
