package lib.extend.form;

/**
 * The screen that holds form items.
 */
public interface IFormHost
{
    public FormItemEx<?> getItem(int index);

    public FormItemEx<?> getRelatedItem(Object related);
}
