package dev.cobalt.util;

/** A mutable container for a single value. */
public class Holder<T> {
  private T mInstance = null;

  public void set(T instance) {
    mInstance = instance;
  }

  public T get() {
    return mInstance;
  }
}
