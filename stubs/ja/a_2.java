/** Stand-in for Gson's TypeToken (obfuscated name): b = the type argument its subclass gives. */
package ja;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class a_2<T> {
    public final Type b = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
}
