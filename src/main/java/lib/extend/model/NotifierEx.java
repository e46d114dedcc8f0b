/*
 * Holds observers and sends typed notifications to each through the abstract callback. add, remove
 * and the copy in notify all lock the instance. notify copies the list, then hands
 * UtilEx.runOnUIThread a Runnable that walks the copy. Observers added or removed later do not
 * change that delivery.
 */
package lib.extend.model;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;

import lib.extend.util.GenericUtil;
import lib.extend.util.UtilEx;

/**
 * @description 观察者通知扩展类
 */
public abstract class NotifierEx<I>
{
	private List<I> mObservers = new ArrayList<I>();

	public synchronized void add(I observer)
	{
		mObservers.add(observer);
	}

	public synchronized void remove(I observer)
	{
		mObservers.remove(observer);
	}

	public void notify(final int type, final Object data)
	{
		synchronized (this)
		{
			// The array's element type comes from GenericUtil.getClassType on the concrete
			// subclass, and its length is the current observer count.
			final Object[] finalArrays = mObservers.toArray((Object[]) Array.newInstance(GenericUtil.getClassType(getClass()), mObservers.size()));
			if (finalArrays == null) return;

			UtilEx.runOnUIThread(new Runnable()
			{
				@Override
				public void run()
				{
					for (Object observer : finalArrays)
						callback((I) observer, type, data);
				}
			});
		}
	}

	public synchronized void notify(int type)
	{
		notify(type, null);
	}

	protected abstract void callback(I observer, int type, Object data);
}
