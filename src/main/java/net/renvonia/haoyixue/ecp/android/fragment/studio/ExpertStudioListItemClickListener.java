/*
 * Lets the list adapter report a tapped row's position and studio model to its owner.
 */
package net.renvonia.haoyixue.ecp.android.fragment.studio;

import net.renvonia.haoyixue.ecp.android.localmodel.ExpertStudioListLocalModel;

public interface ExpertStudioListItemClickListener {
    public void click(int position, ExpertStudioListLocalModel model);
}
