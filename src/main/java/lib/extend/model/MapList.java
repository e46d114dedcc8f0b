/*
 * Keeps elements in list order beside a key-to-element map. The keyed add, removeByKey and clear
 * update both stores, while the deprecated inherited add, remove and contains touch only the list.
 */
package lib.extend.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * @description 可按键查找元素的列表
 */
public class MapList<K, E> extends ArrayList<E>
{
	private Map<K, E> mMap = new HashMap<K, E>();

	/*
	 * 防止单独一个对象加入
	 */
	@Deprecated
	@Override
	public boolean add(E object)
	{
		return super.add(object);
	}

	public void add(K key, int index, E value)
	{
		mMap.put(key, value);
		super.add(index, value);
	}

	public boolean add(K key, E value)
	{
		// A repeated key replaces the map entry, yet the earlier element stays in the list.
		mMap.put(key, value);
		return super.add(value);
	}

	@Deprecated
	@Override
	public boolean remove(Object object)
	{
		return super.remove(object);
	}

	@Deprecated
	@Override
	public E remove(int index)
	{
		return super.remove(index);
	}

	public boolean removeByKey(K key)
	{
		// Removes the mapped element from the list by equals, taking its first match; an unknown
		// key passes null to list removal.
		return super.remove(mMap.remove(key));
	}

	@Override
	public void clear()
	{
		mMap.clear();
		super.clear();
	}

	public E getByKey(K key)
	{
		return mMap.get(key);
	}

	@Deprecated
	@Override
	public boolean contains(Object object)
	{
		return super.contains(object);
	}

	public boolean has(K key)
	{
		return mMap.get(key) != null;
	}
}
