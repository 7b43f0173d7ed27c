/*
 * Supplies FirebaseCategoryRepository instances. create always returns one shared factory held in
 * InstanceHolder, while get and newInstance build a new repository on every call.
 */
package cat.uoc.furnilive.Infrastructure.Persistence.Firebase;

import dagger.internal.Factory;

public final class FirebaseCategoryRepository_Factory implements Factory<FirebaseCategoryRepository> {
  @Override
  public FirebaseCategoryRepository get() {
    return newInstance();
  }

  public static FirebaseCategoryRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FirebaseCategoryRepository newInstance() {
    return new FirebaseCategoryRepository();
  }

  /**
   * The holder class is initialized only when create first uses it, so the shared factory is built
   * lazily and thread-safely by class loading.
   */
  private static final class InstanceHolder {
    private static final FirebaseCategoryRepository_Factory INSTANCE = new FirebaseCategoryRepository_Factory();
  }
}
