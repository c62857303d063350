/*
 * Callbacks to build, prepare, handle a selection in and close a menu; only onMenuItemSelected
 * reports back, through its boolean.
 */
package exam.support;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

public interface MenuProvider {

  public void onCreateMenu(Menu menu, MenuInflater menuInflater);

  public void onPrepareMenu(Menu menu);

  public boolean onMenuItemSelected(MenuItem menuItem);

  public void onMenuClosed(Menu menu);
}
