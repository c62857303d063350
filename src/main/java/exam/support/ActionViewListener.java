/*
 * Deprecated callback interface with two no-argument hooks, for action view expand and collapse.
 */
package exam.support;

@Deprecated
public interface ActionViewListener {
    public void onActionViewExpanded();

    public void onActionViewCollapsed();
}
