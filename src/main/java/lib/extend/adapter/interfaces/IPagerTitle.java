package lib.extend.adapter.interfaces;

public interface IPagerTitle
{
    public String getTitle();
}
