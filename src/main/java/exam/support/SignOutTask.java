/*
 * Runs a SignOutCall bound to this task through the base class's execute, built with the
 * SMS_RETRIEVE feature name, and returns the resulting Void Task.
 */
package exam.support;

import android.content.Context;

import com.google.android.gms.tasks.Task;

public final class SignOutTask extends BaseTask {
  @Override
  public final Task<Void> runTask() {
    return execute(TaskBuilder.newBuilder().setCall(new SignOutCall(this)).setFeature(FeatureNames.SMS_RETRIEVE).build());
  }

  public SignOutTask(Context context) {
    super(context);
  }
}
