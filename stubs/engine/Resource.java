/** Stand-in for Glide's Resource under a second name: app.engine.Resource, so either passes for the other. */
package engine;

public interface Resource<T> extends app.engine.Resource<T> {
}
