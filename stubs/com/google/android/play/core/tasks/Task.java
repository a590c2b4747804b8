// Stand-in for the Play Core library's Task (not served here): a task that is already complete.
package com.google.android.play.core.tasks;

public class Task<ResultT> {
  private final ResultT result;

  public Task(ResultT result) {
    this.result = result;
  }

  public boolean isSuccessful() {
    return true;
  }

  public ResultT getResult() {
    return result;
  }

  public Task<ResultT> addOnCompleteListener(OnCompleteListener<ResultT> listener) {
    listener.onComplete(this);
    return this;
  }
}
