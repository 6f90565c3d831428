/*
 * Dagger factory whose get and newInstance build a new LogOutInterceptor on each call, while
 * create returns one shared factory.
 */
package ua.obbevik.data.source.network.interceptor;

import dagger.internal.Factory;

public final class LogOutInterceptor_Factory implements Factory<LogOutInterceptor> {
  @Override
  public LogOutInterceptor get() {
    return newInstance();
  }

  public static LogOutInterceptor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LogOutInterceptor newInstance() {
    return new LogOutInterceptor();
  }

  /**
   * The JVM builds INSTANCE on the first call to create, and only once.
   */
  private static final class InstanceHolder {
    private static final LogOutInterceptor_Factory INSTANCE = new LogOutInterceptor_Factory();
  }
}
