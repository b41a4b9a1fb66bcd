package app.startup;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import androidx.startup.Initializer;
import androidx.startup.StartupException;

import com.tapovan.alarm.clock.app.R;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Initializes {@link Initializer} components named in a metadata bundle.
 */
public final class AppInitializer {

  /**
   * The field is volatile so that the double-checked lock in getInstance publishes a fully
   * constructed instance.
   */
  public static volatile AppInitializer
      sInstance;
  public final Context context;
  /**
   * Maps each component class to the result of its create call.
   */
  public final HashMap initialized;
  public final HashSet discovered;
  public static final Object
          sLock =
          new Object();

  public AppInitializer(Context context) {
    // Only the application context is kept, so the singleton does not hold on to a shorter-lived
    // context.
    this.context = context.getApplicationContext();
    this.discovered = new HashSet<>();
    this.initialized = new HashMap<>();
  }

  /**
   * The context from the first call is the one that is kept. Later arguments are ignored.
   */
  public static AppInitializer getInstance(Context context) {
    if (sInstance == null) {
      synchronized (sLock) {
        if (sInstance == null) {
          sInstance = new AppInitializer(context);
        }
      }
    }
    return sInstance;
  }

  /**
   * Collects every {@link Initializer} class whose metadata value equals {@code
   * R.string.androidx_startup} and initializes each of them together with its {@link
   * Initializer#dependencies()}.
   */
  public final void discoverAndInitialize(Bundle metadata) {
    String startup = context.getString(R.string.androidx_startup);
    if (metadata != null) {
      try {
        Set<String> keys = metadata.keySet();
        for (String key :keys) {
          String value = metadata.getString(key, null);
          // Only keys whose value equals the startup string are loaded. A matching key that names
          // no class throws, and the error is wrapped in StartupException. A class that is not an
          // Initializer is skipped.
          if (startup.equals(value)) {
            Class<?> clazz = Class.forName(key);
            Class<?> init = Initializer.class;
            if (init.isAssignableFrom(clazz)) {
              discovered.add(clazz);
            }
          }
        }
        // All discovered roots share one set. Each successful doInitialize removes its own entry
        // again.
        HashSet<Class<?>> initializing = new HashSet<>();
        for(Object clazz1 :discovered){
          doInitialize((Class) clazz1,initializing);
        }
      } catch (ClassNotFoundException exception) {
        throw new StartupException(exception);
      }
    }
  }

  /**
   * Initializes the {@link Initializer} using {@link Initializer#create(Context)} after its
   * {@link Initializer#dependencies()}, and detects cycles in the dependency graph.
   *
   * @param component The {@link Initializer} class to initialize.
   * @param initializing The classes that are currently being initialized.
   * @return The created instance, or the one created before.
   */
  public final Object doInitialize(Class component, HashSet initializing) {
    boolean tracing = androidx.tracing.Trace.isEnabled();
    try {
      if (tracing) {
        Trace.beginSection(component.getSimpleName());
      }
        // A class already in initializing lies on the current dependency path, so reaching it
        // again means there is a cycle.
        if (initializing.contains(component)) {
        String message = String.format("Cannot initialize %s. Cycle detected.", component.getName());
        // This exception is thrown unwrapped here. When the cycle is found inside a dependency, it
        // reaches the caller wrapped in StartupException by the parent's catch.
        throw new IllegalStateException(message);
      }
      Object result;
      // Each component is created once. Later calls return the cached result, even when that
      // result is null.
      if (!initialized.containsKey(component)) {
        initializing.add(component);
        try {
          // The component needs a no-argument constructor. Reflection failures are wrapped in
          // StartupException below.
          Initializer initializer = (Initializer) component.getDeclaredConstructor().newInstance();
          List dependencies = initializer.dependencies();
          if (!dependencies.isEmpty()) {
            for(Object dependency:dependencies){
                if (!initialized.containsKey(dependency)) {
                doInitialize((Class) dependency,initializing);
              }
            }
          }
          // create runs only after every dependency has been created. If create throws, the
          // component stays in initializing.
          result = initializer.create(context);
          initializing.remove(component);
          //noinspection unchecked
          initialized.put(component, result);
        } catch (Throwable throwable) {
          // Wrap every failure for the caller to handle.
          throw new StartupException(throwable);
        }
      } else {
        result = initialized.get(component);
      }
      return result;
    } finally {
      Trace.endSection();
    }
  }

}
