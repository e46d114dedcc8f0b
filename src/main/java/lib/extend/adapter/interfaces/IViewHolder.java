package lib.extend.adapter.interfaces;

/**
 * Marks view holder classes, which adapters and forms find through their generic arguments.
 */
public interface IViewHolder
{
}
