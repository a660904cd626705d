/*
 * Hands out, on each get call, a new LruCache holding at most 64 entries; INSTANCE is the shared
 * provider.
 */
package app.base;

import android.util.LruCache;

public final class CacheFactory extends LambdaBase implements ValueProvider {

   public static final CacheFactory INSTANCE = new CacheFactory();

   public CacheFactory() {
      super(0);
   }

   @Override
   public Object get() {
      return new LruCache(64);
   }
}
