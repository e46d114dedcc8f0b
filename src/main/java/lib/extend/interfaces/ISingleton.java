package lib.extend.interfaces;

import java.util.Observer;

/** 单例模式接口 */
public interface ISingleton extends Observer
{
}
