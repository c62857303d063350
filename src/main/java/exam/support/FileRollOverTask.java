/*
 * Runnable that rolls the file manager's file over when it holds data, and logs each run.
 * Exceptions thrown while checking or rolling over are logged as errors rather than propagated to
 * the thread running the task.
 */
package exam.support;

import android.content.Context;

public class FileRollOverTask implements Runnable {
   public final Context context;
   public final FileManager fileManager;

   public FileRollOverTask(Context context, FileManager fileManager) {
      this.context = context;
      this.fileManager = fileManager;
   }

   @Override
   public void run() {
      try {
    	  Logger.debug(context, "Performing time based file roll over.");
    	  // An empty file is left in place rather than rolled over.
    	  if (!fileManager.isEmpty()) {
    		  fileManager.rollOver();
    	  }
      } catch (Exception e) {
    	  Logger.error(context, "Failed to roll over file", e);
      }

   }
}
