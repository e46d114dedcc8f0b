package lib.extend.decor;

/**
 * A progress indicator that runs between start() and stop().
 */
public interface IDecorProgressView
{
    public void start();

    public void stop();
}
