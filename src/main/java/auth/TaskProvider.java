/*
 * Supplies an asynchronous result holding AuthInfo through one method.
 */
package auth;

import tasks.AsyncResult;

public interface TaskProvider
{
  AsyncResult<AuthInfo> getTask();
}
