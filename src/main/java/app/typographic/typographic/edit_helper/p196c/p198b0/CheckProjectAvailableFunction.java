/*
 * Stateless RxJava Function that casts its input to Integer and returns whatever
 * CheckAvailableCreateNewProject.isWithinProjectLimit gives for it.
 */
package app.typographic.typographic.edit_helper.p196c.p198b0;

import io.reactivex.functions.Function;

public final class CheckProjectAvailableFunction implements Function {
  public static final CheckProjectAvailableFunction instance = new CheckProjectAvailableFunction();
  private CheckProjectAvailableFunction() {

  }

  @Override
  public final Object apply(Object t) {
    // A non-Integer input throws ClassCastException here, which an Rx operator turns into an error
    // signal.
    return CheckAvailableCreateNewProject.isWithinProjectLimit((Integer) t);
  }
}
