/*
 * Supplies fixed iterators of coroutine service providers in place of a ServiceLoader scan: one
 * Android exception pre-handler and one Android main-dispatcher factory. Each method wraps a
 * single new instance in a one-element list. Any Throwable from building it is rethrown as
 * ServiceConfigurationError, the same error type a ServiceLoader lookup reports.
 */
package app.util;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.android.AndroidDispatcherFactory;
import kotlinx.coroutines.android.AndroidExceptionPreHandler;
import kotlinx.coroutines.internal.MainDispatcherFactory;

/* Fixed service providers, returned instead of a ServiceLoader lookup. */
public final class ServiceLoaders
{
  public static Iterator<CoroutineExceptionHandler> exceptionHandlers() {
    try {
      return Arrays.asList(new CoroutineExceptionHandler[]{new AndroidExceptionPreHandler()}).iterator();
    }
    catch (Throwable cause) {
      throw new ServiceConfigurationError(cause.getMessage(), cause);
    }
  }

  public static Iterator<MainDispatcherFactory> dispatcherFactories() {
    try {
      return Arrays.asList(new MainDispatcherFactory[]{new AndroidDispatcherFactory()}).iterator();
    }
    catch (Throwable cause) {
      throw new ServiceConfigurationError(cause.getMessage(), cause);
    }
  }
}
