/*
 * Pager tab title stored as an EVal keyed by TPagerTitle; getTitle reads the string under the name
 * key.
 */
package lib.extend.inst;

import lib.extend.adapter.interfaces.IPagerTitle;
import lib.extend.model.EVal;

public class PagerTitle extends EVal<PagerTitle.TPagerTitle> implements IPagerTitle
{
    public enum TPagerTitle
    {
        id, name;
    }

    @Override
    public String getTitle()
    {
        return getString(TPagerTitle.name);
    }
}
