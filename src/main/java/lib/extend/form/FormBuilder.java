package lib.extend.form;

/**
 * Builds form items of one type.
 */
public abstract class FormBuilder<T extends FormItemEx>
{
    private final int mType;

    public FormBuilder(int type)
    {
        mType = type;
    }

    public T build()
    {
        return build(mType);
    }

    protected abstract T build(int type);

    /**
     * Whether new items start enabled.
     */
    protected boolean initEnable()
    {
        return true;
    }

    /**
     * Puts the builder's values into the new item.
     */
    @SuppressWarnings("unchecked")
    protected void saveItemValues(T item)
    {
        item.put(FormItemEx.TFormElem.enable, initEnable());
    }
}
