/*
 * Supplies FirebaseProductRepository instances. create always returns one shared factory held in
 * InstanceHolder, while get and newInstance build a new repository on every call.
 */
package cat.uoc.furnilive.Infrastructure.Persistence.Firebase;

import dagger.internal.Factory;

public final class FirebaseProductRepository_Factory implements Factory<FirebaseProductRepository> {
  @Override
  public FirebaseProductRepository get() {
    return newInstance();
  }

  public static FirebaseProductRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FirebaseProductRepository newInstance() {
    return new FirebaseProductRepository();
  }

  /**
   * Initialized only on first use in create, so class loading builds the shared factory lazily and
   * thread-safely.
   */
  private static final class InstanceHolder {
    private static final FirebaseProductRepository_Factory INSTANCE = new FirebaseProductRepository_Factory();
  }
}
