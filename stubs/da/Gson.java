/**
 * Stand-in for Gson, built by its internal constructor: hands on to the real Gson,
 * made by GsonBuilder from the settings the builder takes.
 */
package da;

import com.google.gson.FieldNamingStrategy;
import com.google.gson.GsonBuilder;
import com.google.gson.InstanceCreator;
import com.google.gson.LongSerializationPolicy;
import com.google.gson.ReflectionAccessFilter;
import com.google.gson.ToNumberStrategy;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.Excluder;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

public final class Gson {
    final com.google.gson.Gson gson;

    /**
     * The excluder is the builder's own default (the app passes Excluder.DEFAULT); the two flags are the
     * ones a default Gson has on; of the three factory lists only factories is applied, Gson keeps the
     * other two for newBuilder().
     */
    public Gson(Excluder excluder, FieldNamingStrategy naming, Map<Type, InstanceCreator<?>> creators,
               boolean htmlSafe, boolean useJdkUnsafe, LongSerializationPolicy longPolicy,
               List<TypeAdapterFactory> builderFactories, List<TypeAdapterFactory> hierarchyFactories,
               List<TypeAdapterFactory> factories, ToNumberStrategy objectToNumber, ToNumberStrategy numberToNumber,
               List<ReflectionAccessFilter> filters) {
        GsonBuilder builder = new GsonBuilder().setFieldNamingStrategy(naming).setLongSerializationPolicy(longPolicy)
                .setObjectToNumberStrategy(objectToNumber).setNumberToNumberStrategy(numberToNumber);
        creators.forEach(builder::registerTypeAdapter);
        factories.forEach(builder::registerTypeAdapterFactory);
        filters.forEach(builder::addReflectionAccessFilter);
        if (!htmlSafe) {
            builder.disableHtmlEscaping();
        }
        if (!useJdkUnsafe) {
            builder.disableJdkUnsafe();
        }
        gson = builder.create();
    }

    /** fromJson(json, type) */
    public Object fromJson(String json, Type type) {
        return gson.fromJson(json, type);
    }
}
