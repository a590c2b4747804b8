// Stand-in for the Play Core library's Task (not served here): a task that is already complete.
package com.google.android.play.core.tasks;

public class Task<ResultT> {
  private final ResultT result;
  private final boolean successful;

  public Task(ResultT result, boolean successful) {
    this.result = result;
    this.successful = successful;
  }

  public boolean isSuccessful() {
    return successful;
  }

  public ResultT getResult() {
    return result;
  }

  /**
   * Calls back at once, on this thread; the library calls back later on the main thread.
   */
  public Task<ResultT> addOnCompleteListener(OnCompleteListener<ResultT> listener) {
    listener.onComplete(this);
    return this;
  }
}
